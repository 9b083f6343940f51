/*
 * Holder base that FlowListAdapter casts every holder to; bind does nothing here, so a subclass
 * that does not override it leaves its views unfilled.
 */
package app.flow.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BaseModel;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    // Subclasses fill their views from the item.
    public void bind(BaseModel item) {
    }
}
