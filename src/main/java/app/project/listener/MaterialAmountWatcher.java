/*
 * Watches the material form's amount box and, after each edit, either warns about a zero amount or
 * asks ProjectMaterialNewFragment to recompute the money.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialNewFragment;

public class MaterialAmountWatcher implements TextWatcher {
    public final ProjectMaterialNewFragment fragment;

    public MaterialAmountWatcher(ProjectMaterialNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only afterTextChanged acts; this callback and beforeTextChanged are empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only the exact text "0" raises the alert. A lone "-" is skipped while a negative number is
     * typed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from mtxbAmount rather than s, and the match is exact, so "0.0" or "00"
        // go on to recalcMoney.
        if (this.fragment.mtxbAmount.getText().toString().equals("0")) {
            this.fragment.showAlert("数量不能为0");
        } else if (!this.fragment.mtxbAmount.getText().toString().equals("-")) {
            ProjectMaterialNewFragment.recalcMoney(this.fragment);
        }
    }
}
