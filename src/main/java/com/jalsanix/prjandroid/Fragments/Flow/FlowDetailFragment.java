/*
 * Fills its views at once from the FlowInfo handed in. It then starts two independent refreshes:
 * FlowDetailLoader on a new thread, and a flow_results request parsed by ApprovalParser.
 * showHistory always clears its container before drawing, so calling it again never duplicates
 * rows.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.callback.RequestCallback;
import app.config.AppConfig;
import app.flow.adapter.item.FlowResultViewHolder;
import app.flow.pick.FlowDetailLoader;
import app.model.BaseModel;
import app.model.FlowStep;
import app.model.FlowInfo;
import app.model.ParseResult;
import app.net.ApiClient;
import app.net.ApprovalParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 审批详情: the flow's summary and its approval history, with the print view, the attachments and,
 * for a current approver, approve and reject.
 */
public class FlowDetailFragment extends BaseTopBarFragment {

    public FlowInfo flowInfo;
    /**
     * Starts empty, so a draw before the server answers shows at most the waiting step row.
     */
    public List<BaseModel> history = new ArrayList<>();

    @BindView(R.id.tvTitle)
    public TextView mTitle;
    @BindView(R.id.tvFlowDefName)
    public TextView mFlowDefName;
    @BindView(R.id.tvFlowDeptName)
    public TextView mDeptName;
    @BindView(R.id.tvMoneys)
    public TextView mMoneys;
    @BindView(R.id.tvFlowCode)
    public TextView mCode;
    @BindView(R.id.tvFlowDate)
    public TextView mDate;
    @BindView(R.id.tvDescription)
    public TextView mDescription;
    @BindView(R.id.lyHistory)
    public LinearLayout mHistory;
    @BindView(R.id.btnOk)
    public View mBtnOk;
    @BindView(R.id.btnNo)
    public View mBtnNo;

    public FlowDetailFragment(FlowInfo flowInfo) {
        this.flowInfo = flowInfo;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("审批详情");
    }

    @Override
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_flow_detail, null);
        ButterKnife.bind(this, root);

        initTopBar(true);

        // show what the list gave, then refresh the flow and its history from the server
        loadFlowDetail();
        // FlowDetailLoader gets this fragment and runs on its own plain thread, in parallel with
        // the history request below; nothing here orders the two.
        new Thread(new FlowDetailLoader(this)).start();
        loadData(false, new RequestCallback() {
            @Override
            public ParseResult runRequest() {
                HashMap<String, String> params = new HashMap<>();
                params.put("CMD", "flow_results");
                params.put("id", String.valueOf(flowInfo.id));
                return ApiClient.request(params, new ApprovalParser());
            }

            @Override
            public void onResult(ParseResult result) {
                // The server rows replace history outright; the waiting row is never stored in it,
                // only added when drawing.
                history = result.rows;
                showHistory();
            }
        });

        return root;
    }

    public void loadFlowDetail() {
        // Applicant and type name are joined by 的, e.g. applicant X with type Y gives X的Y.
        mTitle.setText(String.format("%1$s的%2$s", flowInfo.applicant, flowInfo.typeName));
        mFlowDefName.setText(flowInfo.title);
        mDeptName.setText(flowInfo.model);
        mMoneys.setText(flowInfo.money);
        mCode.setText(flowInfo.code);
        mDate.setText(flowInfo.datePost);
        String message = "";
        // State 2 shows that the applicant withdrew, 3 names the next approver, and 4 shows that
        // approval has ended; any other state leaves the line empty.
        switch (flowInfo.state) {
            case 2:
                message = "申请人撤回";
                break;
            case 3:
                message = String.format("下一审批:%1$s", flowInfo.stepOperator);
                break;
            case 4:
                message = "审批已结束";
                break;
            default:
                break;
        }
        mDescription.setText(message);
        // approve and reject are for the users of the current step
        int approveVisibility = flowInfo.containsId(AppConfig.session.userId) ? View.VISIBLE : View.GONE;
        // Both buttons share one visibility, decided by whether the session user's id is found in
        // flowInfo.
        mBtnOk.setVisibility(approveVisibility);
        mBtnNo.setVisibility(approveVisibility);
        showHistory();
    }

    /**
     * One row per decision; while the flow is open its current step follows as a waiting row.
     */
    public void showHistory() {
        mHistory.removeAllViews();
        // Working on a copy keeps the waiting row out of history; the copy is shallow, so sortKey
        // is still written onto history's own items.
        List<BaseModel> items = new ArrayList<>(history);
        // The waiting row is added only when the flow is neither withdrawn (2) nor ended (4) and
        // has a step name; null is checked before isEmpty.
        if (flowInfo.state != 2 && flowInfo.state != 4 && flowInfo.stepName != null && !flowInfo.stepName.isEmpty()) {
            FlowStep step = new FlowStep();
            step.level = 0;
            step.stepName = flowInfo.stepName;
            step.operator = flowInfo.stepOperator;
            items.add(step);
        }
        for (int i = 0; i < items.size(); i++) {
            BaseModel item = items.get(i);
            // sortKey is the 1-based position, e.g. three decisions are numbered 1 to 3 and the
            // waiting row 4.
            item.sortKey = i + 1;
            // Inflating against mHistory without attaching gives the row the container's layout
            // params; addView below attaches it.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flow_result_item, mHistory, false);
            FlowResultViewHolder holder = new FlowResultViewHolder(view);
            holder.flowItem = flowInfo;
            // resultRow is the number of real decisions and is the same for every row, e.g. 3
            // while the waiting row has sortKey 4.
            holder.resultRow = history.size();
            holder.bind(item);
            mHistory.addView(view);
        }
    }

    @OnClick({R.id.btnShow, R.id.btnAtts, R.id.btnOk, R.id.btnNo})
    public void onClick(View v) {
        // Each button pushes a child page built on the same flowInfo; btnOk and btnNo can only be
        // tapped when loadFlowDetail made them visible.
        switch (v.getId()) {
            case R.id.btnShow:
                pushChildFragment(new FlowDetailShowFragment(flowInfo));
                break;
            case R.id.btnAtts:
                pushChildFragment(new FlowAttachmentFragemnt(flowInfo));
                break;
            case R.id.btnOk:
                pushChildFragment(new FlowExecOKFragment(flowInfo));
                break;
            case R.id.btnNo:
                pushChildFragment(new FlowExecNOFragment(flowInfo));
                break;
            default:
                break;
        }
    }
}
