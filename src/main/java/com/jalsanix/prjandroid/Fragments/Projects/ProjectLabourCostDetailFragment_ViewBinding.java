/*
 * Binds the labour cost detail dialog's sixteen labels to its layout and makes btnQuery close the
 * dialog. It has no base binding and implements Unbinder itself. Every lookup happens once, in the
 * constructor. Each one throws IllegalStateException naming the field if its id is missing or the
 * view is not a TextView. unbind clears nothing, so the fragment's label fields keep pointing at
 * the same views after unbinding.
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

public class ProjectLabourCostDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment parameter is final because the anonymous click listener reads it when a tap
   * arrives, possibly long after construction.
   */
  public ProjectLabourCostDetailFragment_ViewBinding(final ProjectLabourCostDetailFragment fragment,
      View source) {
    // Lookups search source, the root view passed in, so every id must be inside that layout.
    fragment.mtvSupplier = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
    fragment.mtvCatalogName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'"), R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'", TextView.class);
    fragment.mtvName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
    fragment.mtvModel = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblModel, "field 'mtvModel'"), R.id.tvProjectLblModel, "field 'mtvModel'", TextView.class);
    fragment.mtvUnit = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblUnit, "field 'mtvUnit'"), R.id.tvProjectLblUnit, "field 'mtvUnit'", TextView.class);
    fragment.mtvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblAmount, "field 'mtvAmount'"), R.id.tvProjectLblAmount, "field 'mtvAmount'", TextView.class);
    fragment.mtvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
    fragment.mtvMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
    fragment.mtvTPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTPrice, "field 'mtvTPrice'"), R.id.tvProjectLblTPrice, "field 'mtvTPrice'", TextView.class);
    fragment.mtvTMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
    fragment.mtvTax = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTax, "field 'mtvTax'"), R.id.tvProjectLblTax, "field 'mtvTax'", TextView.class);
    fragment.mtvTaxMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
    fragment.mtvTicketType = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTicketType, "field 'mtvTicketType'"), R.id.tvProjectLblTicketType, "field 'mtvTicketType'", TextView.class);
    fragment.mtvDate = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblDate, "field 'mtvDate'"), R.id.tvProjectLblDate, "field 'mtvDate'", TextView.class);
    fragment.mtvOperator = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblOperator, "field 'mtvOperator'"), R.id.tvProjectLblOperator, "field 'mtvOperator'", TextView.class);
    fragment.mtvRemark = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblRemark, "field 'mtvRemark'"), R.id.tvProjectLblRemark, "field 'mtvRemark'", TextView.class);
    View view;
    // The description names DoClick, but the listener below dismisses the dialog itself and calls
    // no method on the fragment.
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'DoClick'");
    // Debounced like the other bindings, so a quick double tap on the button runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If fragment.getDialog() is still null, requireNonNull throws NullPointerException instead of
        // dismissing.
        Dialog dialog = Objects.requireNonNull(fragment.getDialog());
        dialog.dismiss();
      }
    });
  }

  /**
   * Nothing is released or set to null here, and no listener is removed from the views.
   */
  @Override
  public void unbind() {
  }
}
