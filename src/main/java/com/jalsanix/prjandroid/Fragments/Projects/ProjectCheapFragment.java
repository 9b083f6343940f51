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

import app.model.BaseModel;
import app.model.Flagged;
import app.model.MaterialRecord;
import app.model.Product;
import app.model.QueryParams;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPositionalFactory;
import app.holder.project.ProjectCostItemHolder;
import app.project.listener.ProjectCheapMenuClick;
import app.util.EditTextUtils;

/**
 * Paged list of low-cost records for one project. Each page is fetched by PageLoader, and filters
 * are set through the query-condition child fragment.
 */
public class ProjectCheapFragment extends BaseTopBarPageFragment {

    public final Product project;
    public ProjectCheapFragment(Product product,Flagged flagged) {

        this.project = product;
    }

    @BindView(R.id.tvMsg)
    public TextView mtvMsg;

    public String filterName = "";
    public String filterDate = "";
    public String filterOperator = "";
    public String filterModel = "";
    public String filterSupplier = "";
    public QueryParams queryParams;
    public f.c.a.l.r.d_2 resource;

    @Override
    public View T(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = LayoutInflater.from(i())
                .inflate(R.layout.fragment_project_cheap, null);
        ButterKnife.bind(this, view);

        initTopBar(true);

        // queryParams must exist before initList. PageLoader reads and changes this same object on
        // every page.
        queryParams = new QueryParams();
        // Page size sent to the server: ten rows per request.
        queryParams.limit = 10;
        initList();

        return view;
    }


    @Override
    public void onPreInit() {
        // The new-entry form is pushed as a child fragment for the same project.
        ProjectCheapNewFragment fragment = new ProjectCheapNewFragment(project);
        pushChildFragment(fragment);
    }

    @Override
    public void onLazyLoad() {
        // The StateRestorer receives the chosen query and rebuilds the data source with it.
        ProjectQueryConditionFragment fragment = new ProjectQueryConditionFragment(
                new StateRestorer(this));
        pushChildFragment(fragment);
    }

    @Override
    public void goBack() {
        n0().s().W();
    }

    @Override
    public void onCreateDataSource() {
        dataSourceFactory = new FlowPositionalFactory(new PageLoader(this));
    }

    @Override
    public void onPrepareAdapter() {

        adapter.delegate = new FlowItemDelegate() {
            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View view = EditTextUtils.inflate(parent, R.layout.project_cheap_list_item, parent, false);
                return new ProjectCostItemHolder(view);
            }

            @Override
            public void onItemClick(BaseModel data) {
                // Every row is assumed to be a MaterialRecord. Any other BaseModel makes this cast
                // throw ClassCastException.
                ProjectCheapDetailFragment prjFragment = new ProjectCheapDetailFragment((MaterialRecord) data);
                prjFragment.H0(t_2,null);
            }

        };
    }

    @Override
    public void onTopBarReady() {
        mTopBar.d.n("低耗费");
        mTopBar.h(R.mipmap.icon_topbar_overflow,
                R.id.topbar_right_change_button).setOnClickListener(new ProjectCheapMenuClick(this));
    }
}
