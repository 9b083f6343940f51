/*
 * Turns a tap on a cost category row into a new screen. The row's tag is read as a CostType, and a
 * screen for that type is built around the fragment's projectInfo and the session permission entry
 * looked up by a fixed view code. The result is pushed onto the fragment. Every screen gets the
 * same project object.
 */
package app.project.listener;

import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostValueFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourCostFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMainFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMechanicalFragment;

import app.config.AppConfig;
import app.cost.model.CostType;
import app.model.ProjectNode;
import app.ui.loader.BaseDataFragment;

/**
 * Opens the screen of the cost category row tapped on the project cost home; each row carries its
 * CostType as tag. The screen gets the session's permission entry for its view code.
 */
public class ProjectMainTabClickListener implements View.OnClickListener {
    public final ProjectMainFragment fragment;

    public ProjectMainTabClickListener(ProjectMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast requires every clickable row to carry a CostType tag; a null tag makes the
        // switch throw a NullPointerException.
        CostType type = (CostType) v.getTag();
        ProjectNode project = fragment.projectInfo;
        BaseDataFragment screen = null;
        switch (type) {
            // MaterialIn and MaterialOut share one screen class and one permission entry; the type
            // argument tells the screen which direction to show.
            case MaterialIn:
            case MaterialOut:
                screen = new ProjectMaterialFragment(project, type, AppConfig.session.findEntry("project_material"));
                break;
            case Mechanical:
                screen = new ProjectMechanicalFragment(project, AppConfig.session.findEntry("project_mechanical"));
                break;
            case Cost:
                screen = new ProjectCostFragment(project, AppConfig.session.findEntry("project_cost"));
                break;
            case Employee:
                screen = new ProjectEmployeeFragment(project, AppConfig.session.findEntry("project_employee"));
                break;
            case SetEmployees:
                screen = new ProjectLabourListFragment(project, AppConfig.session.findEntry("project_labour"));
                break;
            case LabourCost:
                screen = new ProjectLabourCostFragment(project, AppConfig.session.findEntry("project_labour_cost"));
                break;
            case Cheap:
                screen = new ProjectCheapFragment(project, AppConfig.session.findEntry("project_cheap"));
                break;
            case WorkLog:
                screen = new ProjectLogFragment(project, AppConfig.session.findEntry("project_log"));
                break;
            // CostValue reuses the project_cost entry, so its access follows the same permission
            // as the Cost screen.
            case CostValue:
                screen = new ProjectCostValueFragment(project, AppConfig.session.findEntry("project_cost"));
                break;
        }
        // A CostType with no case above leaves screen null, and that null is what gets pushed.
        fragment.pushFragment(screen);
    }
}
