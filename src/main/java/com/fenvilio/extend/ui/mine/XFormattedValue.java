/*
 * Labels a chart axis by truncating each axis value to an int index into the supplied array, so
 * 2.7 shows the third entry.
 */
package com.fenvilio.extend.ui.mine;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XFormattedValue  implements IAxisValueFormatter {

    private String[] mValues;

    public XFormattedValue(String[] values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        //下标越界时显示 "1"
        int v = (int)value;
        return v >= 0 && v < mValues.length ? mValues[v] : "1";
    }
}
