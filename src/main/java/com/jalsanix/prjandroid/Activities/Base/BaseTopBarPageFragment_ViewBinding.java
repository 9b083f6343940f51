package com.jalsanix.prjandroid.Activities.Base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.R;

import e.b.c_2;

public class BaseTopBarPageFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public BaseTopBarPageFragment_ViewBinding(BaseTopBarPageFragment fragment, View view) {
        super(fragment, view);
        fragment.mRecyclerView = c_2.a(c_2.b(view, R.id.rcView, "field \'mRecyclerView\'"), R.id.rcView, "field \'mRecyclerView\'", RecyclerView.class);
    }
}
