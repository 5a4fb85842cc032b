// Stand-in for XCL-Charts (org.xclcharts.chart): a dial over totalAngle degrees from startAngle, with round
// axes, a pointer and text, drawn plainly on the Canvas by render().
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.RoundAxis;
import org.xclcharts.renderer.plot.PlotAttrInfo;
import org.xclcharts.renderer.plot.Pointer;

import java.util.ArrayList;
import java.util.List;

public class DialChart {
    private final List<RoundAxis> axes = new ArrayList<>();
    private final PlotAttrInfo plotAttrInfo = new PlotAttrInfo();
    private final Pointer pointer = new Pointer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float width, height;
    private float totalAngle = 360f, startAngle = 0f;
    private boolean applyBackgroundColor;
    private int backgroundColor = Color.WHITE;

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setApplyBackgroundColor(boolean apply) {
        this.applyBackgroundColor = apply;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setTotalAngle(float angle) {
        this.totalAngle = angle;
    }

    public void setStartAngle(float angle) {
        this.startAngle = angle;
    }

    public Pointer getPointer() {
        return pointer;
    }

    public void addArcLineAxis(float radiusPercentage) {
        axes.add(new RoundAxis(radiusPercentage, radiusPercentage, null, null));
    }

    public void addStrokeRingAxis(float outerRadiusPercentage, float innerRadiusPercentage,
                                  List<Float> percentage, List<Integer> color) {
        axes.add(new RoundAxis(outerRadiusPercentage, innerRadiusPercentage, percentage, color));
    }

    public List<RoundAxis> getPlotAxis() {
        return axes;
    }

    public PlotAttrInfo getPlotAttrInfo() {
        return plotAttrInfo;
    }

    public void clearAll() {
        axes.clear();
        plotAttrInfo.clear();
    }

    public void render(Canvas canvas) {
        if (applyBackgroundColor) {
            canvas.drawColor(backgroundColor);
        }
        float cx = width / 2f, cy = height / 2f, radius = Math.min(width, height) / 2f;
        for (RoundAxis axis : axes) {
            if (axis.percentages == null) {
                float r = radius * axis.outerRadius;
                canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), startAngle, totalAngle, false, axis.getAxisPaint());
                continue;
            }
            // a ring (or, with inner radius 0, a sector) drawn as a stroke through the middle of the band
            float outer = radius * axis.outerRadius, inner = radius * axis.innerRadius, r = (outer + inner) / 2f;
            RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outer - inner);
            float angle = startAngle, left = totalAngle;
            for (int i = 0; i < axis.percentages.size() && i < axis.colors.size() && left > 0; i++) {
                float sweep = Math.min(Math.max(axis.percentages.get(i), 0f) * totalAngle, left);
                paint.setColor(axis.colors.get(i));
                canvas.drawArc(oval, angle, sweep, false, paint);
                angle += sweep;
                left -= sweep;
            }
        }
        if (pointer.getLength() > 0) {
            double a = Math.toRadians(startAngle + Math.min(Math.max(pointer.getPercentage(), 0f), 1f) * totalAngle);
            float r = radius * pointer.getLength();
            canvas.drawLine(cx, cy, cx + r * (float) Math.cos(a), cy + r * (float) Math.sin(a), pointer.getPointerPaint());
            canvas.drawCircle(cx, cy, radius * 0.05f, pointer.getBaseCirclePaint());
        }
        for (int i = 0; i < plotAttrInfo.texts.size(); i++) {
            float offset = radius * plotAttrInfo.radii.get(i);
            XEnum.Location loc = plotAttrInfo.locations.get(i);
            float x = cx + (loc == XEnum.Location.LEFT ? -offset : loc == XEnum.Location.RIGHT ? offset : 0);
            float y = cy + (loc == XEnum.Location.TOP ? -offset : loc == XEnum.Location.BOTTOM ? offset : 0);
            canvas.drawText(plotAttrInfo.texts.get(i), x, y, plotAttrInfo.paints.get(i));
        }
    }
}
