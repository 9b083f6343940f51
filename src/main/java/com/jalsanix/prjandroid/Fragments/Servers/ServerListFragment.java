/*
 * Builds one QMUI section with a row per configured server, each row tagged with its ServerInfo
 * and sharing a single click listener. The view is bound by ButterKnife before the list is built,
 * because initServerList reads mGroupListView. On a tap the listener reads the row's tag and
 * persists the chosen authCode with the other AppConfig values through ApiClient.saveConfig. It
 * then starts LoginActivity when mode is 1, or pushes MeHomeFragment for any other mode.
 */
package com.jalsanix.prjandroid.Fragments.Servers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.Activities.LoginActivity;
import com.jalsanix.prjandroid.Fragments.Me.MeHomeFragment;
import com.jalsanix.prjandroid.R;

import app.config.AppConfig;
import app.model.ServerInfo;
import app.net.ApiClient;

/**
 * Lists the servers in AppConfig.servers. Tapping a row makes that server current by copying its
 * authCode into AppConfig, saving the config, and then navigating according to mode.
 */
public class ServerListFragment extends BaseTopBarFragment {
    /**
     * Filled in by the generated binding during ButterKnife.bind, and null until then.
     */
    @BindView(R.id.groupListView)
    public QMUIGroupListView mGroupListView;

    //启动模式：
    public static final int MODE_NONE = 0;              //无模式

    public int mode;

    /**
     * mode is only compared with 1 in the click handler, so MODE_NONE and any value other than 1
     * lead to MeHomeFragment.
     */
    public ServerListFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_servers_list, null);
        // Must run before initServerList, which would otherwise dereference a null mGroupListView.
        ButterKnife.bind(this, view);
        initTopBar(false);
        initServerList();
        return view;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("云服务器");
    }

    public final void initServerList() {
        // requireContext throws if the fragment is not attached; the same context is captured by
        // the listener for saveConfig.
        final Context context = requireContext();
        int itemHeight = QMUIResHelper.getAttrDimen(context, R.attr.qmui_list_item_height);
        View.OnClickListener listener = new View.OnClickListener() {
            // Needed because String.format is called without a Locale below.
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                // Every row gets a ServerInfo tag in the loop below, so this cast holds for any
                // row wired to this listener.
                ServerInfo info = (ServerInfo) v.getTag();
                AppConfig.authCode = info.authCode;

                // userType is saved as text, e.g. 2 becomes "2".
                ApiClient.saveConfig(AppConfig.userName, AppConfig.password, AppConfig.authCode, String.format("%d", AppConfig.userType), AppConfig.servers, context);

                //模式1：选择后打开登录页
                if ( mode == 1) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    MeHomeFragment fragment = new MeHomeFragment();
                    pushFragment(fragment);
                }
            }
        };
        // Clearing first lets this method run again without stacking a second section.
        mGroupListView.removeAllViews();
        int iconSize = QMUIDisplayHelper.dp2px(context, 20);
        QMUIGroupListView.Section section = new QMUIGroupListView.Section(context);
        section.setLeftIconSize(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty server list still adds a section, just one without rows.
        for (ServerInfo info : AppConfig.servers) {

            QMUICommonListItemView itemView = mGroupListView.createItemView(null,  info.desc, null, QMUICommonListItemView.HORIZONTAL,
                    QMUICommonListItemView.ACCESSORY_TYPE_NONE, QMUIResHelper.getAttrDimen(mGroupListView.getContext(), R.attr.qmui_list_item_height));

            itemView.setTag(info);
            itemView.setOrientation(QMUICommonListItemView.VERTICAL);
            // Replaces the layout params with full width and the theme's list item height, the
            // same dimension already passed to createItemView.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            itemView.setTipPosition(QMUICommonListItemView.TIP_POSITION_RIGHT);

            //标记当前选中的服务器
            if (info.authCode.equals(AppConfig.authCode)) {
                itemView.showRedDot(true);
            }

            section.addItemView(itemView, listener);
        }
        // Indents the separators between rows by 16dp on the left only.
        section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(context, 16), 0);
        section.addTo(mGroupListView);
    }
}
