/*
 * Receives the worker chosen on another screen as a Bundle and copies its details into the
 * ProjectEmployeeNewFragment form, or shows an alert when nothing was chosen.
 */
package app.project.listener;

import android.os.Bundle;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeNewFragment;

import app.model.Labour;
import app.callback.BundleListener;

public class EmployeeDataCallback implements BundleListener {

    public final ProjectEmployeeNewFragment fragment;
    public EmployeeDataCallback(ProjectEmployeeNewFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onBundle(Bundle bundle) {
        // The value under the key "price" is stored on the fragment before the check, so a missing
        // pick also clears an earlier selection; EmployeeAmountWatcher reads selectedLabour to
        // compute the total, and a non-Labour value throws ClassCastException here.
        fragment.selectedLabour=(Labour)bundle.getSerializable("price");
        if(fragment.selectedLabour==null){
            fragment.showAlert("请选择工人信息!");
        } else {
            fragment.mtvSupplier.setText(fragment.selectedLabour.supplier);
            fragment.mtvName.setText(fragment.selectedLabour.name);
            fragment.mtvLabourType.setText(fragment.selectedLabour.labourType);
            fragment.mtvCardId.setText(fragment.selectedLabour.cardId);
            fragment.mtvSex.setText(fragment.selectedLabour.sex);
            fragment.mtvMobile.setText(fragment.selectedLabour.mobile);
            fragment.mtvSType.setText(fragment.selectedLabour.workType);
            // salary and food must be non-null here, since toString() is called on them directly.
            fragment.mtvSalary.setText(fragment.selectedLabour.salary.toString());
            fragment.mtvFood.setText(fragment.selectedLabour.food.toString());
            fragment.mtxbRemark.setText(fragment.selectedLabour.remark);
        }
    }
}
