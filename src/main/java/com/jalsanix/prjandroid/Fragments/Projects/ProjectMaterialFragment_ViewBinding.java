/*
 * Binds the tvMsg view to mtvMsg after the base bindings run. findRequiredView fails if the layout
 * lacks that id.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

public class ProjectMaterialFragment_ViewBinding extends BaseTopBarPageFragment_ViewBinding {

    public ProjectMaterialFragment_ViewBinding(ProjectMaterialFragment target, View source) {
        super(target, source);

        target.mtvMsg = Utils.castView(Utils.findRequiredView(source, R.id.tvMsg, "field 'mtvMsg'"), R.id.tvMsg, "field 'mtvMsg'", TextView.class);
    }
}
