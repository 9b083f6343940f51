/*
 * Runnable that finishes the given scan activity; ScanResultTask posts it after setting the scan
 * result.
 */
package app.ui.task;

import com.jalsanix.prjandroid.Activities.ScanActivity;

public class FinishScanTask implements Runnable {
    public final ScanActivity activity;
    public FinishScanTask(ScanActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.finish();
    }
}
