/*
 * Checks the shift-count field of ProjectMechanicalNewFragment after each edit and recalculates
 * the money values when the text can be used.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMechanicalNewFragment;

public class MechanicalAmountWatcher implements TextWatcher {
    public final ProjectMechanicalNewFragment fragment;

    public MechanicalAmountWatcher(ProjectMechanicalNewFragment fragment) {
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
        // It reads mtxbAmount instead of s. Only the exact text "0" alerts and skips
        // recalculation. "0.0" or "00" pass through to recalculateMoneys.
        if (this.fragment.mtxbAmount.getText().toString().equals("0")) {
            this.fragment.showAlert("台班数量不能为0");
        } else if (!this.fragment.mtxbAmount.getText().toString().equals("-")) {
            // Any text other than "0" or a lone "-" reaches this call, empty text included.
            ProjectMechanicalNewFragment.recalculateMoneys(this.fragment);
        }
    }
}
