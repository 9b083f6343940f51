package app.ui.loader;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;

public class LiveDataObserver implements d.n.n {

    public final BaseTopBarPageFragment fragment;

    public LiveDataObserver(BaseTopBarPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        // Each non-null value must be a d.p.j, or this cast throws.
        d.p.j list = (d.p.j) value;
        this.fragment.adapter.h(list);
    }
}
