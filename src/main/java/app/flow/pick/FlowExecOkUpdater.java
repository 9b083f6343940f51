/*
 * UI-thread half of FlowExecOkTask. A successful result may replace flowItem with the first
 * returned row and then closes the screen. A failed one shows the server's message.
 */
package app.flow.pick;

import android.util.Log;

import com.jalsanix.prjandroid.Fragments.Flow.FlowExecOKFragment;

import app.model.FlowInfo;
import app.model.ParseResult;

public final class FlowExecOkUpdater implements Runnable {

    public final FlowExecOKFragment fragment;
    public final ParseResult result;

    public FlowExecOkUpdater(FlowExecOKFragment fragment, ParseResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void run() {
        // Success handling matches the No updater: success means success, and an empty rows list
        // keeps the current flowItem.
        if (result.success) {
            if (result.rows.size() > 0) {
                fragment.flowItem = (FlowInfo) result.rows.get(0);
                // Logs the step name and operator of the flow as returned after the action.
                Log.d("cstepname", fragment.flowItem.stepName);
                Log.d("coperator", fragment.flowItem.stepOperator);
            }
            // Popping returns to the previous screen whether or not a row came back.
            fragment.getParentFragmentManager().popBackStack();
        } else {
            // The screen stays open on failure, keeping the remark for another attempt.
            fragment.showAlert(result.message);
        }

    }
}
