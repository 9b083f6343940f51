/*
 * Hosts a dialog screen for searching the price library by supplier and name and listing the
 * results in pages. The layout is inflated and bound here, while the query button's handling lives
 * in the view binding. That handler fills the adapter, data-source factory, paged-list and config
 * fields from scratch on each query. The price type and callback are kept for the listeners that
 * receive this fragment.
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

import app.callback.BundleListener;
import app.flow.adapter.FlowListAdapter;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.model.BaseModel;
import app.model.MaterialPrice;
import app.model.ParseResult;

public class ProjectPriceQueryConditionFragment extends BaseTopBarDialogFragment {
    /**
     * The second constructor keeps the price type and the result callback exactly as passed.
     */
    public ProjectPriceQueryConditionFragment() {
    }

    /**
     * Neither argument is checked, so either may be null.
     */
    public ProjectPriceQueryConditionFragment(MaterialPrice.PriceType priceType, BundleListener resultCallback) {
        this.priceType = priceType;
        this.resultCallback = resultCallback;
    }
    /**
     * Filled by ButterKnife.bind from the view binding.
     */
    @BindView(R.id.rcView)
    public RecyclerView mRecyclerView;
    /**
     * These have no annotation; the view binding assigns them from txbQSupplier and txbQName.
     */
    public EditText txbQSupplier, txbQName;
    public BundleListener resultCallback;
    public MaterialPrice.PriceType priceType;
    /**
     * Starts empty; nothing in this class assigns it.
     */
    public ParseResult pageResult = null;
    /**
     * Set back to 1 by the query button before each new search.
     */
    public int pageNo = 1;
    public FlowListAdapter adapter;
    public FlowPageDataSourceFactory dataSourceFactory;
    public LiveData<PagedList<BaseModel>> pagedList;
    public PagedList.Config pagedListConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout params are not resolved against a
        // container.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_price, null);
        // mTopBar is used on the next line, so binding must come first.
        ButterKnife.bind(this, view);
        mTopBar.setTitle("查询价格库");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window each time the dialog starts, after the base onStart has run.
        matchWindowSize();
    }

}
