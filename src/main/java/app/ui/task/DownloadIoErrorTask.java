/*
 * UI-thread task for an IOException during the update download. It restores the upgrade button and
 * shows the error message through the activity's showToast.
 */
package app.ui.task;

import android.view.View;

import com.jalsanix.prjandroid.Activities.UpdateActivity.DownloadCallback;

import java.io.IOException;

public final class DownloadIoErrorTask implements Runnable {
    public final DownloadCallback owner;
    public final IOException error;
    public DownloadIoErrorTask(DownloadCallback owner, IOException error){
        this.owner = owner;
        this.error= error;
    }
    public final void run() {
        owner.activity.upgradeButton.setVisibility(View.VISIBLE);
        owner.activity.showToast("下载更新文件失败!" + error.getMessage());
    }
}
