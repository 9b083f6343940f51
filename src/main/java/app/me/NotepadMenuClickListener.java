/*
 * Shows the add-note menu from the top-bar overflow button: a 150 by 150 dp list popup holding the
 * single row 新备忘录, whose taps go to NotepadMenuItemListener.
 */
package app.me;

import android.view.View;
import android.widget.ArrayAdapter;

import com.jalsanix.prjandroid.R;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotepadMenuClickListener implements View.OnClickListener {

    private final NotepadFragment fragment;

    public NotepadMenuClickListener(NotepadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String[] items = new String[]{"新备忘录"};
        // Row order matters: NotepadMenuItemListener adds one to the tapped position, so the first
        // row here is its case 1.
        List itemList = new ArrayList();
        Collections.addAll(itemList, items);
        ArrayAdapter adapter = new ArrayAdapter(fragment.getContext(),
                R.layout.simple_list_item,
                itemList);
        NotepadMenuItemListener itemListener =
                new NotepadMenuItemListener(fragment);
        QMUIPopup popup =
                QMUIPopups.listPopup(fragment.requireContext(),
                        QMUIDisplayHelper.dp2px(fragment.getContext(),
                        150),
                        QMUIDisplayHelper.dp2px(fragment.getContext(),
                        150),
                        adapter,
                        itemListener);

        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        popup.preferredDirection(QMUIPopup.DIRECTION_TOP);
        popup.shadow(true);
        // When the popup opens above the button, it is shifted by 5 dp.
        popup.offsetYIfTop(QMUIDisplayHelper.dp2px(fragment.getContext(),
                5));
        popup.skinManager(QMUISkinManager.defaultInstance(fragment.getContext()));
        popup.show(view);
        // Stored after showing so the item listener can dismiss this popup; each click builds a
        // new popup and overwrites the field.
        fragment.popup = popup;
    }
}
