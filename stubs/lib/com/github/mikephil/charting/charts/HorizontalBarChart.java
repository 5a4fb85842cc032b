// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar chart whose x axis runs up the left side
// and whose bars grow to the right. It keeps its data and axis settings and draws them plainly on the Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Unlike MPAndroidChart, which zooms on pinch and by default draws a legend and both value axes,
 * this stub has no touch handling, no legend and no value-axis labels, so setScaleEnabled has no
 * effect.
 */
public class HorizontalBarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private boolean drawValueAboveBar = true;
    private boolean scaleEnabled = true;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public BarData getData() {
        return data;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        data.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float pad = 8 * density;
        float left = pad + (xAxis.isEnabled() ? 48 * density : 0), right = getWidth() - 40 * density;
        float top = pad, bottom = getHeight() - pad;
        float xMin = xAxis.getAxisMinimum(data.getXMin()), xMax = xAxis.getAxisMaximum(data.getXMax());
        // The value range reads only the right axis's set minimum and never a set maximum.
        // MPAndroidChart scales the bars by the axis each set depends on, which is the left one by
        // default.
        float yMin = axisRight.getAxisMinimum(Math.min(0, data.getYMin()));
        float yMax = Math.max(data.getYMax(), yMin + 1e-6f);
        float xSpan = Math.max(xMax - xMin, 1e-6f), ySpan = yMax - yMin;
        // x grows from the bottom up; values grow to the right
        float unitH = (bottom - top) / xSpan;
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(Color.LTGRAY);
            paint.setStrokeWidth(1);
            for (int i = 0; i <= 4; i++) {
                float gx = left + (right - left) * i / 4f;
                canvas.drawLine(gx, top, gx, bottom, paint);
            }
        }
        paint.setTextSize(9 * density);
        paint.setTextAlign(Paint.Align.LEFT);
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float cy = bottom - (e.getX() - xMin) * unitH, half = data.getBarWidth() * unitH / 2;
                float end = left + (e.getY() - yMin) / ySpan * (right - left);
                paint.setColor(set.getColor());
                canvas.drawRect(left, cy - half, end, cy + half, paint);
                // Here a fully transparent set colour suppresses the value label; MPAndroidChart
                // has no such rule.
                if (drawValueAboveBar && Color.alpha(set.getColor()) != 0) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(data.getFormattedValue(e.getY()), end + 2 * density, cy + 3 * density, paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Labels step from xMin without the rounding to round numbers that MPAndroidChart's
            // axis renderer applies.
            float step = Math.max(xAxis.getGranularity(), xSpan / Math.max(xAxis.getLabelCount(), 1));
            for (int i = 0; i < xAxis.getLabelCount(); i++) {
                float v = xMin + step * (xAxis.isCenterAxisLabelsEnabled() ? i + 0.5f : i);
                canvas.drawText(xAxis.getFormattedLabel(v), left - 4 * density, bottom - (v - xMin) * unitH + 3 * density, paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
                canvas.drawLine(left, top, left, bottom, paint);
            }
        }
        if (description != null && description.getText() != null && description.getText().length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - pad, getHeight() - pad, paint);
        }
    }
}
