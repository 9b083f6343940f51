/*
 * Gives FlowListAdapter new row holders and receives the item of a clicked row.
 */
package app.flow.adapter;

import android.view.ViewGroup;

import app.model.BaseModel;

public interface FlowItemDelegate {
    BaseViewHolder createViewHolder(ViewGroup parent);
    void onItemClick(BaseModel data);
}
