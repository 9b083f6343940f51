/*
 * Each tap builds a fresh one-row list popup anchored to the tapped view. Row clicks go to
 * ProjectValueItemClickListener with the same fragment. The new popup replaces whatever popup the
 * fragment stored before.
 */
package app.project.listener;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectValueFragment;
import com.jalsanix.prjandroid.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Popup menu for the output-value page; its one row "填报" opens the new-value form.
 */
public final class ValueOptionsClickListener implements View.OnClickListener {
    public final ProjectValueFragment fragment;

    public ValueOptionsClickListener(ProjectValueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProjectValueFragment fragment = this.fragment;
        ArrayList labelList = new ArrayList();
        Collections.addAll(labelList, "填报");
        final ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.getContext(), R.layout.simple_list_item, labelList);
        Context context = fragment.getContext();
        // getContext is null once the fragment is detached; requireNonNull turns that into an
        // immediate NullPointerException before the popup is built.
        Objects.requireNonNull(context);
        // Width and height are both 150dp converted to pixels for this display, e.g. 450 px at a
        // density of 3.
        QMUIPopup popup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 150), QMUIDisplayHelper.dp2px(context, 150), arrayAdapter, new ProjectValueItemClickListener(fragment));
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        popup.preferredDirection(QMUIPopup.DIRECTION_TOP);
        popup.shadow(true);
        // When the popup opens above the anchor, it is shifted vertically by 5dp.
        popup.offsetYIfTop(QMUIDisplayHelper.dp2px(context, 5));
        popup.skinManager(QMUISkinManager.defaultInstance(context));
        popup.show(view);
        // Kept on the fragment so the item listener can dismiss it.
        fragment.popup = popup;
    }
}
