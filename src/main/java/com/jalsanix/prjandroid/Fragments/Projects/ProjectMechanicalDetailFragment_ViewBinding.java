/*
 * Looks up each TextView of the mechanical detail layout by id, stores it in the matching fragment
 * field, and wires the query button to close the dialog. findRequiredView throws
 * IllegalStateException if an id is absent from the inflated view. castView throws the same
 * exception if the view is not a TextView, so the layout and these ids must stay in step.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.Objects;

/**
 * ButterKnife.bind in the detail fragment creates this class, finding it by the fragment's class
 * name plus _ViewBinding.
 */
public class ProjectMechanicalDetailFragment_ViewBinding implements Unbinder {
    /**
     * Every lookup runs once, from top to bottom. The first id missing from source throws and
     * leaves the later fields unset.
     */
    public ProjectMechanicalDetailFragment_ViewBinding(final ProjectMechanicalDetailFragment target, View source) {
        // The quoted string only names the field in the exception message when the lookup or the
        // cast fails.
        target.mtvSupplier = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
        target.mtvCatalogName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'"), R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'", TextView.class);
        target.mtvName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
        target.mtvModel = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblModel, "field 'mtvModel'"), R.id.tvProjectLblModel, "field 'mtvModel'", TextView.class);
        target.mtvUnit = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblUnit, "field 'mtvUnit'"), R.id.tvProjectLblUnit, "field 'mtvUnit'", TextView.class);
        target.mtvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblAmount, "field 'mtvAmount'"), R.id.tvProjectLblAmount, "field 'mtvAmount'", TextView.class);
        target.mtvFuels = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblFuels, "field 'mtvFuels'"), R.id.tvProjectLblFuels, "field 'mtvFuels'", TextView.class);
        target.mtvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
        // mtvMoneys and mtvTMoneys are the two labels that the fragment recolors by the sign of
        // money.
        target.mtvMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
        target.mtvTPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTPrice, "field 'mtvTPrice'"), R.id.tvProjectLblTPrice, "field 'mtvTPrice'", TextView.class);
        target.mtvTMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
        target.mtvTax = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTax, "field 'mtvTax'"), R.id.tvProjectLblTax, "field 'mtvTax'", TextView.class);
        target.mtvTaxMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
        target.mtvLeaseMode = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblLeaseMode, "field 'mtvLeaseMode'"), R.id.tvProjectLblLeaseMode, "field 'mtvLeaseMode'", TextView.class);
        // mtvFPrice is declared apart from the other fields in the fragment but is bound here like
        // the rest. The fragment writes fuelPrice into it.
        target.mtvFPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblFPrice, "field 'mtvFPrice'"), R.id.tvProjectLblFPrice, "field 'mtvFPrice'", TextView.class);
        target.mtvFMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblFMoneys, "field 'mtvFMoneys'"), R.id.tvProjectLblFMoneys, "field 'mtvFMoneys'", TextView.class);
        target.mtvTicketType = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTicketType, "field 'mtvTicketType'"), R.id.tvProjectLblTicketType, "field 'mtvTicketType'", TextView.class);
        target.mtvDate = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblDate, "field 'mtvDate'"), R.id.tvProjectLblDate, "field 'mtvDate'", TextView.class);
        target.mtvOperator = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblOperator, "field 'mtvOperator'"), R.id.tvProjectLblOperator, "field 'mtvOperator'", TextView.class);
        // With this line, all twenty TextView fields that the detail fragment writes are bound. A
        // field added there without a line here stays null, and its setText throws.
        target.mtvRemark = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblRemark, "field 'mtvRemark'"), R.id.tvProjectLblRemark, "field 'mtvRemark'", TextView.class);

        // Clicking the button closes the dialog through target.getDialog(). requireNonNull throws
        // NullPointerException if it is null at click time.
        Utils.findRequiredView(source, R.id.btnQuery, "method 'DoClick'").setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables
            // itself, so a fast double tap reaches doClick once.
            @Override
            public void doClick(View source) {
                Objects.requireNonNull(target.getDialog()).dismiss();
            }
        });
    }

    /**
     * Does nothing: the fragment keeps its view references and the button keeps its listener after
     * the dialog is gone.
     */
    @Override
    public void unbind() {
    }
}
