package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import e.b.c_2;

/**
 * Binds the twelve labels of the log detail screen. Field names must match those in
 * ProjectLogDetailFragment, which sets them all in onCreateView.
 */
public class ProjectLogDetailFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public ProjectLogDetailFragment_ViewBinding(final ProjectLogDetailFragment target, View source) {
    // The base binding runs first, so the top bar is bound before the labels.
    super(target, source);

    // These ids repeat the fragment's @BindView ids. Renaming one in the layout means changing it
    // in both places.
    target.mtvProjectName = c_2.a(c_2.b(source, R.id.tvProjectLblName, "field 'mtvProjectName'"), R.id.tvProjectLblName, "field 'mtvProjectName'", TextView.class);
    target.mtvDeptName = c_2.a(c_2.b(source, R.id.tvProjectLblDept, "field 'mtvDeptName'"), R.id.tvProjectLblDept, "field 'mtvDeptName'", TextView.class);
    target.mtvManager = c_2.a(c_2.b(source, R.id.tvProjectLblManager, "field 'mtvManager'"), R.id.tvProjectLblManager, "field 'mtvManager'", TextView.class);
    target.mtvWeather = c_2.a(c_2.b(source, R.id.tvProjectLblWeather, "field 'mtvWeather'"), R.id.tvProjectLblWeather, "field 'mtvWeather'", TextView.class);
    target.mtvInputer = c_2.a(c_2.b(source, R.id.tvProjectLblInputer, "field 'mtvInputer'"), R.id.tvProjectLblInputer, "field 'mtvInputer'", TextView.class);
    target.mtvTask = c_2.a(c_2.b(source, R.id.tvProjectLblTask, "field 'mtvTask'"), R.id.tvProjectLblTask, "field 'mtvTask'", TextView.class);
    target.mtvQS = c_2.a(c_2.b(source, R.id.tvProjectLblQS, "field 'mtvQS'"), R.id.tvProjectLblQS, "field 'mtvQS'", TextView.class);
    target.mtvTXT = c_2.a(c_2.b(source, R.id.tvProjectLblTXT, "field 'mtvTXT'"), R.id.tvProjectLblTXT, "field 'mtvTXT'", TextView.class);
    target.mtvTech = c_2.a(c_2.b(source, R.id.tvProjectLblTech, "field 'mtvTech'"), R.id.tvProjectLblTech, "field 'mtvTech'", TextView.class);
    target.mtvLeader = c_2.a(c_2.b(source, R.id.tvProjectLblLeader, "field 'mtvLeader'"), R.id.tvProjectLblLeader, "field 'mtvLeader'", TextView.class);
    target.mtvOther = c_2.a(c_2.b(source, R.id.tvProjectLblOther, "field 'mtvOther'"), R.id.tvProjectLblOther, "field 'mtvOther'", TextView.class);
    target.mtvReason = c_2.a(c_2.b(source, R.id.tvProjectLblReason, "field 'mtvReason'"), R.id.tvProjectLblReason, "field 'mtvReason'", TextView.class);
  }
}
