/*
 * Wires up the new-project-value form: the form's text fields are bound onto the fragment, and a
 * save handler is attached to the save button. Name, formula, unit, amount and remark are stored
 * on the fragment, while the eight cost and tax fields exist only as locals captured by the click
 * handler. On a tap, the handler checks the required fields, copies every field into a fresh
 * ProjectValue, and passes it to a ProjectValueSaveTask through the fragment's loadData.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.model.ProjectValue;
import app.config.AppConfig;
import app.project.listener.ProjectValueSaveTask;

/**
 * Must stay in step with ProjectValueNewFragment's fields: each assignment below writes a fragment
 * field by name, so renaming or removing one there breaks this class.
 */
public class ProjectValueNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    /**
     * Runs once per inflated view. Each findRequiredView throws if the id is absent from the
     * layout, and castView throws if the view is not an EditText; the quoted text names the field
     * in that error.
     */
    public ProjectValueNewFragment_ViewBinding(final ProjectValueNewFragment fragment, View view) {
        super(fragment, view);
        fragment.mtxbName = Utils.castView(Utils.findRequiredView(view, R.id.txbName, "field 'mtxbName'"), R.id.txbName, "field 'mtxbName'", EditText.class);
        fragment.mtxbFormula = Utils.castView(Utils.findRequiredView(view, R.id.txbFormula, "field 'mtxbFormula'"), R.id.txbFormula, "field 'mtxbFormula'", EditText.class);
        fragment.mtxbUnit = Utils.castView(Utils.findRequiredView(view, R.id.txbUnit, "field 'mtxbUnit'"), R.id.txbUnit, "field 'mtxbUnit'", EditText.class);
        fragment.mtxbAmount = Utils.castView(Utils.findRequiredView(view, R.id.txbAmount, "field 'mtxbAmount'"), R.id.txbAmount, "field 'mtxbAmount'", EditText.class);
        // These views are looked up (and must exist) but are not kept on the fragment
        EditText txbEmployee = Utils.castView(Utils.findRequiredView(view, R.id.txbEmployee, "field 'mtxbEmployee'"), R.id.txbEmployee, "field 'mtxbEmployee'", EditText.class);
        EditText txbMaterial = Utils.castView(Utils.findRequiredView(view, R.id.txbMaterial, "field 'mtxbMaterial'"), R.id.txbMaterial, "field 'mtxbMaterial'", EditText.class);
        EditText txbMechanical = Utils.castView(Utils.findRequiredView(view, R.id.txbMechanical, "field 'mtxbMechanical'"), R.id.txbMechanical, "field 'mtxbMechanical'", EditText.class);
        EditText txbManagerCost = Utils.castView(Utils.findRequiredView(view, R.id.txbManagerCost, "field 'mtxbManagerCost'"), R.id.txbManagerCost, "field 'mtxbManagerCost'", EditText.class);
        EditText txbProfitCost = Utils.castView(Utils.findRequiredView(view, R.id.txbProfitCost, "field 'mtxbProfitCost'"), R.id.txbProfitCost, "field 'mtxbProfitCost'", EditText.class);
        EditText txbStepCost = Utils.castView(Utils.findRequiredView(view, R.id.txbStepCost, "field 'txbStepCost'"), R.id.txbStepCost, "field 'txbStepCost'", EditText.class);
        EditText txbOther = Utils.castView(Utils.findRequiredView(view, R.id.txbOther, "field 'mtxbOther'"), R.id.txbOther, "field 'mtxbOther'", EditText.class);
        EditText txbTax = Utils.castView(Utils.findRequiredView(view, R.id.txbTax, "field 'mtxbTax'"), R.id.txbTax, "field 'mtxbTax'", EditText.class);
        fragment.mtxbRemark = Utils.castView(Utils.findRequiredView(view, R.id.txbRemark, "field 'mtxbRemark'"), R.id.txbRemark, "field 'mtxbRemark'", EditText.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap does not start two saves.
        Utils.findRequiredView(view, R.id.btnSave, "method 'bindOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ProjectValue record;
                // The && chain stops at the first empty field, so only one prompt is shown. Fields
                // are checked in the order name, unit, then completed amount; formula, remark and
                // all cost fields may be left blank.
                if (fragment.checkNotEmpty(fragment.mtxbName, "请填写项目名称") && fragment.checkNotEmpty(fragment.mtxbUnit, "请填写计量单位") && fragment.checkNotEmpty(fragment.mtxbAmount, "请填写已完工程量")) {
                    record = new ProjectValue();
                    record.name = fragment.textOf(fragment.mtxbName);
                    // Number and count come from the fragment's daily log rather than from the
                    // form, so that log must already be set before save is tapped.
                    record.projectId = fragment.log.projectId;
                    record.logId = fragment.log.id;
                    record.unit = fragment.textOf(fragment.mtxbUnit);
                    record.formula = fragment.textOf(fragment.mtxbFormula);
                    // Amount and each cost field go through AppConfig.parseDecimal. Only amount is
                    // required, so whatever parseDecimal yields for a blank cost field is what
                    // gets saved.
                    record.amount = AppConfig.parseDecimal(fragment.textOf(fragment.mtxbAmount));
                    record.employeeCost = AppConfig.parseDecimal(fragment.textOf(txbEmployee));
                    record.materialCost = AppConfig.parseDecimal(fragment.textOf(txbMaterial));
                    record.mechanicalCost = AppConfig.parseDecimal(fragment.textOf(txbMechanical));
                    record.manageCost = AppConfig.parseDecimal(fragment.textOf(txbManagerCost));
                    record.profitCost = AppConfig.parseDecimal(fragment.textOf(txbProfitCost));
                    record.stepCost = AppConfig.parseDecimal(fragment.textOf(txbStepCost));
                    record.otherCost = AppConfig.parseDecimal(fragment.textOf(txbOther));
                    record.tax = AppConfig.parseDecimal(fragment.textOf(txbTax));
                    record.remark = fragment.textOf(fragment.mtxbRemark);
                    // Saving happens only here, after all three checks pass. The task is given the
                    // fragment along with the record, and loadData receives false as its first
                    // argument.
                    fragment.loadData(false, new ProjectValueSaveTask(fragment, record));
                }
            }
        });
    }
}
