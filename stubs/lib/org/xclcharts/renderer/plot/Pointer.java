// Stand-in for XCL-Charts (org.xclcharts.renderer.plot): the needle of a dial and its base circle.
package org.xclcharts.renderer.plot;

import android.graphics.Color;
import android.graphics.Paint;

public class Pointer {
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint baseCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float length = 0.8f;
    private float percentage;

    public Pointer() {
        pointerPaint.setColor(Color.BLACK);
        pointerPaint.setStrokeWidth(3);
        baseCirclePaint.setColor(Color.BLACK);
    }

    public void setLength(float length) {
        this.length = length;
    }

    public float getLength() {
        return length;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public float getPercentage() {
        return percentage;
    }

    public Paint getPointerPaint() {
        return pointerPaint;
    }

    public Paint getBaseCirclePaint() {
        return baseCirclePaint;
    }
}
