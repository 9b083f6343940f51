/*
 * Links a MeProtectedFragment to its view: the base binding runs, then the required wbWebView is
 * found and cast to WebView.
 */
package com.jalsanix.prjandroid.Fragments.Me;

import android.view.View;
import android.webkit.WebView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class MeProtectedFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public MeProtectedFragment_ViewBinding(MeProtectedFragment target, View source) {
        super(target, source);

        // Throws if R.id.wbWebView is absent or not a WebView, and the message names the field.
        target.wbWebView = Utils.castView(Utils.findRequiredView(source, R.id.wbWebView, "field 'wbWebView'"), R.id.wbWebView, "field 'wbWebView'", WebView.class);
    }
}
