/*
 * Supplies the row view and tap behaviour for the labour picker list. Each row is inflated from
 * the labour list item layout into a WorkerHolder, and a tap hands the chosen Labour back through
 * the fragment's callback before closing the picker.
 */
package app.project.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourSelectFragment;
import com.jalsanix.prjandroid.R;

import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.holder.project.WorkerHolder;
import app.model.BaseModel;
import app.model.Labour;

public class LabourSelectAdapterCallback implements FlowItemDelegate {
    private final ProjectLabourSelectFragment fragment;

    public LabourSelectAdapterCallback(ProjectLabourSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseModel entity) {
        // The cast requires every row model in this list to be a Labour; any other type throws
        // ClassCastException.
        Labour item = (Labour) entity;
        if (fragment.callback != null) {
            Bundle bundle = new Bundle();
            // The Labour goes into the bundle under the key "price", which the receiving callback
            // must read.
            bundle.putSerializable("price", item);
            fragment.callback.onBundle(bundle);
        }
        // The picker closes even when no callback is set, in which case the choice is dropped.
        fragment.dismiss();
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_labour_list_item, parent, false);
        return new WorkerHolder(view);
    }
}
