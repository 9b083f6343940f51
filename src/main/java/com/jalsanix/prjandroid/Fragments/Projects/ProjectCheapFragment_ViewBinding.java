package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import e.b.c_2;

public class ProjectCheapFragment_ViewBinding extends BaseTopBarPageFragment_ViewBinding {
    public ProjectCheapFragment_ViewBinding(ProjectCheapFragment target, View view) {
        // The base class binds its own views first, then this class adds the message label.
        super(target, view);
        target.mtvMsg = c_2.a(
                c_2.b(view, R.id.tvMsg, "field 'mtvMsg'"), R.id.tvMsg, "field 'mtvMsg'", TextView.class);
    }
}
