/*
 * After an edit, checks the amount and tax-inclusive unit price fields of ProjectCheapNewFragment
 * and recalculates when both hold text.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapNewFragment;

public class CheapTotalWatcher implements TextWatcher {
    public final ProjectCheapNewFragment fragment;

    public CheapTotalWatcher(ProjectCheapNewFragment fragment) {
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
        // When the amount is blank the whole check does nothing, so no alert appears. Only once an
        // amount is present is an empty mtxbTPrice reported.
        if (this.fragment.mtxbAmount.getText().toString().length() != 0) {
            if (this.fragment.mtxbTPrice.getText().toString().length() == 0) {
                this.fragment.showAlert("含税单价不能为空!");
            } else {
                ProjectCheapNewFragment.recalculate(this.fragment);
            }
        }
    }
}
