/*
 * Binds the worker-search dialog and runs the search. Tapping the query button with an empty name
 * shows a toast. Otherwise it builds a new FlowListAdapter, a FlowPageDataSourceFactory backed by
 * LabourSelectPageLoader, and a LiveData paged list fetched on the IO executor, storing all of
 * them on the fragment. It then observes the list with LabourSelectObserver and attaches the
 * adapter to the RecyclerView, so each query replaces the previous adapter and list.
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
import app.project.listener.LabourSelectAdapterCallback;
import app.project.listener.LabourSelectObserver;
import app.project.listener.LabourSelectPageLoader;

import java.util.concurrent.Executor;

public class ProjectLabourSelectFragment_ViewBinding extends BaseTopBarDialogFragment_ViewBinding {
  public ProjectLabourSelectFragment_ViewBinding(final ProjectLabourSelectFragment fragment,
      View source) {
    super(fragment, source);

    fragment.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rcView, "field 'mRecyclerView'"), R.id.rcView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.txbQSupplier = Utils.castView(Utils.findRequiredView(source, R.id.txbQSupplier, "field 'txbQSupplier'"), R.id.txbQSupplier, "field 'txbQSupplier'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A blank name box stops the search here, and nothing already shown in the list changes.
        if (EditTextUtils.textLength(fragment.txbQSupplier) == 0) {
          Toast.makeText(fragment.getContext(), "请输入工人姓名!", Toast.LENGTH_SHORT).show();
        } else {
          // Reset before the page loader is created, so the new search starts from page 1.
          fragment.pageIndex = 1;
          FlowListAdapter adapter = fragment.adapter = new FlowListAdapter();
          // Page fetches run on this shared IO pool, off the main thread.
          Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
          adapter.listener = new LabourSelectAdapterCallback(fragment);
          FlowPageDataSourceFactory factory = fragment.dataSourceFactory = new FlowPageDataSourceFactory(new LabourSelectPageLoader(fragment));
          // Pages hold 10 rows and no placeholders stand in for rows not yet fetched. The next
          // page is requested once the list reaches within 10 rows of the loaded end: after the
          // first 10 rows, binding the very first row already triggers loading rows 11 to 20. The
          // list built on the following line is observed with the fragment as lifecycle owner, so
          // the observer is removed when the fragment is destroyed.
          PagedList.Config config = fragment.pagedListConfig = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10).setEnablePlaceholders(false).setInitialLoadSizeHint(10).build();
          (fragment.pagedList = new LivePagedListBuilder<>(factory, config).setFetchExecutor(fetchExecutor).build()).observe(fragment, new LabourSelectObserver(fragment));
          LinearLayoutManager manager = new LinearLayoutManager(fragment.getContext());
          fragment.mRecyclerView.setLayoutManager(manager);
          // Setting the new adapter drops the previous search's rows from the view.
          fragment.mRecyclerView.setAdapter(fragment.adapter);
        }
      }
    });
  }
}
