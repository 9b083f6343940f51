/*
 * UI-thread task for a failed update that restores the upgrade button and shows the error message
 * through the activity's showToast. It takes the activity directly rather than a download
 * callback.
 */
package app.ui.task;

import android.view.View;

import com.jalsanix.prjandroid.Activities.UpdateActivity;

public final class UpdateErrorTask implements Runnable {
    public final UpdateActivity activity;
    public final Exception error;

    public UpdateErrorTask(UpdateActivity activity, Exception error) {
      this.activity = activity;
      this.error=error;
    }
    public final void run() {
        activity.upgradeButton.setVisibility(View.VISIBLE);
        activity.showToast("下载更新文件失败!" + error.getMessage());
    }
}
