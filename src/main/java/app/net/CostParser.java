/*
 * Turns a cost summary array into at most one CostRecord appended to result.rows, taking the six
 * fee strings from element 0 only.
 */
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
            CostRecord record = new CostRecord();
            // A non-object element or a missing key throws JSONException before add, so nothing is
            // appended.
            JSONObject data = jsonArray.getJSONObject(0);
            record.materialFee = data.getString("material");
            record.mechanicalFee = data.getString("mechanical");
            record.cheapFee = data.getString("cheap");
            record.officeFee = data.getString("cost");
            record.employeeFee = data.getString("employee");
            record.labourFee = data.getString("labour");
            result.rows.add(record);
        }
    }
}
