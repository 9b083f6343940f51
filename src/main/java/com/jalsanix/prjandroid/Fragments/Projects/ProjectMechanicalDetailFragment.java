/*
 * Shows one mechanical-fee record in a dialog. onCreateView inflates the detail layout and lets
 * ButterKnife fill the TextView fields through the matching _ViewBinding class. It then copies
 * each record field into its label, turning BigDecimal values into text with %s. The money and
 * total-money labels use the warning color when the record's money is below zero, and black
 * otherwise.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.R;

import app.model.MechanicalRecord;
import app.ui.loader.BaseDialogFragment;

import java.math.BigDecimal;

/**
 * Read-only dialog for one saved mechanical-fee MechanicalRecord. The record is passed in and never
 * changed here.
 */
public class ProjectMechanicalDetailFragment extends BaseDialogFragment {
    public TextView mtvSupplier, mtvCatalogName, mtvName, mtvModel, mtvUnit, mtvAmount, mtvPrice, mtvFuels, mtvFMoneys,
            mtvMoneys, mtvTPrice, mtvTMoneys, mtvTax, mtvTaxMoneys, mtvDate, mtvTicketType, mtvRemark, mtvOperator, mtvLeaseMode;
    /**
     * The record that onCreateView reads. It must be set, and its money must be non-null, because
     * money is compared without a null check.
     */
    public MechanicalRecord mechanical;

    /**
     * Stores the record for onCreateView. No arguments bundle is read, so the record exists only
     * when this constructor was used.
     */
    public ProjectMechanicalDetailFragment(MechanicalRecord mechanical) {
        this.mechanical = mechanical;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_mechanical_detail, null);
        // This must run before the setText calls below, because the TextView fields stay null
        // until the binding class fills them.
        ButterKnife.bind(this, view);
        this.mtvSupplier.setText(this.mechanical.supplier);
        this.mtvCatalogName.setText(this.mechanical.catalogName);
        this.mtvName.setText(this.mechanical.name);
        this.mtvModel.setText(this.mechanical.model);
        this.mtvUnit.setText(this.mechanical.unit);
        // A null BigDecimal shows the text "null" here, because %s formats null that way.
        this.mtvAmount.setText(String.format("%s", this.mechanical.amount));
        this.mtvPrice.setText(String.format("%s", this.mechanical.price));
        this.mtvMoneys.setText(String.format("%s", this.mechanical.money));
        this.mtvTPrice.setText(String.format("%s", this.mechanical.totalPrice));
        this.mtvTMoneys.setText(String.format("%s", this.mechanical.totalMoney));
        this.mtvTax.setText(String.format("%s", this.mechanical.tax));
        this.mtvTaxMoneys.setText(String.format("%s", this.mechanical.taxMoney));
        this.mtvTicketType.setText(this.mechanical.ticketType);
        this.mtvLeaseMode.setText(this.mechanical.leaseMode);
        this.mtvDate.setText(this.mechanical.date);
        this.mtvOperator.setText(this.mechanical.operator);

        this.mtvRemark.setText(this.mechanical.remark);

        this.mtvFuels.setText(String.format("%s", this.mechanical.fuelAmount));
        this.mtvFPrice.setText(String.format("%s", this.mechanical.fuelPrice));
        this.mtvFMoneys.setText(String.format("%s", this.mechanical.fuelMoney));

        // compareTo returns -1 only when money is below zero, e.g. -50.00; zero and positive
        // amounts take the else branch. The total-money label follows the sign of money, not its
        // own value.
        if (this.mechanical.money.compareTo(new BigDecimal(0)) == -1) {
            this.mtvMoneys.setTextColor(this.mtvMoneys.getContext().getResources().getColor(R.color.text_warning));
            this.mtvTMoneys.setTextColor(this.mtvMoneys.getContext().getResources().getColor(R.color.text_warning));
        } else {
            this.mtvMoneys.setTextColor(this.mtvMoneys.getContext().getResources().getColor(R.color.qmui_config_color_black));
            this.mtvTMoneys.setTextColor(this.mtvMoneys.getContext().getResources().getColor(R.color.qmui_config_color_black));
        }

        return view;
    }

    public TextView mtvFPrice;


}
