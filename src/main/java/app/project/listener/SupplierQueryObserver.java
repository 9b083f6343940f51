package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.SupplierQueryConditionFragment;

public class SupplierQueryObserver implements d.n.n {
    private final SupplierQueryConditionFragment fragment;

    public SupplierQueryObserver(SupplierQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        d.p.j list = (d.p.j) value;
        // Each list the observer delivers is passed directly to the fragment's adapter.
        fragment.adapter.h(list);
    }
}
