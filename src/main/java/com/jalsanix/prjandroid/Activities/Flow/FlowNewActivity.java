/*
 * Hosts the flow type picker as its first page and installs a FlowNewLauncher bound to this
 * activity as the picker's callback.
 */
package com.jalsanix.prjandroid.Activities.Flow;

import android.os.Bundle;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragmentActivity;
import com.jalsanix.prjandroid.Fragments.Flow.FlowDefSelectFragment;
import com.jalsanix.prjandroid.R;

import app.flow.launcher.FlowNewLauncher;

/**
 * New application: pick the flow type, then FlowNewLauncher shows the form.
 */
public class FlowNewActivity extends BaseTopBarFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow);

        FlowDefSelectFragment fragment = new FlowDefSelectFragment();
        // The callback is set before the fragment is shown, so it is in place before any row can
        // be tapped.
        fragment.flowDefCallback = new FlowNewLauncher(this);
        showFragment(fragment, "FlowDefSelectFragment");
    }
}
