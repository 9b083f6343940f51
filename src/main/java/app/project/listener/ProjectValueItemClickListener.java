/*
 * Handles taps in the project value screen's popup list. The tap closes the popup, and the first
 * entry also pushes a new value form built from the fragment's log.
 */
package app.project.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectValueFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectValueNewFragment;

public class ProjectValueItemClickListener implements AdapterView.OnItemClickListener {
    private final ProjectValueFragment fragment;

    public ProjectValueItemClickListener(ProjectValueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // popup may be null, so the call is guarded.
        if (fragment.popup != null) {
            fragment.popup.dismiss();
        }
        // (position + 1) == 1 holds only for position 0, so only the first entry opens the form;
        // other positions just close the popup.
        if ((position + 1) == 1) {
            fragment.pushChildFragment(new ProjectValueNewFragment(fragment.log));
        }
    }
}
