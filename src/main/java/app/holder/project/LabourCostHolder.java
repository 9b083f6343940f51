/*
 * Finds the row's nine TextViews once, when the holder is created, and rewrites all of them from a
 * LabourRecord on every bind, so no text from a previously shown record survives recycling. The
 * bound record is also left on the name view as its tag, where code holding only that view can
 * read it back. MechanicalHolder uses the same view ids and bind steps for MechanicalRecord.
 */
package app.holder.project;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import app.flow.adapter.BaseViewHolder;
import app.model.BaseModel;
import app.model.LabourRecord;

import java.math.BigDecimal;

/**
 * Binds a LabourRecord; a negative money value is drawn in the warning color.
 */
public class LabourCostHolder extends BaseViewHolder {
    public final TextView shortName;
    public final TextView name;
    public final TextView model;
    public final TextView unit;
    public final TextView amount;
    public final TextView price;
    public final TextView money;
    public final TextView date;
    public final TextView remark;

    /**
     * Every id must exist in the inflated row layout, or findViewById returns null and bind fails.
     */
    public LabourCostHolder(View itemView) {
        super(itemView);

        // The lookups happen once here rather than on each bind, so bind does no view searches.
        shortName = itemView.findViewById(R.id.tvProjectLblSName);
        name = itemView.findViewById(R.id.tvProjectLblName);
        model = itemView.findViewById(R.id.tvProjectLblModel);
        unit = itemView.findViewById(R.id.tvProjectLblUnit);
        amount = itemView.findViewById(R.id.tvProjectLblAmount);
        price = itemView.findViewById(R.id.tvProjectLblPrice);
        money = itemView.findViewById(R.id.tvProjectLblMoneys);
        date = itemView.findViewById(R.id.tvProjectLblDate);
        remark = itemView.findViewById(R.id.tvProjectLblRemark);
    }

    @Override
    public void bind(BaseModel data) {
        // The adapter must pair this holder with LabourRecord rows; any other BaseModel throws
        // ClassCastException here.
        LabourRecord item = (LabourRecord)data;
        // The short-name view shows the record's supplier, not a shortened form of name.
        shortName.setText(item.supplier);
        name.setText(item.name);
        model.setText(item.model);
        unit.setText(item.unit);
        // amount, price and money must be non-null; toString keeps the scale, so 5.00 shows as
        // "5.00".
        amount.setText(String.format("%s", item.amount.toString()));
        price.setText(String.format("%s", item.price.toString()));
        money.setText(String.format("%s", item.money.toString()));
        // A null date or remark leaves the view blank, since TextView shows null text as empty.
        date.setText(item.date);
        remark.setText(item.remark);


        // Replaced on every bind, so a recycled row never keeps the previous record as its tag.
        name.setTag(data);

        // compareTo ignores scale, so -0.00 counts as zero. Both branches set a color because a
        // recycled view keeps the last one.
        if(item.money.compareTo(new BigDecimal(0)) == -1)
            money.setTextColor(money.getContext().getResources().getColor(R.color.text_warning));
        else
            money.setTextColor(money.getContext().getResources().getColor(R.color.qmui_config_color_black));
    }
}
