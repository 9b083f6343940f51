/*
 * Answers a row in the material sheet by its label text, not its position: the tag decides which
 * dialog opens, and both are shown through the parent fragment manager with no tag.
 */
package app.project.listener;

import android.os.Bundle;
import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialDetailFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialOutStockFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import app.callback.BundleListener;
import app.model.PurchaseRecord;

/**
 * Answers the material row sheet: "查看详细" opens the detail dialog, "出库" the stock-out dialog,
 * which reloads the list once the stock-out is done.
 */
public class MaterialItemSelectListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final ProjectMaterialFragment fragment;
    public final PurchaseRecord record;

    public MaterialItemSelectListener(ProjectMaterialFragment fragment, PurchaseRecord record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String tag) {
        dialog.dismiss();
        // A label that matches neither case only closes the sheet.
        switch (tag) {
            case "查看详细":
                // The detail dialog gets the record together with the fragment's materialMode.
                new ProjectMaterialDetailFragment(record, fragment.materialMode).show(fragment.getParentFragmentManager(), null);
                break;
            case "出库":
                // The stock-out task sends this project id.
                new ProjectMaterialOutStockFragment(record, fragment.project.id, new BundleListener() {
                    @Override
                    public void onBundle(Bundle bundle) {
                        fragment.initList();
                    }
                }).show(fragment.getParentFragmentManager(), null);
                break;
        }
    }
}
