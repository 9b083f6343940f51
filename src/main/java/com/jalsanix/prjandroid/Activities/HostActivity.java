/*
 * Hosting activity that makes the status bar translucent and shows a new HomeFragment, tagged
 * "HomeFragment", as its starting page. The back key goes to AppExitHelper, so the platform's
 * default back handling never runs here.
 */
package com.jalsanix.prjandroid.Activities;

import android.os.Bundle;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragmentActivity;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class HostActivity extends BaseTopBarFragmentActivity
{
    /**
     * Built as a field together with the activity, so it already exists when the first back press
     * arrives.
     */
    public AppExitHelper appExitHelper = new AppExitHelper(this);

    /**
     * Back always goes through the exit helper.
     */
    @Override
    public void onBackPressed() { appExitHelper.exitApp(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        QMUIStatusBarHelper.translucent(this);
        showFragment(new HomeFragment(), "HomeFragment"); // 显示默认页

    }

}
