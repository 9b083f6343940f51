/*
 * Fills the mechanical form from a price picked on another screen and passed in a Bundle under
 * "price". The price is kept on the fragment as priceInfo, whose taxPrice
 * MechanicalPriceTextWatcher later uses as the upper limit. Its fields are copied into the form's
 * views.
 */
package app.project.listener;

import android.os.Bundle;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMechanicalNewFragment;

import java.math.BigDecimal;

import app.callback.BundleListener;
import app.model.MaterialPrice;

public class MechanicalPriceResultCallback implements BundleListener {
    public final ProjectMechanicalNewFragment fragment;

    public MechanicalPriceResultCallback(ProjectMechanicalNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Assigned before the check, so a missing price clears any earlier one and leaves the
        // views as they were.
        fragment.priceInfo = (MaterialPrice) bundle.getSerializable("price");
        if (fragment.priceInfo == null) {
            fragment.showAlert("请选择价格信息!");
            return;
        }
        fragment.mtvSupplier.setText(fragment.priceInfo.supplierName);
        fragment.mtvCatalogName.setText(fragment.priceInfo.catalogName);
        fragment.mtvName.setText(fragment.priceInfo.name);
        fragment.mtvModel.setText(fragment.priceInfo.model);
        fragment.mtvUnit.setText(fragment.priceInfo.unit);
        fragment.mtxbTPrice.setText(fragment.priceInfo.taxPrice.toString());
        // The tax is multiplied by 100 for display. For example, 0.13 becomes "13.00%", because
        // BigDecimal multiply adds the scales of its factors.
        fragment.mtvTax.setText(fragment.priceInfo.tax.multiply(new BigDecimal(100)).toString() + "%");
        fragment.mtxbLeaseMode.setText(fragment.priceInfo.buyMode);
        fragment.mtvTicketType.setText(fragment.priceInfo.ticketType);
        fragment.mtxbFPrice.setText(fragment.priceInfo.fuelPrice.toString());
    }
}
