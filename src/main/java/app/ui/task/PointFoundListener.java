/*
 * ZXing callback for possible result points found while decoding. For each point it posts a
 * UI-thread task that stores the point with the current time in the scanner view's fadingPoints
 * and invalidates the view so it redraws.
 */
package app.ui.task;

import com.jalsanix.prjandroid.Activities.ScanActivity.ScanCallback;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public class PointFoundListener implements ResultPointCallback {
    public final ScanCallback owner;
    public PointFoundListener(ScanCallback owner){
        this.owner = owner;
    }
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.activity.scannerView.fadingPoints.put(point, System.currentTimeMillis());
                owner.activity.scannerView.invalidate();
            }
        });
    }
}
