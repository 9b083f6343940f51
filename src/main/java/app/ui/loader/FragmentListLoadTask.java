/*
 * Background half of BaseDataFragment.loadData: it stores the runRequest result in the fragment's
 * data or otherData field, chosen by the refresh flag. It then posts a FragmentListDeliverTask,
 * which reads the same field on the UI thread.
 */
package app.ui.loader;

import android.app.Activity;
import android.util.Log;

import app.callback.RequestCallback;

import java.util.Objects;

public final class FragmentListLoadTask implements Runnable {
    public final BaseDataFragment fragment;
    public final boolean refresh;
    public final RequestCallback loader;

    public FragmentListLoadTask(BaseDataFragment fragment, boolean refresh, RequestCallback loader) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            // The field is written before the delivery is posted, and FragmentListDeliverTask
            // picks its field by the same flag, so both branch choices must stay paired.
            if (refresh){
                fragment.data = loader.runRequest();
            } else {
                fragment.otherData = loader.runRequest();
            }
            Activity activity = fragment.getActivity();
            // With no activity this throws; the catch logs, alerts only while an activity is there,
            // and no delivery is posted.
            Objects.requireNonNull(activity);
            activity.runOnUiThread(new FragmentListDeliverTask(fragment, refresh, loader));
        } catch (Exception ex){
            // String.valueOf turns a null exception message into the text null.
            Log.d("err", String.valueOf(ex.getMessage()));
            Activity current = fragment.getActivity();
            // The alert is posted to the UI thread because showAlert builds a dialog.
            if (current != null) current.runOnUiThread(() -> {
                fragment.showAlert("网络无法访问,数据读取失败!" + ex.getMessage());
            });
        }
    }
}
