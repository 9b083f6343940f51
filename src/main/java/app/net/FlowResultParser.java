/*
 * Reads a single flow order from element 0 and fills its items list with Attachment objects. The
 * order enters model.rows before the attachment loop runs, so a failing attachment read leaves it
 * listed with only the attachments read so far.
 */
package app.net;

import android.util.Log;

import app.model.Attachment;
import app.model.FlowInfo;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowResultParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        Log.d("result.count", items.length() + "");
        // An empty array makes this call throw, so at least one element is required.
        JSONObject item = items.getJSONObject(0);

        FlowInfo order = new FlowInfo();
        order.id = item.getInt("Id");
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

        // every element is also read as an attachment of the order
        for (int i = 0; i < items.length(); i++) {
            JSONObject f = items.getJSONObject(i);
            Attachment file = new Attachment();
            // Element 0 must carry Size and FileUrl as well as the order keys; its Name is
            // discarded for the order but becomes the first attachment's name. Example: a
            // two-element array yields one order with two attachments.
            file.name = f.getString("Name");
            file.size = f.getString("Size");
            file.url = f.getString("FileUrl");
            order.items.add(file);
        }
    }
}
