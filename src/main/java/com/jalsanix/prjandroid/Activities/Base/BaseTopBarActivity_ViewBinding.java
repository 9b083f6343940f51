package com.jalsanix.prjandroid.Activities.Base;

import android.view.View;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalsanix.prjandroid.R;

import e.b.c_2;

public class BaseTopBarActivity_ViewBinding implements Unbinder {
    public BaseTopBarActivity_ViewBinding(BaseTopBarActivity activity, View view) {
        activity.mTopBar = c_2.a(c_2.b(view, R.id.topbar, "field \'mTopBar\'"), R.id.topbar, "field \'mTopBar\'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
