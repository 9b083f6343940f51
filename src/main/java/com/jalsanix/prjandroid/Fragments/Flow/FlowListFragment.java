/*
 * Shows a paged list of approval flows, loaded from the server ten rows at a time, and opens a
 * detail fragment when a row is tapped. onCreateView creates the adapter. initPagedList then sets
 * the adapter's delegate, builds a data source factory whose loadFlows posts a flow_list request,
 * and observes the resulting LiveData so each new PagedList goes to the adapter. The search button
 * pushes a query fragment whose callback stores the keyword and calls initPagedList again. title
 * and flowType are only read here, for the top bar and for every request.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.net.ApiClient;
import app.model.BaseModel;
import app.model.FlowInfo;
import app.model.ParseResult;
import app.net.FlowListLogParser;
import app.callback.BundleListener;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowListAdapter;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.flow.adapter.FlowRepository;
import app.flow.adapter.item.FlowItemViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowListFragment extends BaseTopBarFragment {

    /**
     * A requested page at or below this value is sent as page 1, so the server always sees page
     * numbers starting at 1.
     */
    public static final int FIRST_PAGE = 0;

    public String title;
    public int flowType;
    public String keyword;
    public FlowListAdapter adapter;

    @BindView(R.id.rcView)
    public RecyclerView mRecyclerView;

    //分页，以下是支持paged分页框架
    // ------------------------------------------------
    public PagedList.Config pagedListConfig;
    public FlowPageDataSourceFactory dataSourceFactory;
    public LiveData<PagedList<BaseModel>> pagedListLiveData;

    /**
     * This can run more than once. adapter must already exist, since its listener is replaced
     * first.
     */
    public void initPagedList() {
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        Log.d("db", "init 1 page.");
        //выставить адаптеру слушатель кликов
        adapter.listener = new FlowItemDelegate() {
            @Override
            public void onItemClick(BaseModel model) {
                // 点击某一行，显示详细
                FlowInfo item = (FlowInfo) model;
                // The cast assumes every row model in this list is an FlowInfo.
                FlowDetailFragment child = new FlowDetailFragment(item);
                // The tapped row's FlowInfo is handed to a detail fragment pushed as a child.
                pushChildFragment(child);
            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                // 创建绑定Holders
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flow_list_item, parent, false);
                return new FlowItemViewHolder(view);
            }
        };

        // 数据源产生器
        dataSourceFactory = new FlowPageDataSourceFactory(new FlowRepository() {
            @Override
            public List<BaseModel> loadFlows(int page) {
                // 固定函数，return DataFrom Request
                pageIndex = page;
                // A requested page of 0 or below is sent as p=1, while page 3 is sent as p=3.
                if (pageIndex <= FIRST_PAGE) {
                    pageIndex = FIRST_PAGE+1;
                }
                Log.d("cpage", String.valueOf(pageIndex));
                Log.d("db", "do post page");
                // k carries the keyword from the last search, and limit 10 matches the page size
                // configured below.
                HashMap map = new HashMap();
                map.put("CMD", "flow_list");
                map.put("t", String.valueOf(flowType));
                map.put("k", keyword);
                map.put("limit", String.valueOf(10));
                map.put("p", String.valueOf(pageIndex));
                // The result is kept in data so getLastResult can return the last response.
                data = ApiClient.post(map, new FlowListLogParser());
                Log.d("db.count", ""+data.rows.size());
                data.currentPage = pageIndex; //set back for logic when load more
                return data.rows;
            }

            @Override
            public ParseResult getLastResult() {
                // Returns whatever the most recent loadFlows stored, whichever page that was.
                return data;
            }
        });

        // 参数设置，每次取10个，预取10个
        pagedListConfig = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10)
                .setEnablePlaceholders(false).setInitialLoadSizeHint(10).build();

        // 建立回调处理类，并加入处理执行器Executor
        if (pagedListLiveData != null) pagedListLiveData.removeObservers(this);
        // The previous LiveData's observers are removed just above, so only the newest list feeds
        // the adapter. The IO executor runs loadFlows and its network post off the main thread.
        pagedListLiveData = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig)
                .setFetchExecutor(fetchExecutor).build();

        // 加入主界面UI的观察函数
        pagedListLiveData.observe(this, new Observer<PagedList<BaseModel>>() {
            @Override
            public void onChanged(PagedList<BaseModel> pageLst) {
                adapter.submitList(pageLst);
            }
        });
    }
    //-------------------------- OVER

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_flow_list, null);
        ButterKnife.bind(this, root);
        Log.d("init", "flowListFragment ok");

        // pageIndex is reset before paging starts, and loadFlows overwrites it for each page it
        // fetches.
        pageIndex = 1;
        adapter = new FlowListAdapter();

        //初始化分页数据
        initPagedList();

        // 设置RecycleView基本数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        //init end.
        initTopBar(true);

        return root;
    }

    @Override
    public void onTopBarReady() {
        //添加右侧查询按钮
        View rightIcon = mTopBar.addRightTextButton(R.string.query_search, R.id.qmui_dialog_edit_right_icon);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlowQueryConditionFragment child = new FlowQueryConditionFragment(new BundleListener() {
                    @Override
                    public void onBundle(Bundle bundle) {
                        // A bundle without "key" gives null, which is then sent as k.
                        keyword = bundle.getString("key");
                        //load new page with keyword.
                        initPagedList();
                    }
                });
                // The query fragment is shown as a child. Its callback calls initPagedList, which
                // builds a new factory and LiveData instead of reusing the current ones.
                pushChildFragment(child);
            }
        });

        mTopBar.setTitle(title);
    }

    @Override
    public void goBack() {
        // Shown alone in FlowListActivity there is nothing to pop: back closes the activity.
        if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
            requireActivity().finish();
            return;
        }
        requireActivity().getSupportFragmentManager().popBackStack();
    }

}
