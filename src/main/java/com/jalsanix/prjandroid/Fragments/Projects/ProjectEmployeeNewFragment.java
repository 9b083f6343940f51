/*
 * Form for filing a labour cost entry against one project. The user picks a labourer through a
 * ProjectLabourSelectFragment dialog whose EmployeeDataCallback receives this fragment, enters an
 * optional extra pay and remark, and taps save. bindOnClick then builds a PayrollRecord from
 * selectedLabour and the two fields and runs an EmployeeSaveTask through loadData. Saving is
 * refused with an alert while selectedLabour is still null.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.config.AppConfig;
import app.model.Labour;
import app.model.PayrollRecord;
import app.model.ProjectNode;
import app.project.listener.EmployeeAmountWatcher;
import app.project.listener.EmployeeDataCallback;
import app.project.listener.EmployeeSaveTask;

public class ProjectEmployeeNewFragment extends BaseTopBarFragment {

    @BindView(R.id.tvProjectLblName) public TextView mtvName;
    @BindView(R.id.tvProjectLblSType) public TextView mtvSType;
    @BindView(R.id.tvProjectLblTMoneys) public TextView mtvTMoneys;
    @BindView(R.id.tvProjectLblMobile) public TextView mtvMobile;
    @BindView(R.id.tvProjectLblSex) public TextView mtvSex;
    @BindView(R.id.tvProjectLblCardId) public TextView mtvCardId;
    @BindView(R.id.tvProjectLblSalary) public TextView mtvSalary;
    @BindView(R.id.tvProjectLblFood) public TextView mtvFood;
    @BindView(R.id.txbOther) public EditText mtxbOther;
    @BindView(R.id.txbRemark) public EditText mtxbRemark;
    @BindView(R.id.tvProjectLblSName) public TextView mtvSupplier;
    @BindView(R.id.tvLabourType) public TextView mtvLabourType;


    @OnClick
    public void bindOnClick(View v){
        int viewId=v.getId();
        // Dispatches on view id: the select button opens the labourer picker for this project, and
        // the save button validates and saves; other ids fall through with no effect.
        if(viewId== R.id.btnSelectLabour){
            //弹出选择工人窗口
            new ProjectLabourSelectFragment(project.id, new EmployeeDataCallback(this)).show(getParentFragmentManager(), null);

        }else if(viewId==R.id.btnSave){
            //保存记录

                if (selectedLabour == null) {
                    //请选择
                    showAlert("请选择工人信息!");
                } else {
                    // All labourer details, including salary and food, come from selectedLabour;
                    // only the extra pay and the remark come from this form's inputs.
                    PayrollRecord rec = new PayrollRecord();
                    rec.projectId = project.id;
                    rec.labourId = selectedLabour.id;
                    rec.typeId = selectedLabour.typeId;
                    rec.catalogId = selectedLabour.catalogId;
                    rec.groupId=selectedLabour.groupId;
                    rec.shortName = selectedLabour.supplier;
                    rec.workType = selectedLabour.workType;
                    rec.name = selectedLabour.name;
                    rec.sex = selectedLabour.sex;
                    rec.mobile = selectedLabour.mobile;
                    rec.salary = selectedLabour.salary;
                    rec.food = selectedLabour.food;
                    //其他工资
                    String otherPay = mtxbOther.getText().toString();
                    // Only the exact text "0" is skipped. In that case rec.plus keeps its
                    // PayrollRecord default, while any other text, including an empty field, goes
                    // to parseDecimal.
                    if (!otherPay.equals("0")) {
                        rec.plus = AppConfig.parseDecimal(otherPay);
                    }
                    //备注
                    rec.remark = mtxbRemark.getText().toString();
                    //保存
                    EmployeeSaveTask task = new EmployeeSaveTask(this,rec);
                    loadData(false,task);
                }

        }
    }

    /**
     * Set once in the constructor; its id scopes the labourer picker and is stored as the record's
     * projectId.
     */
    public ProjectNode project;
    /**
     * Stays null until a labourer is chosen; the save branch checks it first, so a record is never
     * built without one.
     */
    public Labour selectedLabour=null;


    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("填报人工费");
    }

    public ProjectEmployeeNewFragment(ProjectNode p){
        project=p;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_project_employee_new, null);
        // Binding must come before the watcher setup below, since mtxbOther is null until bind
        // runs.
        ButterKnife.bind(this,root);
        initTopBar(true);
        // The extra pay field gets a watcher over this fragment and accepts signed decimal
        // numbers, so an entry such as -12.5 can be typed.
        mtxbOther.addTextChangedListener(new EmployeeAmountWatcher(this));
        mtxbOther.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
        return root;
    }



}
