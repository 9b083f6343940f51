package com.jalsanix.prjandroid.Fragments.Flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.model.FlowInfo;

/// <summary>
/// 流程通过，输入备注
/// </summary>
public class FlowExecOKFragment extends BaseTopBarFragment {

    /**
     * Set only through the constructor. flowItem.nextStepName and nextOperator are read when the view is
     * built.
     */
    public FlowInfo flowItem;
    @BindView(R.id.txbText)
    public EditText mRemark;
    @BindView(R.id.tvFlowImport)
    public TextView mFlowImport;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("审批-通过:");
    }

    @Override
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }


    /**
     * The order must be non-null, and so must its nextStepName field.
     */
    public FlowExecOKFragment(FlowInfo flowItem) {
        this.flowItem = flowItem;
    }

    //实例化视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_flow_exec_ok, null);
        ButterKnife.bind(this, root);

        initTopBar(true);

        // An empty nextStepName means no next approver, so the completion text shows. Otherwise "A"
        // and nextOperator "B" show "下一审批:A-B".
        mFlowImport.setText(flowItem.nextStepName.isEmpty() ? "流程即将处理完成!" : String.format("下一审批:%1$s-%2$s", flowItem.nextStepName, flowItem.nextOperator));

        return root;
    }
}
