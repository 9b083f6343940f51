/*
 * Shows a one-row list popup over the clicked view for the log fragment and sends the row click to
 * a ProjectLogItemClick for the same fragment. Unlike the other option menus, no permission or
 * locked check is made, so the row is always shown.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Popup menu for the daily-log page; its one row "填报" opens a blank log form.
 */
public final class LogOptionsClickListener implements View.OnClickListener {
    public final ProjectLogFragment fragment;

    public LogOptionsClickListener(ProjectLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProjectLogFragment fragment = this.fragment;
        ArrayList labelList = new ArrayList();
        Collections.addAll(labelList, "填报");
        final ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.getContext(), R.layout.simple_list_item, labelList);
        Context context = fragment.getContext();
        // Throws NullPointerException before any popup is built if the fragment has no context.
        Objects.requireNonNull(context);
        // Width and height are both 150 dp, and the same context is used for each dp2px conversion
        // and for the skin.
        QMUIPopup popup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 150), QMUIDisplayHelper.dp2px(context, 150), arrayAdapter, new ProjectLogItemClick(fragment));
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        popup.preferredDirection(QMUIPopup.DIRECTION_TOP);
        popup.shadow(true);
        // When the popup opens above the anchor, it is shifted by 5 dp.
        popup.offsetYIfTop(QMUIDisplayHelper.dp2px(context, 5));
        popup.skinManager(QMUISkinManager.defaultInstance(context));
        popup.show(view);
        // Kept on the fragment so the item listener can dismiss it.
        fragment.popup = popup;
    }
}
