/*
 * Checks the tax rate field after an edit and, when the rate is usable, re-runs the cost form's
 * totals. Nothing happens until both the amount field and the mtxbTPrice field hold text, so
 * filling in the rate first raises no alert.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostNewFragment;

import java.math.BigDecimal;

import app.config.AppConfig;
import app.util.EditTextUtils;

public class CostTaxTextWatcher implements TextWatcher {
    public final ProjectCostNewFragment fragment;

    public CostTaxTextWatcher(ProjectCostNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = EditTextUtils.textLength(fragment.mtxbAmount);
        if (length == 0) return;
        length = EditTextUtils.textLength(fragment.mtxbTPrice);
        if (length == 0) return;
        String value = fragment.mtxbTax.getText().toString();
        if (value.length() == 0) {
            fragment.showAlert("税率不能为空!");
            return;
        } else if (AppConfig.parseDecimal(value).compareTo(new BigDecimal(1)) > -1) {
            fragment.showAlert("税率必须小于1");
            return;
        }
        ProjectCostNewFragment.calculateTotals(fragment);
    }
}
