package app.net;

import app.model.Attachment;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name, Size and FileUrl go to name, size and url, the same mapping FlowResultParser uses
 * for order attachments.
 */
public class AttachmentParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            Attachment attachment = new Attachment();
            attachment.name = item.getString("Name");
            attachment.size = item.getString("Size");
            attachment.url = item.getString("FileUrl");
            model.rows.add(attachment);
        }
    }
}
