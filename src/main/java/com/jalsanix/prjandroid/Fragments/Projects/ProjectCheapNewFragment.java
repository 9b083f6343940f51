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

import app.config.AppConfig;
import app.model.CheapRecord;
import app.model.ProjectNode;
import app.model.Supplier;
import app.project.listener.CheapAmountWatcher;
import app.project.listener.CheapSaveTask;
import app.project.listener.CheapSupplierCallback;
import app.project.listener.CheapTaxWatcher;
import app.project.listener.CheapTotalWatcher;
import app.util.EditTextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * 填报低耗费
 */

public class ProjectCheapNewFragment extends BaseTopBarFragment {

    /**
     * Project the new record is filed under. Its id is stored in record.projectId on save.
     */
    public ProjectNode project;
    public ProjectCheapNewFragment(ProjectNode item) {
        this.project = item;
    }

    public Supplier supplier = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_project_cheap_new, null);
        ButterKnife.bind(this, view);

        initTopBar(true);

        // These watchers are attached to the amount, price and tax inputs.
        mtxbAmount.addTextChangedListener(new CheapAmountWatcher(this));
        mtxbTPrice.addTextChangedListener(new CheapTotalWatcher(this));
        mtxbTax.addTextChangedListener(new CheapTaxWatcher(this));

        // Amount accepts a sign, so negative quantities can be entered. Tax and price accept only
        // unsigned decimals.
        mtxbAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mtxbTax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mtxbTPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        return view;
    }

    @BindView(R.id.tvProjectLblSName)
    public TextView mtvSupplier;
    @BindView(R.id.txbName)
    public EditText mtxbName;
    @BindView(R.id.txbModel)
    public EditText mtxbModel;
    @BindView(R.id.txbUnit)
    public EditText mtxbUnit;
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
    @BindView(R.id.txbUsage)
    public EditText mtxbUsage;
    @BindView(R.id.txbBuyLocation)
    public EditText mtxbBuyLocation;

    @Override
    public void goBack() {
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
    }

    @OnClick({R.id.btnSelectSupplier, R.id.btnSave})
    public void bindOnClick(View view){

        int id = view.getId();
        // Both buttons share this handler, and the view id decides the action.
        if (id == R.id.btnSelectSupplier) {
            SupplierQueryConditionFragment supplierFragment
                    = new SupplierQueryConditionFragment(
                    new CheapSupplierCallback(this));
            supplierFragment.show(getParentFragmentManager(), null);
        } else if (id == R.id.btnSave) {
            String promptText;
            // Amount and price are required. An empty field shows a prompt and nothing is saved.
            if (mtxbAmount.getText().length() == 0) {
                promptText = "请填写数量!";
            } else if (mtxbTPrice.getText().length() == 0) {
                promptText = "请填写单价!";
            } else {

                // Name, model, unit, remark, usage and buy location may be empty. They are saved
                // as empty strings.
                CheapRecord record = new CheapRecord();
                record.projectId = project.id;

                // With no supplier picked, supplierCode and supplier keep the defaults of a new
                // CheapRecord.
                if (supplier != null) {
                    record.supplierCode = supplier.code;
                    record.supplier = supplier.name;
                }
                record.model = mtxbModel.getText().toString();
                record.unit = mtxbUnit.getText().toString();
                record.name = mtxbName.getText().toString();
                // Amount text that does not parse as a number, such as a lone sign, is saved as
                // zero.
                record.amount = EditTextUtils.getDecimal(mtxbAmount);
                record.remark = mtxbRemark.getText().toString();
                // Tax is stored only when the tax field has text. Otherwise record.tax
                // keeps its default.
                if (EditTextUtils.textLength(mtxbTax) > 0) {
                    record.tax = EditTextUtils.getDecimal(mtxbTax);
                }
                record.totalPrice = EditTextUtils.getDecimal(mtxbTPrice);
                // The money fields are read back from the labels that recalculate fills. They
                // reflect the last calculation, not a fresh one.
                record.totalMoney = EditTextUtils.getDecimal(mtvTMoneys);
                record.money = EditTextUtils.getDecimal(mtvMoneys);
                record.taxMoney = EditTextUtils.getDecimal(mtvTaxMoneys);

                record.usage = mtxbUsage.getText().toString();
                record.buyLocation = mtxbBuyLocation.getText().toString();

                // The save runs through CheapSaveTask. The prompt below is shown only when
                // validation fails.
                loadData(false, new CheapSaveTask(this, record));
                return;
            }
            showAlert(promptText);
        }
    }

    /**
     * Fills the total, tax, net and unit-price labels from amount, price and tax. For example,
     * amount 10, price 5.5 and tax 0.1 give a total of 55. The tax is 55 − 55 / (0.1 + 1) = 5.00,
     * the net is 50.00 and the unit price is 5.0000.
     */
    public static void recalculate(ProjectCheapNewFragment owner) {
        // If amount or price is empty, the labels are left as they were.
        if (EditTextUtils.textLength(owner.mtxbAmount) == 0
                || EditTextUtils.textLength(owner.mtxbTPrice) == 0) {
            return;
        }
        BigDecimal amount = EditTextUtils.getDecimal(owner.mtxbAmount);
        BigDecimal price = AppConfig.parseDecimal(owner.mtxbTPrice.getText().toString());
        BigDecimal tmoneys = amount.multiply(price);

        // An empty tax field is treated as no tax. Then the tax is zero, the net
        // equals the total, and the unit price equals the entered price to four places.
        BigDecimal taxRate = AppConfig.zero;
        if (EditTextUtils.textLength(owner.mtxbTax) > 0) {
            taxRate = EditTextUtils.getDecimal(owner.mtxbTax);
        }
        BigDecimal taxmoneys = AppConfig.zero;
        if (taxRate.compareTo(taxmoneys) > 0) {
            // The tax is the total less the total divided by (tax value + 1), rounded half-up to
            // two decimal places.
            taxmoneys = tmoneys.subtract(tmoneys.divide(taxRate.add(new BigDecimal(1)), 2, RoundingMode.HALF_UP));

        }
        BigDecimal moneys = tmoneys.subtract(taxmoneys);
        // The unit price is net divided by amount, rounded half-up to four decimal places; zero
        // for an amount of zero.
        price = amount.signum() == 0 ? AppConfig.zero : moneys.divide(amount, 4, RoundingMode.HALF_UP);

        Log.d("ProjectCheapNewFragment", String.format("tmoneys=%s,taxmoneys=%s,moneys=%s,price=%s", tmoneys, taxmoneys, moneys, price));
        owner.mtvTMoneys.setText(tmoneys.toString());
        owner.mtvTaxMoneys.setText(taxmoneys.toString());
        owner.mtvMoneys.setText(moneys.toString());
        owner.mtvPrice.setText(price.toString());
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("填报低耗费");
    }
}
