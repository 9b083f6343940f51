/*
 * Re-runs the cost form's totals after any edit, reading the fragment's amount field rather than
 * the edited text passed in. An amount of exactly "0" raises an alert, a lone "-" is skipped
 * without one, and anything else goes on to calculateTotals.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostNewFragment;

public class CostAmountTextWatcher implements TextWatcher {
    public final ProjectCostNewFragment fragment;

    public CostAmountTextWatcher(ProjectCostNewFragment fragment) {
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
        // Only the exact text "0" is refused here, so "00" or "0.0" pass through to the
        // calculation.
        if (fragment.mtxbAmount.getText().toString().equals("0")) {
            fragment.showAlert("数量不能为0");
            return;
        } else if (fragment.mtxbAmount.getText().toString().equals("-")) {
            return;
        }
        ProjectCostNewFragment.calculateTotals(fragment);
    }
}
