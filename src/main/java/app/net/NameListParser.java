/*
 * Appends one CategoryItem per array element to model.rows, taking its label from the name key.
 */
package app.net;

import app.model.ParseResult;
import app.model.CategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NameListParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            // The cast throws ClassCastException, not JSONException, when an element is not a JSON
            // object.
            JSONObject item = (JSONObject) items.get(i);

            CategoryItem category = new CategoryItem();
            category.label = item.getString("name");
            model.rows.add(category);
        }
    }
}
