/*
 * Shows one purchase record in a detail dialog. onCreateView binds the labels and writes each
 * record field into its label. It applies two display rules taken from the inputs: the stock row
 * is shown only when the type passed in is CostType.MaterialIn, and the two money labels turn to
 * the warning colour when money is below zero. Numeric fields become text through
 * String.format("%s", ...), so a null value prints as the text null.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.R;

import app.model.PurchaseRecord;
import app.ui.loader.BaseDialogFragment;
import app.cost.model.CostType;

import java.math.BigDecimal;

public class ProjectMaterialDetailFragment extends BaseDialogFragment {
    //region field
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
    @BindView(R.id.tvProjectLblAmount)
    public TextView mtvAmount;
    @BindView(R.id.tvProjectLblStock)
    public TextView mtvStock;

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
    @BindView(R.id.tvProjectLblBuyMode)
    public TextView mtvBuyMode;
    @BindView(R.id.tvProjectLblTicketType)
    public TextView mtvTicketType;

    @BindView(R.id.tvProjectLblDate)
    public TextView mtvDate;
    @BindView(R.id.tvProjectLblOperator)
    public TextView mtvOperator;
    @BindView(R.id.tvProjectLblRemark)
    public TextView mtvRemark;

    /**
     * Row holding the stock label; onCreateView sets its visibility from materialType.
     */
    @BindView(R.id.layoutProjectStock)
    public LinearLayout layoutProjectStock;

    /**
     * 材料信息
     */
    public PurchaseRecord materialInfo;
    /**
     * 材料类型
     */
    public CostType materialType;
    //endregion

    //region constructor && init

    public ProjectMaterialDetailFragment(PurchaseRecord info, CostType type) {
        super();
        // Both values are read in onCreateView, so they must be set before the dialog's view is
        // created; a null info makes onCreateView throw on its first field.
        materialInfo = info;
        materialType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_material_detail, null);
        // Must come before every label write below, since the @BindView fields are null until
        // bound.
        ButterKnife.bind(this, view);

        mtvSupplier.setText(materialInfo.supplier);
        mtvCatalogName.setText(materialInfo.catalogName);
        mtvName.setText(materialInfo.name);
        mtvModel.setText(materialInfo.model);
        mtvUnit.setText(materialInfo.unit);
        // %s uses the value's toString, so numbers print in that form with no rounding or digit
        // grouping added here.
        mtvAmount.setText(String.format("%s", materialInfo.amount));
        // Only MaterialIn shows the stock value; every other type, including a null type, takes
        // the else branch.
        if (materialType == CostType.MaterialIn) {
            layoutProjectStock.setVisibility(View.VISIBLE);
            mtvStock.setText(String.format("%s", materialInfo.stockAmount));
        } else {
            // INVISIBLE hides the row but keeps its space in the layout, so the labels below do
            // not move.
            layoutProjectStock.setVisibility(View.INVISIBLE);
        }
        mtvPrice.setText(String.format("%s", materialInfo.price));
        mtvMoneys.setText(String.format("%s", materialInfo.money));
        mtvTPrice.setText(String.format("%s", materialInfo.totalPrice));
        mtvTMoneys.setText(String.format("%s", materialInfo.totalMoney));
        mtvTax.setText(String.format("%s", materialInfo.tax));
        mtvTaxMoneys.setText(String.format("%s", materialInfo.taxMoney));
        mtvBuyMode.setText(materialInfo.buyMode);
        mtvTicketType.setText(materialInfo.ticketType);
        mtvDate.setText(materialInfo.date);
        mtvOperator.setText(materialInfo.operator);
        mtvRemark.setText(materialInfo.remark);
        // BigDecimal.compareTo returns -1, 0 or 1, so this test is true only for a negative money
        // value. For example, -5.00 gives -1 and the warning colour, while 0 gives 0 and black.
        // The total money label follows the sign of money, not its own value, and money must be
        // non-null here.
        if (materialInfo.money.compareTo(new BigDecimal(0)) == -1) {
            // Both colours are looked up through the money label's context.
            mtvMoneys.setTextColor(mtvMoneys.getContext().getResources().getColor(R.color.text_warning));
            mtvTMoneys.setTextColor(mtvMoneys.getContext().getResources().getColor(R.color.text_warning));
        } else {
            mtvMoneys.setTextColor(mtvMoneys.getContext().getResources().getColor(R.color.qmui_config_color_black));
            mtvTMoneys.setTextColor(mtvMoneys.getContext().getResources().getColor(R.color.qmui_config_color_black));
        }

        return view;
    }

    //endregion
}
