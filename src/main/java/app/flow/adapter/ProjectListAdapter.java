/*
 * RecyclerView adapter over the given model list. Every row inflates project_list_item into a
 * ProjectIndexFragment.ProjectViewHolder, binds its model and gets a new ProjectItemClickListener
 * that reads callback when clicked.
 */
package app.flow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;
import com.jalsanix.prjandroid.R;

import app.model.BaseModel;

import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, so later changes to this list show only after the caller notifies the
     * adapter.
     */
    public List<BaseModel> items;

    public ItemCallback callback;

    public ProjectListAdapter(List<BaseModel> items, ItemCallback callback){
        this.items = items;
        this.callback = callback;
    }
    @Override
    public int getItemCount(){
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.project_list_item, parent, false);
        return new ProjectIndexFragment.ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder created above must extend AbstractFlowViewHolder, or this cast throws
        // ClassCastException.
        AbstractFlowViewHolder holder = (AbstractFlowViewHolder)viewHolder;
        final BaseModel item = this.items.get(position);
        holder.bind(item);
        holder.itemView.setOnClickListener(new ProjectItemClickListener(this, item));
    }
}
