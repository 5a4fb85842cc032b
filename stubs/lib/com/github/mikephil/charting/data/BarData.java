// Stand-in for MPAndroidChart (com.github.mikephil.charting): the data sets of a bar chart, the bar width,
// the value formatter and the x/y ranges of the entries.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.StackedValueFormatter;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;
    private StackedValueFormatter valueFormatter;
    private float xMin, xMax, yMin, yMax;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
        notifyDataChanged();
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setValueFormatter(StackedValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public String getFormattedValue(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }

    /** Recomputes the x and y ranges from the entries. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (BarDataSet set : dataSets) {
            for (BarEntry e : set.getEntries()) {
                // The x range is always padded by half a bar width on each side. MPAndroidChart
                // does this only when the chart's setFitBars is on and otherwise keeps the
                // entries' own x values.
                xMin = Math.min(xMin, e.getX() - barWidth / 2);
                xMax = Math.max(xMax, e.getX() + barWidth / 2);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0;
        }
    }

    public int getEntryCount() {
        int n = 0;
        for (BarDataSet set : dataSets) {
            n += set.getEntries().size();
        }
        return n;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    /** Lays the data sets side by side in groups from fromX: each group is one entry index of every set. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = (barWidth + barSpace) * dataSets.size() + groupSpace;
        int groups = 0;
        for (BarDataSet set : dataSets) {
            groups = Math.max(groups, set.getEntries().size());
        }
        for (int g = 0; g < groups; g++) {
            float x = fromX + g * groupWidth + groupSpace / 2f;
            for (BarDataSet set : dataSets) {
                x += barSpace / 2f;
                if (g < set.getEntries().size()) {
                    set.getEntries().get(g).setX(x + barWidth / 2f);
                }
                x += barWidth + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
