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

            FlowStep step = new FlowStep();
            step.stepName = item.getString("Name");
            step.operator = item.getString("Operator");
            // Only an OK value of 1 sets approved; any other integer leaves it false, and a
            // non-integer value throws.
            step.approved = item.getInt("OK") == 1;
            step.remark = item.getString("Intro");
            step.date = item.getString("Date");

            model.rows.add(step);
        }
    }
}
