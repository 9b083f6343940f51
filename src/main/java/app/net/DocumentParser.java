/*
 * Maps each array element to a Pair that holds the document's name as key and its url as value,
 * and appends it to model.rows.
 */
package app.net;

import app.model.ParseResult;
import app.model.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            Pair doc = new Pair();
            // The id, operator and date reads keep nothing, yet each still throws if its key is
            // missing.
            item.getInt("id");
            doc.key = item.getString("name");
            item.getString("operator");
            item.getString("date");
            doc.value = item.getString("url");

            model.rows.add(doc);
        }
    }
}
