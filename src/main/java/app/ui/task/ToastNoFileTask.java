/*
 * UI-thread task that shows a long toast saying no update file was found. Unlike the other
 * download error tasks, it leaves the upgrade button's visibility unchanged.
 */
package app.ui.task;

import android.widget.Toast;

import com.jalsanix.prjandroid.Activities.UpdateActivity.DownloadCallback;

public final class ToastNoFileTask implements Runnable{
    public final DownloadCallback owner;
    public ToastNoFileTask(DownloadCallback owner){
        this.owner = owner;
    }
    public final void run() {
        Toast.makeText(owner.activity.getApplicationContext(),"下载失败,未发现更新文件~",Toast.LENGTH_LONG).show();
    }
}
