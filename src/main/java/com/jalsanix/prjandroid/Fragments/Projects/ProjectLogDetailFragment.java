/*
 * Read-only view of one daily construction log for a project. Both the report and the project come
 * in through the constructor. onCreateView copies their text into the bound labels once, and
 * nothing in this class refreshes the labels if either object changes later.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.model.DailyReport;
import app.model.ProjectNode;

public class ProjectLogDetailFragment extends BaseTopBarFragment {

    @BindView(R.id.tvProjectLblName) public TextView mtvProjectName;
    @BindView(R.id.tvProjectLblDept) public TextView mtvDeptName;
    @BindView(R.id.tvProjectLblManager) public TextView mtvManager;
    @BindView(R.id.tvProjectLblWeather) public TextView mtvWeather;
    @BindView(R.id.tvProjectLblInputer) public TextView mtvInputer;

    @BindView(R.id.tvProjectLblTask) public TextView mtvTask;
    @BindView(R.id.tvProjectLblQS) public TextView mtvQS;
    @BindView(R.id.tvProjectLblTXT) public TextView mtvTXT;
    @BindView(R.id.tvProjectLblTech) public TextView mtvTech;
    @BindView(R.id.tvProjectLblLeader) public TextView mtvLeader;
    @BindView(R.id.tvProjectLblOther) public TextView mtvOther;
    @BindView(R.id.tvProjectLblReason) public TextView mtvReason;



    /**
     * Must be non-null by onCreateView, which reads its fields without a check.
     */
    public DailyReport logRecord;

    /**
     * Only its name is shown; it must be non-null for the same reason.
     */
    public ProjectNode project; //当前关联的项目

    /**
     * Arguments come in as (report, project), the reverse of ProjectLogNewFragment's constructor.
     */
    public ProjectLogDetailFragment(DailyReport logRecord, ProjectNode project)
    {
        super();
        this.logRecord = logRecord;
        this.project = project;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("查看详情");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_log_detail, null);
        ButterKnife.bind(this, view);

        initTopBar(true);

        //显示项目和基础信息
        mtvProjectName.setText(project.name);
        // Every label from here on is filled from logRecord, and a null text just leaves a label
        // empty.
        mtvDeptName.setText(logRecord.deptName);
        mtvManager.setText(logRecord.manager);
        mtvWeather.setText(logRecord.weather);
        mtvInputer.setText(logRecord.inputer);

        mtvTask.setText(logRecord.task);
        mtvQS.setText(logRecord.qs);
        mtvTXT.setText(logRecord.txt);
        mtvTech.setText(logRecord.tech);

        //显示其他信息
        mtvLeader.setText(logRecord.leader);
        mtvOther.setText(logRecord.other);

        //显示延误信息
        mtvReason.setText(logRecord.reason);

        return view;
    }
}
