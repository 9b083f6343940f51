/*
 * UI-thread half of FlowExecNoTask. It applies the execFlow result, and on success it stores the
 * returned flow and leaves the screen.
 */
package app.flow.pick;

import com.jalsanix.prjandroid.Fragments.Flow.FlowExecNOFragment;

import app.model.FlowInfo;
import app.model.ParseResult;

public final class FlowExecNoUpdater implements Runnable {

    public final FlowExecNOFragment fragment;
    public final ParseResult result;

    public FlowExecNoUpdater(FlowExecNOFragment fragment, ParseResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void run() {
        // On success the first row, if any, replaces flowItem;
        // otherwise the server message is shown.
        if (result.success) {
            if (result.rows.size() > 0) {
                fragment.flowItem = (FlowInfo) result.rows.get(0);
            }
            // The screen is popped on every success, even when rows is empty and flowItem is
            // unchanged.
            fragment.getParentFragmentManager().popBackStack();
        } else {
            // On failure the screen stays open, so the user can retry with the same input.
            fragment.showAlert(result.message);
        }
    }
}
