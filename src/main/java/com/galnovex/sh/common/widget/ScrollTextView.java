package com.galnovex.sh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the lines of a list one after another, moving on every 3 seconds, as a notice ticker.
 * Two tickers given lists of the same length and started together stay in step.
 */
public class ScrollTextView extends TextView {
    private static final long INTERVAL = 3000;
    private final List<String> list = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (list.isEmpty()) {
                return;
            }
            index = (index + 1) % list.size();
            setText(list.get(index));
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the lines and shows the one at index.
     */
    public void setList(List<String> lines, int index) {
        removeCallbacks(next);
        list.clear();
        list.addAll(lines);
        this.index = list.isEmpty() ? 0 : Math.max(0, index) % list.size();
        setText(list.isEmpty() ? "" : list.get(this.index));
    }

    /**
     * Starts moving on; a list of one line stays still.
     */
    public void startScroll() {
        removeCallbacks(next);
        if (list.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
