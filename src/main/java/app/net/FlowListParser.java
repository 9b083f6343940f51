/*
 * Converts a JSON array of flow orders into FlowInfo objects appended to model.rows in array
 * order, after logging the element count. A JSONException from any element stops the loop and
 * leaves the earlier orders in the list.
 */
package app.net;

import android.util.Log;

import app.model.FlowInfo;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one FlowInfo per element with the same mapping as FlowResultParser and FlowListLogParser;
 * keep the three in step when a key changes.
 */
public class FlowListParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        Log.d("result.count", items.length() + "");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            FlowInfo order = new FlowInfo();
            order.id = item.getInt("Id");
            // The Name value is not stored; the call only requires the key and throws if it is
            // absent, and NextFlowId below works the same way.
            item.getString("Name");
            order.typeName = item.getString("TypeName");
            order.content = item.getString("Apps");
            item.getInt("NextFlowId");
            order.money = item.getString("Moneys");
            order.title = item.getString("FlowName");
            // DeptName goes into FlowInfo's field named model, not into the ParseResult passed to
            // this method.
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
    }
}
