/*
 * Handles a tap in the labour type bottom sheet: it closes the sheet, then logs the label of the
 * labourTypes row at the tapped position and shows that label in the labour type view.
 */
package app.project.listener;

import android.util.Log;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourNewFragment;

import app.model.CategoryItem;

public class LabourTypePickCallback implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final ProjectLabourNewFragment fragment;

    public LabourTypePickCallback(ProjectLabourNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String value) {
        dialog.dismiss();
        // An out-of-range position only closes the sheet. labourTypes must already be loaded, or
        // reading its rows throws.
        if (position < fragment.labourTypes.rows.size()) {
            Log.d("ProjectLabourNewFragment", ((CategoryItem) fragment.labourTypes.rows.get(position)).label);
            fragment.mtvLabourType.setText(((CategoryItem) fragment.labourTypes.rows.get(position)).label);
        }
    }
}
