/*
 * Connects the detail dialog's sixteen labels to their layout ids and makes the query button close
 * the dialog. Each field is found with findRequiredView and cast to TextView. A missing id or a
 * view of another type therefore throws while binding, and the error names the field string passed
 * alongside. unbind clears nothing, so the fields and the click listener stay in place after the
 * view is gone.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.Objects;

public class ProjectCheapDetailFragment_ViewBinding implements Unbinder {
    public ProjectCheapDetailFragment_ViewBinding(ProjectCheapDetailFragment target, View view) {
        // The quoted description is used only in the error message when the lookup or cast fails.
        // It does not affect which view is bound.
        target.mtvSupplier = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
        target.mtvName = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
        target.mtvModel = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblModel, "field 'mtvModel'"), R.id.tvProjectLblModel, "field 'mtvModel'", TextView.class);
        target.mtvUnit = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblUnit, "field 'mtvUnit'"), R.id.tvProjectLblUnit, "field 'mtvUnit'", TextView.class);
        target.mtvAmount = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblAmount, "field 'mtvAmount'"), R.id.tvProjectLblAmount, "field 'mtvAmount'", TextView.class);
        target.mtvPrice = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
        // The two money labels bound here are the ones the fragment recolours by the sign of money
        // after filling them.
        target.mtvMoneys = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
        target.mtvTPrice = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblTPrice, "field 'mtvTPrice'"), R.id.tvProjectLblTPrice, "field 'mtvTPrice'", TextView.class);
        target.mtvTMoneys = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
        target.mtvTax = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblTax, "field 'mtvTax'"), R.id.tvProjectLblTax, "field 'mtvTax'", TextView.class);
        target.mtvTaxMoneys = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
        target.mtvDate = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblDate, "field 'mtvDate'"), R.id.tvProjectLblDate, "field 'mtvDate'", TextView.class);
        target.mtvOperator = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblOperator, "field 'mtvOperator'"), R.id.tvProjectLblOperator, "field 'mtvOperator'", TextView.class);
        target.mtvRemark = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblRemark, "field 'mtvRemark'"), R.id.tvProjectLblRemark, "field 'mtvRemark'", TextView.class);
        target.mtvUsage = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblUsage, "field 'mtvUsage'"), R.id.tvProjectLblUsage, "field 'mtvUsage'", TextView.class);
        target.mtvBuyLocation = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblBuyLocation, "field 'mtvBuyLocation'"), R.id.tvProjectLblBuyLocation, "field 'mtvBuyLocation'", TextView.class);
        // DebouncingOnClickListener drops a second click that comes before the first has been
        // handled, so a quick double tap does not try to dismiss twice.
        Utils.findRequiredView(view, R.id.btnQuery, "method 'DoClick'").setOnClickListener(new DebouncingOnClickListener() {
             @Override
             public void doClick(View v) {
                 // getDialog is null when the fragment is not being shown as a dialog.
                 // requireNonNull turns that case into a NullPointerException before dismiss is
                 // reached.
                 Dialog dialog = target.getDialog();
                 Objects.requireNonNull(dialog);
                 dialog.dismiss();
             }
         });
    }

    /**
     * The body is empty: bound fields and the button listener are not released here.
     */
    @Override
    public void unbind() {
    }
}
