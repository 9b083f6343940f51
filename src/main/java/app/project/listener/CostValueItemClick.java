/*
 * Item listener for the "查询" popup that ProjectCostValueMenuClick builds. A tap first closes that
 * popup, then pushes a ProjectDateQueryCondition screen whose ProjectCostValueQueryListener is
 * bound to the same cost-value fragment.
 */
package app.project.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostValueFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostValueQueryListener;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectDateQueryCondition;

import java.util.Objects;

public class CostValueItemClick implements AdapterView.OnItemClickListener {
    public final ProjectCostValueFragment fragment;

    public CostValueItemClick(ProjectCostValueFragment costValueFragment) {
        this.fragment = costValueFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // fragment.popup holds the popup stored by ProjectCostValueMenuClick; the null check covers a
        // tap with none stored.
        com.qmuiteam.qmui.widget.popup.QMUIBasePopup popup = this.fragment.popup;
        if (popup != null) {
            popup.dismiss();
        }
        ProjectCostValueFragment costValueFragment = this.fragment;
        Objects.requireNonNull(costValueFragment);
        // Position and id are ignored, so every row opens the same date-condition screen, and its
        // result goes back through ProjectCostValueQueryListener to this fragment.
        costValueFragment.pushChildFragment(new ProjectDateQueryCondition(new ProjectCostValueQueryListener(costValueFragment)));
    }
}
