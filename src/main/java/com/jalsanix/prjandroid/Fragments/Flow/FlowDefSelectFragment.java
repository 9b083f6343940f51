/*
 * Shows rows loaded by FlowDefDataSource through a SimpleAdapter and sends taps to
 * FlowDefClickListener; both get this fragment. The caller must set flowDefCallback before the
 * page is shown, as FlowNewActivity does.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.callback.BundleListener;
import app.flow.pick.FlowDefClickListener;
import app.flow.pick.FlowDefDataSource;

/**
 * The user's flow definitions grouped by type; a tap hands the chosen one to flowDefCallback
 * under "info".
 */
public class FlowDefSelectFragment extends BaseTopBarFragment {

    public SimpleAdapter flowDefAdapter;
    public BundleListener flowDefCallback;

    @BindView(R.id.lvList)
    public ListView mList;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("选择审批类型");
    }

    @Override
    public void goBack() {
        // first screen of FlowNewActivity
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_flow_def_select, null);
        ButterKnife.bind(this, root);

        initTopBar(true);

        // rows is inherited, not declared here; each row map's "text" entry fills the smpText
        // view, and the adapter ignores any other key.
        flowDefAdapter = new SimpleAdapter(getContext(), rows, R.layout.simple_list_item, new String[]{"text"}, new int[]{R.id.smpText});
        mList.setAdapter(flowDefAdapter);
        mList.setOnItemClickListener(new FlowDefClickListener(this));

        loadData(true, new FlowDefDataSource(this));
        return root;
    }
}
