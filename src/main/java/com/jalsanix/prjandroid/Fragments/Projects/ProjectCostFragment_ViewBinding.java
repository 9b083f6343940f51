/*
 * Binds the list fragment's message label: the base class binding runs first, then tvMsg is looked
 * up, cast to TextView and stored in mtvMsg.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

public class ProjectCostFragment_ViewBinding extends BaseTopBarPageFragment_ViewBinding {
    
    public ProjectCostFragment_ViewBinding(ProjectCostFragment target, View view) {
        super(target, view);
        target.mtvMsg = Utils.castView(Utils.findRequiredView(view, R.id.tvMsg, "field 'mtvMsg'"), R.id.tvMsg, "field 'mtvMsg'", TextView.class);
    }

}
