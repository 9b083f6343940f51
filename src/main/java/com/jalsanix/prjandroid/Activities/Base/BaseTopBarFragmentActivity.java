/*
 * Activity base class built on FragmentSwitcher. Its onCreate only forwards to the parent, and it
 * binds no fields itself.
 */
package com.jalsanix.prjandroid.Activities.Base;

import android.os.Bundle;

import app.ui.loader.FragmentSwitcher;

public class BaseTopBarFragmentActivity extends FragmentSwitcher {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
