// Stand-in for XCL-Charts (org.xclcharts.renderer.axis): a round axis of a dial, either a thin arc line
// or a ring between two radii split into coloured parts by percentages.
package org.xclcharts.renderer.axis;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class RoundAxis {
    public final float outerRadius;
    public final float innerRadius;
    public final List<Float> percentages;
    public final List<Integer> colors;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** percentages null: an arc line at outerRadius (a fraction of the dial radius). */
    public RoundAxis(float outerRadius, float innerRadius, List<Float> percentages, List<Integer> colors) {
        this.outerRadius = outerRadius;
        this.innerRadius = innerRadius;
        this.percentages = percentages;
        this.colors = colors;
        axisPaint.setColor(Color.BLACK);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2);
    }

    public Paint getAxisPaint() {
        return axisPaint;
    }
}
