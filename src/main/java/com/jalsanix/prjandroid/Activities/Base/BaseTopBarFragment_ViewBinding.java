/*
 * Fills BaseTopBarFragment.mTopBar from the fragment's root view. It throws at once if R.id.topbar
 * is absent or is not a QMUITopBarLayout, so initTopBar can rely on the field afterwards.
 */
package com.jalsanix.prjandroid.Activities.Base;

import android.view.View;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class BaseTopBarFragment_ViewBinding implements Unbinder {
    public BaseTopBarFragment_ViewBinding(BaseTopBarFragment fragment, View view) {
        fragment.mTopBar = Utils.castView(Utils.findRequiredView(view, R.id.topbar, "field \'mTopBar\'"), R.id.topbar, "field \'mTopBar\'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
