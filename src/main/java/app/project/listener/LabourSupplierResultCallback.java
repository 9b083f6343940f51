/*
 * Takes the supplier chosen on another screen from a Bundle under "supplier", keeps it on the
 * labour form and shows its name.
 */
package app.project.listener;

import android.os.Bundle;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourNewFragment;

import app.callback.BundleListener;
import app.model.Supplier;

public class LabourSupplierResultCallback implements BundleListener {
    public final ProjectLabourNewFragment fragment;

    public LabourSupplierResultCallback(ProjectLabourNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        fragment.supplier = (Supplier) bundle.getSerializable("supplier");
        // The field is assigned before the check, so a bundle without a supplier also clears any
        // earlier choice and only raises an alert.
        if (fragment.supplier == null) {
            fragment.showAlert("请选择供应商信息!");
            return;
        }
        fragment.mtvSName.setText(fragment.supplier.name);
    }
}
