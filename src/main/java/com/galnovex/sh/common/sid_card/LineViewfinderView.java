package com.galnovex.sh.common.sid_card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Overlay of the licence scan: a frame in the middle of the preview, and the card's four edges
 * as the engine found them in the last frame.
 */
public class LineViewfinderView extends View {
    private final Paint framePaint = new Paint();
    private final Paint linePaint = new Paint();
    private final int width, height;
    private int[] lineX = new int[4];
    private int[] lineY = new int[4];
    private int previewWidth, previewHeight;

    public LineViewfinderView(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        linePaint.setColor(Color.GREEN);
        linePaint.setStrokeWidth(8);
    }

    /**
     * lineX and lineY hold the corners found, in preview pixels; all 0 when none were.
     */
    public void SetLine(int[] lineX, int[] lineY, int previewWidth, int previewHeight) {
        this.lineX = lineX.clone();
        this.lineY = lineY.clone();
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = width * 3 / 4, h = w * 54 / 86;
        int left = (width - w) / 2, top = (height - h) / 2;
        canvas.drawRect(left, top, left + w, top + h, framePaint);
        if (previewWidth <= 0 || previewHeight <= 0) {
            return;
        }
        float sx = (float) width / previewWidth, sy = (float) height / previewHeight;
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            if ((lineX[i] != 0 || lineY[i] != 0) && (lineX[j] != 0 || lineY[j] != 0)) {
                canvas.drawLine(lineX[i] * sx, lineY[i] * sy, lineX[j] * sx, lineY[j] * sy, linePaint);
            }
        }
    }
}
