/*
 * Builds and shows a list popup anchored to the clicked view, with one or two rows chosen from the
 * fragment's permission and the project's locked flag. Row clicks go to a
 * ProjectLabourMenuClickListener made for the same fragment, and the shown popup is stored on
 * fragment.popup for that listener.
 */
package app.project.listener;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.jalsanix.prjandroid.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import app.model.Permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Popup menu for the worker list; "填报" is offered only when the user may write and the
 * project is still open.
 */
public final class LabourOptionsClickListener implements View.OnClickListener {
    public final ProjectLabourListFragment fragment;

    public LabourOptionsClickListener(ProjectLabourListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProjectLabourListFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The permission is taken from the fragment here, while MechanicalOptionsClickListener
        // looks it up in AppConfig.session.
        Permission permission = fragment.permission;
        // Entry order fixes the row position the item listener receives: 0 is "查询", 1 is "填报". A
        // missing permission, an unselected flag or a finished project leaves only "查询".
        String[] labels = permission != null && !fragment.project.locked && permission.canInsert ? new String[]{"查询", "填报"} : new String[]{"查询"};
        ArrayList labelList = new ArrayList();
        Collections.addAll(labelList, labels);
        // The adapter is built over labelList, so the order of labels is the popup's row order.
        final ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.getContext(), R.layout.simple_list_item, labelList);
        // A new item listener is made on each click, bound to the same fragment.
        final ProjectLabourMenuClickListener itemClickListener = new ProjectLabourMenuClickListener(fragment);
        Context context = fragment.getContext();
        // Throws NullPointerException before any popup is built if there is no context.
        Objects.requireNonNull(context);
        // Width and height are both 150 dp, converted to pixels for this context's density.
        QMUIPopup popup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(fragment.getContext(), 150), QMUIDisplayHelper.dp2px(fragment.getContext(), 150), arrayAdapter, itemClickListener);
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        popup.preferredDirection(QMUIPopup.DIRECTION_TOP);
        popup.shadow(true);
        // When the popup opens above the anchor, it is shifted by 5 dp.
        popup.offsetYIfTop(QMUIDisplayHelper.dp2px(fragment.getContext(), 5));
        popup.skinManager(QMUISkinManager.defaultInstance(fragment.getContext()));
        popup.show(view);
        // Kept in popup so the item listener can reach the popup it came from.
        fragment.popup = popup;
    }
}
