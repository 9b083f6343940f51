/*
 * Lists the construction output values of one daily log in pages and shows the total above the
 * list. The base paging fragment calls the hooks defined here to set up the top bar, the row
 * delegate, the add action and the data source. Each page load sends the log id, the project id
 * and the shared filter parameters to the server and keeps the parsed result in a shared field.
 * The first page's result also fills the total label. The overflow button in the top bar and the
 * add entry both act on this fragment and its log.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;
import com.jalsanix.prjandroid.R;

import app.net.ApiClient;

import app.model.BaseModel;
import app.model.DailyReport;
import app.model.Permission;
import app.model.ParseResult;
import app.model.QueryParams;
import app.net.ProjectValueParser;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.flow.adapter.FlowRepository;
import app.holder.project.CostSummaryHolder;
import app.project.listener.ValueOptionsClickListener;

import java.util.HashMap;
import java.util.List;

public class ProjectValueFragment extends BaseTopBarPageFragment {
    /**
     * log must not be null: each page load reads its id and projectId.
     */
    public ProjectValueFragment(DailyReport log, Permission permission) {
        this.log = log;
        this.permission = permission;
    }
    /**
     * Given by the constructor and read on every page load.
     */
    public DailyReport log = null;
    public Permission permission = null;

    public QMUIPopup popup;
    @BindView(R.id.tvMsg)
    public TextView mtvMsg;

    /**
     * One instance is reused by every load; its page is overwritten each time, and its other
     * values are sent along.
     */
    public QueryParams requestParams = new QueryParams();

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("施工产值");
        // The overflow button gets a listener that receives this fragment.
        mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow,R.id.topbar_right_change_button).setOnClickListener(new ValueOptionsClickListener(this));
    }

    @Override
    public void onPrepareAdapter() {
        // Rows use the project_value_list_item layout with a CostSummaryHolder; item clicks are
        // ignored.
        adapter.listener = new FlowItemDelegate() {
            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_value_list_item,parent,false);
                return new CostSummaryHolder(view);
            }
            @Override
            public void onItemClick(BaseModel item) {
            }
        };
    }

    @Override
    public void onAddEntry() {
        // Pushes the entry form for a new value, bound to the same log.
        pushChildFragment(new ProjectValueNewFragment(log));
    }

    @Override
    public void onCreateDataSource() {
        dataSourceFactory = new FlowPageDataSourceFactory(new FlowRepository() {
            @Override
            public List<BaseModel> loadFlows(int page) {
                // The requested page is clamped so that it starts at 1; for example, a request for
                // page 0 loads page 1.
                pageIndex=page;
                if(pageIndex<=0)pageIndex=1;
                // ProjectValueFragment.this is needed because pageIndex belongs to the fragment,
                // not to the anonymous repository.
                requestParams.page = ProjectValueFragment.this.pageIndex;
                HashMap<String, String> params = new HashMap<>();
                params.put("CMD","prj_val_load");
                params.put("uview","project_log");
                // logid is sent from log.id and projectid from log.projectId; the
                // server expects these key names.
                params.put("logid",String.valueOf(log.id));
                params.put("projectid",String.valueOf(log.projectId));
                // The filter parameters are added after the fixed command and id keys.
                requestParams.toParams(params);
                // data is one shared field overwritten by every page load, so getLastResult returns
                // whichever page loaded last.
                data = ApiClient.request(params,new ProjectValueParser());
                // The parsed result is stamped with the page actually requested, after clamping.
                data.currentPage=pageIndex;
                return data.rows;
            }
            @Override
            public ParseResult getLastResult() {
                // Only the first page updates the total, so later pages leave the label as it is;
                // the label reads 总产值: followed by data.message.
                if(pageIndex==1){
                    setTextOnUiThread(mtvMsg,String.format("总产值:%s",data.message));
                }
                return data;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bind must come before initTopBar and initList, which use the bound views.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_value, null);
        ButterKnife.bind(this,view);
        initTopBar(true);
        initList();
        return view;
    }
}
