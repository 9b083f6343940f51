package app.project.listener;

import android.os.Bundle;

import app.callback.BundleListener;
import app.model.Supplier;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostNewFragment;

public class SupplierArgsCallback implements BundleListener {
    private final ProjectCostNewFragment fragment;

    public SupplierArgsCallback(ProjectCostNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        fragment.supplier = (Supplier) bundle.getSerializable("supplier");
        // A bundle without a "supplier" entry leaves supplier null. The user is alerted,
        // and the label keeps its previous text.
        if (fragment.supplier == null) {
            fragment.showAlert("请选择供应商信息!");
        } else {
            fragment.mtvSupplier.setText(fragment.supplier.name);
        }
    }
}
