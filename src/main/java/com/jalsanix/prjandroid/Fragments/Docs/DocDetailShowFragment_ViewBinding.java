/*
 * Binds the fragment's WebView field from R.id.webview after the base binding has run; a missing
 * or mistyped view throws an error naming field mweb.
 */
package com.jalsanix.prjandroid.Fragments.Docs;

import android.view.View;
import android.webkit.WebView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class DocDetailShowFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public DocDetailShowFragment_ViewBinding(DocDetailShowFragment target, View source) {
        super(target, source);

        target.mweb = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'mweb'"), R.id.webview, "field 'mweb'", WebView.class);
    }
}
