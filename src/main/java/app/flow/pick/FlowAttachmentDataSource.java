/*
 * Sends a "flow_get_atts" command carrying the id of the fragment's flowInfo and parses the reply
 * into attachment rows. onResult takes the ParseResult that runRequest produced, appends every row
 * to the fragment's attachments list and refreshes attachmentAdapter.
 */
package app.flow.pick;

import com.jalsanix.prjandroid.Fragments.Flow.FlowAttachmentFragemnt;

import app.net.ApiClient;
import app.callback.RequestCallback;
import app.model.BaseModel;
import app.model.ParseResult;
import app.net.AttachmentParser;

import java.util.HashMap;

/**
 * Loads the attachments of flowInfo through the RequestCallback pair. runRequest fetches
 * them, and onResult applies them.
 */
public class FlowAttachmentDataSource implements RequestCallback {
    public final FlowAttachmentFragemnt fragment;

    public FlowAttachmentDataSource(FlowAttachmentFragemnt fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseResult runRequest() {
        // flowInfo must already be set on the fragment; its id is sent as a decimal string.
        int id = fragment.flowInfo.id;
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "flow_get_atts");
        params.put("id", String.valueOf(id));
        return ApiClient.request(params, new AttachmentParser());
    }

    @Override
    public void onResult(ParseResult result) {
        // Rows are appended without clearing the list first, so loading twice lists each
        // attachment twice.
        for(BaseModel row:result.rows){
            fragment.attachments.add(row);
        }
        fragment.attachmentAdapter.notifyDataSetChanged();
    }
}
