/*
 * Forwards each new paged list of labour rows to the picker fragment's adapter so the list on
 * screen follows the data source.
 */
package app.project.listener;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.BaseModel;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourSelectFragment;

public class LabourSelectObserver implements Observer<PagedList<BaseModel>> {
    private final ProjectLabourSelectFragment fragment;

    public LabourSelectObserver(ProjectLabourSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<BaseModel> list) {
        // The fragment's adapter must already exist when the first change arrives, or this call
        // fails.
        fragment.adapter.submitList(list);
    }
}
