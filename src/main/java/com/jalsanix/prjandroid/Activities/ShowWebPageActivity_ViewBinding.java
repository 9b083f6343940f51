/*
 * Fills ShowWebPageActivity's two view fields from the given source view. Each view is found by id
 * and cast to its field's type, and the quoted field name goes to Utils for reporting when the
 * view is missing or has the wrong type.
 */
package com.jalsanix.prjandroid.Activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

/**
 *
 * 显示网页页面的视图绑定
 */
public class ShowWebPageActivity_ViewBinding implements Unbinder {
    public ShowWebPageActivity_ViewBinding(ShowWebPageActivity target, View source) {
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.wbWebView, "field 'mWebView'"), R.id.wbWebView, "field 'mWebView'", WebView.class);
        target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
