/*
 * Opens the camera on each resume and releases it on each pause, sizing a centred target square in
 * both preview-frame pixels and screen pixels. ScanCallback drops frames while one is decoding and
 * crops each accepted frame to the target square. It decodes that crop on a single worker thread.
 * After the first successful decode no more frames are accepted. The activity is also the surface
 * holder callback that attaches the camera to the preview surface.
 */
package com.jalsanix.prjandroid.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.view.ScannerView;

import app.ui.task.PointFoundListener;
import app.ui.task.ScanResultTask;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫码界面: camera preview under the ScannerView overlay. Preview frames are decoded with ZXing on
 * a worker thread; the first code found is returned to the caller in the extra "result".
 */
public class ScanActivity extends Activity implements SurfaceHolder.Callback {
    public Vibrator vibrator;
    public ScannerView scannerView;
    public Camera camera;
    public ScanCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        scannerView = findViewById(R.id.scannerView);
        SurfaceView preview = findViewById(R.id.svPreview);
        preview.getHolder().addCallback(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        callback = new ScanCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A camera is opened per resume and released in onPause, so the two must stay paired for
        // the next open to succeed.
        camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The target square in frame pixels (landscape preview) and the same square on the screen.
        int side = Math.min(size.width, size.height) * 5 / 8;
        scannerView.previewRect = new Rect((size.width - side) / 2, (size.height - side) / 2,
                (size.width + side) / 2, (size.height + side) / 2);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // On a 1080x1920 screen, viewSide = 675 and framingRect is (202, 622, 877, 1297), since
        // integer division drops the halves.
        int viewSide = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
        scannerView.framingRect = new Rect((metrics.widthPixels - viewSide) / 2, (metrics.heightPixels - viewSide) / 2,
                (metrics.widthPixels + viewSide) / 2, (metrics.heightPixels + viewSide) / 2);
        // Only the drawn preview is rotated; frames still arrive in the camera's landscape layout,
        // which is why previewRect uses the unrotated preview size.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(callback);
        camera.startPreview();
        scannerView.invalidate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before stop and release so no frame reaches it for a
            // released camera; null lets surfaceCreated skip.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow drops a queued decode and tries to interrupt a running one; the executor
        // accepts no tasks afterwards.
        callback.decoder.shutdownNow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            // Stopping and restarting around setPreviewDisplay moves the running preview onto this
            // surface.
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e("scanner", "preview display", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Takes preview frames and decodes them one at a time on its own thread; candidate points go to
     * the overlay through PointFoundListener, the decoded code to ScanResultTask on the UI thread.
     */
    public static class ScanCallback implements Camera.PreviewCallback {
        public final ScanActivity activity;
        public final ExecutorService decoder = Executors.newSingleThreadExecutor();
        public final MultiFormatReader reader = new MultiFormatReader();
        /**
         * busy and done are written by the worker thread and read where frames are delivered,
         * hence volatile.
         */
        public volatile boolean busy = false;
        public volatile boolean done = false;

        public ScanCallback(ScanActivity activity) {
            this.activity = activity;
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new PointFoundListener(this));
            reader.setHints(hints);
        }

        @Override
        public void onPreviewFrame(final byte[] data, Camera camera) {
            // A frame arriving during a decode is dropped rather than queued, so the worker never
            // falls behind the camera.
            if (busy || done) return;
            busy = true;
            final Camera.Size size = camera.getParameters().getPreviewSize();
            // The copy fixes the rectangle for this frame even if previewRect is replaced later.
            final Rect rect = new Rect(activity.scannerView.previewRect);
            decoder.execute(new Runnable() {
                @Override
                public void run() {
                    decode(data, size.width, size.height, rect);
                    // busy is cleared after every attempt; after a success, done already blocks
                    // further frames.
                    busy = false;
                }
            });
        }

        public void decode(byte[] data, int width, int height, Rect rect) {
            // The source covers only rect inside the full frame, and ZXing rejects a rect that
            // does not lie within width and height.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            Result result;
            try {
                // decodeWithState keeps the hints set in the constructor, and the finally block
                // resets reader state for the next frame.
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                return;
            } finally {
                reader.reset();
            }
            // done is set as soon as a code is found, before the thumbnail is built, so frames
            // arriving meanwhile are dropped.
            done = true;
            int[] pixels = source.renderThumbnail();
            int thumbWidth = source.getThumbnailWidth();
            int thumbHeight = source.getThumbnailHeight();
            Bitmap bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, thumbWidth, 0, 0, thumbWidth, thumbHeight);
            // Ratio of thumbnail width to cropped width, e.g. a 450-pixel crop with a 225-pixel
            // thumbnail gives 0.5.
            float scale = (float) thumbWidth / source.getWidth();
            activity.runOnUiThread(new ScanResultTask(this, result, bitmap, scale));
        }
    }
}
