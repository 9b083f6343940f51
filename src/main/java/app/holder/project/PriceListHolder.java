/*
 * Renders one MaterialPrice as a row. Ten views are found once, and bind writes the supplier,
 * catalog, name, model, unit, taxPrice, tax as a percentage, buy mode, ticket type and remark,
 * then tags the name view with the model.
 */
package app.holder.project;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import app.flow.adapter.BaseViewHolder;
import app.model.BaseModel;
import app.model.MaterialPrice;

import java.math.BigDecimal;

public class PriceListHolder extends BaseViewHolder {
    public final TextView shortName;
    public final TextView catalogName;
    public final TextView name;
    public final TextView model;
    public final TextView unit;
    public final TextView totalPrice;
    public final TextView tax;
    public final TextView buyMode;
    public final TextView ticketType;
    public final TextView remark;

    public PriceListHolder(View itemView) {
        super(itemView);
        shortName = itemView.findViewById(R.id.tvProjectLblSName);
        catalogName = itemView.findViewById(R.id.tvProjectLblCatalogName);
        name = itemView.findViewById(R.id.tvProjectLblName);
        model = itemView.findViewById(R.id.tvProjectLblModel);
        unit = itemView.findViewById(R.id.tvProjectLblUnit);
        totalPrice = itemView.findViewById(R.id.tvProjectLblTPrice);
        tax = itemView.findViewById(R.id.tvProjectLblTax);
        buyMode = itemView.findViewById(R.id.tvProjectLblBuyMode);
        ticketType = itemView.findViewById(R.id.tvProjectLblTicketType);
        remark = itemView.findViewById(R.id.tvProjectLblRemark);
    }

    @Override
    public void bind(BaseModel data) {
        MaterialPrice item = (MaterialPrice) data;
        shortName.setText(item.supplierName);
        catalogName.setText(item.catalogName);
        name.setText(item.name);
        model.setText(item.model);
        unit.setText(item.unit);
        // totalPrice shows taxPrice; a null taxPrice throws NullPointerException.
        totalPrice.setText(String.format("%s", item.taxPrice.toString()));
        // The rate is scaled by 100 and suffixed with %: a tax of 0.13 (scale 2) times 100 (scale
        // 0) gives 13.00 with scale 2, shown as "13.00%".
        tax.setText(String.format("%s", item.tax.multiply(new BigDecimal(100)).toString() + "%"));
        buyMode.setText(item.buyMode);
        ticketType.setText(item.ticketType);
        remark.setText(item.remark);

        // The bound model is kept as the name view's tag, so the record can be read back from that
        // view with getTag.
        name.setTag(data);
    }
}
