/*
 * Splits one request into runRequest, which blocks and lets a JSONException escape, and onResult,
 * which receives the parsed result.
 */
package app.callback;

import app.model.ParseResult;

import org.json.JSONException;

/**
 * Runs one request on a worker thread, then receives its parsed result on the UI thread.
 */
public interface RequestCallback {
    ParseResult runRequest() throws JSONException;
    void onResult(ParseResult result);
}
