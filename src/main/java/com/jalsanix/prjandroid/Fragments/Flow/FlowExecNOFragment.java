/*
 * Lets the user reject an approval step by choosing where the flow falls back to and entering a
 * remark. Building the view refills options with three entries, selects the first, and shows them
 * in the list through a SelectableArrayAdapter. Row clicks go to a FlowExecNoClickListener that
 * holds this fragment. The save button, wired in the view binding, reads options and mRemark to
 * start the submit task.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.model.FlowInfo;
import app.flow.adapter.SelectableArrayAdapter;
import app.flow.pick.FlowExecNoClickListener;
import app.cost.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class FlowExecNOFragment extends BaseTopBarFragment {

    public FlowInfo flowItem;
    @BindView(R.id.txbText)
    public EditText mRemark;
    @BindView(R.id.lvList)
    public ListView mList;

    public SelectableArrayAdapter adapter;

    public List<SelectableItem> options = new ArrayList<>();

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("审批-不同意，回退至:");
    }

    @Override
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }


    public FlowExecNOFragment(FlowInfo flowItem) {
        this.flowItem = flowItem;
    }

    //实例化视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_flow_exec_no, null);
        ButterKnife.bind(this, root);

        initTopBar(true);

        // The order of these options matters. Save sends the position plus one, so they map to 1,
        // 2 and 3. Reordering them changes the value sent. A view made again starts from these three.
        options.clear();
        options.add(new SelectableItem("上一级审批"));
        options.add(new SelectableItem("申请人"));
        options.add(new SelectableItem("否决，直接结束"));
        // Because the first entry is preselected, pressing save without touching the list sends 1.
        options.get(0).setSelected(true);//default

        adapter = new SelectableArrayAdapter(getActivity(), R.layout.list_item_select, options);
        mList.setAdapter(adapter);

        // The listener is given this fragment, and options and adapter are public fields it can
        // reach.
        mList.setOnItemClickListener(new FlowExecNoClickListener(FlowExecNOFragment.this));

        return root;
    }

}
