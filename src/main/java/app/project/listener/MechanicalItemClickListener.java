package app.project.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMechanicalFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMechanicalNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectQueryConditionFragment;

public class MechanicalItemClickListener implements AdapterView.OnItemClickListener {
    public final ProjectMechanicalFragment fragment;

    public MechanicalItemClickListener(ProjectMechanicalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position is zero-based, so position 0 maps to case 1 (query conditions) and position 1 to case 2
     * (new entry).
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // dismiss() runs on every item click, before navigation, even for ignored positions.
        if (this.fragment.popup != null) {
            this.fragment.popup.dismiss();
        }
        switch (position + 1) {
            case 1:
                this.fragment.pushChildFragment(new ProjectQueryConditionFragment(this.fragment.new QueryConditionListener()));
                return;
            case 2:
                this.fragment.pushChildFragment(new ProjectMechanicalNewFragment(this.fragment.project));
                return;
            default:
                return;
        }
    }
}
