package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.model.FuelRecord;
import app.config.AppConfig;
import app.project.listener.ProjectValueSaveTask;

/**
 * Binds the new-value form's EditTexts onto the fragment and wires the save button. Every lookup
 * is required, so a layout missing any of these ids fails when the binding is constructed, not
 * later on first use.
 */
public class ProjectValueNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public ProjectValueNewFragment_ViewBinding(final ProjectValueNewFragment projectValueNewFragment, View view) {
        super(projectValueNewFragment, view);
        projectValueNewFragment.mtxbName = Utils.castView(Utils.findRequiredView(view, R.id.txbName, "field 'mtxbName'"), R.id.txbName, "field 'mtxbName'", EditText.class);
        projectValueNewFragment.mtxbFormula = Utils.castView(Utils.findRequiredView(view, R.id.txbFormula, "field 'mtxbFormula'"), R.id.txbFormula, "field 'mtxbFormula'", EditText.class);
        projectValueNewFragment.mtxbUnit = Utils.castView(Utils.findRequiredView(view, R.id.txbUnit, "field 'mtxbUnit'"), R.id.txbUnit, "field 'mtxbUnit'", EditText.class);
        projectValueNewFragment.mtxbAmount = Utils.castView(Utils.findRequiredView(view, R.id.txbAmount, "field 'mtxbAmount'"), R.id.txbAmount, "field 'mtxbAmount'", EditText.class);
        // These views are looked up (and must exist) but are not kept on the fragment
        EditText txbEmployee = Utils.castView(Utils.findRequiredView(view, R.id.txbEmployee, "field 'mtxbEmployee'"), R.id.txbEmployee, "field 'mtxbEmployee'", EditText.class);
        EditText txbMaterial = Utils.castView(Utils.findRequiredView(view, R.id.txbMaterial, "field 'mtxbMaterial'"), R.id.txbMaterial, "field 'mtxbMaterial'", EditText.class);
        EditText txbMechanical = Utils.castView(Utils.findRequiredView(view, R.id.txbMechanical, "field 'mtxbMechanical'"), R.id.txbMechanical, "field 'mtxbMechanical'", EditText.class);
        EditText txbManagerCost = Utils.castView(Utils.findRequiredView(view, R.id.txbManagerCost, "field 'mtxbManagerCost'"), R.id.txbManagerCost, "field 'mtxbManagerCost'", EditText.class);
        EditText txbProfitCost = Utils.castView(Utils.findRequiredView(view, R.id.txbProfitCost, "field 'mtxbProfitCost'"), R.id.txbProfitCost, "field 'mtxbProfitCost'", EditText.class);
        EditText txbStepCost = Utils.castView(Utils.findRequiredView(view, R.id.txbStepCost, "field 'txbStepCost'"), R.id.txbStepCost, "field 'txbStepCost'", EditText.class);
        EditText txbOther = Utils.castView(Utils.findRequiredView(view, R.id.txbOther, "field 'mtxbOther'"), R.id.txbOther, "field 'mtxbOther'", EditText.class);
        EditText txbTax = Utils.castView(Utils.findRequiredView(view, R.id.txbTax, "field 'mtxbTax'"), R.id.txbTax, "field 'mtxbTax'", EditText.class);
        projectValueNewFragment.mtxbRemark = Utils.castView(Utils.findRequiredView(view, R.id.txbRemark, "field 'mtxbRemark'"), R.id.txbRemark, "field 'mtxbRemark'", EditText.class);
        // Debounced, so a quick double tap on save does not build and submit the record twice.
        Utils.findRequiredView(view, R.id.btnSave, "method 'bindOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                FuelRecord project;
                ProjectValueNewFragment fragment = projectValueNewFragment;
                // The && chain checks name, then unit, then amount and stops at the first empty
                // one, so a tap gives at most one prompt. Formula and remark are not checked and
                // may be saved empty.
                if (fragment.checkNotEmpty(fragment.mtxbName, "请填写项目名称") && projectValueNewFragment.checkNotEmpty(projectValueNewFragment.mtxbUnit, "请填写计量单位") && projectValueNewFragment.checkNotEmpty(projectValueNewFragment.mtxbAmount, "请填写已完工程量")) {
                    project = new FuelRecord();
                    project.name = projectValueNewFragment.textOf(projectValueNewFragment.mtxbName);
                    // Number and quantity come from the fragment's current project rather than
                    // from the form, so that project must already be set before save is tapped.
                    project.number = projectValueNewFragment.log.projectId;
                    project.count = projectValueNewFragment.log.id;
                    project.unit = projectValueNewFragment.textOf(projectValueNewFragment.mtxbUnit);
                    project.name2 = projectValueNewFragment.textOf(projectValueNewFragment.mtxbFormula);
                    project.amount = AppConfig.parseDecimal(projectValueNewFragment.textOf(projectValueNewFragment.mtxbAmount));
                    project.fuelAmount = AppConfig.parseDecimal(projectValueNewFragment.textOf(txbEmployee));
                    project.fuelPrice = AppConfig.parseDecimal(projectValueNewFragment.textOf(txbMaterial));
                    project.fuelMoney = AppConfig.parseDecimal(projectValueNewFragment.textOf(txbMechanical));
                    project.tax2 = AppConfig.parseDecimal(projectValueNewFragment.textOf(txbManagerCost));
                    project.profitCost = AppConfig.parseDecimal(projectValueNewFragment.textOf(txbProfitCost));
                    project.stepCost = AppConfig.parseDecimal(projectValueNewFragment.textOf(txbStepCost));
                    project.otherCost = AppConfig.parseDecimal(projectValueNewFragment.textOf(txbOther));
                    project.tax = AppConfig.parseDecimal(projectValueNewFragment.textOf(txbTax));
                    project.remark = projectValueNewFragment.textOf(projectValueNewFragment.mtxbRemark);
                    // The built record is handed to ProjectValueSaveTask through loadData. This is
                    // reached only when all three required fields are filled.
                    projectValueNewFragment.loadData(false, new ProjectValueSaveTask(projectValueNewFragment, project));
                }
            }
        });
    }
}
