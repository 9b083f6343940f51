/*
 * Wraps one activity and decides, on each back press, between popping its fragment back stack and
 * finishing the activity.
 */
package com.jalsanix.prjandroid.Activities;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The back key of the host screen: it leaves a page pushed over the tabs first, and closes the
 * screen once no pushed page is left.
 */
public class AppExitHelper {
    public final FragmentActivity activity;

    public AppExitHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void exitApp() {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous, so the page leaves after this returns; the return
            // keeps the activity open.
            manager.popBackStack();
            return;
        }
        activity.finish();
    }
}
