/*
 * Shows one IndirectCost read-only in a dialog. The constructor stores the record; onCreateView
 * inflates the layout, binds the labels, copies each field into its TextView and colors the two
 * money labels by the sign of money. ButterKnife.bind fills the annotated fields and wires the
 * close button through the matching _ViewBinding class, so it must run before any label is
 * touched.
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

import app.model.IndirectCost;
import app.ui.loader.BaseDialogFragment;

import java.math.BigDecimal;

public class ProjectCostDetailFragment extends BaseDialogFragment {

    @BindView(R.id.tvProjectLblSName)
    public TextView mtvSupplier;
    @BindView(R.id.tvProjectLblName)
    public TextView mtvName;
    @BindView(R.id.tvProjectLblCostType)
    public TextView mtvCostType;
    @BindView(R.id.tvProjectLblAmount)
    public TextView mtvAmount;
    @BindView(R.id.tvProjectLblPrice)
    public TextView mtvPrice;
    @BindView(R.id.tvProjectLblMoneys)
    public TextView mtvMoneys;
    @BindView(R.id.tvProjectLblTPrice)
    public TextView mtvTPrice;
    @BindView(R.id.tvProjectLblTMoneys)
    public TextView mtvTMoneys;
    @BindView(R.id.tvProjectLblTax)
    public TextView mtvTax;
    @BindView(R.id.tvProjectLblTaxMoneys)
    public TextView mtvTaxMoneys;
    @BindView(R.id.tvProjectLblDate)
    public TextView mtvDate;
    @BindView(R.id.tvProjectLblOperator)
    public TextView mtvOperator;
    @BindView(R.id.tvProjectLblRemark)
    public TextView mtvRemark;

    /**
     * The record on display, set only by the constructor and read once when the view is built.
     */
    public IndirectCost cost;

    public ProjectCostDetailFragment(IndirectCost c) {
        cost = c;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root are not applied; the
        // dialog supplies the container.
        View root=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_cost_detail,null);
        // Must come before the setText calls below, because until binding the label fields are
        // null.
        ButterKnife.bind(this,root);
        mtvSupplier.setText(cost.supplier);
        mtvName.setText(cost.name);
        mtvCostType.setText(cost.costType);
        // %s prints the value's toString, so a BigDecimal 12.50 shows as "12.50" and a null value
        // shows as "null".
        mtvAmount.setText(String.format("%s",cost.amount));
        mtvPrice.setText(String.format("%s",cost.price));
        mtvMoneys.setText(String.format("%s",cost.money));
        mtvTPrice.setText(String.format("%s",cost.totalPrice));
        mtvTMoneys.setText(String.format("%s",cost.totalMoney));
        mtvTax.setText(String.format("%s",cost.tax));
        mtvTaxMoneys.setText(String.format("%s",cost.taxMoney));
        mtvDate.setText(cost.date);
        // The operator label shows cost.code.
        mtvOperator.setText(cost.code);
        mtvRemark.setText(cost.remark);
        // compareTo ignores scale, so a money of 0.00 counts as zero and takes the black branch.
        BigDecimal zero = new BigDecimal(0);
        // Negative amounts are shown in the warning color
        if(cost.money.compareTo(zero)==-1){
            mtvMoneys.setTextColor(mtvMoneys.getContext().getResources().getColor(R.color.text_warning));
            // The total money label follows the sign of money, not of totalMoney.
            mtvTMoneys.setTextColor(mtvMoneys.getContext().getResources().getColor(R.color.text_warning));
        }else{
            // Both labels get an explicit color in each branch, so neither keeps a color from the
            // layout.
            mtvMoneys.setTextColor(mtvMoneys.getContext().getResources().getColor(R.color.qmui_config_color_black));
            mtvTMoneys.setTextColor(mtvMoneys.getContext().getResources().getColor(R.color.qmui_config_color_black));
        }
        return root;
    }
}
