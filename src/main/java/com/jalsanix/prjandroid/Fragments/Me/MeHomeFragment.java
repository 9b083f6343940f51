/*
 * Builds the "我" home page: five chevron rows (change password, memo, switch account, privacy
 * policy, about) in one QMUI group section, each tagged with an Integer and all sharing a
 * MeHomeClickListener built with this fragment. Because every row has the same listener, the tag
 * is what distinguishes a click. The layout must be bound before the rows are created on
 * mGroupListView.
 */
package com.jalsanix.prjandroid.Fragments.Me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.me.MeHomeClickListener;

public class MeHomeFragment extends BaseTopBarFragment {
     /**
      * Filled by MeHomeFragment_ViewBinding during ButterKnife.bind; null before onCreateView
      * binds it.
      */
     @BindView(R.id.groupListView)
     public QMUIGroupListView mGroupListView;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("我");
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_me,null);
        ButterKnife.bind(this,view);       //绑定该View
        // Passes false, unlike the sub-pages, which pass true.
        initTopBar(false);                  //初始化TopBar
        //开始所有代码

        int size = QMUIResHelper.getAttrDimen(requireContext(), R.attr.qmui_list_item_height);
        // size is the themed list item height in pixels; requireContext throws
        // IllegalStateException if the fragment is not attached.
        QMUICommonListItemView me_pw = this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_me_pw), "修改密码","", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, size);
        // Tags are boxed Integers, and the tag value, not the row position, identifies a row: the
        // fourth row is 6, the fifth is 5, and no row uses 4.
        me_pw.setTag(1);
        QMUICommonListItemView me_note = this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_me_note), "备忘录","", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, size);
        me_note.setTag(2);
        QMUICommonListItemView me_switch = this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_me_change_uid), "切换账号","", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, size);
        me_switch.setTag(3);
        QMUICommonListItemView me_protected = this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_me_about), "隐私政策","", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, size);
        me_protected.setTag(6);
        QMUICommonListItemView me_about = this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_me_about), "关于","", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, size);
        me_about.setTag(5);
        // A single listener receives clicks from every row and is given this fragment.
        MeHomeClickListener meClickListener = new MeHomeClickListener(this);
        // 20dp icon width, e.g. 60px at density 3.0.
        int iconSize = QMUIDisplayHelper.dp2px(getContext(),20);
        //一个分隔组是 一个QMUIGroupListView中填入 N个QMUICommonListItemView 然后就组成 了 一个Section
        QMUIGroupListView.Section section = new QMUIGroupListView.Section(this.getContext());
        section.setLeftIconSize(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The order of these calls is the order the rows appear on screen.
        section.addItemView(me_pw,meClickListener);
        section.addItemView(me_note,meClickListener);
        section.addItemView(me_switch,meClickListener);
        section.addItemView(me_protected,meClickListener);
        section.addItemView(me_about,meClickListener);
        section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(getContext(), 16), 0);
        // The section is attached after all five rows are added.
        section.addTo(mGroupListView);
        //结束所有代码
        return view;
    }
}
