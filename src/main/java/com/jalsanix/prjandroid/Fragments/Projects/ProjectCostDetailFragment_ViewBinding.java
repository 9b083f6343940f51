/*
 * Connects ProjectCostDetailFragment to its inflated layout. The constructor looks up each label
 * by id, casts it to TextView and stores it in the matching public field. It then attaches a click
 * handler to the query button that closes the dialog. Utils.findRequiredView throws when an id is
 * absent from the layout, and the quoted description names the field or method in that error, so a
 * layout change that drops an id fails at bind time rather than later.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsanix.prjandroid.R;

import java.util.Objects;

public class ProjectCostDetailFragment_ViewBinding implements Unbinder {
    
    /**
     * Runs once per bind; once it returns, every label field on target refers to a view in the
     * given layout.
     */
    public ProjectCostDetailFragment_ViewBinding(final ProjectCostDetailFragment target, View view) {
        // The id and description are passed again to castView so that a view of the wrong type is
        // reported against the same field.
        target.mtvSupplier = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
        target.mtvName = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
        target.mtvCostType = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblCostType, "field 'mtvCostType'"), R.id.tvProjectLblCostType, "field 'mtvCostType'", TextView.class);
        target.mtvAmount = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblAmount, "field 'mtvAmount'"), R.id.tvProjectLblAmount, "field 'mtvAmount'", TextView.class);
        target.mtvPrice = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
        target.mtvMoneys = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
        target.mtvTPrice = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblTPrice, "field 'mtvTPrice'"), R.id.tvProjectLblTPrice, "field 'mtvTPrice'", TextView.class);
        target.mtvTMoneys = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
        target.mtvTax = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblTax, "field 'mtvTax'"), R.id.tvProjectLblTax, "field 'mtvTax'", TextView.class);
        target.mtvTaxMoneys = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
        target.mtvDate = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblDate, "field 'mtvDate'"), R.id.tvProjectLblDate, "field 'mtvDate'", TextView.class);
        target.mtvOperator = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblOperator, "field 'mtvOperator'"), R.id.tvProjectLblOperator, "field 'mtvOperator'", TextView.class);
        target.mtvRemark = Utils.castView(Utils.findRequiredView(view, R.id.tvProjectLblRemark, "field 'mtvRemark'"), R.id.tvProjectLblRemark, "field 'mtvRemark'", TextView.class);
        // The button gets no field, only a listener. DebouncingOnClickListener drops rapid repeat
        // clicks, so a double tap reaches dismiss once.
        Utils.findRequiredView(view, R.id.btnQuery, "method 'DoClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // getDialog is null when the fragment is not shown as a dialog; requireNonNull
                // then fails with a NullPointerException before dismiss.
                Dialog dialog = target.getDialog();
                Objects.requireNonNull(dialog);
                dialog.dismiss();
            }
        });
    }

    /**
     * Releases nothing: the bound fields and the click listener stay in place.
     */
    @Override
    public void unbind() {
    }

}
