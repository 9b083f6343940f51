/*
 * Takes the Supplier stored under the "supplier" key of a result bundle, keeps it on
 * ProjectCheapNewFragment and shows its name.
 */
package app.project.listener;

import android.os.Bundle;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapNewFragment;

import app.callback.BundleListener;
import app.model.Supplier;

public class CheapSupplierCallback implements BundleListener {
    public final ProjectCheapNewFragment fragment;

    public CheapSupplierCallback(ProjectCheapNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // The field is overwritten before the null check. A bundle without a supplier therefore
        // clears any earlier choice, while mtvSupplier keeps showing the old name.
        this.fragment.supplier = (Supplier) bundle.getSerializable("supplier");
        if (this.fragment.supplier == null) {
            this.fragment.showAlert("请选择供应商信息!");
        } else {
            this.fragment.mtvSupplier.setText(this.fragment.supplier.name);
        }
    }
}
