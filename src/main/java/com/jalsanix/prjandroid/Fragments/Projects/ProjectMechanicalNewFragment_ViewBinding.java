/*
 * Binds the mechanical-entry form's labels and input boxes to the fragment's fields and routes its
 * two buttons to the fragment's click handler. The base binding runs first, then each field is
 * looked up by id in the inflated view and cast to its widget type. Utils.findRequiredView fails
 * at bind time when an id is absent, so the layout must contain every id used here. Both buttons
 * call the same bindOnClick, so that method has to tell them apart by the clicked view.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProjectMechanicalNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    /**
     * Must run after the fragment's layout is inflated, since every lookup searches the given
     * source view.
     */
    public ProjectMechanicalNewFragment_ViewBinding(ProjectMechanicalNewFragment fragment, View source) {
        super(fragment, source);
        // Each line pairs a layout id with a field name; the string is only used in the failure
        // message when the view is missing or has the wrong type.
        fragment.mtvSupplier = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
        fragment.mtvCatalogName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'"), R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'", TextView.class);
        fragment.mtvName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
        fragment.mtvModel = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblModel, "field 'mtvModel'"), R.id.tvProjectLblModel, "field 'mtvModel'", TextView.class);
        fragment.mtvUnit = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblUnit, "field 'mtvUnit'"), R.id.tvProjectLblUnit, "field 'mtvUnit'", TextView.class);
        fragment.mtxbAmount = Utils.castView(Utils.findRequiredView(source, R.id.txbAmount, "field 'mtxbAmount'"), R.id.txbAmount, "field 'mtxbAmount'", EditText.class);
        fragment.mtxbFuels = Utils.castView(Utils.findRequiredView(source, R.id.txbFuels, "field 'mtxbFuels'"), R.id.txbFuels, "field 'mtxbFuels'", EditText.class);
        // mtxbFPrice is cast as a TextView, so any TextView subclass in the layout passes the
        // cast.
        fragment.mtxbFPrice = Utils.castView(Utils.findRequiredView(source, R.id.txbFPrice, "field 'mtxbFPrice'"), R.id.txbFPrice, "field 'mtxbFPrice'", TextView.class);
        fragment.mtvFMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblFMoneys, "field 'mtvFMoneys'"), R.id.tvProjectLblFMoneys, "field 'mtvFMoneys'", TextView.class);
        fragment.mtvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
        fragment.mtvMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
        fragment.mtxbTPrice = Utils.castView(Utils.findRequiredView(source, R.id.txbTPrice, "field 'mtxbTPrice'"), R.id.txbTPrice, "field 'mtxbTPrice'", EditText.class);
        fragment.mtvTMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
        fragment.mtvTax = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTax, "field 'mtvTax'"), R.id.tvProjectLblTax, "field 'mtvTax'", TextView.class);
        fragment.mtvTaxMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
        // The field mtxbLeaseMode is bound to the id txbBuyMode, so renaming either side means
        // changing this line.
        fragment.mtxbLeaseMode = Utils.castView(Utils.findRequiredView(source, R.id.txbBuyMode, "field 'mtxbLeaseMode'"), R.id.txbBuyMode, "field 'mtxbLeaseMode'", EditText.class);
        fragment.mtvTicketType = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTicketType, "field 'mtvTicketType'"), R.id.tvProjectLblTicketType, "field 'mtvTicketType'", TextView.class);
        fragment.mtxbRemark = Utils.castView(Utils.findRequiredView(source, R.id.txbRemark, "field 'mtxbRemark'"), R.id.txbRemark, "field 'mtxbRemark'", EditText.class);

        View view;
        // The price button and the save button share one handler, and each click passes the
        // clicked view through to it.
        view = Utils.findRequiredView(source, R.id.btnOpenPrice, "method 'bindOnClick'");
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on save calls
        // bindOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.bindOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'bindOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.bindOnClick(v);
            }
        });
    }
}
