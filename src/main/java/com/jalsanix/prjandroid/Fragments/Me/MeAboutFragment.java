/*
 * Builds the read-only About page from a bound QMUIGroupListView. It makes six rows showing the
 * logged-in name, the licensee, the installed version name, the last-update and license dates from
 * AppConfig, and a site entry, then puts them in one section. Every row shares a single
 * AboutWebsiteClickListener built with this fragment, and only the site row carries a tag.
 * onTopBarReady sets the title on the base class's mTopBar.
 */
package com.jalsanix.prjandroid.Fragments.Me;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import app.config.AppConfig;
import app.me.AboutWebsiteClickListener;

import java.util.Objects;

public class MeAboutFragment extends BaseTopBarFragment {

    /**
     * Assigned by MeAboutFragment_ViewBinding when ButterKnife.bind runs, so it is null until
     * onCreateView has bound the view.
     */
    @BindView(R.id.groupListView)
    public QMUIGroupListView mGroupListView;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("关于");
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_about,null);
        // Binding has to come before any use of mGroupListView below, or the createItemView calls
        // would dereference null.
        ButterKnife.bind(this,view);       //绑定该View
        // The argument is true here and false on the home page; the base class decides what it
        // changes.
        initTopBar(true);                  //初始化TopBar
        //所有代码开始
        int size = QMUIResHelper.getAttrDimen(Objects.requireNonNull(getContext()), R.attr.qmui_list_item_height);
        // size is the themed list item height in pixels, read through Objects.requireNonNull so a
        // detached fragment fails with a NullPointerException; every row on this page uses the
        // same icon, VERTICAL orientation, no accessory and this height.
        QMUICommonListItemView about_session = this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_project_log), "当前登录:"+AppConfig.session.name,"", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_NONE, size);
        QMUICommonListItemView about_auth =  this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_project_log), "授权给:"+AppConfig.companyName,"", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_NONE, size);
        // If the package lookup below fails, this empty default is kept and the version row reads
        // just "当前版本:".
        String versionName = "";
        try {
            // requireNonNull turns a missing activity into an immediate NullPointerException
            // instead of a failure deeper in the call chain.
            PackageManager manager = Objects.requireNonNull(getActivity()).getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        QMUICommonListItemView about_version = this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_project_log), "当前版本:"+versionName,"", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_NONE, size);
        QMUICommonListItemView about_lastupdate = this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_project_log), "最后更新:"+AppConfig.updateInfo.lastUpdate,"", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_NONE, size);
        QMUICommonListItemView about_licenseDate = this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_project_log), "许可日期:"+AppConfig.updateInfo.licenseDate,"", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_NONE, size);
        QMUICommonListItemView about_website = this.mGroupListView.createItemView(this.getContext().getDrawable(R.mipmap.icon_project_log), "示例站点","", QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_NONE, size);
        // The tag is the String "100", not an Integer, and the other five rows get no tag, so
        // getTag returns null for them; any comparison against this tag must use a String.
        about_website.setTag("100");  //设置tag
        // One listener instance is shared by all six rows, so it has to tell the rows apart
        // itself, for example by tag.
        AboutWebsiteClickListener aboutClickListener = new AboutWebsiteClickListener(this);
        // The left icon width is 20dp converted to pixels, e.g. 40px at density 2.0; the height
        // stays WRAP_CONTENT.
        int iconSize = QMUIDisplayHelper.dp2px(getContext(),20);
        //一个分隔组是 一个QMUIGroupListView中填入 N个QMUICommonListItemView 然后就组成 了 一个Section
        QMUIGroupListView.Section section = new QMUIGroupListView.Section(this.getContext());
        section.setLeftIconSize(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rows appear in the order addItemView is called: session, licensee, version, last update,
        // license date, site.
        section.addItemView(about_session,aboutClickListener);
        section.addItemView(about_auth,aboutClickListener);
        section.addItemView(about_version,aboutClickListener);
        section.addItemView(about_lastupdate,aboutClickListener);
        section.addItemView(about_licenseDate,aboutClickListener);
        section.addItemView(about_website,aboutClickListener);
        // Separators between rows are inset 16dp from the left and 0 from the right.
        section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(getContext(), 16), 0);
        // The section is attached only after all rows are added, so the list shows all six.
        section.addTo(mGroupListView);
        //所有代码结束
        return view;
    }
}
