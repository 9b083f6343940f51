/*
 * Binds the new-record form's fourteen views and sends both the supplier button and the save
 * button to bindOnClick, which tells them apart by view id. The base class binds the top-bar views
 * first. Each field is found with findRequiredView and cast, so a missing id or a wrong widget
 * type throws during binding. No unbind is declared here, so the inherited one applies.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProjectCheapNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public ProjectCheapNewFragment_ViewBinding(ProjectCheapNewFragment target, View view) {
        // The parent binding runs first, so the top-bar views are ready before any form field is
        // assigned.
        super(target, view);
        target.mtvSupplier = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
        target.mtxbName = Utils.castView(
                Utils.findRequiredView(view, R.id.txbName, "field 'mtxbName'"), R.id.txbName, "field 'mtxbName'", EditText.class);
        target.mtxbModel = Utils.castView(
                Utils.findRequiredView(view, R.id.txbModel, "field 'mtxbModel'"), R.id.txbModel, "field 'mtxbModel'", EditText.class);
        target.mtxbUnit = Utils.castView(
                Utils.findRequiredView(view, R.id.txbUnit, "field 'mtxbUnit'"), R.id.txbUnit, "field 'mtxbUnit'", EditText.class);
        // The amount, price and tax inputs must be bound before onCreateView attaches its text
        // watchers to them.
        target.mtxbAmount = Utils.castView(
                Utils.findRequiredView(view, R.id.txbAmount, "field 'mtxbAmount'"), R.id.txbAmount, "field 'mtxbAmount'", EditText.class);
        target.mtxbTPrice = Utils.castView(
                Utils.findRequiredView(view, R.id.txbTPrice, "field 'mtxbTPrice'"), R.id.txbTPrice, "field 'mtxbTPrice'", EditText.class);
        target.mtxbTax = Utils.castView(
                Utils.findRequiredView(view, R.id.txbTax, "field 'mtxbTax'"), R.id.txbTax, "field 'mtxbTax'", EditText.class);
        // The four computed labels are TextViews. recalculate writes their values, and save reads
        // them back as decimals.
        target.mtvPrice = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
        target.mtvMoneys = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
        target.mtvTMoneys = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
        target.mtvTaxMoneys = Utils.castView(
                Utils.findRequiredView(view, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
        target.mtxbRemark = Utils.castView(
                Utils.findRequiredView(view, R.id.txbRemark, "field 'mtxbRemark'"), R.id.txbRemark, "field 'mtxbRemark'", EditText.class);
        target.mtxbUsage = Utils.castView(
                Utils.findRequiredView(view, R.id.txbUsage, "field 'mtxbUsage'"), R.id.txbUsage, "field 'mtxbUsage'", EditText.class);
        target.mtxbBuyLocation = Utils.castView(
                Utils.findRequiredView(view, R.id.txbBuyLocation, "field 'mtxbBuyLocation'"), R.id.txbBuyLocation, "field 'mtxbBuyLocation'", EditText.class);
        // The clicked view is passed through so that bindOnClick can compare its id. Debouncing
        // drops a repeated click that arrives before the first has been handled.
        Utils.findRequiredView(view, R.id.btnSelectSupplier, "method 'bindOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindOnClick(v);
            }
        });
        // This button goes to the same handler as the supplier button. The save branch checks that
        // amount and price are filled before building a record.
        Utils.findRequiredView(view, R.id.btnSave, "method 'bindOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindOnClick(v);
            }
        });
    }
}
