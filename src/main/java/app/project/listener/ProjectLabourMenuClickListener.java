/*
 * Handles the worker list's overflow menu by mapping each tapped row to an action on the list
 * fragment. Row 0 opens the worker query condition with a QueryConditionCallback, row 1 opens an
 * empty worker form for the project, and any other row only closes the popup.
 */
package app.project.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourQueryConditionFragment;

public class ProjectLabourMenuClickListener implements AdapterView.OnItemClickListener {
    public final ProjectLabourListFragment fragment;

    public ProjectLabourMenuClickListener(ProjectLabourListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed first, and only when one is set.
        if (fragment.popup != null) {
            fragment.popup.dismiss();
        }
        // Adding one turns the zero-based position into the one-based case labels.
        switch (position + 1) {
            case 1: // 检索工人
                fragment.pushChildFragment(new ProjectLabourQueryConditionFragment(new ProjectLabourListFragment.QueryConditionCallback(fragment)));
                break;
            case 2: // 添加工人
                fragment.pushChildFragment(new ProjectLabourNewFragment(fragment.project, null));
        }
    }
}
