package app.ui.task;

import com.jalsanix.prjandroid.Activities.ScanActivity.ScanCallback;

import barcode.ResultPoint;
import barcode.ResultPointListener;

public class PointFoundListener implements ResultPointListener {
    public final ScanCallback owner;
    public PointFoundListener(ScanCallback owner){
        this.owner = owner;
    }
    @Override
    public void onPointFound(ResultPoint point) {
        // Points may arrive off the UI thread, so the map update and redraw are posted to it.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each point is stored with the time it was found; the redraw reads this map.
                owner.activity.scannerView.fadingPoints.put(point, System.currentTimeMillis());
                owner.activity.scannerView.invalidate();
            }
        });
    }
}
