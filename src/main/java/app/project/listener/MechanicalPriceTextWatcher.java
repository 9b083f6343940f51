/*
 * Checks the mechanical form's mtxbTPrice field after each edit and calls recalculateMoneys once
 * the value is usable. The text must be non-empty, a price must already be chosen, and the value
 * may not exceed that price's taxPrice.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMechanicalNewFragment;

import app.config.AppConfig;

public class MechanicalPriceTextWatcher implements TextWatcher {
    public final ProjectMechanicalNewFragment fragment;

    public MechanicalPriceTextWatcher(ProjectMechanicalNewFragment fragment) {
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
        String value = fragment.mtxbTPrice.getText().toString();
        if (value.length() == 0) {
            fragment.showAlert("含税单价不能为空!");
            return;
        } else if (fragment.priceInfo == null) {
            fragment.showAlert("请先选择材料价格!");
            return;
        } else if (AppConfig.parseDecimal(value).compareTo(fragment.priceInfo.taxPrice) > 0) {
            fragment.showAlert(String.format("单价不能大于%s", fragment.priceInfo.taxPrice));
            fragment.mtxbTPrice.setText(fragment.priceInfo.taxPrice.toString());
            return;
        }
        ProjectMechanicalNewFragment.recalculateMoneys(fragment);
    }
}
