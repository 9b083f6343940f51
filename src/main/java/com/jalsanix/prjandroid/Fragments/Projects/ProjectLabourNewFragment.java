/*
 * Form for creating or editing one worker on a project. The constructor makes sure a Labour object
 * exists and ties it to the project. onCreateView prefills the form from an existing record, then
 * starts LabourEmployeeSource with this fragment. Supplier and labour type are chosen in a
 * supplier query dialog and a bottom sheet, and their callbacks receive this fragment. The sheet
 * is built from labourTypes, which must be set before the type button is tapped. Saving checks the
 * required fields, copies the form into labour and hands the fragment to LabourSaveTask.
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

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import androidx.fragment.app.FragmentActivity;

import app.config.AppConfig;
import app.model.BaseModel;
import app.model.Labour;
import app.model.ParseResult;
import app.model.ProjectNode;
import app.model.CategoryItem;
import app.model.Supplier;
import app.project.listener.LabourEmployeeSource;
import app.project.listener.LabourSaveTask;
import app.project.listener.LabourSupplierResultCallback;
import app.project.listener.LabourTypePickCallback;

import java.util.Calendar;
import java.util.Objects;

public class ProjectLabourNewFragment extends BaseTopBarFragment {

    /**
     * The id value meaning the record has not been saved yet. Any other id is treated as an
     * existing record.
     */
    public static final int NO_ID = 0;

    @BindView(R.id.tvProjectLblSName)
    public TextView mtvSName;
    @BindView(R.id.btnSelectSupplier)
    public QMUIRoundButton mbtnSelectSupplier;
    @BindView(R.id.txbName)
    public EditText mtxbName;
    @BindView(R.id.tvLabourType)
    public TextView mtvLabourType;
    @BindView(R.id.txbSex)
    public EditText mtxbSex;
    @BindView(R.id.txbSalaryType)
    public EditText mtxbSalaryType;
    @BindView(R.id.txbMobile)
    public EditText mtxbMobile;
    @BindView(R.id.txbCardId)
    public EditText mtxbCardId;
    @BindView(R.id.txbFamilyAddress)
    public EditText mtxbFamilyAddress;
    @BindView(R.id.txbSalary)
    public EditText mtxbSalary;
    @BindView(R.id.txbFood)
    public EditText mtxbFood;
    @BindView(R.id.txbBankName)
    public EditText mtxbBankName;
    @BindView(R.id.txbBankId)
    public EditText mtxbBankId;
    @BindView(R.id.txbRemark)
    public EditText mtxbRemark;
    @BindView(R.id.tvDateIn)
    public TextView mtvDateIn;
    @BindView(R.id.tvDateLeave)
    public TextView mtvDateLeave;

    public Labour labour;
    /**
     * Null until a supplier is chosen or an existing record rebuilds it. While it is null, saving
     * leaves labour's supplier fields untouched.
     */
    public Supplier supplier = null;
    /**
     * Read when the type button is tapped. If it is still null then, accessing rows throws
     * NullPointerException.
     */
    public ParseResult labourTypes;

    public ProjectLabourNewFragment(ProjectNode project, Labour labour) {
        this.labour = labour;
        // A null argument means a new, blank worker record.
        if (this.labour == null) this.labour = new Labour();
        // projectId is always set, even on a passed-in record, replacing any earlier value.
        this.labour.projectId = project.id;
    }


    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("工人信息");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_labour_new, null);
        ButterKnife.bind(this, view);
        initTopBar(true);

        // Salary and food accept unsigned decimals only.
        mtxbSalary.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mtxbFood.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // A nonzero id marks an existing record, so the form is prefilled and supplier is
        // rebuilt so that saving keeps it.
        if (labour.id != NO_ID) {
            supplier = new Supplier();
            supplier.code = labour.supplierCode;
            supplier.name = labour.supplier;

            mtvSName.setText(supplier.name);
            mtxbName.setText(labour.name);
            mtvLabourType.setText(labour.labourType);
            mtxbSalaryType.setText(labour.workType);
            mtxbSex.setText(labour.sex);
            mtxbCardId.setText(labour.cardId);
            mtxbMobile.setText(labour.mobile);
            mtxbFamilyAddress.setText(labour.familyAddress);
            // salary and food must be non-null on an existing record, or toString throws.
            mtxbSalary.setText(labour.salary.toString());
            mtxbFood.setText(labour.food.toString());
            mtxbBankName.setText(labour.bankName);
            mtxbBankId.setText(labour.bankId);
            mtxbRemark.setText(labour.remark);
            mtvDateIn.setText(labour.dateIn);
            mtvDateLeave.setText(labour.leaveDate);
            // Only a positive id locks supplier selection. A negative one still prefills the
            // form but leaves the button enabled.
            if (labour.id > 0) {
                mbtnSelectSupplier.setEnabled(false);
            }
        }

        // Runs on every view creation, after prefilling, so a recreated view loads again.
        this.loadData(true, new LabourEmployeeSource(this));

        return view;
    }

    @OnClick({
            R.id.btnSelectLabourType, R.id.btnSelectSupplier, R.id.btnSave,
            R.id.tvDateIn, R.id.tvDateLeave
    })
    public void bindOnClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // mtvLabourType shows the type picked from the sheet. Empty text means nothing
                // was picked.
                if (mtvLabourType.getText().toString().length() == 0) {
                    showAlert("请选择工人类型!");
                    return;
                }
                // The || chain stops at the first field checkNotEmpty rejects. Salary type,
                // address, food, the bank fields, remark and both dates are not checked.
                if (!checkNotEmpty(mtxbName, "请填写工人姓名")
                        || !checkNotEmpty(mtxbCardId, "请填写工人身份证号")
                        || !checkNotEmpty(mtxbSex, "请填写工人性别")
                        || !checkNotEmpty(mtxbMobile, "请填写工人手机号码")
                        || !checkNotEmpty(mtxbSalary, "请填写工资标准")) return;

                // When no supplier was picked, a new record keeps whatever supplier fields Labour
                // starts with.
                if (supplier != null) {
                    labour.supplierCode = supplier.code;
                    labour.supplier = supplier.name;
                }

                labour.labourType = mtvLabourType.getText().toString();
                labour.name = textOf(mtxbName);
                labour.cardId = textOf(mtxbCardId);
                labour.sex = textOf(mtxbSex);
                labour.mobile = textOf(mtxbMobile);
                labour.workType = textOf(mtxbSalaryType);
                labour.familyAddress = textOf(mtxbFamilyAddress);
                // Salary was checked above, but food was not, so food's text reaches parseDecimal
                // unvalidated.
                labour.salary = AppConfig.parseDecimal(textOf(mtxbSalary));
                labour.food = AppConfig.parseDecimal(textOf(mtxbFood));
                labour.bankName = textOf(mtxbBankName);
                labour.bankId = textOf(mtxbBankId);
                labour.remark = textOf(mtxbRemark);
                // Both dates are saved as the labels' text, without parsing.
                labour.dateIn = mtvDateIn.getText().toString();
                labour.leaveDate = mtvDateLeave.getText().toString();
                loadData(false, new LabourSaveTask(this));
                break;
            case R.id.btnSelectSupplier:
                SupplierQueryConditionFragment fragment = new SupplierQueryConditionFragment(new LabourSupplierResultCallback(this));
                fragment.show(getParentFragmentManager(), null);
                break;
            case R.id.btnSelectLabourType:
                // No sheet opens when the loaded type list is empty.
                if (labourTypes.rows.size() == 0) return;
                QMUIBottomSheet.BottomListSheetBuilder menu = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
                menu.setGravityCenter(true);
                menu.setTitle("选择费用类型");
                menu.setAddCancelBtn(false);
                menu.setNeedRightMark(false);
                // The callback gets this fragment and handles whichever item is tapped.
                menu.setOnSheetItemClickListener(new LabourTypePickCallback(this));
                for (BaseModel model : labourTypes.rows) {
                    // Every row must be a CategoryItem, or the cast throws. Labels are listed in row
                    // order.
                    CategoryItem type = (CategoryItem) model;
                    menu.addItem(type.label);
                }
                menu.build().show();
                break;
            case R.id.tvDateIn:
            case R.id.tvDateLeave:
                // Only the current month and day are passed. The year is left to showDatePicker.
                final Calendar calendar = Calendar.getInstance();
                // v tells showDatePicker which of the two date labels was tapped.
                showDatePicker(v, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                break;
        }
    }

    // Pops this fragment off the activity's back stack.
    @Override
    public void goBack() {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException if the fragment is detached from its activity.
        Objects.requireNonNull(activity);
        activity.getSupportFragmentManager().popBackStack();
    }
}
