/*
 * Applies a MaterialPrice from a result bundle to ProjectLabourCostNewFragment. The price is kept
 * in labourPrice, and its descriptive fields, unit price and tax rate are copied into the form's
 * views. LabourCostPriceWatcher later uses the stored taxPrice as the upper limit for the entered
 * unit price.
 */
package app.project.listener;

import android.os.Bundle;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourCostNewFragment;

import app.callback.BundleListener;
import app.model.MaterialPrice;

import java.math.BigDecimal;

public class LabourCostPriceCallback implements BundleListener {
    public final ProjectLabourCostNewFragment fragment;

    public LabourCostPriceCallback(ProjectLabourCostNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // labourPrice is overwritten before the null check. A bundle without a "price" entry
        // therefore clears an earlier choice, while the views keep their old text.
        this.fragment.labourPrice = (MaterialPrice) bundle.getSerializable("price");
        if (this.fragment.labourPrice == null) {
            this.fragment.showAlert("请选择价格信息!");
            return;
        }
        this.fragment.mtvSupplier.setText(this.fragment.labourPrice.supplierName);
        this.fragment.mtvCatalogName.setText(this.fragment.labourPrice.catalogName);
        this.fragment.mtvName.setText(this.fragment.labourPrice.name);
        this.fragment.mtvModel.setText(this.fragment.labourPrice.model);
        this.fragment.mtvUnit.setText(this.fragment.labourPrice.unit);
        // taxPrice and tax must be non-null, because toString and multiply are called on them.
        this.fragment.mtxbTPrice.setText(this.fragment.labourPrice.taxPrice.toString());
        // The rate is shown as a percentage. BigDecimal multiply adds the scales, so a tax of 0.13
        // is shown as "13.00%".
        this.fragment.mtvTax.setText(this.fragment.labourPrice.tax.multiply(new BigDecimal(100)).toString() + "%");
        this.fragment.mtvTicketType.setText(this.fragment.labourPrice.ticketType);
    }
}
