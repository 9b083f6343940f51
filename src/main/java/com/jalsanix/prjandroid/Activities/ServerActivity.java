/*
 * Shows the server list. It inflates activity_server, makes the status bar translucent, and then
 * puts a ServerListFragment built with argument 1 on screen through the base class's showFragment
 * under the tag "ServerListFragment".
 */
package com.jalsanix.prjandroid.Activities;

import android.os.Bundle;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragmentActivity;
import com.jalsanix.prjandroid.Fragments.Servers.ServerListFragment;
import com.jalsanix.prjandroid.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ServerActivity extends BaseTopBarFragmentActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        //沉浸式
        QMUIStatusBarHelper.translucent(this);

        showFragment(new ServerListFragment(1), "ServerListFragment");

    }

}
