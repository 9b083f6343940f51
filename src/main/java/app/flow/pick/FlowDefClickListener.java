/*
 * Turns a tap in the flow-definition list into a Bundle for the fragment's flowDefCallback. The
 * tapped row is one of the maps built by FlowDefDataSource, and its FlowDef sits under the key
 * "info".
 */
package app.flow.pick;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Flow.FlowDefSelectFragment;

import app.model.FlowDef;

import java.util.Map;

public class FlowDefClickListener implements AdapterView.OnItemClickListener {

    public final FlowDefSelectFragment fragment;

    public FlowDefClickListener(FlowDefSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String,Object> info = (Map<String, Object>) parent.getItemAtPosition(position);
        FlowDef header = (FlowDef)info.get("info");
        // Group heading rows are stored with a null "info" entry, so tapping a heading such as
        // "<Finance>" returns here and sends nothing.
        if(header==null)
            return;
        // The chosen FlowDef goes in a Bundle under key "info". Nothing is sent when no callback is
        // set.
        if (fragment.flowDefCallback != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", header);
            fragment.flowDefCallback.onBundle(bundle);

        }
    }
}
