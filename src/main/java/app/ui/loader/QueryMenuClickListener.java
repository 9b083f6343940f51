package app.ui.loader;

import android.view.View;
import android.widget.ArrayAdapter;

import app.model.Flagged;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import f.c.a.i.h_2;

import java.util.ArrayList;
import java.util.Collections;

public final class QueryMenuClickListener implements View.OnClickListener {
    public final BaseTopBarFragment fragment;
    public final Flagged filter;
    public final boolean enabled;

    public QueryMenuClickListener(BaseTopBarFragment fragment, Flagged filter, boolean enabled){
        this.fragment = fragment;
        this.filter = filter;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(android.view.View view)
    {
        final BaseTopBarFragment fragment = this.fragment;
        final Flagged filter = this.filter;
        final boolean enabled = this.enabled;
        String[] items;
        // Two entries appear only when a filter exists, is selected and enabled is false;
        // otherwise only the first. Order matters: PopupItemClickListener maps position 0 to
        // onLazyLoad and position 1 to onPreInit.
        if (filter != null && !enabled && filter.selected){
            items = new String[]{"查询","填报"};
        } else {
            items = new String[]{"查询"};
        }
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, items);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.o(), R.layout.simple_list_item, list);
        PopupItemClickListener listener = new PopupItemClickListener(fragment);
        f.c.a.l.r.d_2 pop = f.c.a.b.p(fragment.o0(),
                f.c.a.k.d_2.a(fragment.o(), 150),
                f.c.a.k.d_2.a(fragment.o(), 150),
                adapter, listener);
        // configure the popup, then show it anchored to the clicked view
        pop.k = 3;
        pop.D = 0;
        pop.q = true;
        pop.C = f.c.a.k.d_2.a(fragment.o(), 5);

        pop.g = h_2.e(fragment.o());
        pop.g(view);

        // Stored so PopupItemClickListener can call a() on it when an item is picked.
        fragment.dataHolder = pop;
    }
}
