/*
 * Background half of a dialog fragment's load: runs loader.runRequest, then posts a
 * FragmentDeliverTask with the result to the activity's UI thread. A request failure is logged
 * and, while an activity is present, shown as a toast.
 */
package app.ui.loader;

import android.app.Activity;
import android.util.Log;

import app.callback.RequestCallback;
import app.model.ParseResult;

import java.util.Objects;

public final class FragmentFetchTask implements Runnable {
    public final BaseDialogFragment fragment;
    public final RequestCallback loader;

    public FragmentFetchTask(BaseDialogFragment fragment, RequestCallback loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            ParseResult result = loader.runRequest();
            Activity activity = fragment.getActivity();
            // When the fragment has no activity this throws, and the catch below treats that like
            // a failed request, so no delivery is posted.
            Objects.requireNonNull(activity);
            activity.runOnUiThread(new FragmentDeliverTask(fragment, loader, result));
        } catch (Exception ex){
            // String.valueOf turns a null message into the text null.
            Log.d("err", String.valueOf(ex.getMessage()));
            // A fragment no longer on screen has no activity to show the toast on.
            Activity current = fragment.getActivity();
            if (current != null) current.runOnUiThread(() -> {
                fragment.showToast("网络无法访问,数据读取失败!" + ex.getMessage());
            });
        }
    }
}
