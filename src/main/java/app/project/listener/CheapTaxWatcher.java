/*
 * Checks the tax-rate field of ProjectCheapNewFragment after an edit. It recalculates only when
 * amount and unit price are both filled and the rate is below 1.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapNewFragment;

import app.config.AppConfig;

import java.math.BigDecimal;

public class CheapTaxWatcher implements TextWatcher {
    public final ProjectCheapNewFragment fragment;

    public CheapTaxWatcher(ProjectCheapNewFragment fragment) {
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
        // Until both amount and mtxbTPrice hold text, nothing happens, not even an alert.
        if (this.fragment.mtxbAmount.getText().toString().length() == 0 || this.fragment.mtxbTPrice.getText().toString().length() == 0) {
            return;
        }
        String tax = this.fragment.mtxbTax.getText().toString();
        if (tax.length() == 0) {
            this.fragment.showAlert("税率不能为空!");
        } else if (AppConfig.parseDecimal(tax).compareTo(new BigDecimal(1)) > -1) {
            this.fragment.showAlert("税率必须小于1");
        } else {
            ProjectCheapNewFragment.recalculate(this.fragment);
        }
    }
}
