/*
 * Builds one FlowInfo per array element, with the same key mapping as FlowListParser, and appends
 * each to model.rows, writing a debug log before and after the loop. A missing key, or a
 * non-integer value in an int field, throws JSONException and leaves the rows already added in
 * place.
 */
package app.net;

import android.util.Log;

import app.model.FlowInfo;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowListLogParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        Log.d("result.array.length", items.length() + "");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            FlowInfo order = new FlowInfo();
            order.id = item.getInt("Id");
            // Name here, and NextFlowId below, are read and discarded, so each element must still
            // carry both keys.
            item.getString("Name");
            order.typeName = item.getString("TypeName");
            order.content = item.getString("Apps");
            item.getInt("NextFlowId");
            order.money = item.getString("Moneys");
            order.title = item.getString("FlowName");
            order.model = item.getString("DeptName");
            order.stepName = item.getString("CStepName");
            order.stepOperator = item.getString("COperator");
            order.nextOperator = item.getString("NextName");
            order.nextStepName = item.getString("NextFlowName");
            order.stepUserIds = item.getString("StepUserId");
            order.code = item.getString("Code");
            order.datePost = item.getString("DatePost");
            order.applicant = item.getString("Operator");
            order.state = item.getInt("State");
            order.result = item.getInt("Result");
            model.rows.add(order);
        }
        // Logs the size of the whole rows list, which also counts any rows the model held before
        // this call.
        Log.d("result.count", model.rows.size() + "");
    }
}
