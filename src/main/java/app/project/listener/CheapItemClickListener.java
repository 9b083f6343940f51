package app.project.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapFragment.StateRestorer;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectQueryConditionFragment;

public class CheapItemClickListener implements AdapterView.OnItemClickListener {
    public final ProjectCheapFragment fragment;

    public CheapItemClickListener(ProjectCheapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position is zero-based, so adding 1 maps position 0 to case 1.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // dismiss() runs on every item click, before any navigation, even for positions the switch
        // ignores.
        if (this.fragment.dialog != null) {
            this.fragment.dialog.dismiss();
        }
        // First item opens the query conditions, second one a new entry
        switch (position + 1) {
            case 1:
                this.fragment.pushChildFragment(new ProjectQueryConditionFragment(new StateRestorer(this.fragment)));
                return;
            case 2:
                this.fragment.pushChildFragment(new ProjectCheapNewFragment(this.fragment.project));
                return;
            // Positions past the second do nothing beyond the dismiss above.
            default:
                return;
        }
    }
}
