package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectPriceQueryConditionFragment;

/**
 * Passes each new paged data source to the price list adapter. Each observed value must be a
 * d.p.j.
 */
public class PriceQueryObserver implements d.n.n {
    public final ProjectPriceQueryConditionFragment fragment;

    public PriceQueryObserver(ProjectPriceQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object object) {
        d.p.j dataSource = (d.p.j) object;
        fragment.adapter.h(dataSource);
    }
}
