/*
 * Lists one project's labour cost entries page by page and lets the user filter them or add a new
 * entry. A ProjectEmployeeLoader fetches each page using the fragment's five filter fields and
 * queryParams. onQuery pushes a ProjectEmployeeQueryConditionFragment whose callback overwrites
 * those fields and replaces the data source factory. onAddEntry pushes ProjectEmployeeNewFragment
 * for the same project, and the overflow menu is driven by QueryMenuClickListener with the
 * session's project_employee permission.
 */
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

import androidx.fragment.app.FragmentActivity;

import app.callback.BundleListener;
import app.config.AppConfig;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.holder.project.LabourHolder;
import app.model.BaseModel;
import app.model.Permission;
import app.model.ProjectNode;
import app.model.QueryParams;
import app.ui.loader.QueryMenuClickListener;

import java.util.Objects;

public class ProjectEmployeeFragment extends BaseTopBarPageFragment{

    @BindView(R.id.tvMsg)
    public TextView mtvMsg;
    public QueryParams queryParams;
    public final ProjectNode project;
    /**
     * The loader copies these five fields into queryParams before each request, so they, not
     * queryParams, decide the filters sent; all start empty.
     */
    public String dateStart = "";
    public String dateEnd = "";
    public String keyword="";
    public String model="";
    public String supplier="";


    public ProjectEmployeeFragment(ProjectNode project, Permission permission) {
        this.project = project;
    }

    @Override
    public void onTopBarReady() {
        //获取权限
        Permission permission=AppConfig.session.findEntry("project_employee");
        //是否可编辑
        boolean isEditable = project.locked;
        // 菜单按钮
        mTopBar.setTitle("人工费");
        // The menu listener gets the project_employee permission looked up in the session and
        // receives project.locked as its editable flag.
        mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow, R.id.topbar_right_change_button)
                .setOnClickListener(new QueryMenuClickListener(this,permission,isEditable));
    }

    @Override
    public void onPrepareAdapter() {
        // Rows use LabourHolder over project_employee_list_item; row taps do nothing.
        adapter.listener=new FlowItemDelegate() {
            @Override
            public void onItemClick(BaseModel baseModel) {

            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.project_employee_list_item,parent,false);
                return new LabourHolder(v);
            }
        };
    }

    @Override
    public void onAddEntry() {
        //添加自己的工人
        ProjectEmployeeNewFragment newFragment=new ProjectEmployeeNewFragment(project);
        pushChildFragment(newFragment);
    }

    @Override
    public void onQuery() {
        //弹出查询条件
       ProjectEmployeeQueryConditionFragment condition=new ProjectEmployeeQueryConditionFragment(new BundleListener() {
           // The callback replaces queryParams with the received object and copies its five filter
           // values into the fields the loader reads. The new factory wraps a fresh loader over
           // this same fragment.
           @Override
           public void onBundle(Bundle arguments) {
               //查询结果
               ProjectEmployeeFragment.this.queryParams=(QueryParams)arguments.getSerializable("q");
               //生成查询参数
               dateStart=queryParams.startDate;
               dateEnd=queryParams.endDate;
               keyword =queryParams.keyword;
               model=queryParams.model;
               supplier=queryParams.supplier;
               //重置查询条件
               dataSourceFactory=new FlowPageDataSourceFactory(new ProjectEmployeeLoader(ProjectEmployeeFragment.this));
           }
       });
        this.pushChildFragment(condition);
    }

    @Override
    public void goBack() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        activity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_project_employee, null);
        ButterKnife.bind(this, root);
        initTopBar(true);
        // queryParams gets limit 10 before initList, since the loader writes the page and filters
        // into this object on each load; a query replaces the whole object, limit included.
        queryParams=new QueryParams();
        queryParams.limit=10;
        initList();
        return root;
    }

    @Override
    public void onCreateDataSource() {

        dataSourceFactory=new FlowPageDataSourceFactory(new ProjectEmployeeLoader(this));
    }
}
