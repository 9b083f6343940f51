/*
 * Checks the tax-inclusive unit price entered in ProjectMaterialNewFragment against the price
 * chosen through MaterialPriceCallback. The money values are recalculated only when the entered
 * price does not exceed that limit.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialNewFragment;

import app.config.AppConfig;

public class MaterialPriceWatcher implements TextWatcher {
    public final ProjectMaterialNewFragment fragment;

    public MaterialPriceWatcher(ProjectMaterialNewFragment fragment) {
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
        // An empty field is reported first, then a missing price choice. Both are checked before
        // any parsing, so parseDecimal never sees empty text.
        String tprice = this.fragment.mtxbTPrice.getText().toString();
        if (tprice.length() == 0) {
            this.fragment.showAlert("含税单价不能为空!");
        } else if (this.fragment.priceInfo == null) {
            this.fragment.showAlert("请先选择材料价格!");
        } else if (AppConfig.parseDecimal(tprice).compareTo(this.fragment.priceInfo.taxPrice) > 0) {
            // The entered price may not exceed the selected price; reset it
            this.fragment.showAlert(String.format("材料单价不能大于%s", this.fragment.priceInfo.taxPrice));
            // If this watcher is attached to mtxbTPrice, setText runs it again. The reset value
            // equals the limit, so that second pass reaches recalcMoney.
            this.fragment.mtxbTPrice.setText(this.fragment.priceInfo.taxPrice.toString());
        } else {
            // Equal prices pass even when scales differ. For example, 12.5 against 12.50 compares
            // as 0.
            ProjectMaterialNewFragment.recalcMoney(this.fragment);
        }
    }
}
