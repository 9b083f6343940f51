/*
 * Shows one project's cost menu: the project name in a header, a data load started with this
 * fragment as its target, and a single list section of ten cost entries. Each entry takes its
 * label from CostType.labelOf and is tagged with that same CostType. All ten entries share one
 * ProjectMainTabClickListener, so the tag is the per-entry value that reaches the shared listener.
 * The project passed to the constructor is kept in projectInfo and must be set before onCreateView
 * reads its name. Back navigation pops the activity's fragment back stack.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.model.ProjectNode;
import app.project.listener.ProjectMainLoader;
import app.project.listener.ProjectMainTabClickListener;
import app.cost.model.CostType;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.util.Objects;

public class ProjectMainFragment extends BaseTopBarFragment {
    //region filed
    public static final int DEFAULT_STATE = 0;

    /**
     * The view fields are set by ButterKnife.bind in onCreateView and stay null until that call.
     */
    @BindView(R.id.tvProjectName)
    public TextView mtvProjectName;
    @BindView(R.id.tvProjectMaterial)
    public TextView mtvProjectMaterial;
    @BindView(R.id.tvProjectMechanical)
    public TextView mtvProjectMechanical;
    @BindView(R.id.tvProjectEmployee)
    public TextView mtvProjectEmployee;
    @BindView(R.id.tvProjectOffice)
    public TextView mtvProjectOffice;
    @BindView(R.id.tvProjectCheap)
    public TextView mtvProjectCheap;
    @BindView(R.id.tvProjectLabour)
    public TextView mtvProjectLabour;
    @BindView(R.id.groupListView)
    public QMUIGroupListView mGroupListView;

    /**
     * Project shown by this screen, set in the constructor; it is public, so code holding the
     * fragment reference can read it.
     */
    public ProjectNode projectInfo;
    //endregion

    //region constructor && init
    public ProjectMainFragment(ProjectNode info) {
        super();
        // onCreateView reads info's name, so a null info makes view creation throw.
        this.projectInfo = info;
    }

    @Override
    public void onTopBarReady() {
        // mTopBar comes from the base fragment; this override only sets the title text.
        mTopBar.setTitle("项目成本");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means nothing is attached to container here, and the root's
        // layout params come only from the layout file.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_main, null);
        // Must come before any use of the @BindView fields below; mtvProjectName and
        // mGroupListView are null until this call.
        ButterKnife.bind(this, view);
        initTopBar(true);
        mtvProjectName.setText(projectInfo.name);
        Log.d("ProjectMainFragment", "load project info");
        // The load is started before the list is built, with this fragment as its target; the list
        // below is still built within the same onCreateView call.
        loadData(true, new ProjectMainLoader(this));
        QMUICommonListItemView materialInItem;
        QMUICommonListItemView materialOutItem;
        QMUICommonListItemView mechanicalItem;
        QMUICommonListItemView costItem;
        QMUICommonListItemView employeeItem;
        QMUICommonListItemView labourItem;
        QMUICommonListItemView labourCostItem;
        QMUICommonListItemView cheapItem;
        QMUICommonListItemView workLogItem;
        QMUICommonListItemView costValueItem;
        Context context = getContext();
        // Throws NullPointerException if the fragment has no context, rather than failing later
        // inside the resource lookups.
        Objects.requireNonNull(context);
        // Read once from the theme's list item height attribute, so all ten rows share one height.
        int viewHeight = QMUIResHelper.getAttrDimen(context, R.attr.qmui_list_item_height);

        // Each entry gets an icon, its CostType label, an empty detail text, vertical orientation
        // and a chevron accessory; the tag set on the next line is the same CostType as the label.
        materialInItem = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_project_material_in),
                CostType.labelOf(CostType.MaterialIn), "", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, viewHeight);
        materialInItem.setTag(CostType.MaterialIn);
        materialOutItem = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_project_material_out),
                CostType.labelOf(CostType.MaterialOut), "", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, viewHeight);
        materialOutItem.setTag(CostType.MaterialOut);
        mechanicalItem = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_project_mechanical),
                CostType.labelOf(CostType.Mechanical), "", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, viewHeight);
        mechanicalItem.setTag(CostType.Mechanical);
        costItem = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_project_cost),
                CostType.labelOf(CostType.Cost), "", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, viewHeight);
        costItem.setTag(CostType.Cost);
        employeeItem = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_project_employee),
                CostType.labelOf(CostType.Employee), "", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, viewHeight);
        employeeItem.setTag(CostType.Employee);
        // This entry uses the labour icon but is labelled and tagged with CostType.SetEmployees.
        labourItem = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_project_labour),
                CostType.labelOf(CostType.SetEmployees), "", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, viewHeight);
        labourItem.setTag(CostType.SetEmployees);
        labourCostItem = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_project_labour_cost),
                CostType.labelOf(CostType.LabourCost), "", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, viewHeight);
        labourCostItem.setTag(CostType.LabourCost);
        cheapItem = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_project_cheap),
                CostType.labelOf(CostType.Cheap), "", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, viewHeight);
        cheapItem.setTag(CostType.Cheap);
        workLogItem = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_project_log),
                CostType.labelOf(CostType.WorkLog), "", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, viewHeight);
        workLogItem.setTag(CostType.WorkLog);
        // The last entry uses the icon_me_about icon rather than a project icon.
        costValueItem = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_me_about),
                CostType.labelOf(CostType.CostValue), "", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, viewHeight);
        costValueItem.setTag(CostType.CostValue);

        // One listener instance serves all ten entries, and it is given this fragment.
        View.OnClickListener listener = new ProjectMainTabClickListener(this);
        context = getContext();
        Objects.requireNonNull(context);
        // 20 dp converted to pixels for the left icon width, for example 40 px at a screen density
        // of 2.0; the icon height stays WRAP_CONTENT.
        int leftIconWidth = QMUIDisplayHelper.dp2px(context, 20);
        QMUIGroupListView.Section groupSection = new QMUIGroupListView.Section(getContext());
        groupSection.setLeftIconSize(leftIconWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Entries appear in the order they are added here, so moving one of these lines reorders
        // the menu.
        groupSection.addItemView(materialInItem, listener);
        groupSection.addItemView(materialOutItem, listener);
        groupSection.addItemView(mechanicalItem, listener);
        groupSection.addItemView(costItem, listener);
        groupSection.addItemView(employeeItem, listener);
        groupSection.addItemView(labourItem, listener);
        groupSection.addItemView(labourCostItem, listener);
        groupSection.addItemView(cheapItem, listener);
        groupSection.addItemView(workLogItem, listener);
        groupSection.addItemView(costValueItem, listener);
        // Separators between entries start 16 dp in from the left and run to the right edge with
        // no inset.
        groupSection.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(getContext(), 16), 0);
        // Attaches the section once all ten entries and the separator inset are set on it.
        groupSection.addTo(mGroupListView);
        return view;
    }

    @Override
    public void goBack() {
        // requireNonNull throws if the fragment is no longer attached to an activity; otherwise
        // the top entry of the activity's back stack is popped.
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        activity.getSupportFragmentManager().popBackStack();
    }

    //endregion
}
