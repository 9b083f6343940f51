/*
 * Forwards each new paged list of supplier rows to the supplier query fragment's adapter so the
 * list on screen follows the data source.
 */
package app.project.listener;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.BaseModel;

import com.jalsanix.prjandroid.Fragments.Projects.SupplierQueryConditionFragment;

public class SupplierQueryObserver implements Observer<PagedList<BaseModel>> {
    private final SupplierQueryConditionFragment fragment;

    public SupplierQueryObserver(SupplierQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<BaseModel> list) {
        // The fragment's adapter must already be created before the first change is delivered, or
        // this call fails.
        fragment.adapter.submitList(list);
    }
}
