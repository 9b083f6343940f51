/*
 * Binds one PurchaseRecord into a row whose amount text depends on the CostType given at
 * construction; for MaterialIn it also shows stockAmount. The constructor finds nine views and
 * keeps the mode. Each bind writes the record's fields, tags the name view with the model, and
 * colors money by its sign.
 */
package app.holder.project;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import app.cost.model.CostType;
import app.flow.adapter.BaseViewHolder;
import app.model.BaseModel;
import app.model.PurchaseRecord;

import java.math.BigDecimal;

public class StockInHolder extends BaseViewHolder {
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
     * This field is public and non-final, so a change takes effect at the next bind, not on rows
     * already shown.
     */
    public CostType mode;

    public StockInHolder(View itemView, CostType mode) {
        super(itemView);

        shortName = itemView.findViewById(R.id.tvProjectLblSName);
        name = itemView.findViewById(R.id.tvProjectLblName);
        model = itemView.findViewById(R.id.tvProjectLblModel);
        unit = itemView.findViewById(R.id.tvProjectLblUnit);
        amount = itemView.findViewById(R.id.tvProjectLblAmount);
        price = itemView.findViewById(R.id.tvProjectLblPrice);
        money = itemView.findViewById(R.id.tvProjectLblMoneys);
        date = itemView.findViewById(R.id.tvProjectLblDate);
        remark = itemView.findViewById(R.id.tvProjectLblRemark);

        this.mode = mode;
    }

    @Override
    public void bind(BaseModel data) {
        PurchaseRecord item = (PurchaseRecord)data;
        shortName.setText(item.supplier);
        name.setText(item.name);
        model.setText(item.model);
        unit.setText(item.unit);
        // For MaterialIn, amount 5 and stockAmount 3 give "5,库存:3". Here %s formats the objects
        // themselves, so a null prints "null", while the other branch's toString throws on null.
        amount.setText(mode ==  CostType.MaterialIn ?
                String.format("%s,库存:%s", item.amount, item.stockAmount) :
                String.format("%s", item.amount.toString()));
        price.setText(String.format("%s", item.price.toString()));
        money.setText(String.format("%s", item.money.toString()));
        date.setText(item.date);
        remark.setText(item.remark);

        name.setTag(data);

        // Negative money gets the warning color and zero or more gets black; both branches set the
        // color because views are reused.
        if(item.money.compareTo(new BigDecimal(0)) == -1)
            money.setTextColor(money.getContext().getResources().getColor(R.color.text_warning));
        else
            money.setTextColor(money.getContext().getResources().getColor(R.color.qmui_config_color_black));
    }
}
