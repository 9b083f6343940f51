/*
 * UI-thread task for a failed update download that shows a long toast with the exception message.
 * It then makes the upgrade button visible again so the user can retry.
 */
package app.ui.task;

import android.view.View;
import android.widget.Toast;

import com.jalsanix.prjandroid.Activities.UpdateActivity.DownloadCallback;

public final class DownloadErrorTask implements Runnable{
    public final DownloadCallback owner;
    public final Exception error;
    public DownloadErrorTask(DownloadCallback owner, Exception error){
        this.owner = owner;
        this.error = error;
    }
   public final void run() {
       Toast.makeText(owner.activity.getApplicationContext(),"下载更新文件失败!"+ error.getMessage(),Toast.LENGTH_LONG).show();
       owner.activity.upgradeButton.setVisibility(View.VISIBLE);
   }
}
