/*
 * Binds HomeFragment's pager and tab segment by id, each required to exist and cast to its type.
 * unbind does nothing, so the fields keep their views after it is called.
 */
package com.jalsanix.prjandroid.Fragments.Home;

import android.view.View;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.jalsanix.prjandroid.R;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment_ViewBinding(HomeFragment target, View source) {


    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabSegment = Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'mTabSegment'"), R.id.tabs, "field 'mTabSegment'", QMUITabSegment.class);

  }

  @Override
  public void unbind() {
  }
}
