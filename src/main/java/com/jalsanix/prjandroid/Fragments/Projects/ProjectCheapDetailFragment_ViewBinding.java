package com.jalsanix.prjandroid.Fragments.Projects;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsanix.prjandroid.R;

import e.b.b;
import e.b.c_2;

import java.util.Objects;

/**
 * Binds the detail dialog's labels and its close button to the target fragment. The views are
 * looked up once, when this object is built.
 */
public class ProjectCheapDetailFragment_ViewBinding implements Unbinder {
    public ProjectCheapDetailFragment_ViewBinding(ProjectCheapDetailFragment target, View view) {
        // Each label is assigned by id. The "field '...'" text names the target member that the
        // view is stored in.
        target.mtvSupplier = c_2.a(
                c_2.b(view, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
        target.mtvName = c_2.a(
                c_2.b(view, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
        target.mtvModel = c_2.a(
                c_2.b(view, R.id.tvProjectLblModel, "field 'mtvModel'"), R.id.tvProjectLblModel, "field 'mtvModel'", TextView.class);
        target.mtvUnit = c_2.a(
                c_2.b(view, R.id.tvProjectLblUnit, "field 'mtvUnit'"), R.id.tvProjectLblUnit, "field 'mtvUnit'", TextView.class);
        target.mtvAmount = c_2.a(
                c_2.b(view, R.id.tvProjectLblAmount, "field 'mtvAmount'"), R.id.tvProjectLblAmount, "field 'mtvAmount'", TextView.class);
        target.mtvPrice = c_2.a(
                c_2.b(view, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
        target.mtvMoneys = c_2.a(
                c_2.b(view, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
        target.mtvTPrice = c_2.a(
                c_2.b(view, R.id.tvProjectLblTPrice, "field 'mtvTPrice'"), R.id.tvProjectLblTPrice, "field 'mtvTPrice'", TextView.class);
        target.mtvTMoneys = c_2.a(
                c_2.b(view, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
        target.mtvTax = c_2.a(
                c_2.b(view, R.id.tvProjectLblTax, "field 'mtvTax'"), R.id.tvProjectLblTax, "field 'mtvTax'", TextView.class);
        target.mtvTaxMoneys = c_2.a(
                c_2.b(view, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
        target.mtvDate = c_2.a(
                c_2.b(view, R.id.tvProjectLblDate, "field 'mtvDate'"), R.id.tvProjectLblDate, "field 'mtvDate'", TextView.class);
        target.mtvOperator = c_2.a(
                c_2.b(view, R.id.tvProjectLblOperator, "field 'mtvOperator'"), R.id.tvProjectLblOperator, "field 'mtvOperator'", TextView.class);
        target.mtvRemark = c_2.a(
                c_2.b(view, R.id.tvProjectLblRemark, "field 'mtvRemark'"), R.id.tvProjectLblRemark, "field 'mtvRemark'", TextView.class);
        target.mtvUsage = c_2.a(
                c_2.b(view, R.id.tvProjectLblUsage, "field 'mtvUsage'"), R.id.tvProjectLblUsage, "field 'mtvUsage'", TextView.class);
        target.mtvBuyLocation = c_2.a(
                c_2.b(view, R.id.tvProjectLblBuyLocation, "field 'mtvBuyLocation'"), R.id.tvProjectLblBuyLocation, "field 'mtvBuyLocation'", TextView.class);
        // The button only closes the dialog. It reads no field and saves nothing.
        c_2.b(view, R.id.btnQuery, "method 'DoClick'").setOnClickListener(new b() {
             @Override
             public void a(View v) {
                 Dialog dialog = target.g0;
                 // Throws NullPointerException if the target holds no Dialog at click time, so the
                 // click does not quietly do nothing.
                 Objects.requireNonNull(dialog);
                 dialog.dismiss();
             }
         });
    }

    /**
     * Nothing is released here. The bound views stay referenced by the fragment.
     */
    @Override
    public void unbind() {
    }
}
