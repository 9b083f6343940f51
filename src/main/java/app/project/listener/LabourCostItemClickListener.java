package app.project.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourCostFragment;
import com.jalsanix.prjandroid.Fragments.Projects.LabourCostBundleListener;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourCostNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectQueryConditionFragment;

public class LabourCostItemClickListener implements AdapterView.OnItemClickListener {
    public final ProjectLabourCostFragment fragment;

    public LabourCostItemClickListener(ProjectLabourCostFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position is zero-based, so position 0 maps to case 1 (query conditions) and position 1 to case 2
     * (new entry).
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // popup.dismiss() runs on every item click, before navigation, even for ignored
        // positions.
        if (this.fragment.popup != null) {
            this.fragment.popup.dismiss();
        }
        switch (position + 1) {
            case 1:
                this.fragment.pushChildFragment(new ProjectQueryConditionFragment(new LabourCostBundleListener(this.fragment)));
                return;
            case 2:
                this.fragment.pushChildFragment(new ProjectLabourCostNewFragment(this.fragment.project));
                return;
            // Positions past the second do nothing beyond the click above.
            default:
                return;
        }
    }
}
