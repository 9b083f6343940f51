package app.net;

import app.model.FlowStep;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            FlowStep sub = new FlowStep();
            sub.stepName = item.getString("Name");
            sub.operator = item.getString("Operator");
            // Only an OK value of 1 sets approved; any other integer leaves it false, and a
            // non-integer value throws.
            sub.approved = item.getInt("OK") == 1;
            sub.remark = item.getString("Intro");
            sub.date = item.getString("Date");

            model.rows.add(sub);
        }
    }
}
