/*
 * Binds the fragment's WebView after the base bindings run: it finds the view with id webview in
 * the inflated layout and fails if it is missing or not a WebView.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;
import android.webkit.WebView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class FlowDetailShowFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowDetailShowFragment_ViewBinding(FlowDetailShowFragment target, View source) {
    super(target, source);

    target.mweb = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'mweb'"), R.id.webview, "field 'mweb'", WebView.class);
  }
}
