package app.net;

import app.model.CostRecord;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CostParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray jsonArray, ParseResult result) throws JSONException {
        // only the first row carries the totals
        if (jsonArray.length() > 0) {
            // Rows after the first are ignored, and an empty array adds nothing. The six values
            // stay strings rather than BigDecimal.
            CostRecord record = new CostRecord();
            JSONObject data = jsonArray.getJSONObject(0);
            record.material = data.getString("material");
            record.mechanical = data.getString("mechanical");
            record.cheap = data.getString("cheap");
            record.cost = data.getString("cost");
            record.employee = data.getString("employee");
            record.labour = data.getString("labour");
            result.rows.add(record);
        }
    }
}
