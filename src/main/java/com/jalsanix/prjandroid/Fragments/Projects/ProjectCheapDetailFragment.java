/*
 * Builds a read-only dialog for one CheapRecord: it inflates the layout, binds the labels, fills
 * each label from the record held since construction, and colours the two money labels by the sign
 * of the record's money. The record and its money must be non-null when onCreateView runs, because
 * both are dereferenced there without a check.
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

import app.model.CheapRecord;
import app.ui.loader.BaseDialogFragment;

import java.math.BigDecimal;

/**
 * Read-only dialog that shows one CheapRecord. The record is taken in the constructor and must
 * be set before the view is built.
 */
public class ProjectCheapDetailFragment extends BaseDialogFragment {

    /**
     * Set only by the constructor and read only in onCreateView, so a new dialog is needed to show
     * a different record.
     */
    public CheapRecord item;
    public ProjectCheapDetailFragment(CheapRecord data) {
        item = data;
    }

    @BindView(R.id.tvProjectLblSName)
    public TextView mtvSupplier;
    @BindView(R.id.tvProjectLblName)
    public TextView mtvName;
    @BindView(R.id.tvProjectLblModel)
    public TextView mtvModel;
    @BindView(R.id.tvProjectLblUnit)
    public TextView mtvUnit;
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
    @BindView(R.id.tvProjectLblUsage)
    public TextView mtvUsage;
    @BindView(R.id.tvProjectLblBuyLocation)
    public TextView mtvBuyLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied against any container.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_project_cheap_detail, null);
        // Binding must happen before any label is touched. Until it runs, every mtv field is null
        // and the first setText would throw.
        ButterKnife.bind(this, view);

        mtvSupplier.setText(item.supplier);
        mtvName.setText(item.name);
        mtvModel.setText(item.model);
        mtvUnit.setText(item.unit);
        // A "%s" format turns a null value into the text "null" instead of throwing, and turns a
        // BigDecimal into its toString form. For example, an amount of 2.50 shows as "2.50".
        mtvAmount.setText(String.format("%s",item.amount));
        mtvPrice.setText(String.format("%s",item.price));
        mtvMoneys.setText(String.format("%s",item.money));
        mtvTPrice.setText(String.format("%s",item.totalPrice));
        mtvTMoneys.setText(String.format("%s",item.totalMoney));
        mtvTax.setText(String.format("%s",item.tax));
        mtvTaxMoneys.setText(String.format("%s",item.taxMoney));
        mtvDate.setText(item.date);
        mtvOperator.setText(item.operator);
        mtvRemark.setText(item.remark);
        // The usage and buy-location labels read usage and buyLocation. These are the same
        // fields ProjectCheapNewFragment fills from its usage and buy-location inputs.
        mtvUsage.setText(item.usage);
        mtvBuyLocation.setText(item.buyLocation);

        int colorID;
        // BigDecimal.compareTo returns -1 only for a value below zero. So money -3.50 picks the
        // warning colour, while 0, 0.00 and any positive value pick black.
        if (item.money.compareTo(new BigDecimal(0))==-1){
            colorID = R.color.text_warning;
        }else {
            colorID = R.color.qmui_config_color_black;
        }
        mtvMoneys.setTextColor(mtvMoneys.getContext().getResources().getColor(
                colorID));
        // The total-money label takes its context from mtvMoneys and uses the colour chosen from
        // money, not from totalMoney.
        mtvTMoneys.setTextColor(mtvMoneys.getContext().getResources().getColor(
                colorID));

        return view;
    }
}
