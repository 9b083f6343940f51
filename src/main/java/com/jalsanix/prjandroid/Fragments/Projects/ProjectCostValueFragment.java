/*
 * Shows one project's cost analysis as a paged list and lets the user narrow it by a date range. A
 * ProjectCostValueLoader, built in onCreateDataSource, fetches each page and reads queryParams,
 * dateStart and dateEnd from this fragment. onQuery pushes a ProjectDateQueryCondition whose
 * ProjectCostValueQueryListener rewrites those fields and swaps in a fresh loader. onCreateView
 * must create queryParams before initList, since the loader writes the page and dates into that
 * object on every load.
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

import androidx.fragment.app.FragmentActivity;

import app.model.BaseModel;
import app.model.Permission;
import app.model.ProjectNode;
import app.model.QueryParams;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.holder.project.ProfitHolder;
import app.project.listener.ProjectCostValueMenuClick;

import java.util.Objects;

public class ProjectCostValueFragment extends BaseTopBarPageFragment {


    public final ProjectNode project;
    public QMUIPopup popup;
    /**
     * Empty until a date query is applied; the loader copies both into queryParams and sends them
     * as dts and dte on every page request.
     */
    public String dateStart = "";
    public String dateEnd = "";
    public QueryParams queryParams;
    /**
     * Set by the loader to the first page's result message, and by the query listener to the
     * chosen range.
     */
    @BindView(R.id.tvMsg) public TextView mtvMsg;

    public ProjectCostValueFragment(ProjectNode project, Permission permission) {
        this.project = project;

    }
    @Override
    public void onTopBarReady() {
        // 菜单按钮
        mTopBar.setTitle("成本分析表");
        mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow, R.id.topbar_right_change_button)
                .setOnClickListener(new ProjectCostValueMenuClick(this));
    }

    @Override
    public void onPrepareAdapter() {
        // Rows are drawn by ProfitHolder from the project_cost_value_list_item layout; taps on a
        // row do nothing.
        adapter.listener =new FlowItemDelegate() {
            @Override
            public void onItemClick(BaseModel baseModel) {

            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.project_cost_value_list_item,parent,false);
                return new ProfitHolder(v);
            }
        };
    }

    @Override
    public void onQuery() {
        //弹出查询条件
        ProjectDateQueryCondition condition=new ProjectDateQueryCondition(new ProjectCostValueQueryListener(this));
        this.pushChildFragment(condition);
    }

    @Override
    public void goBack() {
        // requireNonNull throws if the fragment is no longer attached, instead of failing later on
        // the null activity.
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        activity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_project_cost_value, null);
        ButterKnife.bind(this, root);
        initTopBar(true);
        queryParams=new QueryParams();
        queryParams.limit=10;
        initList();
        return root;
    }

    @Override
    public void onCreateDataSource() {
        dataSourceFactory=new FlowPageDataSourceFactory(new ProjectCostValueLoader(this));
    }
}
