/*
 * Paged list adapter that gets its row holders and click handling from a pluggable delegate. Each
 * bind stamps the item with its position, fills the holder and attaches a new click listener that
 * carries the item.
 */
package app.flow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BaseModel;

public class FlowListAdapter extends PagedListAdapter<BaseModel, RecyclerView.ViewHolder> {
    public FlowItemDelegate listener;

    /**
     * Both checks call matches, so two items that match count as unchanged even when their content
     * differs, and the row is not rebound.
     */
    public static DiffUtil.ItemCallback<BaseModel> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<BaseModel>() {
                @Override
                public boolean areItemsTheSame(@NonNull BaseModel oldItem, @NonNull BaseModel newItem) {
                    return oldItem.matches(newItem);
                }
                @Override
                public boolean areContentsTheSame(@NonNull BaseModel oldItem, @NonNull BaseModel newItem) {
                    return oldItem.matches(newItem);
                }
            };

    public FlowListAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders come from the delegate and must extend BaseViewHolder, or this cast throws
        // ClassCastException.
        BaseViewHolder holder = (BaseViewHolder)viewHolder;
        final BaseModel item = this.getItem(position);
        // 1-based position of the item in the list
        item.sortKey = position + 1;
        holder.bind(item);
        holder.itemView.setOnClickListener(new FlowItemClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // listener must be set before the first row is created; without it this returns null
        // instead of a holder.
        return this.listener != null ? this.listener.createViewHolder(parent) : null;
    }
}
