/*
 * Handles a choice from the labour type bottom sheet by closing the sheet and showing the chosen
 * type's label in the fragment's labour type field.
 */
package app.project.listener;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourQueryConditionFragment;

import app.model.CategoryItem;

public class LabourTypePickListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    private final ProjectLabourQueryConditionFragment fragment;

    public LabourTypePickListener(ProjectLabourQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String text) {
        dialog.dismiss();
        // The position is matched by index against labourTypes.rows, so the sheet's items must be
        // in the same order; a position past the end leaves the field as it was.
        if (position < fragment.labourTypes.rows.size())
            fragment.mtvLabourType.setText(((CategoryItem) fragment.labourTypes.rows.get(position)).label);
    }
}
