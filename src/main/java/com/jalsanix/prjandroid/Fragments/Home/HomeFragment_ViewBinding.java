package com.jalsanix.prjandroid.Fragments.Home;

import android.view.View;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.jalsanix.prjandroid.R;

import d.w.a.b;

import e.b.c_2;

/**
 * Binds only the pager and tab segment. Unlike the flow bindings, it has no superclass binding to
 * call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment_ViewBinding(HomeFragment target, View source) {


    target.mViewPager = c_2.a(c_2.b(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", b.class);
    target.mTabSegment = c_2.a(c_2.b(source, R.id.tabs, "field 'mTabSegment'"), R.id.tabs, "field 'mTabSegment'", QMUITabSegment.class);

  }
}
