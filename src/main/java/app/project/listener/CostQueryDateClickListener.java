/*
 * Click handler that reads today's month and day from the device calendar and asks the cost query
 * condition screen to open its date picker for the clicked view.
 */
package app.project.listener;

import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostQueryCondition;

import java.util.Calendar;

public class CostQueryDateClickListener implements View.OnClickListener {
    private final ProjectCostQueryCondition condition;

    public CostQueryDateClickListener(ProjectCostQueryCondition condition) {
        this.condition = condition;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January arrives as 0; the year is never read or passed
        // on.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        condition.showDatePicker(view, month, day);
    }
}
