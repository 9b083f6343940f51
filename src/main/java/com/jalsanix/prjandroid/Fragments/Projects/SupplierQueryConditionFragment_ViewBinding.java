/*
 * Binds the supplier query dialog's list and search box, and turns each tap on the query button
 * into a fresh paged search. The handler rejects an empty search box with a toast. Otherwise it
 * rebuilds the adapter, data source factory and LiveData paged list, observes that list with the
 * fragment as lifecycle owner, and attaches the new adapter to the RecyclerView.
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

import app.util.EditTextUtils;
import app.flow.adapter.FlowListAdapter;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.project.listener.SupplierSelectCallback;
import app.project.listener.SupplierListLoader;
import app.project.listener.SupplierQueryObserver;

import java.util.concurrent.Executor;

public class SupplierQueryConditionFragment_ViewBinding extends BaseTopBarDialogFragment_ViewBinding {
    public SupplierQueryConditionFragment_ViewBinding(final SupplierQueryConditionFragment supplierQueryConditionFragment, View view) {
        super(supplierQueryConditionFragment, view);
        supplierQueryConditionFragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.rcView, "field 'mRecyclerView'"), R.id.rcView, "field 'mRecyclerView'", RecyclerView.class);
        supplierQueryConditionFragment.txbQSupplier = Utils.castView(Utils.findRequiredView(view, R.id.txbQSupplier, "field 'txbQSupplier'"), R.id.txbQSupplier, "field 'txbQSupplier'", EditText.class);
        Utils.findRequiredView(view, R.id.btnQuery, "method 'OnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only a zero-length box is rejected; the toast asks for a supplier name or code,
                // and nothing else is reset.
                if (EditTextUtils.textLength(supplierQueryConditionFragment.txbQSupplier) == 0) {
                    Toast.makeText(supplierQueryConditionFragment.getContext(), "请输入供应商名称或编码!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every query starts over from page 1 with new objects, so results from an earlier
                // search are never mixed into the new list.
                supplierQueryConditionFragment.pageIndex = 1;
                supplierQueryConditionFragment.adapter = new FlowListAdapter();
                Executor executor = ArchTaskExecutor.getIOThreadExecutor();
                // Row taps go through SupplierSelectCallback, which is handed the fragment.
                supplierQueryConditionFragment.adapter.listener = new SupplierSelectCallback(supplierQueryConditionFragment);
                supplierQueryConditionFragment.dataSourceFactory = new FlowPageDataSourceFactory(new SupplierListLoader(supplierQueryConditionFragment));
                // Ten items are loaded first and on each later page, with no placeholder rows.
                // Because the prefetch distance is also 10, showing any of the first 10 rows
                // already asks for rows 11 to 20.
                supplierQueryConditionFragment.pagedListConfig = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10).setEnablePlaceholders(false).setInitialLoadSizeHint(10).build();
                // Pages are fetched on the IO executor from ArchTaskExecutor, which keeps loader
                // calls off the main thread.
                supplierQueryConditionFragment.pagedList = new LivePagedListBuilder<>(supplierQueryConditionFragment.dataSourceFactory, supplierQueryConditionFragment.pagedListConfig).setFetchExecutor(executor).build();
                // Observed with the fragment as lifecycle owner, so updates stop once the fragment
                // is destroyed.
                supplierQueryConditionFragment.pagedList.observe(supplierQueryConditionFragment, new SupplierQueryObserver(supplierQueryConditionFragment));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(supplierQueryConditionFragment.getContext());
                supplierQueryConditionFragment.mRecyclerView.setLayoutManager(linearLayoutManager);
                supplierQueryConditionFragment.mRecyclerView.setAdapter(supplierQueryConditionFragment.adapter);
            }
        });
    }
}
