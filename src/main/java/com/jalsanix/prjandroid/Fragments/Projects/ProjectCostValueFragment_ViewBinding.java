/*
 * Binds the tvMsg label of the cost analysis layout onto ProjectCostValueFragment.mtvMsg once the
 * base class binding has run.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class ProjectCostValueFragment_ViewBinding extends BaseTopBarPageFragment_ViewBinding {

  public ProjectCostValueFragment_ViewBinding(ProjectCostValueFragment target, View source) {
    super(target, source);

    target.mtvMsg = Utils.castView(Utils.findRequiredView(source, R.id.tvMsg, "field 'mtvMsg'"), R.id.tvMsg, "field 'mtvMsg'", TextView.class);
  }
}
