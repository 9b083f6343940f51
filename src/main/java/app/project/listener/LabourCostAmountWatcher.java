/*
 * Checks the amount field of ProjectLabourCostNewFragment after each edit and asks the fragment to
 * update its totals when the text can be used.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourCostNewFragment;

public class LabourCostAmountWatcher implements TextWatcher {
    public final ProjectLabourCostNewFragment fragment;

    public LabourCostAmountWatcher(ProjectLabourCostNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // It reads mtxbAmount instead of s. Only the exact text "0" alerts and skips the update.
        // "0.0" or "00" pass through to updateTotals.
        if (this.fragment.mtxbAmount.getText().toString().equals("0")) {
            this.fragment.showAlert("数量不能为0");
        } else if (!this.fragment.mtxbAmount.getText().toString().equals("-")) {
            // Any text other than "0" or a lone "-" reaches this call, empty text included.
            ProjectLabourCostNewFragment.updateTotals(this.fragment);
        }
    }
}
