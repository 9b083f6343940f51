/*
 * Binds the total-value label and leaves all other bindings to the base page binding.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class ProjectValueFragment_ViewBinding extends BaseTopBarPageFragment_ViewBinding {
    public ProjectValueFragment_ViewBinding(ProjectValueFragment fragment, View source) {
        super(fragment, source);
        // A layout without tvMsg makes binding fail here.
        fragment.mtvMsg = Utils.castView(Utils.findRequiredView(source, R.id.tvMsg, "field 'mtvMsg'"), R.id.tvMsg, "field 'mtvMsg'", TextView.class);
    }
}
