/*
 * Wires ProjectLabourCostNewFragment's views and click handlers, after the base class binding has
 * run. Each field is looked up by id in the inflated source view and cast to its declared widget
 * type. A missing view or wrong type throws, and the message names the field. btnOpenPrice and
 * btnSave each get a debounced listener that forwards to bindOnClick, which tells them apart by
 * view id.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProjectLabourCostNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {

    public ProjectLabourCostNewFragment_ViewBinding(final ProjectLabourCostNewFragment fragment, View source) {
        super(fragment, source);

        // These labels must exist in the layout. updateTotals writes the four money and price
        // labels, and bindOnClick reads three of them back on save.
        fragment.mtvSupplier = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
        fragment.mtvCatalogName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'"), R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'", TextView.class);
        fragment.mtvName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
        fragment.mtvModel = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblModel, "field 'mtvModel'"), R.id.tvProjectLblModel, "field 'mtvModel'", TextView.class);
        fragment.mtvUnit = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblUnit, "field 'mtvUnit'"), R.id.tvProjectLblUnit, "field 'mtvUnit'", TextView.class);
        // Bound before onCreateView attaches the amount text watcher. That call needs this field
        // to be non-null, so binding must come first.
        fragment.mtxbAmount = Utils.castView(Utils.findRequiredView(source, R.id.txbAmount, "field 'mtxbAmount'"), R.id.txbAmount, "field 'mtxbAmount'", EditText.class);
        fragment.mtvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
        fragment.mtvMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
        // The taxed unit price input, which gets the price watcher in onCreateView and feeds
        // updateTotals.
        fragment.mtxbTPrice = Utils.castView(Utils.findRequiredView(source, R.id.txbTPrice, "field 'mtxbTPrice'"), R.id.txbTPrice, "field 'mtxbTPrice'", EditText.class);
        fragment.mtvTMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
        fragment.mtvTax = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTax, "field 'mtvTax'"), R.id.tvProjectLblTax, "field 'mtvTax'", TextView.class);
        fragment.mtvTaxMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
        fragment.mtvTicketType = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTicketType, "field 'mtvTicketType'"), R.id.tvProjectLblTicketType, "field 'mtvTicketType'", TextView.class);
        // The remark text is copied into the record when saving.
        fragment.mtxbRemark = Utils.castView(Utils.findRequiredView(source, R.id.txbRemark, "field 'mtxbRemark'"), R.id.txbRemark, "field 'mtxbRemark'", EditText.class);

        // One local is reused for each button lookup. Each listener captures the fragment, not
        // this view.
        View view;
        view = Utils.findRequiredView(source, R.id.btnOpenPrice, "method 'bindOnClick'");
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs.
        // This keeps a fast double tap from calling bindOnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked button, and bindOnClick switches on its id.
                fragment.bindOnClick(v);
            }
        });
        // A missing save button throws here, just like a missing field.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'bindOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler as the price button, so a new button id must also get a case in
                // bindOnClick.
                fragment.bindOnClick(v);
            }
        });
    }
}
