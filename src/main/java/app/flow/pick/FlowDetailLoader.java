/*
 * Runs off the main thread to reload one flow. It requests "flow_details" for the id of the
 * fragment's flowInfo and hands the parsed result to FlowDetailUpdater on the UI thread.
 */
package app.flow.pick;

import com.jalsanix.prjandroid.Fragments.Flow.FlowDetailFragment;

import app.net.ApiClient;
import app.model.ParseResult;
import app.net.FlowResultParser;

import java.util.HashMap;

public final class FlowDetailLoader implements Runnable {

    public final FlowDetailFragment fragment;

    public FlowDetailLoader(FlowDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int id = fragment.flowInfo.id;
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "flow_details");
        params.put("id", String.valueOf(id));
        ParseResult result = ApiClient.request(params, new FlowResultParser());
        // runOnUiThread moves the update to the main thread; the network call above has already
        // finished by then.
        fragment.getActivity().runOnUiThread(new FlowDetailUpdater(fragment, result));
    }
}
