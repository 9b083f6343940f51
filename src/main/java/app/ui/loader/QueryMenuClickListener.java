package app.ui.loader;

import android.view.View;
import android.widget.ArrayAdapter;

import app.model.Permission;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.Collections;

public final class QueryMenuClickListener implements View.OnClickListener {
    public final BaseTopBarFragment fragment;
    public final Permission filter;
    public final boolean enabled;

    public QueryMenuClickListener(BaseTopBarFragment fragment, Permission filter, boolean enabled){
        this.fragment = fragment;
        this.filter = filter;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(android.view.View view)
    {
        String[] items;
        // Two entries appear only when a filter exists, allows inserts and enabled is false;
        // otherwise only the first. Order matters: PopupItemClickListener maps position 0 to
        // onQuery and position 1 to onAddEntry.
        if (filter != null && !enabled && filter.canInsert){
            items = new String[]{"查询","填报"};
        } else {
            items = new String[]{"查询"};
        }
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, items);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getContext(), R.layout.simple_list_item, list);
        PopupItemClickListener listener = new PopupItemClickListener(fragment);
        QMUIPopup pop = QMUIPopups.listPopup(fragment.requireContext(),
                QMUIDisplayHelper.dp2px(fragment.getContext(), 150),
                QMUIDisplayHelper.dp2px(fragment.getContext(), 150),
                adapter, listener);
        // configure the popup, then show it anchored to the clicked view
        pop.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        pop.preferredDirection(QMUIPopup.DIRECTION_TOP);
        pop.shadow(true);
        pop.offsetYIfTop(QMUIDisplayHelper.dp2px(fragment.getContext(), 5));

        pop.skinManager(QMUISkinManager.defaultInstance(fragment.getContext()));
        pop.show(view);

        // Stored so PopupItemClickListener can dismiss it when an item is picked.
        fragment.menuPopup = pop;
    }
}
