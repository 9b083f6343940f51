/*
 * Handles an incoming Bundle by showing a FlowNewFragment for the FlowDef stored under "info". The
 * fragment gets a listener that, when it reports back, starts FlowListActivity with flow_type 1.
 */
package app.flow.launcher;

import android.content.Intent;
import android.os.Bundle;

import app.model.FlowDef;
import app.callback.BundleListener;

import com.jalsanix.prjandroid.Activities.Flow.FlowListActivity;
import com.jalsanix.prjandroid.Activities.Flow.FlowNewActivity;
import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;

public class FlowNewLauncher implements BundleListener {
    public final FlowNewActivity activity;

    public FlowNewLauncher(FlowNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBundle(Bundle args) {
        // Without a FlowDef under "info" nothing is shown and no fragment is created.
        FlowDef flowCategory = (FlowDef)args.getSerializable("info");
        if(flowCategory != null) {
            FlowNewFragment fragment = new FlowNewFragment();
            // Opens the flow list once the fragment reports back.
            fragment.listener = new BundleListener() {
                @Override
                public void onBundle(Bundle args) {
                    // A new Bundle is built, so the args the fragment passes back are not
                    // forwarded; flow_type is the only extra the list screen receives.
                    Bundle extras = new Bundle();
                    extras.putInt("flow_type", 1);
                    Intent listIntent = new Intent(activity, FlowListActivity.class);
                    listIntent.putExtras(extras);
                    activity.startActivity(listIntent);
                }
            };
            // Set before showFragment so the fragment has its FlowDef when it is shown.
            fragment.flowCategory = flowCategory;
            activity.showFragment(fragment, "FlowNewFragment");
        }

    }
}
