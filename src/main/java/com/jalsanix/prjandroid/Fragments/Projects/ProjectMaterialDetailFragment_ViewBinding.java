/*
 * Binds the detail dialog's labels and stock row to the fragment's public fields and wires the
 * query button to close the dialog. It implements Unbinder directly instead of extending a base
 * binding, so this constructor binds every view the dialog uses by itself.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsanix.prjandroid.R;

import java.util.Objects;

public class ProjectMaterialDetailFragment_ViewBinding implements Unbinder {
  public ProjectMaterialDetailFragment_ViewBinding(final ProjectMaterialDetailFragment target,
      View source) {
    // Holder for the one clickable view, the query button.
    View view;
    // Each lookup throws, with the quoted field name in its message, when its id is missing from
    // source, and castView throws when the view is not the expected class. All nineteen views must
    // be present, including the stock label and row even for types that hide them.
    target.mtvSupplier = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
    target.mtvCatalogName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'"), R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'", TextView.class);
    target.mtvName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
    target.mtvModel = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblModel, "field 'mtvModel'"), R.id.tvProjectLblModel, "field 'mtvModel'", TextView.class);
    target.mtvUnit = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblUnit, "field 'mtvUnit'"), R.id.tvProjectLblUnit, "field 'mtvUnit'", TextView.class);
    target.mtvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblAmount, "field 'mtvAmount'"), R.id.tvProjectLblAmount, "field 'mtvAmount'", TextView.class);
    target.mtvStock = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblStock, "field 'mtvStock'"), R.id.tvProjectLblStock, "field 'mtvStock'", TextView.class);
    target.mtvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
    target.mtvMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
    target.mtvTPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTPrice, "field 'mtvTPrice'"), R.id.tvProjectLblTPrice, "field 'mtvTPrice'", TextView.class);
    target.mtvTMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
    target.mtvTax = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTax, "field 'mtvTax'"), R.id.tvProjectLblTax, "field 'mtvTax'", TextView.class);
    target.mtvTaxMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
    target.mtvBuyMode = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblBuyMode, "field 'mtvBuyMode'"), R.id.tvProjectLblBuyMode, "field 'mtvBuyMode'", TextView.class);
    target.mtvTicketType = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTicketType, "field 'mtvTicketType'"), R.id.tvProjectLblTicketType, "field 'mtvTicketType'", TextView.class);
    target.mtvDate = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblDate, "field 'mtvDate'"), R.id.tvProjectLblDate, "field 'mtvDate'", TextView.class);
    target.mtvOperator = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblOperator, "field 'mtvOperator'"), R.id.tvProjectLblOperator, "field 'mtvOperator'", TextView.class);
    target.mtvRemark = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblRemark, "field 'mtvRemark'"), R.id.tvProjectLblRemark, "field 'mtvRemark'", TextView.class);
    // Cast to LinearLayout to match the fragment's field type; the fragment toggles this row's
    // visibility after binding.
    target.layoutProjectStock = Utils.castView(Utils.findRequiredView(source, R.id.layoutProjectStock, "field 'layoutProjectStock'"), R.id.layoutProjectStock, "field 'layoutProjectStock'", LinearLayout.class);
    // The query button's listener only closes the dialog; it reads nothing from the labels or the
    // record.
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'DoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // getDialog() is null when no dialog has been created for this fragment, and
        // requireNonNull then throws here instead of dismiss failing.
        Dialog dialog = target.getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
      }
    });
  }

  /**
   * unbind does nothing, so the fields set above keep their view references and the query listener
   * stays on the button after it is called.
   */
  @Override
  public void unbind() {
  }
}
