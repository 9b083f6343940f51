/*
 * Binds tvMsg from the inflated layout to ProjectLabourCostFragment.mtvMsg after the base class
 * has bound its own views. It throws, naming the field, if the view is missing or is not a
 * TextView.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class ProjectLabourCostFragment_ViewBinding extends BaseTopBarPageFragment_ViewBinding {

    public ProjectLabourCostFragment_ViewBinding(ProjectLabourCostFragment target, View source) {
        super(target, source);

        target.mtvMsg = Utils.castView(Utils.findRequiredView(source, R.id.tvMsg, "field 'mtvMsg'"), R.id.tvMsg, "field 'mtvMsg'", TextView.class);
    }
}
