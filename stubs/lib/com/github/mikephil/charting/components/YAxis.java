// Stand-in for MPAndroidChart (com.github.mikephil.charting): a value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float minWidth;

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }
}
