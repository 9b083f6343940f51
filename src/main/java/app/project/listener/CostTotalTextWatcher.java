/*
 * Re-runs the cost form's totals after a price edit. An empty amount field makes it return without
 * a word, an empty mtxbTPrice field raises an alert, and only when both hold text does
 * calculateTotals run.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostNewFragment;

import app.util.EditTextUtils;

public class CostTotalTextWatcher implements TextWatcher {
    public final ProjectCostNewFragment fragment;

    public CostTotalTextWatcher(ProjectCostNewFragment fragment) {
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
        // The amount is checked first, so with both fields empty no alert is shown at all.
        if (length == 0) return;

        length = EditTextUtils.textLength(fragment.mtxbTPrice);
        if (length == 0) {
            fragment.showAlert("含税单价不能为空!");
            return;
        }

        ProjectCostNewFragment.calculateTotals(fragment);
    }
}
