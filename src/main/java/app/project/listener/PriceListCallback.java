/*
 * Drives the rows of the price query list: it builds a PriceListHolder from the price list item
 * layout for each row. On a tap it hands the tapped MaterialPrice to the fragment's
 * resultCallback, then closes the dialog.
 */
package app.project.listener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectPriceQueryConditionFragment;
import com.jalsanix.prjandroid.R;

import java.util.Objects;

import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.holder.project.PriceListHolder;
import app.model.BaseModel;
import app.model.MaterialPrice;
import app.util.EditTextUtils;

public class PriceListCallback implements FlowItemDelegate {
    public final ProjectPriceQueryConditionFragment fragment;

    public PriceListCallback(ProjectPriceQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseModel item) {
        MaterialPrice model = (MaterialPrice) item;
        // Without a resultCallback the tap still closes the dialog but passes nothing back. The
        // "price" key matches the one MechanicalPriceResultCallback reads.
        if (fragment.resultCallback != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("price", model);
            fragment.resultCallback.onBundle(bundle);
        }
        // getDialog is null when the fragment is not shown as a dialog, so requireNonNull throws
        // in that case.
        Objects.requireNonNull(fragment.getDialog()).dismiss();
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        View rootView = EditTextUtils.inflate(parent, R.layout.project_price_list_item, parent, false);
        return new PriceListHolder(rootView);
    }
}
