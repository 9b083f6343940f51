/*
 * Row delegate for the supplier list. Each row is a supplier_list_item held in a
 * ProjectViewHolder. A tap passes the chosen Supplier under the key "supplier" to the fragment's
 * selectCallback, then closes the fragment.
 */
package app.project.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsanix.prjandroid.Fragments.Projects.SupplierQueryConditionFragment;
import com.jalsanix.prjandroid.R;

import app.model.BaseModel;
import app.model.Supplier;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.holder.project.ProjectViewHolder;

public class SupplierSelectCallback implements FlowItemDelegate {
    public final SupplierQueryConditionFragment fragment;

    public SupplierSelectCallback(SupplierQueryConditionFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onItemClick(BaseModel item) {
        // The cast assumes every row in this list is a Supplier; any other model throws
        // ClassCastException.
        Supplier model=(Supplier)item;
        // With no selectCallback the choice is dropped, yet the fragment is still dismissed below.
        if(fragment.selectCallback!=null){
            Bundle bundle=new Bundle();
            bundle.putSerializable("supplier",model);
            fragment.selectCallback.onBundle(bundle);
        }
        fragment.dismiss();
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_list_item,parent,false);
        return new ProjectViewHolder(view);
    }
}
