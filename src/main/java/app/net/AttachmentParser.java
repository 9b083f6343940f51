package app.net;

import app.model.Account;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name goes to code, Size to name and FileUrl to remark, the same mapping FlowResultParser uses
 * for order attachments.
 */
public class AttachmentParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            Account info = new Account();
            info.code = item.getString("Name");
            info.name = item.getString("Size");
            info.remark = item.getString("FileUrl");
            model.rows.add(info);
        }
    }
}
