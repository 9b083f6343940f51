/*
 * Keeps single selection in the option list: the tapped option becomes selected and every other
 * option is cleared.
 */
package app.flow.pick;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Flow.FlowExecNOFragment;

import app.cost.model.SelectableItem;

public class FlowExecNoClickListener implements AdapterView.OnItemClickListener {
    public final FlowExecNOFragment fragment;

    public FlowExecNoClickListener(FlowExecNOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every option is visited, so a tap leaves exactly one option selected, and a position
        // outside the list leaves none selected.
        for (int i = 0; i < fragment.options.size(); i++) {
            SelectableItem option = fragment.options.get(i);
            if (i != position) {
                option.setSelected(false);
            } else {
                option.setSelected(true);
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
