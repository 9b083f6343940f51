package app.callback;

import app.model.ParseResult;

import org.json.JSONException;

/**
 * Builds the login request, then receives its parsed result.
 */
public interface RequestCallback {
    ParseResult runRequest() throws JSONException;
    void onResult(ParseResult pr);
}
