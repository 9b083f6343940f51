/*
 * Collects one new mechanical-fee record for a project. The price query dialog is opened with a
 * MechanicalPriceResultCallback that holds this fragment, and save and recalculateMoneys read the
 * chosen price from priceInfo. Watchers on the amount and tax-inclusive price fields are also
 * given this fragment. recalculateMoneys turns the amount, the price and the price record's tax
 * rate into the tax-inclusive money, tax, pre-tax money, unit price and fuel money labels. Save
 * needs a chosen price and an amount. It copies the price record's fields, the inputs and those
 * labels into a MechanicalRecord and passes it to MechanicalSaveTask through loadData.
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

import app.config.AppConfig;
import app.model.MaterialPrice;
import app.model.ProjectNode;
import app.model.MechanicalRecord;
import app.project.listener.MechanicalAmountWatcher;
import app.project.listener.MechanicalPriceResultCallback;
import app.project.listener.MechanicalPriceTextWatcher;
import app.project.listener.MechanicalSaveTask;
import app.util.EditTextUtils;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * The views and priceInfo are public fields. recalculateMoneys is static and reads them all
 * through its owner argument.
 */
public class ProjectMechanicalNewFragment extends BaseTopBarFragment {
    public TextView mtvModel, mtvName, mtvUnit, mtvFMoneys;
    public EditText mtxbFuels;
    public TextView mtvCatalogName, mtvSupplier, mtvPrice, mtvTicketType, mtvTax, mtvMoneys, mtvTMoneys, mtvTaxMoneys;
    public EditText mtxbLeaseMode;
    public EditText mtxbAmount;
    /**
     * mtxbFPrice is a TextView, not an EditText. Both save and recalculateMoneys read the fuel
     * price from its text.
     */
    public TextView mtxbFPrice;
    public EditText mtxbTPrice;

    public EditText mtxbRemark;

    /**
     * Stays null until a price is chosen. While it is null, save builds no record and
     * recalculateMoneys returns at once.
     */
    public MaterialPrice priceInfo = null;
    public ProjectNode project;

    /**
     * Leaves project null, so save then throws NullPointerException when it reads project.id.
     */
    public ProjectMechanicalNewFragment() {
        super();
    }

    public ProjectMechanicalNewFragment(ProjectNode project) {
        super();
        this.project = project;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("填报机械费");
    }

    @Override
    public void goBack() {
        Objects.requireNonNull(this.getActivity()).getSupportFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_mechanical_new, null);
        ButterKnife.bind(this, view);
        initTopBar(true);
        mtxbAmount.addTextChangedListener(new MechanicalAmountWatcher(this));
        mtxbTPrice.addTextChangedListener(new MechanicalPriceTextWatcher(this));
        // Signed decimal input lets amount and fuels be negative. A lone "-" or "." still passes
        // the length checks in recalculateMoneys, which reads it as zero.
        mtxbAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mtxbFuels.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        return view;
    }

    @OnClick
    public void bindOnClick(View view) {
        switch (view.getId()) {
            case R.id.btnOpenPrice:
                // Opens the price dialog for type Mechanical. The chosen price comes back through
                // a callback built on this fragment.
                new ProjectPriceQueryConditionFragment(MaterialPrice.PriceType.Mechanical, new MechanicalPriceResultCallback(this)).show(getParentFragmentManager(), null);
                break;
            case R.id.btnSave:
                if (priceInfo == null) {
                    this.showAlert("请选择机械价格信息!");
                    return;
                }

                // Only emptiness is checked here, so an amount of zero passes.
                if (mtxbAmount.getText().length() == 0) {
                    this.showAlert("请填写台班数量!");
                    return;
                }

                MechanicalRecord record = new MechanicalRecord();
                record.projectId = this.project.id;
                record.operator = this.priceInfo.code;
                record.supplierCode = this.priceInfo.supplierCode;
                record.supplier = this.priceInfo.supplierName;
                record.model = this.priceInfo.model;
                record.unit = this.priceInfo.unit;
                record.name = this.priceInfo.name;
                record.ticketType = this.priceInfo.ticketType;
                record.catalogName = this.priceInfo.catalogName;
                record.leaseMode = this.mtxbLeaseMode.getText().toString();

                record.amount = EditTextUtils.getDecimal(mtxbAmount);
                // fuelAmount (fuels) is set only when fuels has text; fuelPrice is the fuel
                // price shown from the price record.
                if (EditTextUtils.textLength(mtxbFuels) > 0) {
                    record.fuelAmount = EditTextUtils.getDecimal(mtxbFuels);
                }
                record.fuelPrice = EditTextUtils.getDecimal(mtxbFPrice);
                record.remark = this.mtxbRemark.getText().toString();

                record.tax = this.priceInfo.tax;
                // The tax-inclusive price comes from the input. The three money values below come
                // from the labels, so they hold whatever recalculateMoneys last wrote, which can
                // be stale if it returned early after an edit.
                record.totalPrice = EditTextUtils.getDecimal(mtxbTPrice);

                record.totalMoney = EditTextUtils.getDecimal(mtvTMoneys);
                record.money = EditTextUtils.getDecimal(mtvMoneys);
                record.taxMoney = EditTextUtils.getDecimal(mtvTaxMoneys);

                // The finished record is handed to MechanicalSaveTask together with this fragment.
                this.loadData(false, new MechanicalSaveTask(this, record));
                break;
        }
    }

    /**
     * Recomputes the money labels from the amount, the tax-inclusive price and priceInfo.tax.
     * Nothing changes while priceInfo is null or the amount is 0, which the unit-price division
     * needs non-zero.
     */
    public static void recalculateMoneys(ProjectMechanicalNewFragment owner) {
        if (owner.priceInfo == null || EditTextUtils.textLength(owner.mtxbAmount) == 0) {
            return;
        }
        if (EditTextUtils.textLength(owner.mtxbTPrice) == 0) {
            return;
        }

        BigDecimal amount = EditTextUtils.getDecimal(owner.mtxbAmount);
        // compareTo ignores scale, so 0, 0.0 and 0.00 all stop here, before the division by amount
        // below.
        if (amount.compareTo(AppConfig.zero) == 0) {
            return;
        }

        //含税金额=台班数量*含税单价
        //税金=含税金额-含税金额/（1+税率）
        //金额=含税金额-税金
        //单价=金额/台班数量
        BigDecimal tmoneys = amount.multiply(EditTextUtils.getDecimal(owner.mtxbTPrice));  //含税金额
        // Tax stays zero when the rate is zero or negative, so money then equals the tax-inclusive
        // amount.
        BigDecimal taxmoneys = AppConfig.zero;
        if (owner.priceInfo.tax.compareTo(AppConfig.zero) > 0) {
            // The pre-tax amount rounds half-up to 2 places before the subtraction. For amount 2,
            // price 113 and tax 0.13: 226 / 1.13 = 200.00, so tax is 26.00, money is 200.00 and
            // the unit price is 100.0000.
            taxmoneys = tmoneys.subtract(tmoneys.divide(owner.priceInfo.tax.add(new BigDecimal(1)), 2, BigDecimal.ROUND_HALF_UP));  //税金
        }
        BigDecimal moneys = tmoneys.subtract(taxmoneys);  //金额
        // Scale 4 gives the unit price more places than the money values. amount is non-zero
        // because of the check above.
        BigDecimal price = moneys.divide(amount, 4, BigDecimal.ROUND_HALF_UP); //单价

        Log.d("ProjectMechanicalNewFragment", String.format("tmoneys=%s,taxmoneys=%s,moneys=%s,price=%s", tmoneys, taxmoneys, moneys, price));
        owner.mtvTMoneys.setText(tmoneys.toString());
        owner.mtvTaxMoneys.setText(taxmoneys.toString());
        owner.mtvMoneys.setText(moneys.toString());
        owner.mtvPrice.setText(price.toString());

        // Fuel money is computed only when both texts are non-empty, and it is not cleared
        // otherwise, so an old value can stay. For fuels 10 and fuel price 7.50 it is 75.00, with
        // no rounding.
        String fuels = owner.mtxbFuels.getText().toString();
        String fuelPrice = owner.mtxbFPrice.getText().toString();
        if (fuels.length() > 0 && fuelPrice.length() > 0) {
            BigDecimal fuelAmount = AppConfig.parseDecimal(fuels);
            BigDecimal fuelMoney = fuelAmount.multiply(new BigDecimal(fuelPrice));
            owner.mtvFMoneys.setText(fuelMoney.toString());
        }
    }
}
