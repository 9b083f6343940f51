/*
 * A dialog for taking stock out of one purchase record. It holds the record, the project id and a
 * callback from the caller, and lets the amount field accept signed decimals. The save button's
 * checks are attached in ProjectMaterialOutStockFragment_ViewBinding.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarDialogFragment;
import com.jalsanix.prjandroid.R;

import app.model.PurchaseRecord;
import app.callback.BundleListener;

public class ProjectMaterialOutStockFragment extends BaseTopBarDialogFragment {
    public PurchaseRecord item;
    public BundleListener callback;
    public int projectId;

    @BindView(R.id.txbOutAmount)
    public EditText mtxbOutAmount;
    @BindView(R.id.txbRemark)
    public EditText mtxbRemark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_material_out_stock, null);
        ButterKnife.bind(this, root);
        mTopBar.setTitle("材料出库");
        // A minus sign can be typed, but the save checks refuse amounts of zero or below.
        mtxbOutAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        return root;
    }

    /**
     * This form leaves item and callback null and projectId 0. The save check reads
     * item.stockAmount, so that path needs the three-argument constructor.
     */
    public ProjectMaterialOutStockFragment() {
    }

    public ProjectMaterialOutStockFragment(PurchaseRecord purchaseRecord, int projectId, BundleListener callback) {
        this.item = purchaseRecord;
        this.callback = callback;
        this.projectId = projectId;
    }
}
