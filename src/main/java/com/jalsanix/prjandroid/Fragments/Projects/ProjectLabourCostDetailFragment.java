/*
 * Shows one LabourRecord read-only in a dialog. onCreateView inflates and binds the layout, copies
 * each field of labourRecord into its label, then picks one colour for the two money labels from
 * the sign of money. labourRecord has to be set through the one-argument constructor before the
 * view is created; if it is null, the first setText throws NullPointerException.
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

import app.model.LabourRecord;
import app.ui.loader.BaseDialogFragment;

import java.math.BigDecimal;

public class ProjectLabourCostDetailFragment extends BaseDialogFragment {

  @BindView(R.id.tvProjectLblSName)       public TextView mtvSupplier;
  @BindView(R.id.tvProjectLblCatalogName) public TextView mtvCatalogName;
  @BindView(R.id.tvProjectLblName)        public TextView mtvName;
  @BindView(R.id.tvProjectLblModel)       public TextView mtvModel;
  @BindView(R.id.tvProjectLblUnit)        public TextView mtvUnit;
  @BindView(R.id.tvProjectLblAmount)      public TextView mtvAmount;
  @BindView(R.id.tvProjectLblPrice)       public TextView mtvPrice;
  @BindView(R.id.tvProjectLblMoneys)     public TextView mtvMoneys;
  @BindView(R.id.tvProjectLblTPrice)      public TextView mtvTPrice;
  @BindView(R.id.tvProjectLblTMoneys)     public TextView mtvTMoneys;
  @BindView(R.id.tvProjectLblTax)         public TextView mtvTax;
  @BindView(R.id.tvProjectLblTaxMoneys)   public TextView mtvTaxMoneys;
  @BindView(R.id.tvProjectLblTicketType)  public TextView mtvTicketType;
  @BindView(R.id.tvProjectLblDate)        public TextView mtvDate;
  @BindView(R.id.tvProjectLblOperator)    public TextView mtvOperator;
  @BindView(R.id.tvProjectLblRemark)      public TextView mtvRemark;
  /**
   * Source of every label; it is read only in onCreateView.
   */
  public LabourRecord labourRecord;

  /**
   * The framework re-creates the dialog through this one; labourRecord is null then.
   */
  public ProjectLabourCostDetailFragment() {
  }

  public ProjectLabourCostDetailFragment(LabourRecord labourRecord) {
    this.labourRecord = labourRecord;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without a parent; ButterKnife.bind then fills the sixteen labels before any of them
    // is written.
    View rootView = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_project_labour_cost_detail, null);
    ButterKnife.bind(this, rootView);

    mtvSupplier.setText(labourRecord.supplier);
    mtvCatalogName.setText(labourRecord.labourType);
    mtvName.setText(labourRecord.name);
    mtvModel.setText(labourRecord.model);
    mtvUnit.setText(labourRecord.unit);
    // %s prints the value's toString, so a BigDecimal of 12.50 shows as 12.50 with its scale kept,
    // and a null value shows as the text null.
    mtvAmount.setText(String.format("%s", labourRecord.amount));
    mtvPrice.setText(String.format("%s", labourRecord.price));
    mtvMoneys.setText(String.format("%s", labourRecord.money));
    mtvTPrice.setText(String.format("%s", labourRecord.totalPrice));
    mtvTMoneys.setText(String.format("%s", labourRecord.totalMoney));
    mtvTax.setText(String.format("%s", labourRecord.tax));
    mtvTaxMoneys.setText(String.format("%s", labourRecord.taxMoney));
    mtvTicketType.setText(labourRecord.ticketType);
    mtvDate.setText(labourRecord.date);
    mtvOperator.setText(labourRecord.operator);
    mtvRemark.setText(labourRecord.remark);

    // Negative amounts are shown in the warning colour
    int color = mtvMoneys.getContext().getResources().getColor(R.color.qmui_config_color_black);
    // compareTo ignores scale, so 0.00 counts as zero and stays black, while -0.01 gives -1 and
    // switches to the warning colour; a null money throws NullPointerException here.
    if(labourRecord.money.compareTo(new BigDecimal(0)) == -1) {
      color = mtvMoneys.getContext().getResources().getColor(R.color.text_warning);
    }
    mtvMoneys.setTextColor(color);
    // mtvTMoneys takes the colour chosen from money, not from totalMoney's own sign.
    mtvTMoneys.setTextColor(color);
    return rootView;
  }
}
