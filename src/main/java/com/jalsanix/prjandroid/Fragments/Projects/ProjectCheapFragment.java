/*
 * Pages through the cheap records of one project and opens a detail dialog for a tapped row.
 * PageLoader copies the owner's filter fields into the shared queryParams and posts a
 * "prj_cheap_load" request with the project id. It stores the parsed result in owner.data, and
 * getLastResult returns that result and shows its message for the first page. StateRestorer takes
 * a QueryParams from the query-condition screen, copies its filters into the fields, and installs
 * a new data source factory so that later loads use them. queryParams must exist, as created in
 * onCreateView, before any page loads.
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
import app.model.CheapRecord;
import app.model.ProjectNode;
import app.model.QueryParams;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.holder.project.ProjectCostItemHolder;
import app.project.listener.ProjectCheapMenuClick;
import app.util.EditTextUtils;
import app.model.ParseResult;
import app.net.CheapParser;
import app.flow.adapter.FlowRepository;
import app.net.ApiClient;
import java.util.List;
import java.util.HashMap;
import app.callback.BundleListener;

public class ProjectCheapFragment extends BaseTopBarPageFragment {

    /**
     * Its id is sent as "projectid" in every page request and is handed to the new-entry screen.
     */
    public final ProjectNode project;
    public ProjectCheapFragment(ProjectNode product,Permission permission) {

        this.project = product;
    }

    @BindView(R.id.tvMsg)
    public TextView mtvMsg;

    /**
     * The filters start empty. Each load copies them into queryParams, and within this class only
     * StateRestorer changes them.
     */
    public String filterStartDate = "";
    public String filterEndDate = "";
    public String filterKeyword = "";
    public String filterModel = "";
    public String filterSupplier = "";
    public QueryParams queryParams;
    public QMUIPopup dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_project_cheap, null);
        ButterKnife.bind(this, view);

        initTopBar(true);

        // A fresh QueryParams with a page size of 10 is created each time the view is built.
        // Filters set earlier still apply, because loadFlows copies them back from the fields on
        // every load.
        queryParams = new QueryParams();
        queryParams.limit = 10;
        initList();

        return view;
    }


    @Override
    public void onAddEntry() {
        // The new-entry screen gets the same project, so a saved record is filed under this
        // project's id.
        ProjectCheapNewFragment fragment = new ProjectCheapNewFragment(project);
        pushChildFragment(fragment);
    }

    @Override
    public void onQuery() {
        // The restorer is given this fragment, so the condition screen's result lands in this
        // fragment's filters and data source.
        ProjectQueryConditionFragment fragment = new ProjectQueryConditionFragment(
                new StateRestorer(this));
        pushChildFragment(fragment);
    }

    @Override
    public void goBack() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCreateDataSource() {
        // Each factory wraps a PageLoader bound to this fragment. StateRestorer builds a
        // replacement in the same way.
        dataSourceFactory = new FlowPageDataSourceFactory(new PageLoader(this));
    }

    @Override
    public void onPrepareAdapter() {

        adapter.listener = new FlowItemDelegate() {
            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View view = EditTextUtils.inflate(parent, R.layout.project_cheap_list_item, parent, false);
                // Every row uses ProjectCostItemHolder with the cheap-record item layout.
                return new ProjectCostItemHolder(view);
            }

            @Override
            public void onItemClick(BaseModel data) {
                // Every row is assumed to be a CheapRecord. Any other BaseModel makes this cast
                // throw ClassCastException.
                ProjectCheapDetailFragment detailFragment = new ProjectCheapDetailFragment((CheapRecord) data);
                // The detail dialog is shown through the parent fragment manager with no tag.
                detailFragment.show(getParentFragmentManager(), null);
            }

        };
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("低耗费");
        // Clicks on the overflow button are handled by ProjectCheapMenuClick, which receives this
        // fragment.
        mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow,
                R.id.topbar_right_change_button).setOnClickListener(new ProjectCheapMenuClick(this));
    }

    public static class PageLoader implements FlowRepository {
        private final ProjectCheapFragment owner;

        public PageLoader(ProjectCheapFragment fragment) {
            owner = fragment;
        }

        @Override
        public List<BaseModel> loadFlows(int pageIndex) {

            // A zero or negative index is normalised to 1. For example, loadFlows(0) requests page
            // 1 and records pageIndex 1.
            owner.pageIndex = pageIndex;
            if (pageIndex <= 0) {
                owner.pageIndex = 1;
            }

            // This is the owner's own object, changed in place, so the page and filters written
            // here stay on it after the call.
            QueryParams queryParams = owner.queryParams;
            queryParams.page = owner.pageIndex;
            queryParams.startDate = owner.filterStartDate;
            queryParams.endDate = owner.filterEndDate;
            queryParams.keyword = owner.filterKeyword;
            queryParams.model = owner.filterModel;
            queryParams.supplier = owner.filterSupplier;

            int prjId = owner.project.id;

            HashMap<String, String> params = EditTextUtils.buildParams("CMD", "prj_cheap_load");
            params.put("projectid", String.valueOf(prjId));
            // After projectid is added, queryParams adds its own fields to the same map.
            queryParams.toParams(params);
            // The result is kept on the owner so that getLastResult and the message display can
            // read it after this call.
            owner.data = ApiClient.post(params, new CheapParser());

            // currentPage takes the normalised index, not the raw argument.
            owner.data.currentPage = owner.pageIndex;
            return owner.data.rows;
        }

        @Override
        public ParseResult getLastResult() {

            // The message label changes only for page 1, so loading later pages leaves the first
            // page's message in place.
            if (owner.pageIndex == 1) {
                owner.setTextOnUiThread(owner.mtvMsg, owner.data.message);
            }
            return owner.data;
        }
    }

    public static class StateRestorer implements BundleListener {
        private final ProjectCheapFragment owner;

        public StateRestorer(ProjectCheapFragment fragment) {
            owner = fragment;
        }

        @Override
        public void onBundle(Bundle bundle) {

            // The bundle must hold a QueryParams under "q". If it is missing, the cast yields null
            // and the next line throws a NullPointerException.
            owner.queryParams = (QueryParams) bundle.getSerializable("q");
            owner.filterStartDate = owner.queryParams.startDate;
            owner.filterEndDate = owner.queryParams.endDate;
            owner.filterKeyword = owner.queryParams.keyword;
            owner.filterModel = owner.queryParams.model;
            owner.filterSupplier = owner.queryParams.supplier;

            // The restored object replaces queryParams, including its page size. The new factory's
            // PageLoader reads the restored filters on the next load.
            owner.dataSourceFactory = new FlowPageDataSourceFactory(new PageLoader(owner));
        }
    }
}
