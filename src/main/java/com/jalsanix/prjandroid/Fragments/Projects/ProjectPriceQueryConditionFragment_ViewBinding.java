/*
 * Binds the price search view and handles its query button. A query needs a non-empty supplier. It
 * then rebuilds the whole paging pipeline: a new adapter with a price-list callback, a
 * loader-backed data source factory, a page config and a LivePagedList. The observer is attached
 * with the fragment as lifecycle owner, and the new adapter is put into the recycler view. Any
 * earlier list's observers are removed first, so results from an old query stop arriving.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarDialogFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.flow.adapter.FlowListAdapter;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.project.listener.PriceListCallback;
import app.project.listener.PriceQueryObserver;
import app.project.listener.PriceQueryPageLoader;

public class ProjectPriceQueryConditionFragment_ViewBinding extends BaseTopBarDialogFragment_ViewBinding {
    public ProjectPriceQueryConditionFragment_ViewBinding(ProjectPriceQueryConditionFragment target, View source) {
        super(target, source);

        View view;
        // Three views are bound by id; a missing id fails at bind time.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rcView, "field 'mRecyclerView'"), R.id.rcView, "field 'mRecyclerView'", RecyclerView.class);
        target.txbQSupplier = Utils.castView(Utils.findRequiredView(source, R.id.txbQSupplier, "field 'txbQSupplier'"), R.id.txbQSupplier, "field 'txbQSupplier'", EditText.class);
        target.txbQName = Utils.castView(Utils.findRequiredView(source, R.id.txbQName, "field 'txbQName'"), R.id.txbQName, "field 'txbQName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnQuery, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only the supplier is required, so an empty name still runs a query.
                if (target.txbQSupplier.getText().toString().length() == 0) {
                    Toast.makeText(target.getContext(), "请输入供应商名称!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new query always starts from the first page.
                target.pageNo = 1;

                // A fresh adapter each time, so rows from the previous query are not kept.
                target.adapter = new FlowListAdapter();
                target.adapter.listener = new PriceListCallback(target);
                // The loader gets the fragment so it can read the current query inputs and state
                // on each page load.
                target.dataSourceFactory = new FlowPageDataSourceFactory(new PriceQueryPageLoader(target));
                // Pages of 10 with placeholders off, so the list grows only as pages arrive; a
                // prefetch distance of 10 asks for the next page once the user is within 10 rows
                // of the end.
                target.pagedListConfig = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10).setEnablePlaceholders(false).setInitialLoadSizeHint(10).build();

                // build the paged list from the factory and config, then observe it
                if (target.pagedList != null) target.pagedList.removeObservers(target);
                // Page loads run on the IO executor, so the loader's fetches stay off the main
                // thread.
                target.pagedList = new LivePagedListBuilder<>(target.dataSourceFactory, target.pagedListConfig).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
                PriceQueryObserver observer = new PriceQueryObserver(target);
                // Tying the observer to the fragment's lifecycle stops updates once the fragment
                // is destroyed.
                target.pagedList.observe(target, observer);

                // The manager and adapter are set after the list is built, each query replacing
                // the previous ones.
                LinearLayoutManager layoutManager = new LinearLayoutManager(target.getContext());
                target.mRecyclerView.setLayoutManager(layoutManager);
                target.mRecyclerView.setAdapter(target.adapter);
            }
        });
    }
}
