/*
 * Collects touch strokes into a Path and paints the live stroke over an offscreen bitmap in
 * onDraw. When the finger lifts, it commits the stroke into that bitmap so it persists.
 * onSizeChanged creates the bitmap and its canvas and recreates both on every size change, which
 * also wipes earlier strokes. clear() and setBackColor() reset the bitmap, and save() reads it,
 * optionally cropped by clearBlank.
 */
package com.galnovex.sh.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: finger strokes are drawn onto a bitmap that save() writes out as a PNG.
 */
public class LinePathView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Stays null until the view first gets a non-zero size.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * Filled into the bitmap on reset, and also used by clearBlank as the exact pixel value that
     * counts as empty.
     */
    private int backColor = Color.TRANSPARENT;
    /**
     * Set only on ACTION_MOVE, so a tap with no movement does not count as drawing.
     */
    private boolean touched;
    private float lastX, lastY;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height is skipped because Bitmap.createBitmap rejects zero dimensions.
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.drawColor(backColor);
            touched = false;
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
        c.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the previous point as the control point and ends at the midpoint, which
                // smooths the stroke. Example: last (10,10) and now (20,30) give control (10,10)
                // and end (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
                if (canvas != null) {
                    // Commits the finished stroke into the bitmap. The path is then reset so that
                    // only the bitmap carries the stroke.
                    canvas.drawPath(path, paint);
                }
                path.reset();
                break;
        }
        // Stored after every event, including DOWN, so the first MOVE curves out from the
        // touch-down point.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true on ACTION_DOWN is what makes the view receive the following MOVE and UP
        // events.
        return true;
    }

    /**
     * Whether anything has been drawn since the last clear.
     */
    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        if (canvas != null) {
            // Erases to transparent first, because drawColor blends over existing pixels. A
            // translucent backColor would otherwise leave old strokes showing.
            bitmap.eraseColor(Color.TRANSPARENT);
            canvas.drawColor(backColor);
        }
        path.reset();
        touched = false;
        invalidate();
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        clear();
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    /**
     * Writes the signature as a PNG to path. With clearBlank, the margin around the strokes is cut
     * off down to blank pixels.
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        Bitmap out = bitmap;
        if (clearBlank) {
            out = clearBlank(bitmap, blank);
        }
        File file = new File(path);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    /**
     * Finds the bounding box of every pixel that differs from backColor, widens it by blank on
     * each side, and clamps it to the bitmap. Example: strokes on x 50..80 with blank 10 crop to x
     * 40..90, a width of 51.
     */
    private Bitmap clearBlank(Bitmap bp, int blank) {
        int w = bp.getWidth(), h = bp.getHeight();
        int left = w, top = h, right = -1, bottom = -1;
        int[] pixels = new int[w * h];
        bp.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // An exact int compare, so only pixels identical to backColor count as blank.
                if (pixels[y * w + x] != backColor) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // right stays -1 only when no pixel differs, so the whole bitmap is returned uncropped.
        if (right < 0) {
            return bp;
        }
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        return Bitmap.createBitmap(bp, left, top, right - left + 1, bottom - top + 1);
    }
}
