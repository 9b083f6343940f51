/*
 * Base class for fragments that show a paged list under the top bar. initList builds a
 * FlowListAdapter and lets subclasses configure it and supply dataSourceFactory through the two
 * abstract hooks. It then wraps the factory in LiveData of paged lists fetched on an IO executor,
 * and attaches the adapter and a vertical layout to mRecyclerView. setTextOnUiThread lets code on
 * background threads update labels.
 */
package com.jalsanix.prjandroid.Activities.Base;

import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalsanix.prjandroid.R;

import app.flow.adapter.FlowListAdapter;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.model.BaseModel;
import app.ui.loader.LiveDataObserver;

import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class BaseTopBarPageFragment extends BaseTopBarFragment {
    public LiveData<PagedList<BaseModel>> pagedList;
    public FlowListAdapter adapter;
    public FlowPageDataSourceFactory dataSourceFactory;
    public PagedList.Config pagedListConfig;
    @BindView(R.id.rcView)
    public RecyclerView mRecyclerView;

    /**
     * Resets pageIndex to the first page and replaces the adapter, so each call starts a fresh
     * list.
     */
    public void initList() {
        pageIndex = 1;
        adapter = new FlowListAdapter();

        Executor backgroundExecutor = ArchTaskExecutor.getIOThreadExecutor();
        // The hooks run after the adapter exists, so onPrepareAdapter can configure it.
        // onCreateDataSource must assign dataSourceFactory, or the check below throws.
        onPrepareAdapter();
        onCreateDataSource();
        // Pages are 10 items, the first load is also 10, and placeholders are off. With prefetch
        // distance 10 and 10 items loaded, binding the first row already asks for the next page.
        this.pagedListConfig = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10).setEnablePlaceholders(false).setInitialLoadSizeHint(10).build();


        if (this.dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
                // A repeated initList detaches this fragment's observers from the previous list,
                // so only the new list feeds LiveDataObserver.
                if (this.pagedList != null) this.pagedList.removeObservers(this);
                // Pages are fetched on the IO executor rather than the main thread.
                this.pagedList = new LivePagedListBuilder<>(dataSourceFactory, this.pagedListConfig).setFetchExecutor(backgroundExecutor).build();
                this.pagedList.observe(this, new LiveDataObserver(this));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.setAdapter(adapter);
        }
    }

    public abstract void onPrepareAdapter();

    public abstract void onCreateDataSource();

    /**
     * Posts setText to the main thread. It throws NullPointerException when the fragment is not
     * attached, because getActivity then returns null.
     */
    public void setTextOnUiThread(final TextView view, final String text) {
        FragmentActivity activity = this.getActivity();
        Objects.requireNonNull(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setText(text);
            }
        });
    }
}
