/*
 * Runs once a code is decoded. It vibrates for 50 ms, draws the result points onto the captured
 * bitmap, and shows a copy rotated 90 degrees in the scanner view. It then stores the decoded text
 * as the "result" extra, sets RESULT_OK and posts FinishScanTask to close the screen.
 */
package app.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;

import com.jalsanix.prjandroid.Activities.ScanActivity;
import com.jalsanix.prjandroid.Activities.ScanActivity.ScanCallback;
import com.jalsanix.prjandroid.R;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

public class ScanResultTask implements Runnable {
    public final ScanCallback owner;
    public final Result result;
    public final Bitmap bitmap;
    public final float scale;

    public ScanResultTask(ScanCallback owner,Result result, Bitmap bitmap, float scale){
        this.owner = owner;
        this.result = result;
        this.bitmap = bitmap;
        this.scale = scale;
    }
    @Override
    public void run() {
        ScanActivity activity = owner.activity;

        activity.vibrator.vibrate(50);
        ResultPoint[] resultPoints = result.getResultPoints();
        // Dots are drawn only when the result has points; the rotation and result delivery below
        // happen either way.
        if (resultPoints != null && resultPoints.length > 0) {
            Paint paint = new Paint();
            paint.setColor(activity.getResources().getColor(R.color.scan_result_dots));
            paint.setStrokeWidth(10.0f);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas maps decoder coordinates onto the bitmap, so with scale 0.5 a
            // point at (400, 200) is drawn at pixel (200, 100).
            canvas.scale(scale, scale);
            for (ResultPoint point : resultPoints) {
                canvas.drawPoint(point.getX(), point.getY(), paint);
            }
        }
        Matrix matrix = new Matrix();
        // The dots are painted into the source bitmap first, so the rotated copy made below
        // carries them.
        matrix.postRotate(90);
        //portrait
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, false);
        activity.scannerView.resultBitmap = bmp;
        activity.scannerView.invalidate();

        // Reusing the launching intent as the result data sends its existing extras back along
        // with "result".
        Intent intent = activity.getIntent();
        Log.i("scanner", "扫描结果:" + result.getText());
        intent.putExtra("result", result.getText());

        activity.setResult(Activity.RESULT_OK, intent);
        // new Handler() binds to the calling thread's looper, so the finish runs as a later
        // message after this task returns.
        new Handler().post(new FinishScanTask(activity));

    }
}
