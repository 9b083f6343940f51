package app.ui.task;

import android.view.View;

import com.jalsanix.prjandroid.Activities.UpdateActivity;
import com.jalsanix.prjandroid.Activities.UpdateActivity.DownloadCallback;

import java.io.IOException;

/**
 * IOException form of the download failure report; same visible effect as UpdateErrorTask.
 */
public final class DownloadIoErrorTask implements Runnable {
    public final DownloadCallback owner;
    public final IOException error;
    public DownloadIoErrorTask(DownloadCallback owner, IOException error){
        this.owner = owner;
        this.error= error;
    }
    public final void run() {
        UpdateActivity userInterface = owner.activity;
        Exception error = this.error;
        // The button is hidden when a download starts, so restoring it allows a retry.
        userInterface.upgradeButton.setVisibility(View.VISIBLE);
        userInterface.showToast("下载更新文件失败!" + error.getMessage());
    }
}
