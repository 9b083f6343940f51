/*
 * Handles the choice made in a log row's bottom sheet. It closes the sheet and then pushes the
 * matching screen for that log onto ProjectLogFragment: details, edit, or the construction-value
 * screen.
 */
package app.project.listener;

import android.view.View;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLogDetailFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLogNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectValueFragment;

import app.model.DailyReport;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class ProjectLogActionCallback implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final ProjectLogFragment logFragment;
    public final DailyReport log;

    public ProjectLogActionCallback(ProjectLogFragment logFragment, DailyReport log){
        this.logFragment=logFragment;
        this.log=log;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String action) {
        BaseTopBarFragment fragment=null;
        // The sheet is dismissed first, so it is gone before the next screen is pushed.
        dialog.dismiss();
        // The cases match the tags that ProjectLogFragment.onPrepareAdapter gives its sheet items:
        // "detail", "update" and "value".
        switch (action){
            case "detail":{
                fragment=new ProjectLogDetailFragment(log,logFragment.project);
                break;
            }
            case "update":{
                // The argument order is project then log, the reverse of the detail screen's;
                // onAddEntry passes a null log to this constructor for a new entry.
                fragment=new ProjectLogNewFragment(logFragment.project,log);
                break;
            }
            case "value":{
                // Passes the list fragment's permission, which onCreateView() set from the session's
                // "project_log" entry.
                fragment=new ProjectValueFragment(log,logFragment.permission);
                break;
            }
        }
        logFragment.pushChildFragment(fragment);
    }
}
