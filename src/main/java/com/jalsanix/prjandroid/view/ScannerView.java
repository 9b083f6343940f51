/*
 * Draws the camera scanning overlay on top of a preview. It darkens everything outside
 * framingRect, writes a hint string below it, and inside it shows either resultBitmap or a
 * blinking border with fading detection dots. framingRect, previewRect, resultBitmap and
 * fadingPoints are public fields set from outside, and nothing is drawn until framingRect is set.
 * While no result bitmap is present, onDraw schedules another redraw every 100 ms, which drives
 * both the blink and the fade; once a bitmap is set that rescheduling stops.
 */
package com.jalsanix.prjandroid.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalsanix.prjandroid.R;

import com.google.zxing.ResultPoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ScannerView extends View {
    public final int maskColor;
    public final int resultColor;

    public final Paint maskPaint;
    public final Paint textPaint;

    public final Paint laserPaint;
    public final Paint dotPaint;

    public Bitmap resultBitmap;
    public Rect framingRect;
    public Rect previewRect;
    /**
     * Keys are detected points in preview coordinates and values are their time in
     * currentTimeMillis; onDraw drops entries older than 500 ms.
     */
    public final Map<ResultPoint, Long> fadingPoints = new HashMap<>(16);

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = getResources();
        maskColor = res.getColor(R.color.scan_mask);
        resultColor = res.getColor(R.color.scan_result_view);
        int laserColor = res.getColor(R.color.scan_laser);
        int dotColor = res.getColor(R.color.scan_dot);

        maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Converts 16sp to pixels using the font scale, so the size follows the user's text size
        // setting.
        int textSize16sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize16sp);

        // Rounds 3dp to whole pixels: density 2.0 gives 6.5 and so 6, and density 1.5 gives 5.
        int laserWidth = (int) (3 * context.getResources().getDisplayMetrics().density + .5f);
        laserPaint = new Paint();
        laserPaint.setColor(laserColor);
        laserPaint.setStrokeWidth(laserWidth);
        laserPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        // Initial alpha only; onDraw overwrites it for every dot it draws.
        dotPaint.setAlpha(160);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(laserWidth);
        dotPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = framingRect;
        // Returning here also skips postInvalidateDelayed, so the animation only starts after
        // something invalidates the view once framingRect is set.
        if (frame == null) return;
        long now = System.currentTimeMillis();
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) with the mask color
        maskPaint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // The four bands cover the canvas outside the frame, treating right and bottom as
        // inclusive edges: for frame (100,200,500,600) they are rows 0 to 200, columns 0 to 100
        // and from 501 on for rows 200 to 601, then rows from 601 down.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, maskPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, maskPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, maskPaint);

        // 在扫描框下方绘制提示文字
        Rect textBound = new Rect();
        // Only the height of the measured bounds is used, to place the baseline below the frame.
        textPaint.getTextBounds(getResources().getString(R.string.scan_qr_code_warn), 0, getResources().getString(R.string.scan_qr_code_warn).length(), textBound);

        // x is half the screen width from system metrics, not the view width, and centred
        // alignment centres the text there; y is frame.bottom plus the text height plus 7dp, e.g.
        // 600 + 40 + 14 at density 2.
        canvas.drawText(getResources().getString(R.string.scan_qr_code_warn)
                , Resources.getSystem().getDisplayMetrics().widthPixels / 2
                , frame.bottom + textBound.height() + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getContext().getResources().getDisplayMetrics()), textPaint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            canvas.drawBitmap(resultBitmap, null, frame, maskPaint);
        } else {
            // Blink the frame border while scanning
            boolean laserFlag = (now / 600) % 2 == 0;
            laserPaint.setAlpha(laserFlag ? 160 : 255);
            canvas.drawRect(frame, laserPaint);

            int left = frame.left;
            int top = frame.top;
            // Maps preview coordinates onto the frame and needs previewRect set here; a frame 400
            // wide over a preview 800 wide gives 0.5, so a point at x 300 lands 150 px right of
            // frame.left.
            float scaleX = (float) frame.width() / previewRect.width();
            float scaleY = (float) frame.height() / previewRect.height();
            for (Iterator<Map.Entry<ResultPoint, Long>> iterator = fadingPoints.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<ResultPoint, Long> entry = iterator.next();
                long delta = now - entry.getValue();

                if (delta < 500) {
                    // Fades linearly over 500 ms, e.g. delta 250 gives 256*250/500 = 128.
                    int alpha = (int) (256 * (500 - delta) / 500);
                    dotPaint.setAlpha(alpha);
                    ResultPoint point = entry.getKey();
                    int x = (int) (point.getX() * scaleX);
                    int y = (int) (point.getY() * scaleY);
                    canvas.drawPoint(left + x, top + y, dotPaint);
                } else {
                    // Removing through the iterator keeps the loop valid while the map shrinks,
                    // where a direct map remove would throw ConcurrentModificationException.
                    iterator.remove();
                }
            }

            // Only reached while scanning, so the 100 ms redraw loop ends once resultBitmap is
            // set.
            postInvalidateDelayed(100);

        }
    }
}
