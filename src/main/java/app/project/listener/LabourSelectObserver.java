package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourSelectFragment;

public class LabourSelectObserver implements d.n.n {
    private final ProjectLabourSelectFragment fragment;

    public LabourSelectObserver(ProjectLabourSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        d.p.j list = (d.p.j) value;
        // Each list the observer delivers is handed straight to the fragment's adapter.
        fragment.adapter.h(list);
    }
}
