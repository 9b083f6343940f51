/*
 * Handles the cost page's overflow menu: it closes the dialog if one is open, then maps the tapped
 * row to an action.
 */
package app.project.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostQueryCondition;

public class ProjectCostMenuClickListener implements AdapterView.OnItemClickListener {
    public final ProjectCostFragment fragment;

    public ProjectCostMenuClickListener(ProjectCostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        // The position is zero-based. Row 0 opens the query condition with a StateRestorer for
        // this fragment, row 1 opens a new cost form for the project, and any other row does
        // nothing.
        switch (position + 1) {
            case 1: // 检索
                fragment.pushChildFragment(new ProjectCostQueryCondition(new ProjectCostFragment.StateRestorer(fragment)));
                break;
            case 2: // 添加
                fragment.pushChildFragment(new ProjectCostNewFragment(fragment.project));
        }
    }
}
