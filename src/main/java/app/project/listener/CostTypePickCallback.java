/*
 * Handles a tap in the cost type bottom sheet: it closes the sheet, then logs the label of the
 * costTypes row at the tapped position and writes that label into the cost type view.
 */
package app.project.listener;

import android.util.Log;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostNewFragment;

import app.model.CategoryItem;

public class CostTypePickCallback implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final ProjectCostNewFragment fragment;

    public CostTypePickCallback(ProjectCostNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String value) {
        dialog.dismiss();
        // A position past the loaded rows only closes the sheet. costTypes must already be set, or
        // reading its rows throws.
        if (position < fragment.costTypes.rows.size()) {
            Log.d("ProjectCostNewFragment", ((CategoryItem) fragment.costTypes.rows.get(position)).label);
            fragment.mtvCostType.setText(((CategoryItem) fragment.costTypes.rows.get(position)).label);
        }
    }
}
