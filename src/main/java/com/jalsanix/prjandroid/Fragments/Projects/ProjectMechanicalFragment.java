package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;
import com.jalsanix.prjandroid.R;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import app.net.ApiClient;
import app.model.BaseModel;
import app.model.Permission;
import app.model.ParseResult;
import app.model.ProjectNode;
import app.model.QueryParams;
import app.model.MechanicalRecord;
import app.net.MechanicalParser;
import app.callback.BundleListener;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.flow.adapter.FlowRepository;
import app.holder.project.MechanicalHolder;
import app.project.listener.MechanicalOptionsClickListener;
import app.util.EditTextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Paged list of one project's mechanical-fee records. It pushes the entry form in onAddEntry and
 * the filter page in onQuery.
 */
public class ProjectMechanicalFragment extends BaseTopBarPageFragment {
    @BindView(R.id.tvMsg)
    public TextView mtvMsg;

    public final ProjectNode project;
    public QueryParams queryParams;
    public QMUIPopup popup;

    public ProjectMechanicalFragment(ProjectNode project, Permission permission) {
        super();
        this.project = project;
    }

    @Override
    public void onAddEntry() {
        this.pushChildFragment(new ProjectMechanicalNewFragment(this.project));
    }

    @Override
    public void goBack() {
        Objects.requireNonNull(this.getActivity()).getSupportFragmentManager().popBackStack();
    }


    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("机械费");
        mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow, R.id.topbar_right_change_button)
                .setOnClickListener(new MechanicalOptionsClickListener(ProjectMechanicalFragment.this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_mechanical, null);
        ButterKnife.bind(this, view);
        initTopBar(true);
        this.queryParams = new QueryParams();
        // Page size for each prj_mec_load request. onBundle replaces the whole QueryParams, so
        // after filtering the size comes from the filter page's object.
        queryParams.limit = 10;
        initList();
        return view;
    }

    @Override
    public void onCreateDataSource() {
        this.dataSourceFactory = new FlowPageDataSourceFactory(new MechanicalRepository());
    }

    @Override
    public void onPrepareAdapter() {
        this.adapter.listener = new FlowItemDelegate() {
            @Override
            public void onItemClick(BaseModel item) {
                // Items are cast to MechanicalRecord. Any other BaseModel in the loaded rows would
                // throw ClassCastException.
                new ProjectMechanicalDetailFragment((MechanicalRecord) item).show(ProjectMechanicalFragment.this.getParentFragmentManager(), null);
            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View v = EditTextUtils.inflate(parent, R.layout.project_mechanical_list_item, parent, false);
                return new MechanicalHolder(v);
            }
        };
    }

    @Override
    public void onQuery() {
        this.pushChildFragment(new ProjectQueryConditionFragment(new QueryConditionListener()));
    }

    /**
     * Each filter keeps one queryParams field: startDateFilter holds startDate, endDateFilter endDate,
     * keywordFilter keyword, modelFilter model and supplierFilter supplier. loadFlows and onBundle
     * must use the same pairs, or values move between fields on the next load.
     */
    public String startDateFilter = "";
    public String endDateFilter = "";
    public String keywordFilter = "";
    public String modelFilter = "";
    public String supplierFilter = "";

    // Loads one page of the project's mechanical-fee records with the current filters.
    public class MechanicalRepository implements FlowRepository {
        public MechanicalRepository() {
        }

        @Override
        public List<BaseModel> loadFlows(int page) {
            // Pages of 0 or below load page 1. pageIndex is fragment state, so getLastResult sees
            // the page of the last load.
            ProjectMechanicalFragment.this.pageIndex = page;
            if (page <= 0) {
                ProjectMechanicalFragment.this.pageIndex = 1;
            }
            ProjectMechanicalFragment.this.queryParams.page = ProjectMechanicalFragment.this.pageIndex;
            // The filters are written back into queryParams before toParams, so every page request
            // carries them.
            queryParams.startDate = startDateFilter;
            queryParams.endDate = endDateFilter;
            queryParams.keyword = keywordFilter;
            queryParams.model = modelFilter;
            queryParams.supplier = supplierFilter;
            int projectid = project.id;
            HashMap<String, String> params = EditTextUtils.buildParams("CMD", "prj_mec_load");
            params.put("projectid", String.valueOf(projectid));
            queryParams.toParams(params);
            // getLastResult returns this stored result, so it only reflects a request after loadFlows
            // has run.
            ProjectMechanicalFragment.this.data = ApiClient.request(params, new MechanicalParser());
            ProjectMechanicalFragment.this.data.currentPage = ProjectMechanicalFragment.this.pageIndex;
            return ProjectMechanicalFragment.this.data.rows;
        }

        @Override
        public ParseResult getLastResult() {
            // Only the first page sets the message, so later pages do not replace it.
            if (ProjectMechanicalFragment.this.pageIndex == 1) {
                ProjectMechanicalFragment.this.setTextOnUiThread(ProjectMechanicalFragment.this.mtvMsg, ProjectMechanicalFragment.this.data.message);
            }

            return ProjectMechanicalFragment.this.data;
        }
    }

    // Applies the filters chosen on the query page and rebuilds the data source.
    public class QueryConditionListener implements BundleListener {
        public QueryConditionListener() {
        }

        @Override
        public void onBundle(Bundle bundle) {
            // The bundle's "q" entry must hold a QueryParams. A new factory is built so that later
            // loads use the new filters.
            ProjectMechanicalFragment.this.queryParams = (QueryParams) bundle.getSerializable("q");
            ProjectMechanicalFragment.this.startDateFilter = ProjectMechanicalFragment.this.queryParams.startDate;
            ProjectMechanicalFragment.this.endDateFilter = ProjectMechanicalFragment.this.queryParams.endDate;
            ProjectMechanicalFragment.this.keywordFilter = ProjectMechanicalFragment.this.queryParams.keyword;
            ProjectMechanicalFragment.this.modelFilter = ProjectMechanicalFragment.this.queryParams.model;
            ProjectMechanicalFragment.this.supplierFilter = ProjectMechanicalFragment.this.queryParams.supplier;
            ProjectMechanicalFragment.this.dataSourceFactory = new FlowPageDataSourceFactory(new MechanicalRepository());

        }
    }
}
