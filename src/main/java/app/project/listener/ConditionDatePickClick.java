/*
 * Click listener that has a ProjectDateQueryCondition show its date picker for the clicked view,
 * passing the current month and day; its body matches ConditionDateClick line for line.
 */
package app.project.listener;

import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectDateQueryCondition;

import java.util.Calendar;

public class ConditionDatePickClick implements View.OnClickListener {
    public final ProjectDateQueryCondition condition;
    public ConditionDatePickClick(ProjectDateQueryCondition condition){
        this.condition=condition;
    }
    @Override
    public void onClick(View v) {
        Calendar calendar=Calendar.getInstance();
        // MONTH is zero-based (January is 0) while DAY_OF_MONTH starts at 1.
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        condition.showDatePicker(v,month,day);
    }

}
