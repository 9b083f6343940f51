/*
 * Observes paged price results for the price query screen and forwards each new list to
 * fragment.adapter through submitList. The new list takes the place of the one shown before.
 */
package app.project.listener;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.BaseModel;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectPriceQueryConditionFragment;

/**
 * Passes each new paged list to the price list adapter.
 */
public class PriceQueryObserver implements Observer<PagedList<BaseModel>> {
    public final ProjectPriceQueryConditionFragment fragment;

    public PriceQueryObserver(ProjectPriceQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<BaseModel> dataSource) {
        fragment.adapter.submitList(dataSource);
    }
}
