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

import app.model.MaterialPrice;
import app.model.ProjectNode;
import app.model.PurchaseRecord;
import app.config.AppConfig;
import app.project.listener.MaterialAmountWatcher;
import app.project.listener.MaterialPriceCallback;
import app.project.listener.MaterialPriceWatcher;
import app.project.listener.MaterialSaveTask;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * Form for recording a material against a project. Its money figures come from the chosen price
 * entry, the amount and the total price.
 */
public class ProjectMaterialNewFragment extends BaseTopBarFragment {
    @BindView(R.id.tvProjectLblSName) public TextView mtvSupplier;
    @BindView(R.id.tvProjectLblCatalogName) public TextView mtvCatalogName;
    @BindView(R.id.tvProjectLblName) public TextView mtvName;
    @BindView(R.id.tvProjectLblModel) public TextView mtvModel;
    @BindView(R.id.tvProjectLblUnit) public TextView mtvUnit;

    @BindView(R.id.txbAmount) public EditText mtxbAmount;
    @BindView(R.id.txbOutAmount) public EditText mtxbOutStock;
    @BindView(R.id.tvProjectLblPrice) public TextView mtvPrice;
    @BindView(R.id.tvProjectLblMoneys) public TextView mtvMoneys;
    @BindView(R.id.txbTPrice) public EditText mtxbTPrice;
    @BindView(R.id.tvProjectLblTMoneys) public TextView mtvTMoneys;
    @BindView(R.id.tvProjectLblTax) public TextView mtvTax;
    @BindView(R.id.tvProjectLblTaxMoneys) public TextView mtvTaxMoneys;
    @BindView(R.id.txbBuyMode) public EditText mtxbBuyMode;
    @BindView(R.id.tvProjectLblTicketType) public TextView mtvTicketType;

    @BindView(R.id.txbRemark) public EditText mtxbRemark;

    public static final int DEFAULT_NONE = 0;
    public ProjectNode project;

    /**
     * Stays null until a price is picked. Save refuses to go on while it is null, and recalcMoney
     * does nothing.
     */
    public MaterialPrice priceInfo = null;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("填报材料费");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_material_new, null);
        ButterKnife.bind(this, root);
        initTopBar(true);

        // Editing the amount or the total price runs recalcMoney through these watchers.
        mtxbAmount.addTextChangedListener(new MaterialAmountWatcher(this));
        mtxbTPrice.addTextChangedListener(new MaterialPriceWatcher(this));
        mtxbAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mtxbOutStock.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        Log.d("ProjectMaterialNewFragment", new BigDecimal("-3").toString());
        return root;
    }

    public ProjectMaterialNewFragment() {
    }

    public ProjectMaterialNewFragment(ProjectNode project) {
        this.project = project;
    }

    @Override
    public void goBack() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        activity.getSupportFragmentManager().popBackStack();
    }

    @OnClick({R.id.btnOpenPrice, R.id.btnSave})
    public void bindOnClick(View source) {
        switch (source.getId()) {
            case R.id.btnOpenPrice:
                new ProjectPriceQueryConditionFragment(MaterialPrice.PriceType.Material, new MaterialPriceCallback(this)).show(getParentFragmentManager(), null);
                return;
            case R.id.btnSave:
                String errorText = null;
                // Checks run in order, price first, then amount and total price, and only the first
                // failure is shown.
                if (priceInfo == null) {
                    errorText = "请选择材料价格信息!";
                } else if (mtxbAmount.getText().length() == 0) {
                    errorText = "请填写出库数量!";
                } else if (mtxbTPrice.getText().length() == 0) {
                    errorText = "含税单价不能为空!";
                } else {
                    // Empty out-stock text becomes "0" before it is read below.
                    if (mtxbOutStock.getText().length() == 0) {
                        mtxbOutStock.setText("0");
                    }
                    PurchaseRecord record = new PurchaseRecord();

                    record.projectId = project.id;
                    record.operator = priceInfo.code;
                    record.supplierCode = priceInfo.supplierCode;
                    record.supplier = priceInfo.supplierName;

                    record.name = priceInfo.name;
                    record.model = priceInfo.model;
                    record.unit = priceInfo.unit;
                    record.ticketType = priceInfo.ticketType;
                    record.catalogName = priceInfo.catalogName;
                    record.buyMode = mtxbBuyMode.getText().toString();
                    record.amount = AppConfig.parseDecimal(mtxbAmount.getText().toString());
                    record.stockAmount = AppConfig.parseDecimal(mtxbOutStock.getText().toString());
                    record.remark = mtxbRemark.getText().toString();

                    record.tax = priceInfo.tax;
                    record.totalPrice = AppConfig.parseDecimal(mtxbTPrice.getText().toString());
                    // These parse the label text that recalcMoney writes. Text that is not a
                    // number, such as a label it has not filled yet, reads as zero.
                    record.totalMoney = AppConfig.parseDecimal(mtvTMoneys.getText().toString());
                    record.money = AppConfig.parseDecimal(mtvMoneys.getText().toString());
                    record.taxMoney = AppConfig.parseDecimal(mtvTaxMoneys.getText().toString());

                    loadData(false, new MaterialSaveTask(this, record));
                    return;
                }
                showAlert(errorText);
                return;
            default:
        }
    }

    // Recomputes total, tax, net money and unit price from the amount, total price and tax rate.
    static public void recalcMoney(ProjectMaterialNewFragment owner) {
        // Does nothing until a price is picked and both amount and total price have text, so
        // partial input leaves the labels unchanged.
        if (owner.priceInfo == null || owner.mtxbAmount.getText().length() == 0 || owner.mtxbTPrice.getText().length() == 0) {
            return;
        }
        // Text that is not a number, such as a lone "-" or ".", reads as zero, and a zero amount
        // also leaves the labels unchanged.
        BigDecimal amount = AppConfig.parseDecimal(owner.mtxbAmount.getText().toString());
        if (amount.compareTo(AppConfig.zero) == 0) {
            return;
        }
        BigDecimal totalMoneys = amount.multiply(AppConfig.parseDecimal(owner.mtxbTPrice.getText().toString()));
        BigDecimal taxMoneys = AppConfig.zero;
        // compareTo is used, so a tax rate of zero or below skips the division and leaves tax
        // money at zero.
        if (owner.priceInfo.tax.compareTo(AppConfig.zero) > 0) {
            taxMoneys = totalMoneys.subtract(totalMoneys.divide(owner.priceInfo.tax.add(new BigDecimal(1)), 2, RoundingMode.HALF_UP));
        }
        BigDecimal moneys = totalMoneys.subtract(taxMoneys);
        // The amount is non-zero here, so this divide does not throw. With zero tax,
        // amount 4 and total price 2.5 give totalMoneys 10.0, moneys 10.0 and a unit price of
        // 2.5000 (4 decimals, HALF_UP).
        BigDecimal price = moneys.divide(amount, 4, RoundingMode.HALF_UP);
        Log.d("ProjectMaterialNewFragment", String.format("tmoneys=%s,taxmoneys=%s,moneys=%s,price=%s", totalMoneys, taxMoneys, moneys, price));
        owner.mtvTMoneys.setText(totalMoneys.toString());
        owner.mtvTaxMoneys.setText(taxMoneys.toString());
        owner.mtvMoneys.setText(moneys.toString());
        owner.mtvPrice.setText(price.toString());
    }
}
