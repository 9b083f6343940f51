/*
 * Background runnable for the confirming action. It calls ApiClient.execFlow with the id of the
 * fragment's flowItem, second argument 1, action 0 and the remark, then posts FlowExecOkUpdater on
 * the UI thread. FlowExecNoTask differs only by passing 0 and a caller-chosen action.
 */
package app.flow.pick;

import android.app.Activity;
import android.util.Log;

import com.jalsanix.prjandroid.Fragments.Flow.FlowExecOKFragment;

import app.net.ApiClient;
import app.model.ParseResult;

public final class FlowExecOkTask implements Runnable {
    public final FlowExecOKFragment fragment;
    public final String remark;

    public FlowExecOkTask(FlowExecOKFragment fragment, String remark) {
        this.fragment = fragment;
        this.remark = remark;
    }

    @Override
    public final void run() {
        try {
            int id = fragment.flowItem.id;
            // Network call; it must run off the main thread, and any exception from it lands in
            // the catch below.
            ParseResult result = ApiClient.execFlow(id, 1, 0, remark);
            fragment.getActivity().runOnUiThread(new FlowExecOkUpdater(fragment, result));
        } catch (Exception e) {
            // The alert is shown on the UI thread, and only while the screen still has its activity.
            Activity current = fragment.getActivity();
            if (current != null) current.runOnUiThread(() -> {
                // 操作失败 means "operation failed"; the exception message follows the colon.
                fragment.showAlert("操作失败:" + e.getMessage());
            });
            // String.valueOf turns a null message into the text "null" for the log.
            Log.d("err", String.valueOf(e.getLocalizedMessage()));
        }
    }
}
