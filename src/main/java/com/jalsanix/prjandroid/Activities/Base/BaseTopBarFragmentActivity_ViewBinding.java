/*
 * Binding for BaseTopBarFragmentActivity that checks the layout without filling a field. The
 * constructor requires R.id.topbar to exist as a QMUITopBarLayout, then requires a non-null
 * activity.
 */
package com.jalsanix.prjandroid.Activities.Base;

import android.view.View;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

import java.util.Objects;

public class BaseTopBarFragmentActivity_ViewBinding implements Unbinder {
    public BaseTopBarFragmentActivity_ViewBinding(BaseTopBarFragmentActivity activity, View view) {
        QMUITopBarLayout topBar = Utils.castView(Utils.findRequiredView(view, R.id.topbar, "field \'mTopBar\'"), R.id.topbar, "field \'mTopBar\'", QMUITopBarLayout.class);
        // Throws NullPointerException for a null activity, after the view lookup has already run.
        Objects.requireNonNull(activity);
    }

    @Override
    public void unbind() {
    }
}
