package app.flow.pick;

import android.app.Activity;
import android.util.Log;

import com.jalsanix.prjandroid.Fragments.Flow.FlowExecNOFragment;

import app.net.ApiClient;
import app.model.ParseResult;

/**
 * Sends flowItem with flag 0 and the caller's action code. The Ok task sends flag 1 and action 0
 * instead.
 */
public final class FlowExecNoTask implements Runnable {
    public final FlowExecNOFragment fragment;
    public final int action;
    public final String remark;

    public FlowExecNoTask(FlowExecNOFragment fragment, int action, String remark) {
        this.fragment = fragment;
        this.action = action;
        this.remark = remark;
    }

    @Override
    public final void run() {
        try {
            int id = fragment.flowItem.id;
            ParseResult result = ApiClient.execFlow(id, 0, action, remark);
            fragment.getActivity().runOnUiThread(new FlowExecNoUpdater(fragment, result));
        } catch (Exception e) {
            // The alert prefixes the exception message with 操作失败 ("operation failed").
            // The alert is shown on the UI thread, and only while the screen still has its activity.
            Activity current = fragment.getActivity();
            if (current != null) current.runOnUiThread(() -> {
                fragment.showAlert("操作失败:" + e.getMessage());
            });
            Log.d("err", String.valueOf(e.getLocalizedMessage()));
        }
    }
}
