/*
 * Builds the main screen: a QMUI tab segment with five tabs over a ViewPager of five child
 * fragments. The tabs come from one shared builder, and only the icons and text change between
 * builds. The fragments are stored by Tab constant, and the adapter maps a pager position to the
 * constant with the same ordinal. For the tabs to line up with their pages, the order of addTab
 * calls must match the declaration order of Tab.
 */
package com.jalsanix.prjandroid.Fragments.Home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowIndexFragment;
import com.jalsanix.prjandroid.Fragments.Me.MeHomeFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;
import com.jalsanix.prjandroid.Fragments.Scan.ScanCodeFragment;
import com.jalsanix.prjandroid.R;

import app.ui.loader.BaseDataFragment;
import app.ui.docs.DocsFragment;

import java.util.HashMap;

public class HomeFragment extends BaseDataFragment {
	@BindView(R.id.pager)
	public ViewPager mViewPager;

	@BindView(R.id.tabs)
	public QMUITabSegment mTabSegment;

	public TabPagerAdapter pagerAdapter;
	/**
	 * Keyed by Tab. getItem looks pages up by ordinal, so each constant needs an entry or that
	 * page gets null.
	 */
	public HashMap<Tab, BaseDataFragment> tabFragments;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout layout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
		ButterKnife.bind(this, layout);

		//tabSegment
		QMUITabSegment tabSegment = mTabSegment;
		// The builder keeps its settings across build calls, so the typeface, scale and sizes set
		// before the first build apply to all five tabs.
		QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
		tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
		tabBuilder.setSelectedIconScale(1.2F);
		// Text is 13sp in the normal state and 15sp when selected, converted to pixels for this
		// device.
		int normalTextSize = QMUIDisplayHelper.sp2px(getContext(), 13);
		int selectedTextSize = QMUIDisplayHelper.sp2px(getContext(), 15);
		tabBuilder.setTextSize(normalTextSize, selectedTextSize);
		// Icons are not recoloured; the separate selected drawables give the selected look.
		tabBuilder.setDynamicChangeIconColor(false);
		tabBuilder.setNormalDrawable(getContext().getDrawable(R.mipmap.icon_tabbar_file));
		tabBuilder.setSelectedDrawable(getContext().getDrawable(R.mipmap.icon_tabbar_file_selected));
		tabBuilder.setText("共享文件");
		QMUITab docTab = tabBuilder.build(getContext());
		tabBuilder.setNormalDrawable(getContext().getDrawable(R.mipmap.icon_tabbar_flow));
		tabBuilder.setSelectedDrawable(getContext().getDrawable(R.mipmap.icon_tabbar_flow_selected));
		tabBuilder.setText("审批");
		QMUITab flowTab = tabBuilder.build(getContext());
		tabBuilder.setNormalDrawable(getContext().getDrawable(R.mipmap.icon_tabbar_scan));
		tabBuilder.setSelectedDrawable(getContext().getDrawable(R.mipmap.icon_tabbar_scan_selected));
		tabBuilder.setText("扫一扫");
		QMUITab scanTab = tabBuilder.build(getContext());
		tabBuilder.setNormalDrawable(getContext().getDrawable(R.mipmap.icon_tabbar_component));
		tabBuilder.setSelectedDrawable(getContext().getDrawable(R.mipmap.icon_tabbar_component_selected));
		tabBuilder.setText("项目");
		QMUITab prjTab = tabBuilder.build(getContext());
		tabBuilder.setNormalDrawable(getContext().getDrawable(R.mipmap.icon_tabbar_me));
		tabBuilder.setSelectedDrawable(getContext().getDrawable(R.mipmap.icon_tabbar_me_selected));
		tabBuilder.setText("我");
		QMUITab meTab = tabBuilder.build(getContext());
		// Add order sets positions: docTab is 0 (Tab.INDEX) and meTab is 4 (Tab.ME).
		tabSegment.addTab(docTab);
		tabSegment.addTab(flowTab);
		tabSegment.addTab(scanTab);
		tabSegment.addTab(prjTab);
		tabSegment.addTab(meTab);

		//viewpager
		tabFragments = new HashMap<>();
		tabFragments.put(Tab.INDEX, new DocsFragment());
		tabFragments.put(Tab.FLOW, new FlowIndexFragment());
		tabFragments.put(Tab.SCAN, new ScanCodeFragment());
		tabFragments.put(Tab.PROJECT, new ProjectIndexFragment());
		tabFragments.put(Tab.ME, new MeHomeFragment());

		// The child fragment manager owns the pages because they are nested in this fragment. With
		// this behavior only the visible page reaches the resumed state.
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		mViewPager.setAdapter(pagerAdapter);
		// Passing false keeps the tabs built above instead of rebuilding them from the adapter.
		mTabSegment.setupWithViewPager(mViewPager, false);

		return layout;
	}

	public class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter(FragmentManager fm, int behavior) {
			super(fm, behavior);
		}

		@NonNull
		@Override
		public Fragment getItem(int position) {
			// For example, position 2 is Tab.SCAN, which gives the ScanCodeFragment.
			return tabFragments.get(Tab.values()[position]);
		}

		@Override
		public int getCount() {
			// Five, one per map entry.
			return tabFragments.size();
		}
	}

	/**
	 * Declaration order is page order.
	 */
	public enum Tab {
		INDEX, FLOW, SCAN, PROJECT, ME
	}
}
