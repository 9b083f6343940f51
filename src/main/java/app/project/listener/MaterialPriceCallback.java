/*
 * Applies a MaterialPrice from a result bundle to ProjectMaterialNewFragment. The price is kept in
 * priceInfo, and its descriptive fields, buy mode, unit price and tax rate are copied into the
 * form's views. MaterialPriceWatcher later uses the stored taxPrice as the upper limit for the
 * entered unit price.
 */
package app.project.listener;

import android.os.Bundle;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialNewFragment;

import app.callback.BundleListener;
import app.model.MaterialPrice;

import java.math.BigDecimal;

public class MaterialPriceCallback implements BundleListener {
    public final ProjectMaterialNewFragment fragment;

    public MaterialPriceCallback(ProjectMaterialNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // priceInfo is overwritten before the null check. A bundle without a "price" entry
        // therefore clears an earlier choice, while the views keep their old text.
        this.fragment.priceInfo = (MaterialPrice) bundle.getSerializable("price");
        if (this.fragment.priceInfo == null) {
            this.fragment.showAlert("请选择价格信息!");
            return;
        }
        this.fragment.mtvSupplier.setText(this.fragment.priceInfo.supplierName);
        this.fragment.mtvCatalogName.setText(this.fragment.priceInfo.catalogName);
        this.fragment.mtvName.setText(this.fragment.priceInfo.name);
        this.fragment.mtvModel.setText(this.fragment.priceInfo.model);
        this.fragment.mtvUnit.setText(this.fragment.priceInfo.unit);
        // taxPrice and tax must be non-null, because toString and multiply are called on them.
        this.fragment.mtxbTPrice.setText(this.fragment.priceInfo.taxPrice.toString());
        // The rate is shown as a percentage. BigDecimal multiply adds the scales, so a tax of 0.13
        // is shown as "13.00%".
        this.fragment.mtvTax.setText(this.fragment.priceInfo.tax.multiply(new BigDecimal(100)).toString() + "%");
        // buyMode goes into an input field, so the user can change it after picking a price.
        this.fragment.mtxbBuyMode.setText(this.fragment.priceInfo.buyMode);
        this.fragment.mtvTicketType.setText(this.fragment.priceInfo.ticketType);
    }
}
