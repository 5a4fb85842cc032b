// Stand-in for MPAndroidChart (com.github.mikephil.charting): formats a bar value with a fixed number of
// decimals and a suffix.
package com.github.mikephil.charting.formatter;

import java.math.BigDecimal;

public class StackedValueFormatter {
    private final boolean drawWholeStack;
    private final String suffix;
    private final int decimals;

    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        this.drawWholeStack = drawWholeStack;
        this.suffix = suffix;
        this.decimals = decimals;
    }

    public String getFormattedValue(float value) {
        return new BigDecimal(value).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString() + suffix;
    }
}
