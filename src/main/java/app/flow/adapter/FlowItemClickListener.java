/*
 * Per-row click handler that passes the row's model to the adapter's delegate, reading the
 * delegate at click time so a null one ignores the click.
 */
package app.flow.adapter;

import android.view.View;

import app.model.BaseModel;

public class FlowItemClickListener implements View.OnClickListener {
    public final FlowListAdapter adapter;
    public final BaseModel item;

    public FlowItemClickListener(FlowListAdapter adapter, BaseModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(this.adapter.listener != null) {
            adapter.listener.onItemClick(this.item);
        }
    }
}
