/*
 * Binds the cost menu screen's seven header labels and its group list view to the fragment's
 * public fields. The base binding sets the top bar views first.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

public class ProjectMainFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public ProjectMainFragment_ViewBinding(ProjectMainFragment target, View source) {
    // The super call binds the base fragment's views before the fields below are set.
    super(target, source);

    // Each lookup throws, naming the field, when its id is missing from source, and castView
    // throws on a type mismatch. All eight views must therefore exist in the inflated layout.
    target.mtvProjectName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectName, "field 'mtvProjectName'"), R.id.tvProjectName, "field 'mtvProjectName'", TextView.class);
    target.mtvProjectMaterial = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectMaterial, "field 'mtvProjectMaterial'"), R.id.tvProjectMaterial, "field 'mtvProjectMaterial'", TextView.class);
    target.mtvProjectMechanical = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectMechanical, "field 'mtvProjectMechanical'"), R.id.tvProjectMechanical, "field 'mtvProjectMechanical'", TextView.class);
    target.mtvProjectEmployee = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectEmployee, "field 'mtvProjectEmployee'"), R.id.tvProjectEmployee, "field 'mtvProjectEmployee'", TextView.class);
    target.mtvProjectOffice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectOffice, "field 'mtvProjectOffice'"), R.id.tvProjectOffice, "field 'mtvProjectOffice'", TextView.class);
    target.mtvProjectCheap = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectCheap, "field 'mtvProjectCheap'"), R.id.tvProjectCheap, "field 'mtvProjectCheap'", TextView.class);
    target.mtvProjectLabour = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLabour, "field 'mtvProjectLabour'"), R.id.tvProjectLabour, "field 'mtvProjectLabour'", TextView.class);
    // This view must be a QMUIGroupListView, because onCreateView builds items with createItemView
    // and attaches the section with addTo on it.
    target.mGroupListView = Utils.castView(Utils.findRequiredView(source, R.id.groupListView, "field 'mGroupListView'"), R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);
  }
}
