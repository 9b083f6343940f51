/*
 * Lists a project's indirect costs page by page and routes to the detail dialog, the new-cost form
 * and the filter screen. Filter values live in public fields on the fragment. On each page
 * request, PageLoader copies them into queryParams, sends them as a query map through ApiClient
 * and keeps the parsed result in data for getLastResult. StateRestorer takes the QueryParams from
 * a filter bundle, copies them back into the fields and replaces dataSourceFactory, so later loads
 * use the new filter.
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

import app.model.BaseModel;
import app.model.Permission;
import app.model.ProjectNode;
import app.model.QueryParams;
import app.model.IndirectCost;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.holder.project.CostHolder;
import app.project.listener.ProjectCostMenuClick;

import java.util.Objects;
import app.model.ParseResult;
import app.net.IndirectCostParser;
import app.flow.adapter.FlowRepository;
import app.net.ApiClient;
import java.util.HashMap;
import java.util.List;
import app.callback.BundleListener;

public class ProjectCostFragment extends BaseTopBarPageFragment {

    @BindView(R.id.tvMsg)
    public TextView mtvMsg;

    /**
     * The project whose costs are listed. Its id goes into every request, and the new-cost form
     * receives it.
     */
    public final ProjectNode project;

    /**
     * One object reused across loads: each load overwrites its page and filter fields, while limit
     * keeps its last set value.
     */
    public QueryParams queryParams;
    /**
     * These start as empty strings and are replaced only by StateRestorer. PageLoader sends them
     * as they stand.
     */
    public String startDate = "";
    public String endDate = "";
    public String keyword = "";
    public String costType = "";
    public String supplier = "";
    public QMUIPopup dialog;

    public ProjectCostFragment(ProjectNode prj, Permission permission) {
        project = prj;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("间接费");
        // Clicks on the overflow button go to ProjectCostMenuClick, which holds this fragment.
        mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow, R.id.topbar_right_change_button).setOnClickListener(new ProjectCostMenuClick(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_cost, null);
        ButterKnife.bind(this, contentView);
        initTopBar(true);
        // queryParams and its limit are set before initList, because PageLoader reads
        // queryParams.limit for every request; here each page asks for 10 rows.
        queryParams = new QueryParams();
        queryParams.limit = 10;
        initList();
        return contentView;
    }

    @Override
    public void onPrepareAdapter() {
        // A click on a row opens a detail dialog on the parent fragment manager. Row views are
        // inflated against the list without attaching, so they get its layout params.
        adapter.listener = new FlowItemDelegate() {
            @Override
            public void onItemClick(BaseModel model) {
                // Rows are cast to IndirectCost, so the list may hold only that type.
                new ProjectCostDetailFragment((IndirectCost) model).show(getParentFragmentManager(), null);
            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup viewGroup) {
                return new CostHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.project_cost_list_item, viewGroup, false));
            }
        };
    }

    @Override
    public void goBack() {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onAddEntry() {
        // The form gets the same project, so a new cost is filed under it.
        pushChildFragment(new ProjectCostNewFragment(project));
    }

    @Override
    public void onQuery() {
        // The filter screen holds a StateRestorer bound to this fragment, so a bundle given to
        // that listener updates this list's filters.
        pushChildFragment(new ProjectCostQueryCondition(new StateRestorer(this)));
    }

    @Override
    public void onCreateDataSource() {
        // The first factory; StateRestorer replaces it whenever filters change.
        dataSourceFactory = new FlowPageDataSourceFactory(new PageLoader(this));
    }

    /**
     * Fetches one page for ProjectCostFragment and keeps the result on that fragment so getLastResult can
     * return it.
     */
    public static class PageLoader implements FlowRepository {


        /**
         * The fragment whose filter fields are read and whose pageIndex and data are written on
         * each load.
         */
        public final ProjectCostFragment owner;

        public PageLoader(ProjectCostFragment projectCostFragment) {
            owner=projectCostFragment;
        }

        // Loads one page of project costs using the current filter values
        @Override
        public List<BaseModel> loadFlows(int page) {
            owner.pageIndex=page;
            // Pages are 1-based; a page of 0 or below loads page 1.
            if (owner.pageIndex<=0) owner.pageIndex=1;
            // params is the same object as owner.queryParams, so the values written below stay on
            // the fragment after the load.
            QueryParams params=owner.queryParams;
            params.page=owner.pageIndex;
            params.startDate=owner.startDate;
            params.endDate=owner.endDate;
            params.keyword=owner.keyword;
            // The cost type is carried in QueryParams.model and sent under key t.
            params.model=owner.costType;
            params.supplier=owner.supplier;
            int projectId= owner.project.id;
            // A fresh map per call. For page 2 it holds page=2 and limit=10 along with CMD,
            // projectid and the five filter keys.
            HashMap<String,String> query= new HashMap<>();
            query.put("CMD","prj_cost_load");
            query.put("projectid",String.valueOf(projectId));
            query.put("sup",params.supplier);
            query.put("k",params.keyword);
            query.put("t",params.model);
            query.put("dts",params.startDate);
            query.put("dte",params.endDate);
            query.put("limit",String.valueOf(params.limit));
            query.put("page",String.valueOf(params.page));
            // Each load replaces owner.data, so getLastResult must run after loadFlows.
            owner.data= ApiClient.request(query, new IndirectCostParser());
            // currentPage takes the clamped index, so a request for page 0 is recorded as page 1.
            owner.data.currentPage=owner.pageIndex;
            return owner.data.rows;
        }

        @Override
        public ParseResult getLastResult() {
            // The server message is written to mtvMsg only for the first page, so later pages
            // leave the label unchanged.
            if(owner.pageIndex==1) owner.setTextOnUiThread(owner.mtvMsg,owner.data.message);
            return owner.data;
        }
    }

    /**
     * Applies a filter bundle to the list fragment. It expects a serialized QueryParams under key
     * q.
     */
    public static class StateRestorer implements BundleListener {

        public final ProjectCostFragment owner;

        public StateRestorer(ProjectCostFragment projectCostFragment) {
            owner=projectCostFragment;
        }

        @Override
        public void onBundle(Bundle bundle) {
            // The bundle's object replaces queryParams entirely, so limit now comes from it rather
            // than from onCreateView. If key q is missing, getSerializable returns null and the
            // next read throws.
            owner.queryParams=(QueryParams) bundle.getSerializable("q");
            QueryParams qp=owner.queryParams;
            owner.startDate=qp.startDate;
            owner.endDate=qp.endDate;
            owner.keyword=qp.keyword;
            owner.costType=qp.model;
            owner.supplier=qp.supplier;
            // Only installs a new factory with a new PageLoader; this method starts no load
            // itself.
            owner.dataSourceFactory=new FlowPageDataSourceFactory(new PageLoader(owner));
        }
    }
}
