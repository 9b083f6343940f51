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
        // Logs the element count before parsing and the row count after, which also includes rows
        // the model held before this call.
        Log.d("result.array.length", items.length() + "");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            FlowInfo order = new FlowInfo();
            order.id = item.getInt("Id");
            // Same mapping as FlowListParser; Name and NextFlowId are read only so that their
            // absence throws.
            item.getString("Name");
            order.date = item.getString("TypeName");
            order.status = item.getString("Apps");
            item.getInt("NextFlowId");
            order.name = item.getString("Moneys");
            order.operator = item.getString("FlowName");
            order.model = item.getString("DeptName");
            order.toDate = item.getString("CStepName");
            order.keyword = item.getString("COperator");
            order.fromDate = item.getString("NextName");
            order.boss = item.getString("NextFlowName");
            order.idList = item.getString("StepUserId");
            order.code = item.getString("Code");
            order.supplier = item.getString("DatePost");
            order.remark = item.getString("Operator");
            order.quantity = item.getInt("State");
            order.count = item.getInt("Result");
            model.rows.add(order);
        }
        Log.d("result.count", model.rows.size() + "");
    }
}
