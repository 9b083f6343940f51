package com.jalsanix.prjandroid.Activities;

import android.os.Bundle;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragmentActivity;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.R;

import f.c.a.k.h_2;

public class HostActivity extends BaseTopBarFragmentActivity
{
    /**
     * Back never returns to an earlier screen; it always goes through the exit helper.
     */
    @Override
    public void onBackPressed() { appExitHelper.exitApp(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        h_2.c(this);
        showFragment(new HomeFragment(), "HomeFragment"); // 显示默认页

    }

}
