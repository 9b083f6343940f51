package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import e.b.c_2;

public class ProjectLabourCostFragment_ViewBinding extends BaseTopBarPageFragment_ViewBinding {

    public ProjectLabourCostFragment_ViewBinding(ProjectLabourCostFragment target, View source) {
        super(target, source);

        target.mtvMsg = c_2.a(c_2.b(source, R.id.tvMsg, "field 'mtvMsg'"), R.id.tvMsg, "field 'mtvMsg'", TextView.class);
    }
}
