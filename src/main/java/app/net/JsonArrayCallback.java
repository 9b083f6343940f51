/*
 * Callback that receives a parsed JSONArray with its ParseResult and may throw JSONException.
 */
package app.net;

import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonArrayCallback {
   void deliverArray(JSONArray result, ParseResult pr)throws JSONException;
}
