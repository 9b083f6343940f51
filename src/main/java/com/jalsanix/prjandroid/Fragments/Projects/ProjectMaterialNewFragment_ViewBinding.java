/*
 * Binds the material entry screen's views to ProjectMaterialNewFragment's fields and sends clicks
 * on both buttons to its bindOnClick. The base bindings run first through super. Each lookup goes
 * through findRequiredView and castView, so a missing id or a view of another type fails during
 * binding rather than later, when the field is first used.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

public class ProjectMaterialNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {

    public ProjectMaterialNewFragment_ViewBinding(final ProjectMaterialNewFragment target, View source) {
        super(target, source);

        target.mtvSupplier = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
        target.mtvCatalogName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'"), R.id.tvProjectLblCatalogName, "field 'mtvCatalogName'", TextView.class);
        target.mtvName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
        target.mtvModel = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblModel, "field 'mtvModel'"), R.id.tvProjectLblModel, "field 'mtvModel'", TextView.class);
        target.mtvUnit = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblUnit, "field 'mtvUnit'"), R.id.tvProjectLblUnit, "field 'mtvUnit'", TextView.class);
        // ButterKnife.bind in onCreateView runs this before the text watchers are added, so
        // mtxbAmount and mtxbTPrice are set when the watchers attach.
        target.mtxbAmount = Utils.castView(Utils.findRequiredView(source, R.id.txbAmount, "field 'mtxbAmount'"), R.id.txbAmount, "field 'mtxbAmount'", EditText.class);
        target.mtxbOutStock = Utils.castView(Utils.findRequiredView(source, R.id.txbOutAmount, "field 'mtxbOutStock'"), R.id.txbOutAmount, "field 'mtxbOutStock'", EditText.class);
        // mtvPrice, mtvMoneys, mtvTMoneys and mtvTaxMoneys are the labels recalcMoney writes. The
        // save path parses three of them back into the record, so their text must stay plain
        // numbers.
        target.mtvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblPrice, "field 'mtvPrice'"), R.id.tvProjectLblPrice, "field 'mtvPrice'", TextView.class);
        target.mtvMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblMoneys, "field 'mtvMoneys'"), R.id.tvProjectLblMoneys, "field 'mtvMoneys'", TextView.class);
        target.mtxbTPrice = Utils.castView(Utils.findRequiredView(source, R.id.txbTPrice, "field 'mtxbTPrice'"), R.id.txbTPrice, "field 'mtxbTPrice'", EditText.class);
        target.mtvTMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
        target.mtvTax = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTax, "field 'mtvTax'"), R.id.tvProjectLblTax, "field 'mtvTax'", TextView.class);
        target.mtvTaxMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'"), R.id.tvProjectLblTaxMoneys, "field 'mtvTaxMoneys'", TextView.class);
        target.mtxbBuyMode = Utils.castView(Utils.findRequiredView(source, R.id.txbBuyMode, "field 'mtxbBuyMode'"), R.id.txbBuyMode, "field 'mtxbBuyMode'", EditText.class);
        target.mtvTicketType = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTicketType, "field 'mtvTicketType'"), R.id.tvProjectLblTicketType, "field 'mtvTicketType'", TextView.class);
        target.mtxbRemark = Utils.castView(Utils.findRequiredView(source, R.id.txbRemark, "field 'mtxbRemark'"), R.id.txbRemark, "field 'mtxbRemark'", EditText.class);
        // Both buttons share one handler that switches on the view id. DebouncingOnClickListener
        // ignores repeat clicks that arrive in quick succession.
        Utils.findRequiredView(source, R.id.btnOpenPrice, "method 'bindOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindOnClick(v);
            }
        });
        // Save goes through the same bindOnClick. It checks the price, the amount and the total
        // price in that order before it starts MaterialSaveTask.
        Utils.findRequiredView(source, R.id.btnSave, "method 'bindOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindOnClick(v);
            }
        });
    }
}
