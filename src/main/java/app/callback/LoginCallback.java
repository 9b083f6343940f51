package app.callback;

import app.model.ParseResult;

import org.json.JSONException;

/**
 * Builds the login request, then receives its parsed result.
 */
public interface LoginCallback<T> {
    ParseResult<T> buildLoginRequest() throws JSONException;
    void onLoginResult(ParseResult<T> pr);
}
