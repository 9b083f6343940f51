/*
 * Pushed over the flow detail page, it creates an empty attachment list and wraps it in a
 * FlowSpinnerAdapter whose row text comes from FlowAttachmentMarker. It then starts loading
 * through FlowAttachmentDataSource, and row taps go to FlowAttachmentClickListener. Each of these
 * helpers receives this fragment, so they reach the same list and adapter.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.flow.adapter.FlowSpinnerAdapter;
import app.flow.pick.FlowAttachmentClickListener;
import app.flow.pick.FlowAttachmentDataSource;
import app.flow.pick.FlowAttachmentMarker;
import app.model.BaseModel;
import app.model.FlowInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Attachments of one flow, shown as "Name(Size)"; tapping one opens its URL.
 */
public class FlowAttachmentFragemnt extends BaseTopBarFragment {

    public FlowInfo flowInfo;
    public List<BaseModel> attachments;
    public FlowSpinnerAdapter attachmentAdapter;

    @BindView(R.id.lvList)
    public ListView mList;

    public FlowAttachmentFragemnt(FlowInfo flowInfo) {
        this.flowInfo = flowInfo;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("附件");
    }

    @Override
    public void goBack() {
        // The page is pushed with pushChildFragment from the detail page, so back pops the parent
        // fragment manager's stack and does not leave the activity.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_flow_attachment, null);
        ButterKnife.bind(this, root);

        initTopBar(true);

        // A new list is made on every view creation and handed to the adapter as its backing list.
        attachments = new ArrayList<>();
        attachmentAdapter = new FlowSpinnerAdapter(getContext(), R.layout.simple_list_item, attachments);
        attachmentAdapter.converter = new FlowAttachmentMarker(this);
        mList.setAdapter(attachmentAdapter);
        mList.setOnItemClickListener(new FlowAttachmentClickListener(this));

        loadData(false, new FlowAttachmentDataSource(this));
        return root;
    }
}
