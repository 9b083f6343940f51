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

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Popup menu for the cost-value page; only "查询" is ever offered.
 */
public final class ProjectCostValueMenuClick implements View.OnClickListener {
    public final ProjectCostValueFragment fragment;

    public ProjectCostValueMenuClick(ProjectCostValueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProjectCostValueFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        AppConfig.session.findEntry("project_cost");
        String[] strArr = new String[]{"查询"};
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, strArr);
        final ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.getContext(), R.layout.simple_list_item, arrayList);
        // Any tap on this menu opens the date query page.
        final CostValueItemClick costItemClick = new CostValueItemClick(fragment);
        Context context = fragment.getContext();
        // Throws NullPointerException before any popup is built if there is no context.
        Objects.requireNonNull(context);
        QMUIPopup createPopup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(fragment.getContext(), 150), QMUIDisplayHelper.dp2px(fragment.getContext(), 150), arrayAdapter, costItemClick);
        createPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        createPopup.preferredDirection(QMUIPopup.DIRECTION_TOP);
        createPopup.shadow(true);
        createPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(fragment.getContext(), 5));
        createPopup.skinManager(QMUISkinManager.defaultInstance(fragment.getContext()));
        createPopup.show(view);
        // Stored in popup, where CostValueItemClick reads it.
        fragment.popup = createPopup;
    }
}
