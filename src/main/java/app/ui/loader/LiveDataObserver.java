/*
 * Observer that passes each new PagedList to the fragment's adapter through submitList.
 */
package app.ui.loader;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;

import app.model.BaseModel;

public class LiveDataObserver implements Observer<PagedList<BaseModel>> {

    public final BaseTopBarPageFragment fragment;

    public LiveDataObserver(BaseTopBarPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<BaseModel> value) {
        // Assumes the fragment's adapter has already been created before the first change arrives.
        this.fragment.adapter.submitList(value);
    }
}
