/*
 * Shows a filter screen with a single keyword field under a top bar titled 筛选. The query button is
 * handled in the binding class, which reports the keyword to listener and then closes this screen.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.callback.BundleListener;

public class FlowQueryConditionFragment extends BaseTopBarFragment {

	@BindView(R.id.txbKey)
	public EditText mTxbKey;
	/**
	 * Null after the no-argument constructor, in which case the query button does nothing at all.
	 */
	public BundleListener listener;

	@Override
	public void onTopBarReady() {
		mTopBar.setTitle("筛选");
	}

	/**
	 * For the framework, which makes the fragment again after a restore; listener is then null.
	 */
	public FlowQueryConditionFragment() {
	}

	/**
	 * The listener is supplied through this constructor.
	 */
	public FlowQueryConditionFragment(BundleListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_flow_query_condition, null);
		ButterKnife.bind(this, rootView);
		initTopBar(false);
		return rootView;
	}
}
