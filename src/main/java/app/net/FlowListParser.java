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
            // Name and NextFlowId are discarded but still required; a missing key throws, leaving
            // earlier orders already in model.rows.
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
    }
}
