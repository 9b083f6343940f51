/*
 * Form for filling in a project's daily construction log. The constructor guarantees a DailyReport
 * to edit, creating one when none is passed, and stamps it with the project's id. onCreateView
 * binds the twelve edit boxes. Only for a record with a non-zero id does it copy the saved text
 * into them.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.model.DailyReport;
import app.model.ProjectNode;

public class ProjectLogNewFragment extends BaseTopBarFragment {

    @BindView(R.id.txbDeptName) public EditText mtxbDeptName;
    @BindView(R.id.txbWeather) public EditText mtxbWeather;
    @BindView(R.id.txbManager) public EditText mtxbManager;
    @BindView(R.id.txbDataer) public EditText mtxbDataer;
    @BindView(R.id.txbTask) public EditText mtxbTask;
    @BindView(R.id.txbTXT) public EditText mtxbTXT;
    @BindView(R.id.txbTech) public EditText mtxbTech;
    @BindView(R.id.txbQS) public EditText mtxbQS;
    @BindView(R.id.txbLeader) public EditText mtxbLeader;
    @BindView(R.id.txbOther) public EditText mtxbOther;
    @BindView(R.id.txbReason) public EditText mtxbReason;
    @BindView(R.id.txbInputer) public EditText mtxbInputer;

    /**
     * Never null after construction; when the caller passes a record, this is that same object.
     */
    public DailyReport logRecord;

    /**
     * project must be non-null, since its id is read immediately.
     */
    public ProjectLogNewFragment(ProjectNode project, DailyReport logRecord)
    {
        super();
        this.logRecord = logRecord;
        if (this.logRecord == null) this.logRecord = new DailyReport();
        // Overwrites projectId even on a passed-in record, so the record always belongs to the
        // project given here.
        this.logRecord.projectId = project.id;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("填报施工日志");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_log_new, null);
        ButterKnife.bind(this, view);

        initTopBar(true);

        // A non-zero id marks a saved record to edit; with id 0 every box keeps its layout
        // default.
        if (logRecord.id != 0)
        {
            //信息回填
            mtxbDeptName.setText(logRecord.deptName);
            mtxbWeather.setText(logRecord.weather);
            mtxbManager.setText(logRecord.manager);
            // The dataer box is filled from logRecord.dataer, a field the detail screen does not
            // show.
            mtxbDataer.setText(logRecord.dataer);
            //信息回填-工作任务
            mtxbTask.setText(logRecord.task);
            mtxbTXT.setText(logRecord.txt);
            mtxbTech.setText(logRecord.tech);
            mtxbQS.setText(logRecord.qs);
            //信息回填-其他信息
            mtxbLeader.setText(logRecord.leader);
            mtxbOther.setText(logRecord.other);
            //信息回填-进度延误
            mtxbReason.setText(logRecord.reason);

            // inputer is refilled as well, after the other sections.
            mtxbInputer.setText(logRecord.inputer);
        }

        return view;
    }

}
