package app.holder.project;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import app.flow.adapter.BaseViewHolder;
import app.model.BaseModel;
import app.model.CostTableRow;

/**
 * Row for one CostTableRow entry used as a profit line; the "产值" row is highlighted.
 */
public class ProfitHolder extends BaseViewHolder {
    public final TextView shortName;
    public final TextView value;
    public final TextView cost;
    public final TextView profit;

    public ProfitHolder(View itemView) {
        super(itemView);

        shortName = itemView.findViewById(R.id.project_lbl_sname);
        value = itemView.findViewById(R.id.project_lbl_pvalue);
        cost = itemView.findViewById(R.id.project_lbl_pcost);
        profit = itemView.findViewById(R.id.project_lbl_pprofit);
    }

    @Override
    public void bind(BaseModel data) {
        CostTableRow item = (CostTableRow)data;

        // item.value must be non-null. The "产值" row gets bold blue in all three value columns.
        if(item.value.equals("产值"))
        {
            int highlightColor = itemView.getContext().getResources().getColor(R.color.app_color_blue_2);
            applyHighlight(profit, highlightColor);
            applyHighlight(value, highlightColor);
            applyHighlight(cost, highlightColor);
        }
        else
        {
            // Other rows get one color per column: green for value, the scan_mask color for cost,
            // warning for profit.
            int valueColor = itemView.getContext().getResources().getColor(R.color.back_green_agree);
            int costColor = itemView.getContext().getResources().getColor(R.color.scan_mask);
            int profitColor = itemView.getContext().getResources().getColor(R.color.text_warning);
            value.setTextColor(valueColor);
            cost.setTextColor(costColor);
            profit.setTextColor(profitColor);
            // A recycled row may still carry the bold face of the "产值" row.
            value.setTypeface(Typeface.DEFAULT);
            cost.setTypeface(Typeface.DEFAULT);
            profit.setTypeface(Typeface.DEFAULT);
        }

        shortName.setText(item.title);
        // value, cost and profit show the fields of the same names.
        value.setText(item.value);
        cost.setText(item.cost);
        profit.setText(item.profit);
    }

    /**
     * Sets the color and bold sans-serif together.
     */
    public final void applyHighlight(TextView view, int color) {
        view.setTextColor(color);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }
}
