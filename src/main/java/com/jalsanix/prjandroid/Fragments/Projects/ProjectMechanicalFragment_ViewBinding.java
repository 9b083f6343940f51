package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import e.b.c_2;

public class ProjectMechanicalFragment_ViewBinding extends BaseTopBarPageFragment_ViewBinding {
    public ProjectMechanicalFragment_ViewBinding(ProjectMechanicalFragment target, View source) {
        super(target, source);

        // Runs after the superclass binding, so the base fields are assigned first. mtvMsg shows
        // the first page's server message.
        target.mtvMsg = c_2.a(c_2.b(source, R.id.tvMsg, "field 'mtvMsg'"), R.id.tvMsg, "field 'mtvMsg'", TextView.class);
    }
}
