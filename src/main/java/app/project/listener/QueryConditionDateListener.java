/*
 * On each click, asks the project query condition fragment to open its date picker for the clicked
 * view, starting from today's month and day.
 */
package app.project.listener;

import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectQueryConditionFragment;

import java.util.Calendar;

public class QueryConditionDateListener implements View.OnClickListener {
    private final ProjectQueryConditionFragment fragment;

    public QueryConditionDateListener(ProjectQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so June arrives as 5; the year is left out of the call.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        fragment.showDatePicker(view, month, day);
    }
}
