/*
 * Click listener that asks a ProjectDateQueryCondition to show its date picker for the clicked
 * view, seeded with today's month and day from the device calendar.
 */
package app.project.listener;

import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectDateQueryCondition;

import java.util.Calendar;

public class ConditionDateClick implements View.OnClickListener {
    public final ProjectDateQueryCondition condition;

    public ConditionDateClick(ProjectDateQueryCondition condition){
        this.condition=condition;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar=Calendar.getInstance();
        // Calendar.MONTH counts from 0, so a click in March passes 2; no year is passed.
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        condition.showDatePicker(v,month,day);
    }
}
