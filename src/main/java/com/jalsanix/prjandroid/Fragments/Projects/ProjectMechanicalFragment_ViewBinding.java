/*
 * Binds the mechanical list fragment's message label. The base top-bar page binding runs first for
 * the inherited views. tvMsg is looked up after that, and the lookup throws IllegalStateException
 * if the view is absent or is not a TextView.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class ProjectMechanicalFragment_ViewBinding extends BaseTopBarPageFragment_ViewBinding {
    public ProjectMechanicalFragment_ViewBinding(ProjectMechanicalFragment target, View source) {
        super(target, source);

        target.mtvMsg = Utils.castView(Utils.findRequiredView(source, R.id.tvMsg, "field 'mtvMsg'"), R.id.tvMsg, "field 'mtvMsg'", TextView.class);
    }
}
