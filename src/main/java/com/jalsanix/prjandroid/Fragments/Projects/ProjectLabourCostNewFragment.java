/*
 * Form for entering one labour cost record for a project. The user picks a labour price through a
 * price query dialog, whose callback is handed this fragment, then types an amount and a taxed
 * unit price. updateTotals turns these into the total, tax, net money and net unit price labels.
 * Saving checks that a price and both inputs are present, then builds a LabourRecord. The record
 * takes descriptive fields from labourPrice and money fields from those labels, and is passed to
 * LabourCostSaveTask.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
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

import androidx.fragment.app.FragmentActivity;

import app.util.EditTextUtils;
import app.config.AppConfig;
import app.model.LabourRecord;
import app.model.MaterialPrice;
import app.model.ProjectNode;
import app.project.listener.LabourCostAmountWatcher;
import app.project.listener.LabourCostPriceCallback;
import app.project.listener.LabourCostPriceWatcher;
import app.project.listener.LabourCostSaveTask;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public class ProjectLabourCostNewFragment extends BaseTopBarFragment {

    @BindView(R.id.tvProjectLblSName)
    public TextView mtvSupplier;
    @BindView(R.id.tvProjectLblCatalogName)
    public TextView mtvCatalogName;
    @BindView(R.id.tvProjectLblName)
    public TextView mtvName;
    @BindView(R.id.tvProjectLblModel)
    public TextView mtvModel;
    @BindView(R.id.tvProjectLblUnit)
    public TextView mtvUnit;
    @BindView(R.id.txbAmount)
    public EditText mtxbAmount;
    @BindView(R.id.tvProjectLblPrice)
    public TextView mtvPrice;
    @BindView(R.id.tvProjectLblMoneys)
    public TextView mtvMoneys;
    @BindView(R.id.txbTPrice)
    public EditText mtxbTPrice;
    @BindView(R.id.tvProjectLblTMoneys)
    public TextView mtvTMoneys;
    @BindView(R.id.tvProjectLblTax)
    public TextView mtvTax;
    @BindView(R.id.tvProjectLblTaxMoneys)
    public TextView mtvTaxMoneys;
    @BindView(R.id.tvProjectLblTicketType)
    public TextView mtvTicketType;
    @BindView(R.id.txbRemark)
    public EditText mtxbRemark;

    public ProjectNode project;
    /**
     * Stays null until a price is set on this fragment. While it is null, updateTotals does
     * nothing and saving is refused.
     */
    public MaterialPrice labourPrice = null;

    public ProjectLabourCostNewFragment(ProjectNode project) {
        this.project = project;
    }

    @Override
    public void onTopBarReady() {

        mTopBar.setTitle("填报劳务分包费");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_labour_cost_new, null);
        ButterKnife.bind(this, view);
        initTopBar(true);

        mtxbAmount.addTextChangedListener(new LabourCostAmountWatcher(this));
        mtxbTPrice.addTextChangedListener(new LabourCostPriceWatcher(this));
        // The signed flag lets a negative amount be typed.
        mtxbAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        return view;
    }

    @OnClick({R.id.btnOpenPrice, R.id.btnSave
    })
    public void bindOnClick(View v) {
        switch (v.getId()) {
            case R.id.btnOpenPrice:
                ProjectPriceQueryConditionFragment queryFragment = new ProjectPriceQueryConditionFragment(MaterialPrice.PriceType.Labour, new LabourCostPriceCallback(this));
                queryFragment.show(getParentFragmentManager(), null);
                break;
            case R.id.btnSave:
                // The order of these checks decides which alert appears: price first, then amount,
                // then unit price.
                if (labourPrice == null) {
                    showAlert("请选择劳务价格信息!");
                    return;
                }
                if (mtxbAmount.getText().length() == 0) {
                    showAlert("请填写数量!");
                    return;
                }
                if (mtxbTPrice.getText().length() == 0) {
                    showAlert("请填写单价!");
                    return;
                }
                final LabourRecord labourRecord = new LabourRecord();
                labourRecord.projectId = project.id;
                // operator is filled from the price's code field as it stands.
                labourRecord.operator = labourPrice.code;
                labourRecord.supplierCode = labourPrice.supplierCode;
                labourRecord.supplier = labourPrice.supplierName;
                labourRecord.model = labourPrice.model;
                labourRecord.unit = labourPrice.unit;
                labourRecord.name = labourPrice.name;
                labourRecord.labourType = labourPrice.catalogName;
                labourRecord.ticketType = labourPrice.ticketType;
                labourRecord.amount = EditTextUtils.getDecimal(mtxbAmount);
                labourRecord.remark = mtxbRemark.getText().toString();
                labourRecord.tax = labourPrice.tax;
                // totalPrice holds the taxed unit price the user typed, not a total.
                labourRecord.totalPrice = EditTextUtils.getDecimal(mtxbTPrice);
                // The money values are parsed from the labels updateTotals last wrote, not
                // recomputed here. Empty inputs are refused above, since those labels keep their
                // earlier text while an input is empty.
                labourRecord.totalMoney = EditTextUtils.getDecimal(mtvTMoneys);
                labourRecord.money = EditTextUtils.getDecimal(mtvMoneys);
                labourRecord.taxMoney = EditTextUtils.getDecimal(mtvTaxMoneys);
                loadData(false, new LabourCostSaveTask(this, labourRecord));
                break;
        }
    }

    /**
     * Recomputes the four derived labels from amount, taxed price and labourPrice.tax.
     */
    public static void updateTotals(final ProjectLabourCostNewFragment fragment) {
        // With either input empty, or no price picked yet, nothing is computed and the labels keep
        // their current text.
        if (EditTextUtils.textLength(fragment.mtxbAmount) == 0 || EditTextUtils.textLength(fragment.mtxbTPrice) == 0 || fragment.labourPrice == null) {
            return;
        }
        final BigDecimal amount = EditTextUtils.getDecimal(fragment.mtxbAmount);
        // tmoneys is amount times taxed unit price at full BigDecimal precision, with no rounding.
        final BigDecimal tmoneys = amount.multiply(AppConfig.parseDecimal(fragment.mtxbTPrice.getText().toString()));
        BigDecimal taxmoneys = AppConfig.zero;
        // Tax is split out only for a positive rate. A rate of zero or below leaves tax at zero.
        if (fragment.labourPrice.tax.compareTo(taxmoneys) > 0) {
            // Tax is the taxed total minus the total divided by (1 + rate), rounded to 2 places.
            // For example, tmoneys 113 at rate 0.13 gives 113 / 1.13 = 100.00, so tax is 13.00.
            taxmoneys = tmoneys.subtract(tmoneys.divide(
                    fragment.labourPrice.tax.add(new BigDecimal(1)), 2, RoundingMode.HALF_UP
            ));
        }

        // Net money. In the example above, 113 minus 13.00 gives 100.00.
        final BigDecimal moneys = tmoneys.subtract(taxmoneys);
        // An amount of zero gives a price of zero.
        // For example, amount 2, taxed price 10.5 and rate 0 give tmoneys 21.0 and price 10.5000,
        // at four places.
        final BigDecimal price = amount.signum() == 0 ? AppConfig.zero : moneys.divide(amount, 4, RoundingMode.HALF_UP);
        Log.d("ProjectLabourCostNewFragment", String.format("tmoneys=%s,taxmoneys=%s,moneys=%s,price=%s",
                tmoneys, taxmoneys, moneys, price));
        // btnSave parses these label texts back into the record's money fields, so their format
        // must stay readable by EditTextUtils.getDecimal.
        fragment.mtvTMoneys.setText(tmoneys.toString());
        fragment.mtvTaxMoneys.setText(taxmoneys.toString());
        fragment.mtvMoneys.setText(moneys.toString());
        fragment.mtvPrice.setText(price.toString());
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
