package com.jalsanix.prjandroid.Fragments.Home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowIndexFragment;
import com.jalsanix.prjandroid.Fragments.Me.MeHomeFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;
import com.jalsanix.prjandroid.Fragments.Scan.ScanCodeFragment;
import com.jalsanix.prjandroid.R;

import d.l.b.c0;
import d.l.b.h0;

import app.ui.loader.BaseDataFragment;
import app.ui.docs.DocsFragment;

import java.util.HashMap;

public class HomeFragment extends BaseDataFragment {
	public static final int DEFAULT_INDEX = 0;
	@BindView(R.id.pager)
	public d.w.a.b mViewPager;

	@BindView(R.id.tabs)
	public QMUITabSegment mTabSegment;

	public TabPagerAdapter pagerAdapter;
	public HashMap<Tab, BaseDataFragment> tabFragments;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout layout = (FrameLayout) LayoutInflater.from(i()).inflate(R.layout.fragment_home, null);
		ButterKnife.a(this, layout);

		//tabSegment
		f.c.a.l.v.a tabSegment = mTabSegment;
		// One builder is reused for all five tabs. Shared style is set once, and each tab
		// overwrites only its icons and label before being built.
		f.c.a.l.v.d_2 tabBuilder = new f.c.a.l.v.d_2(tabSegment.k);
		tabBuilder.m = null;
		tabBuilder.n = Typeface.DEFAULT_BOLD;
		tabBuilder.q = 1.2F;
		// Text is 13 when normal and 15 when selected.
		int normalTextSize = f.c.a.k.d_2.b(o(), 13);
		int selectedTextSize = f.c.a.k.d_2.b(o(), 15);
		tabBuilder.f_4 = normalTextSize;
		tabBuilder.g = selectedTextSize;
		tabBuilder.e = false;
		tabBuilder.b = o().getDrawable(R.mipmap.icon_tabbar_file);
		tabBuilder.d = o().getDrawable(R.mipmap.icon_tabbar_file_selected);
		tabBuilder.l = "共享文件";
		f.c.a.l.v.b docTab = tabBuilder.a(o());
		tabBuilder.b = o().getDrawable(R.mipmap.icon_tabbar_flow);
		tabBuilder.d = o().getDrawable(R.mipmap.icon_tabbar_flow_selected);
		tabBuilder.l = "审批";
		f.c.a.l.v.b flowTab = tabBuilder.a(o());
		tabBuilder.b = o().getDrawable(R.mipmap.icon_tabbar_scan);
		tabBuilder.d = o().getDrawable(R.mipmap.icon_tabbar_scan_selected);
		tabBuilder.l = "扫一扫";
		f.c.a.l.v.b scanTab = tabBuilder.a(o());
		tabBuilder.b = o().getDrawable(R.mipmap.icon_tabbar_component);
		tabBuilder.d = o().getDrawable(R.mipmap.icon_tabbar_component_selected);
		tabBuilder.l = "项目";
		f.c.a.l.v.b prjTab = tabBuilder.a(o());
		tabBuilder.b = o().getDrawable(R.mipmap.icon_tabbar_me);
		tabBuilder.d = o().getDrawable(R.mipmap.icon_tabbar_me_selected);
		tabBuilder.l = "我";
		f.c.a.l.v.b meTab = tabBuilder.a(o());
		// The order of adding fixes tab positions: documents, approval, scan, projects, me. This
		// matches the Tab enum order.
		tabSegment.j.b_3.add(docTab);
		tabSegment.j.b_3.add(flowTab);
		tabSegment.j.b_3.add(scanTab);
		tabSegment.j.b_3.add(prjTab);
		tabSegment.j.b_3.add(meTab);

		//viewpager
		tabFragments = new HashMap<>();
		tabFragments.put(Tab.INDEX, new DocsFragment());
		tabFragments.put(Tab.FLOW, new FlowIndexFragment());
		tabFragments.put(Tab.SCAN, new ScanCodeFragment());
		tabFragments.put(Tab.PROJECT, new ProjectIndexFragment());
		tabFragments.put(Tab.ME, new MeHomeFragment());

		// The page count comes from tabFragments.size(), which is five, one per tab.
		pagerAdapter = new TabPagerAdapter(m(), 1);
		mViewPager.setAdapter(pagerAdapter);
		// Links the tab segment to the pager so that selecting a tab and swiping stay in step.
		mTabSegment.p(mViewPager, false);

		return layout;
	}

	public class TabPagerAdapter extends h0 {

		public TabPagerAdapter(c0 fm, int behavior) {
			super(fm, behavior);
		}

		@Override
		public int getCount() {
			return tabFragments.size();
		}
	}

	/**
	 * Declaration order mirrors the tab order. INDEX is the shared documents tab.
	 */
	public enum Tab {
		INDEX, FLOW, SCAN, PROJECT, ME
	}
}
