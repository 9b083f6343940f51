package app.ui.loader;

import app.callback.RequestCallback;

// Loads data off the UI thread, then posts the delivery back to the activity.
public final class ActivityLoadTask implements Runnable {
    public final BaseDataActivity activity;
    public final boolean refresh;
    public final RequestCallback loader;

    public ActivityLoadTask(BaseDataActivity activity, boolean refresh, RequestCallback loader) {
        this.activity = activity;
        this.refresh = refresh;
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            // The refresh flag picks which activity field takes the result, and ActivityDeliverTask
            // reads that same field, so both branches must stay paired.
            if (refresh){
                activity.primaryData = loader.runRequest();
            } else {
                activity.secondaryData = loader.runRequest();
            }
            // Delivery is posted only after the field has been written.
            activity.runOnUiThread(new ActivityDeliverTask(activity, refresh, loader));
        } catch (Exception ex){
            activity.runOnUiThread(() -> {
                activity.showAlert("网络无法访问,数据读取失败!" + ex.getMessage());
            });
        }
    }
}
