package com.jalsanix.prjandroid.Fragments.Flow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import d.h.c.a;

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
        mTopBar.d.n("审批申请");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(i()).inflate(R.layout.fragment_home_flow, null);
        ButterKnife.a(this, root);

        initTopBar(false);

        //add item
        int allowItemHeight = f.c.a.b.j(o(), R.attr.qmui_list_item_height);
        Context context = o();
        Object lock = a.a_4;
        f.c.a.l.q.a requests = mGroupListView.a(context.getDrawable(R.mipmap.icon_flow_request), "我的申请", "", 0, 1, allowItemHeight);
        // The tags do not follow display order: pending is 4 and copied-to-me is 3. Keep each tag
        // with its row, not its position.
        requests.setTag(1);

        f.c.a.l.q.a audits = mGroupListView.a(o().getDrawable(R.mipmap.icon_flow_audit), "我的审批", "", 0, 1, allowItemHeight);
        audits.setTag(2);

        f.c.a.l.q.a waits = mGroupListView.a(o().getDrawable(R.mipmap.icon_flow_wait), "待处理审批", "", 0, 1, allowItemHeight);
        waits.setTag(4);

        f.c.a.l.q.a sendMe = mGroupListView.a(o().getDrawable(R.mipmap.icon_flow_send), "抄送给我", "", 0, 1, allowItemHeight);
        sendMe.setTag(3);

        //set listener
        FlowIndexClickListener listener = new FlowIndexClickListener(FlowIndexFragment.this);

        //load
        int size = f.c.a.k.d_2.a(o(), 20);

        QMUIGroupListView.a holder = new QMUIGroupListView.a(o());
        holder.g = -2;
        holder.f_4 = size;
        holder.a(requests, listener);
        holder.a(audits, listener);
        holder.a(waits, listener);
        holder.a(sendMe, listener);
        holder.d = f.c.a.k.d_2.a(o(), 16);
        holder.e = 0;
        holder.b(mGroupListView);

        return root;
    }
}
