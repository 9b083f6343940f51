package app.project.listener;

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
        AppConfig.session.getPermission("project_cost");
        String[] strArr = new String[]{"查询"};
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, strArr);
        final ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.o(), R.layout.simple_list_item, arrayList);
        // Any tap on this menu opens the date query page.
        final CostValueItemClick costItemClick = new CostValueItemClick(fragment);
        Context context = fragment.o();
        // Throws NullPointerException before any popup is built if there is no context.
        Objects.requireNonNull(context);
        f.c.a.l.r.d_2 createPopup = f.c.a.b.p(context, f.c.a.k.d_2.a(fragment.o(), 150), f.c.a.k.d_2.a(fragment.o(), 150), arrayAdapter, costItemClick);
        createPopup.k = 3;
        createPopup.D = 0;
        createPopup.q = true;
        createPopup.C = f.c.a.k.d_2.a(fragment.o(), 5);
        createPopup.g = f.c.a.i.h_2.e(fragment.o());
        createPopup.g(view);
        // Stored in dataCache, where CostValueItemClick reads it.
        fragment.dataCache = createPopup;
    }
}
