/*
 * Handles a row click in the worker-type sheet: closes the sheet, then writes that row's label
 * into the fragment's mtvLabourType.
 */
package app.project.listener;

import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeQueryConditionFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import app.model.CategoryItem;

/**
 * Sets the payroll filter's worker type from the row picked in the sheet.
 */
public class LabourTypeSelectListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    private final ProjectEmployeeQueryConditionFragment fragment;

    public LabourTypeSelectListener(ProjectEmployeeQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String text) {
        dialog.dismiss();
        // The bounds check skips positions past labourTypes.rows, so a sheet row with no matching
        // entry only closes the sheet.
        if (position < fragment.labourTypes.rows.size())
            fragment.mtvLabourType.setText(((CategoryItem) fragment.labourTypes.rows.get(position)).label);
    }
}
