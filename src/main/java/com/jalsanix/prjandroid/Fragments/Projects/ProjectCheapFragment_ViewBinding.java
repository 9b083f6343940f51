/*
 * Binds the message label after the base class has bound the top-bar views. A missing tvMsg, or
 * one that is not a TextView, throws during binding.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class ProjectCheapFragment_ViewBinding extends BaseTopBarPageFragment_ViewBinding {
    public ProjectCheapFragment_ViewBinding(ProjectCheapFragment target, View view) {
        super(target, view);
        target.mtvMsg = Utils.castView(
                Utils.findRequiredView(view, R.id.tvMsg, "field 'mtvMsg'"), R.id.tvMsg, "field 'mtvMsg'", TextView.class);
    }
}
