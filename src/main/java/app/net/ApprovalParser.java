package app.net;

import app.model.Config;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            Config sub = new Config();
            sub.code = item.getString("Name");
            sub.name = item.getString("Operator");
            // Only an OK value of 1 sets enabled; any other integer leaves it false, and a
            // non-integer value throws.
            sub.enabled = item.getInt("OK") == 1;
            sub.value = item.getString("Intro");
            sub.note = item.getString("Date");

            model.rows.add(sub);
        }
    }
}
