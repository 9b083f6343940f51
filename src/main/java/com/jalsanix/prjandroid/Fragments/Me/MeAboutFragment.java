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

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.config.AppConfig;
import app.me.AboutWebsiteClickListener;

import java.util.Objects;

/**
 * About page: six rows in one group showing account, licensee, app version, update and license
 * info, and a sample-site entry. All rows share one click listener.
 */
public class MeAboutFragment extends BaseTopBarFragment {

    @BindView(R.id.groupListView)
    public QMUIGroupListView mGroupListView;

    @Override
    public void onTopBarReady() {
        mTopBar.d.n("关于");
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout_* attributes of the XML root are not applied, and the
        // passed container is not used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_about,null);
        // Binding has to run first. Until it does, mGroupListView is null and the row building
        // below would fail.
        ButterKnife.bind(this,view);       //绑定该View
        initTopBar(true);                  //初始化TopBar
        //所有代码开始
        int size = f.c.a.b.j(Objects.requireNonNull(getContext()), R.attr.qmui_list_item_height);
        f.c.a.l.q.a about_session = this.mGroupListView.a(this.getContext().getDrawable(R.mipmap.icon_project_log), "当前登录:"+AppConfig.session.account,"", 0,0,size );
        f.c.a.l.q.a about_auth =  this.mGroupListView.a(this.getContext().getDrawable(R.mipmap.icon_project_log), "授权给:"+AppConfig.companyName,"", 0,0,size );
        // If the package lookup throws, this stays empty and the version row shows its label with
        // nothing after it.
        String versionName = "";
        {
            try {
                PackageManager manager = Objects.requireNonNull(getActivity()).getPackageManager();
                // Flags 0 requests no extra package details; only versionName is read.
                PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        f.c.a.l.q.a about_version = this.mGroupListView.a(this.getContext().getDrawable(R.mipmap.icon_project_log), "当前版本:"+versionName,"", 0,0,size );
        f.c.a.l.q.a about_lastupdate = this.mGroupListView.a(this.getContext().getDrawable(R.mipmap.icon_project_log), "最后更新:"+AppConfig.updateInfo.lastUpdate,"", 0,0,size );
        f.c.a.l.q.a about_licenseDate = this.mGroupListView.a(this.getContext().getDrawable(R.mipmap.icon_project_log), "许可日期:"+AppConfig.updateInfo.licenseDate,"", 0,0,size );
        f.c.a.l.q.a about_website = this.mGroupListView.a(this.getContext().getDrawable(R.mipmap.icon_project_log), "示例站点","", 0,0,size );
        // Only this row gets a tag, the String "100"; the other five rows have none.
        about_website.setTag("100");  //设置tag
        AboutWebsiteClickListener aboutClickListener = new AboutWebsiteClickListener(this);
        int under = f.c.a.k.d_2.a(getContext(),20);
        //一个分隔组是 一个QMUIGroupListView中填入 N个QMUICommonListItemView 然后就组成 了 一个Section
        QMUIGroupListView.a buildPro = new QMUIGroupListView.a(this.getContext());
        buildPro.g = -2;
        buildPro.f_4 = under;
        buildPro.a(about_session,aboutClickListener);
        buildPro.a(about_auth,aboutClickListener);
        buildPro.a(about_version,aboutClickListener);
        buildPro.a(about_lastupdate,aboutClickListener);
        buildPro.a(about_licenseDate,aboutClickListener);
        buildPro.a(about_website,aboutClickListener);
        buildPro.d = f.c.a.k.d_2.a(getContext(), 16);
        buildPro.e = 0;
        buildPro.b(mGroupListView);
        //所有代码结束
        return view;
    }
}
