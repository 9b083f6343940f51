/*
 * Shows the approval entry screen: a top bar with a button that opens FlowNewActivity, and one
 * list section with four rows. The rows are for the user's requests, audits, pending items and
 * copies sent to them. Every row carries a distinct integer tag. All four share one
 * FlowIndexClickListener built with this fragment.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.Activities.Flow.FlowNewActivity;
import com.jalsanix.prjandroid.R;

import app.flow.pick.FlowIndexClickListener;

/**
 * <summary>
 * 审批申请
 * 即：审批入口
 */
public class FlowIndexFragment extends BaseTopBarFragment {

    public static final int DEFAULT_TAB = 0;

    @BindView(R.id.groupListView)
    public QMUIGroupListView mGroupListView;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("审批申请");
        // The button is given the id btnFlowNew, and its click starts FlowNewActivity from the
        // host activity.
        mTopBar.addRightTextButton("新建", R.id.btnFlowNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FlowNewActivity.class));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_flow, null);
        ButterKnife.bind(this, root);

        initTopBar(false);

        //add item
        int itemHeight = QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height);
        Context context = getContext();
        QMUICommonListItemView requests = mGroupListView.createItemView(context.getDrawable(R.mipmap.icon_flow_request), "我的申请", "", 0, 1, itemHeight);
        // Tags run 1 to 4 but not in display order: the third row is tagged 4 and the fourth row
        // 3. Reordering rows keeps each tag with its item.
        requests.setTag(1);

        QMUICommonListItemView audits = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_flow_audit), "我的审批", "", 0, 1, itemHeight);
        audits.setTag(2);

        QMUICommonListItemView waits = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_flow_wait), "待处理审批", "", 0, 1, itemHeight);
        waits.setTag(4);

        QMUICommonListItemView sendMe = mGroupListView.createItemView(getContext().getDrawable(R.mipmap.icon_flow_send), "抄送给我", "", 0, 1, itemHeight);
        sendMe.setTag(3);

        //set listener
        FlowIndexClickListener listener = new FlowIndexClickListener(FlowIndexFragment.this);

        //load
        int iconSize = QMUIDisplayHelper.dp2px(getContext(), 20);

        // Rows appear in the order they are added. Icons are 20dp wide with wrapped height, and
        // the separator between rows is inset 16dp on the left.
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(getContext());
        section.setLeftIconSize(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        section.addItemView(requests, listener);
        section.addItemView(audits, listener);
        section.addItemView(waits, listener);
        section.addItemView(sendMe, listener);
        section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(getContext(), 16), 0);
        section.addTo(mGroupListView);

        return root;
    }
}
