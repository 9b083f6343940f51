package app.callback;

import app.model.ParseResult;

import org.json.JSONException;

/**
 * Builds the login request, then receives its parsed result.
 */
public interface LoginCallback {
    ParseResult buildLoginRequest() throws JSONException;
    void onLoginResult(ParseResult pr);
}
