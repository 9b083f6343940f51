/*
 * Click handler for the project query condition screen that reads today's month and day and asks
 * the fragment to show its date picker for the tapped view.
 */
package app.project.listener;

import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectQueryConditionFragment;

import java.util.Calendar;

public class QueryConditionDateClickListener implements View.OnClickListener {
    private final ProjectQueryConditionFragment fragment;

    public QueryConditionDateClickListener(ProjectQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        // The month comes back zero-based, so March is 2, and the year is not passed to the
        // picker.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        fragment.showDatePicker(view, month, day);
    }
}
