/*
 * Base for RecyclerView holders that every subclass must fill from a BaseModel; ProjectListAdapter
 * casts each holder to this type before binding.
 */
package app.flow.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BaseModel;

public abstract class AbstractFlowViewHolder extends RecyclerView.ViewHolder {

    public AbstractFlowViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(BaseModel item);
}
