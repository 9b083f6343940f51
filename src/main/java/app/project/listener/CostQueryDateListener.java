/*
 * On a click, passes the current month and day to the cost query condition's date picker, along
 * with the tapped view.
 */
package app.project.listener;

import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostQueryCondition;

import java.util.Calendar;

public class CostQueryDateListener implements View.OnClickListener {
    private final ProjectCostQueryCondition condition;

    public CostQueryDateListener(ProjectCostQueryCondition condition) {
        this.condition = condition;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        // The month is zero-based (December is 11), and only month and day reach showDatePicker;
        // no year is read.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        condition.showDatePicker(view, month, day);
    }
}
