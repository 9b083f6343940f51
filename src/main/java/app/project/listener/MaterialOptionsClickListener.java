/*
 * Builds a one- or two-row list popup over the clicked view for the material fragment and handles
 * its row clicks in an anonymous listener. The rows depend on fragment.permission and
 * project.locked, and the fragment's popup field is set after show and read again on click to
 * dismiss it.
 */
package app.project.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialFragment;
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
 * Popup menu for the material pages; "填报" is offered only when the user may write and the
 * project is still open.
 */
public final class MaterialOptionsClickListener implements View.OnClickListener {
    public final ProjectMaterialFragment fragment;

    public MaterialOptionsClickListener(ProjectMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Declared final so the anonymous listener below can capture it.
        final ProjectMaterialFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        Permission permission = fragment.permission;
        // Entry order fixes the row position the item listener receives: 0 is "查询", 1 is "填报". A
        // missing permission, an unselected flag or a finished project leaves only "查询".
        String[] items = permission != null && !fragment.project.locked && permission.canInsert ? new String[]{"查询", "填报"} : new String[]{"查询"};
        ArrayList itemList = new ArrayList();
        Collections.addAll(itemList, items);
        final ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.getContext(), R.layout.simple_list_item, itemList);
        // Row 0 opens the filter page and row 1 the new-purchase form.
        final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The popup is null-checked, so a click still runs its action even when no popup
                // is stored.
                if (fragment.popup != null) {
                    fragment.popup.dismiss();
                }
                // Adding one maps position 0 to case 1 and position 1 to case 2; any other
                // position does nothing.
                switch (position + 1) {
                    case 1:
                        fragment.onQuery();
                        break;
                    case 2:
                        // Only reachable when the second row exists, that is, when the permission
                        // allows insert and the project is open.
                        fragment.onAddEntry();
                        break;
                }
            }
        };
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
        // Kept in popup so the item listener can dismiss it.
        fragment.popup = popup;
    }
}
