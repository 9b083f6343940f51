/*
 * Opens a list popup for ProjectCostValueFragment at the clicked view. The popup has a single "查询"
 * row, and taps go to CostValueItemClick, which closes it and opens the date-condition screen.
 */
package app.project.listener;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostValueFragment;
import com.jalsanix.prjandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class ProjectCostValueMenuClick implements View.OnClickListener {
    public final ProjectCostValueFragment fragment;

    public ProjectCostValueMenuClick(ProjectCostValueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProjectCostValueFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // No permission entry or project lock is consulted here, unlike the cost menus, so the
        // list always has exactly one row.
        String[] labels = new String[]{"查询"};
        ArrayList labelList = new ArrayList();
        Collections.addAll(labelList, labels);
        final ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.getContext(), R.layout.simple_list_item, labelList);
        final CostValueItemClick costItemClick = new CostValueItemClick(fragment);
        Context context = fragment.getContext();
        // This throws if the fragment is not attached and so has no context.
        Objects.requireNonNull(context);
        // Popup size is 150 by 150 dp, turned into pixels for the device density.
        QMUIPopup popup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(fragment.getContext(), 150), QMUIDisplayHelper.dp2px(fragment.getContext(), 150), arrayAdapter, costItemClick);
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        // The popup opens above the anchor when possible, and offsetYIfTop moves it 5 dp only in
        // that case.
        popup.preferredDirection(QMUIPopup.DIRECTION_TOP);
        popup.shadow(true);
        popup.offsetYIfTop(QMUIDisplayHelper.dp2px(fragment.getContext(), 5));
        popup.skinManager(QMUISkinManager.defaultInstance(fragment.getContext()));
        popup.show(view);
        // Stored in popup, where CostValueItemClick reads it.
        fragment.popup = popup;
    }
}
