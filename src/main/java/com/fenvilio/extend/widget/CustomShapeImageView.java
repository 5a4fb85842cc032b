/*
 * Clips the ImageView's drawing to a rounded rectangle covering the whole view, rebuilt on each
 * draw so it tracks size changes.
 */
package com.fenvilio.extend.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners (4dp).
 */
public class CustomShapeImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CustomShapeImageView(Context context) {
        super(context);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 4dp in pixels: at density 3 the corner radius is 12px, read from the current display
        // metrics on each draw.
        float radius = 4 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        // Restoring drops the clip, so later drawing on this canvas is not clipped as well.
        super.onDraw(canvas);
        canvas.restore();
    }
}
