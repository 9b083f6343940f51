/*
 * Dialog that lets the user search suppliers by name or code and pick one from a paged list. The
 * fragment itself only inflates the layout, titles the top bar and sizes the window. Its public
 * query state (adapter, data source factory, page config, live list and page index) is filled in
 * by its view binding when the query button is tapped, and a chosen supplier is reported through
 * selectCallback.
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
import app.flow.adapter.FlowListAdapter;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.callback.BundleListener;

public class SupplierQueryConditionFragment extends BaseTopBarDialogFragment {
    @BindView(R.id.rcView)
    public RecyclerView mRecyclerView;
    public BundleListener selectCallback;
    @BindView(R.id.txbQSupplier)
    public EditText txbQSupplier;
    public PagedList.Config pagedListConfig;
    public ParseResult pageResult = null;
    public LiveData<PagedList<BaseModel>> pagedList;
    public int pageIndex = 1;
    public FlowListAdapter adapter;
    public FlowPageDataSourceFactory dataSourceFactory;

    public SupplierQueryConditionFragment(BundleListener selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the inflater and container passed in are not used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_supplier_query_condition, null);
        ButterKnife.bind(this, view);
        this.mTopBar.setTitle("查询供应商");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        matchWindowSize();
    }
}
