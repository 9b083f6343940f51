/*
 * Looks up the twelve labels of the log detail layout and stores each on the matching field of
 * ProjectLogDetailFragment; no view here gets a click listener. Every id must be present and be a
 * TextView, or ButterKnife throws while the view is created.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class ProjectLogDetailFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public ProjectLogDetailFragment_ViewBinding(final ProjectLogDetailFragment target, View source) {
    // Base-class binding first; only the detail fields follow.
    super(target, source);

    // Each assignment is independent of the others, so their order carries no meaning.
    target.mtvProjectName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblName, "field 'mtvProjectName'"), R.id.tvProjectLblName, "field 'mtvProjectName'", TextView.class);
    target.mtvDeptName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblDept, "field 'mtvDeptName'"), R.id.tvProjectLblDept, "field 'mtvDeptName'", TextView.class);
    target.mtvManager = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblManager, "field 'mtvManager'"), R.id.tvProjectLblManager, "field 'mtvManager'", TextView.class);
    target.mtvWeather = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblWeather, "field 'mtvWeather'"), R.id.tvProjectLblWeather, "field 'mtvWeather'", TextView.class);
    target.mtvInputer = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblInputer, "field 'mtvInputer'"), R.id.tvProjectLblInputer, "field 'mtvInputer'", TextView.class);
    // These lines name the fragment's fields directly, so renaming a field there means renaming it
    // here as well.
    target.mtvTask = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTask, "field 'mtvTask'"), R.id.tvProjectLblTask, "field 'mtvTask'", TextView.class);
    target.mtvQS = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblQS, "field 'mtvQS'"), R.id.tvProjectLblQS, "field 'mtvQS'", TextView.class);
    target.mtvTXT = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTXT, "field 'mtvTXT'"), R.id.tvProjectLblTXT, "field 'mtvTXT'", TextView.class);
    target.mtvTech = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTech, "field 'mtvTech'"), R.id.tvProjectLblTech, "field 'mtvTech'", TextView.class);
    target.mtvLeader = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblLeader, "field 'mtvLeader'"), R.id.tvProjectLblLeader, "field 'mtvLeader'", TextView.class);
    target.mtvOther = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblOther, "field 'mtvOther'"), R.id.tvProjectLblOther, "field 'mtvOther'", TextView.class);
    target.mtvReason = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblReason, "field 'mtvReason'"), R.id.tvProjectLblReason, "field 'mtvReason'", TextView.class);
  }
}
