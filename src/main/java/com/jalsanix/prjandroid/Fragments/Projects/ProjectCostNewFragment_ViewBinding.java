/*
 * Binds the new-cost form. After the base binding, each input and label is found by id, cast to
 * TextView or EditText and stored on the target. The cost-type label, the supplier button and the
 * save button each get a click listener that forwards to target.bindOnClick, which switches on the
 * clicked view's id, so the ids here and the cases there must match. A missing id or a view of the
 * wrong type throws during binding.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

public class ProjectCostNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    
    public ProjectCostNewFragment_ViewBinding(final ProjectCostNewFragment target, View view) {
        super(target, view);
        target.mtvSupplier = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
        target.mtxbName = Utils.castView(Utils.findRequiredView(view, R.id.txbName, "field 'mtxbName'"), R.id.txbName, "field 'mtxbName'", EditText.class);
        // The cost-type label is both a field and a click target, so the found view is kept in a
        // local and used for both.
        View viewCostType;
        viewCostType = Utils.findRequiredView(view, R.id.tvProjectCostType, "field 'mtvCostType' and method 'bindOnClick'");
        target.mtvCostType = Utils.castView(viewCostType, R.id.tvProjectCostType, "field 'mtvCostType'", TextView.class);
        // Rapid repeat taps are dropped, so one tap opens one picker.
        viewCostType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindOnClick(v);
            }
        });
        target.mtxbAmount = Utils.castView(Utils.findRequiredView(view, R.id.txbAmount, "field 'mtxbAmount'"), R.id.txbAmount, "field 'mtxbAmount'", EditText.class);
        target.mtxbTPrice = Utils.castView(Utils.findRequiredView(view, R.id.txbTPrice, "field 'mtxbTPrice'"), R.id.txbTPrice, "field 'mtxbTPrice'", EditText.class);
        target.mtxbTax = Utils.castView(Utils.findRequiredView(view, R.id.txbTax, "field 'mtxbTax'"), R.id.txbTax, "field 'mtxbTax'", EditText.class);
        target.mtvPrice = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
        target.mtvMoneys = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
        target.mtvTMoneys = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
        target.mtvTaxMoneys = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
        target.mtxbRemark = Utils.castView(Utils.findRequiredView(view, R.id.txbRemark, "field 'mtxbRemark'"), R.id.txbRemark, "field 'mtxbRemark'", EditText.class);
        // The two buttons get no fields; only their listeners are set.
        Utils.findRequiredView(view, R.id.btnSelectSupplier, "method 'bindOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindOnClick(v);
            }
        });
        // Rapid repeat taps on save are dropped before reaching bindOnClick, which keeps a double
        // tap from building and sending two costs.
        Utils.findRequiredView(view, R.id.btnSave, "method 'bindOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindOnClick(v);
            }
        });
    }

}
