/*
 * Collects a new indirect cost for a project and submits it. onCreateView binds the form, attaches
 * text watchers holding this fragment to quantity, unit price and tax rate, and limits those
 * fields to numeric input. It then starts a load through CostNewSource. calculateTotals writes the
 * derived money values into labels, and the save branch of bindOnClick parses those labels back,
 * so between editing and saving the labels are where the derived values live. supplier and
 * costTypes are fields that helper objects holding this fragment can fill.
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

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.config.AppConfig;
import app.model.BaseModel;
import app.model.ParseResult;
import app.model.ProjectNode;
import app.model.IndirectCost;
import app.model.CategoryItem;
import app.model.Supplier;
import app.project.listener.CostAmountTextWatcher;
import app.project.listener.CostNewSource;
import app.project.listener.CostTaxTextWatcher;
import app.project.listener.CostTotalTextWatcher;
import app.project.listener.CostTypePickCallback;
import app.project.listener.ProjectCostSaveTask;
import app.project.listener.SupplierArgsCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * Form for a new project cost. Net money, tax money and unit cost are derived from quantity, unit
 * price and tax rate. Save sends them as a IndirectCost.
 */
public class ProjectCostNewFragment extends BaseTopBarFragment {

    /**
     * The length of an empty field. calculateTotals compares both required inputs to it.
     */
    public static final int EMPTY_LENGTH = 0;
    public ProjectNode project;
    /**
     * Stays null until a supplier is chosen. If it is still null at save time, supplierCode and
     * supplier are left unset.
     */
    public Supplier supplier = null;
    /**
     * Cost-type options, where each row must be a CategoryItem. While null or empty, the picker
     * stays closed.
     */
    public ParseResult costTypes;
    @BindView(R.id.tvProjectLblSName)
    public TextView mtvSupplier;
    @BindView(R.id.txbName)
    public EditText mtxbName;
    @BindView(R.id.tvProjectCostType)
    public TextView mtvCostType;
    @BindView(R.id.txbAmount)
    public EditText mtxbAmount;
    @BindView(R.id.txbTPrice)
    public EditText mtxbTPrice;
    @BindView(R.id.txbTax)
    public EditText mtxbTax;
    @BindView(R.id.tvProjectLblPrice)
    public TextView mtvPrice;
    @BindView(R.id.tvProjectLblMoneys)
    public TextView mtvMoneys;
    @BindView(R.id.tvProjectLblTMoneys)
    public TextView mtvTMoneys;
    @BindView(R.id.tvProjectLblTaxMoneys)
    public TextView mtvTaxMoneys;
    @BindView(R.id.txbRemark)
    public EditText mtxbRemark;

    public ProjectCostNewFragment(ProjectNode project) {
        this.project = project;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("填报间接费");
    }

    @Override
    public void goBack() {
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_cost_new, null);
        ButterKnife.bind(this, view);
        initTopBar(true);
        // Each watcher receives this fragment, so it can reach the form's fields and labels.
        mtxbAmount.addTextChangedListener(new CostAmountTextWatcher(this));
        mtxbTPrice.addTextChangedListener(new CostTotalTextWatcher(this));
        mtxbTax.addTextChangedListener(new CostTaxTextWatcher(this));
        // Quantity accepts a sign and decimals, so a negative quantity can be typed. Tax rate and
        // unit price accept decimals but no sign.
        mtxbAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mtxbTax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mtxbTPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // CostNewSource receives this fragment for the initial load.
        loadData(true, new CostNewSource(this));
        return view;
    }

    // Recomputes total, tax, net money and unit price from amount, total price and tax rate
    public static void calculateTotals(ProjectCostNewFragment fragment) {
        // Both quantity and unit price must be non-empty; otherwise nothing is recomputed and the
        // labels keep their last values.
        if (fragment.mtxbAmount.getText().toString().length() != EMPTY_LENGTH && fragment.mtxbTPrice.getText().toString().length() != EMPTY_LENGTH) {
            BigDecimal amount, taxMoneys, totalMoneys, unitPrice, taxRate, moneys;
            amount = AppConfig.parseDecimal(fragment.mtxbAmount.getText().toString());
            // The total is quantity times unit price with no rounding, e.g. 2 × 56.5 = 113.0.
            totalMoneys = amount.multiply(AppConfig.parseDecimal(fragment.mtxbTPrice.getText().toString()));
            taxMoneys = AppConfig.zero;
            taxRate = AppConfig.zero;
            // An empty tax field leaves the rate at zero.
            if (fragment.mtxbTax.getText().toString().length() > 0) {
                taxRate = AppConfig.parseDecimal(fragment.mtxbTax.getText().toString());
            }
            // The rate is a fraction, so 0.13 means 13%. A rate of zero or below leaves the tax at
            // zero and the net equal to the total.
            if (taxRate.compareTo(AppConfig.zero) > 0) {
                // The tax money shown in mtvTaxMoneys, e.g. 113.0 − 113.0 / 1.13 = 13.00.
                taxMoneys = totalMoneys.subtract(totalMoneys.divide(taxRate.add(new BigDecimal(1)), 2, RoundingMode.HALF_UP));
            }
            // e.g. 113.0 − 13.00 = 100.00, shown as net money.
            moneys = totalMoneys.subtract(taxMoneys);
            // e.g. 100.00 / 2 = 50.0000. A quantity of zero gives a unit cost of zero.
            unitPrice = amount.signum() == 0 ? AppConfig.zero : moneys.divide(amount, 4, RoundingMode.HALF_UP);
            // The save branch parses these label texts with new BigDecimal, which also accepts the
            // exponent form toString can produce.
            fragment.mtvTMoneys.setText(totalMoneys.toString());
            fragment.mtvTaxMoneys.setText(taxMoneys.toString());
            fragment.mtvMoneys.setText(moneys.toString());
            fragment.mtvPrice.setText(unitPrice.toString());

        }
    }

    /**
     * One handler for the three click targets; the binding class forwards each of them here, and
     * the switch picks the case by view id.
     */
    @OnClick({R.id.btnSelectSupplier, R.id.tvProjectCostType, R.id.btnSave})
    public void bindOnClick(View view) {
        switch (view.getId()) {
            case R.id.tvProjectCostType:
                // The picker opens only when at least one cost type is loaded. Each row is cast to
                // CategoryItem to get its label, and options appear in row order.
                if (costTypes != null && costTypes.rows.size() != 0) {
                    QMUIBottomSheet.BottomListSheetBuilder dialogBuilder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
                    dialogBuilder.setGravityCenter(true);
                    dialogBuilder.setTitle("选择费用类型");
                    dialogBuilder.setAddCancelBtn(false);
                    dialogBuilder.setNeedRightMark(false);
                    dialogBuilder.setOnSheetItemClickListener(new CostTypePickCallback(this));
                    for (BaseModel row : costTypes.rows) {
                        dialogBuilder.addItem(((CategoryItem) row).label);
                    }
                    dialogBuilder.build().show();
                }
                break;
            case R.id.btnSelectSupplier:
                // The supplier choice is delivered through SupplierArgsCallback, which holds this
                // fragment.
                new SupplierQueryConditionFragment(new SupplierArgsCallback(this)).show(getParentFragmentManager(), null);
                break;
            case R.id.btnSave:
                // Quantity and unit price are checked in that order, and only the first missing
                // one is reported. Name, tax and remark are optional.
                if (mtxbAmount.getText().length() == 0) {
                    showAlert("请填写数量!");
                } else if (mtxbTPrice.getText().length() == 0) {
                    showAlert("请填写单价!");
                } else {
                    IndirectCost cost = new IndirectCost();
                    cost.projectId = project.id;
                    if (supplier != null) {
                        cost.supplierCode = supplier.code;
                        cost.supplier = supplier.name;
                    }
                    final String costTypeText = mtvCostType.getText().toString();
                    // If the label still shows the placeholder, no type was chosen and costType
                    // stays unset.
                    if (!costTypeText.equals("请选择")) {
                        cost.costType = costTypeText;
                    }
                    cost.name = mtxbName.getText().toString();
                    // Quantity and unit price are parsed again from the fields, not taken from
                    // calculateTotals.
                    cost.amount = AppConfig.parseDecimal(mtxbAmount.getText().toString());
                    cost.remark = mtxbRemark.getText().toString();
                    // Tax stays unset when its field is empty.
                    if (mtxbTax.getText().toString().length() > 0) {
                        cost.tax = AppConfig.parseDecimal(mtxbTax.getText().toString());
                    }
                    cost.totalPrice = AppConfig.parseDecimal(mtxbTPrice.getText().toString());
                    // These three values are parsed from the labels calculateTotals fills, so they
                    // match what the form displays.
                    cost.totalMoney = new BigDecimal(mtvTMoneys.getText().toString());
                    cost.money = new BigDecimal(mtvMoneys.getText().toString());
                    cost.taxMoney = new BigDecimal(mtvTaxMoneys.getText().toString());
                    // ProjectCostSaveTask receives this fragment and the filled cost.
                    loadData(false, new ProjectCostSaveTask(this, cost));
                }
                break;
        }
    }

}
