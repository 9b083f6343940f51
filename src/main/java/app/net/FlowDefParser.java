/*
 * Builds one FlowDef per array element, taking title from Name and subtitle from TypeName, and
 * appends each to model.rows in array order.
 */
package app.net;

import app.model.FlowDef;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowDefParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            // A non-object element throws JSONException here and ends the call, leaving earlier
            // rows already added.
            JSONObject item = items.getJSONObject(i);

            FlowDef flowDef = new FlowDef();
            // The Id goes into id; Remark and Apps are read and discarded, so each element must
            // still contain them.
            flowDef.id = item.getInt("Id");
            flowDef.title = item.getString("Name");
            flowDef.subtitle = item.getString("TypeName");
            item.getString("Remark");
            item.getString("Apps");
            model.rows.add(flowDef);
        }
    }
}
