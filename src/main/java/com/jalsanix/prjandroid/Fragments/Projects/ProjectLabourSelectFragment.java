/*
 * Dialog that lists a project's workers matching a typed name. This class only inflates the
 * layout, binds views and titles the top bar. The search itself runs in the binding's query
 * handler, which fills pagedList, adapter, dataSourceFactory and pagedListConfig and resets
 * pageIndex. LabourSelectPageLoader and the adapter callback are both handed this fragment.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarDialogFragment;
import com.jalsanix.prjandroid.R;

import androidx.paging.PagedList;

import app.model.BaseModel;
import app.model.ParseResult;
import app.callback.BundleListener;
import app.flow.adapter.FlowListAdapter;
import app.flow.adapter.FlowPageDataSourceFactory;

public class ProjectLabourSelectFragment extends BaseTopBarDialogFragment {

    @BindView(R.id.rcView) public RecyclerView mRecyclerView;
    public LiveData<PagedList<BaseModel>> pagedList; //分页数据观察对象
    /**
     * Replaced with a new instance on each query; null before the first one.
     */
    public FlowListAdapter adapter;
    public FlowPageDataSourceFactory dataSourceFactory;
    public PagedList.Config pagedListConfig;
    public BundleListener callback;
    @BindView(R.id.txbQSupplier) public EditText txbQSupplier;

    public ParseResult labourQuery = null;
    /**
     * Set back to 1 by the binding at the start of every query.
     */
    public int pageIndex = 1;
    /**
     * The project whose workers are listed; LabourSelectPageLoader queries with it.
     */
    public int projectId = 0;

    public ProjectLabourSelectFragment(int projectId, BundleListener callback)
    {
        super();
        this.callback = callback;
        this.projectId = projectId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_labour_select, null);
        ButterKnife.bind(this, view);

        mTopBar.setTitle("查询工人信息");

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // DialogFragment shows its dialog in super.onStart(), so the window exists and can be
        // resized only after that call.
        matchWindowSize();
    }
}
