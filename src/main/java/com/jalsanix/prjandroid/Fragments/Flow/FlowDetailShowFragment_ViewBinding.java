package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;
import android.webkit.WebView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import e.b.c_2;

/**
 * Runs the base bindings first, then looks up the webview id in source and assigns it to mweb.
 */
public class FlowDetailShowFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowDetailShowFragment_ViewBinding(FlowDetailShowFragment target, View source) {
    super(target, source);

    target.mweb = c_2.a(c_2.b(source, R.id.webview, "field 'mweb'"), R.id.webview, "field 'mweb'", WebView.class);
  }
}
