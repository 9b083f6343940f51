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
import app.model.Product;
import app.model.QueryParams;
import app.model.ServiceRecord;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPositionalFactory;
import app.holder.project.CostHolder;
import app.project.listener.ProjectCostMenuClick;

import java.util.Objects;

/**
 * Paged list of one project's cost records. The filter values below are the state that PageLoader
 * reads on every page load.
 */
public class ProjectCostFragment extends BaseTopBarPageFragment {

    @BindView(R.id.tvMsg)
    public TextView mtvMsg;

    public final Product project;

    public QueryParams queryParams;
    /**
     * Filters start empty and are sent as-is, so an empty string is sent as a blank filter.
     */
    public String startDate = "";
    public String endDate = "";
    public String keyword = "";
    public String costType = "";
    public String supplier = "";
    public f.c.a.l.r.d_2 dialog;

    public ProjectCostFragment(Product prj, Flagged status) {
        project = prj;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.d.n("间接费");
        mTopBar.h(R.mipmap.icon_topbar_overflow, R.id.topbar_right_change_button).setOnClickListener(new ProjectCostMenuClick(this));
    }

    @Override
    public View T(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(i()).inflate(R.layout.fragment_project_cost, null);
        ButterKnife.bind(this, contentView);
        initTopBar(true);
        queryParams = new QueryParams();
        // Page size; PageLoader sends it as the "limit" parameter.
        queryParams.limit = 10;
        initList();
        return contentView;
    }

    @Override
    public void onPrepareAdapter() {
        adapter.itemDelegate = new FlowItemDelegate() {
            @Override
            public void onItemClick(BaseModel model) {
                // Rows are cast to ServiceRecord, so the list may hold only that type.
                new ProjectCostDetailFragment((ServiceRecord) model).H0(t_2, null);
            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup viewGroup) {
                return new CostHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.project_cost_list_item, viewGroup, false));
            }
        };
    }

    @Override
    public void goBack() {
        Objects.requireNonNull(i()).s().W();
    }

    @Override
    public void onPreInit() {
        pushChildFragment(new ProjectCostNewFragment(project));
    }

    @Override
    public void onLazyLoad() {
        // The filter screen reports back through StateRestorer, which writes into this fragment's
        // filter fields.
        pushChildFragment(new ProjectCostQueryCondition(new StateRestorer(this)));
    }

    @Override
    public void onCreateDataSource() {
        // The loader reads the filter fields when each page loads, not when the loader is created.
        dataSourceFactory = new FlowPositionalFactory(new PageLoader(this));
    }
}
