/*
 * Checks the tax-inclusive unit price entered in ProjectLabourCostNewFragment against the price
 * chosen through LabourCostPriceCallback. Totals are updated only when the entered price does not
 * exceed that limit.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourCostNewFragment;

import app.config.AppConfig;

public class LabourCostPriceWatcher implements TextWatcher {
    public final ProjectLabourCostNewFragment fragment;

    public LabourCostPriceWatcher(ProjectLabourCostNewFragment fragment) {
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
        } else if (this.fragment.labourPrice == null) {
            this.fragment.showAlert("请先选择材料价格!");
        } else if (AppConfig.parseDecimal(tprice).compareTo(this.fragment.labourPrice.taxPrice) > 0) {
            // A price equal to the limit is accepted even when scales differ, such as 12.5 against
            // 12.50. A higher price, such as 13 against 12.50, shows an alert naming 12.50 and
            // resets the field to that value.
            this.fragment.showAlert(String.format("单价不能大于%s", this.fragment.labourPrice.taxPrice));
            // If this watcher is attached to mtxbTPrice, setText runs it again. The reset value
            // equals the limit, so that second pass goes to updateTotals.
            this.fragment.mtxbTPrice.setText(this.fragment.labourPrice.taxPrice.toString());
        } else {
            ProjectLabourCostNewFragment.updateTotals(this.fragment);
        }
    }
}
