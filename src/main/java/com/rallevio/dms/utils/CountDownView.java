/*
 * Keeps the remaining seconds in a field that one posted runnable decrements and redraws each
 * second. start posts it and onDetachedFromWindow cancels it. initTime may change the value at any
 * time, and a running ticker carries on from the new value.
 */
package com.rallevio.dms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView counting down from the time given to initTime, once a second, as "mm:ss" (with the
 * hours in front when there are any). At zero it tells its OnTimeCompleteListener.
 */
public class CountDownView extends TextView {
    private long remainSeconds;
    private boolean running;
    private OnTimeCompleteListener onTimeCompleteListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that was already queued when the view was detached stops here.
            if (!running) {
                return;
            }
            if (remainSeconds > 0) {
                remainSeconds--;
            }
            showTime();
            // Also reached on the first tick if start is called with zero left: the text shows
            // 00:00 and the listener fires after one second.
            if (remainSeconds == 0) {
                running = false;
                if (onTimeCompleteListener != null) {
                    onTimeCompleteListener.onTimeComplete();
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initTime(int hours, int minutes, int seconds) {
        // Long arithmetic keeps large hour counts from overflowing int; e.g. 1, 2, 5 gives 3725
        // seconds.
        remainSeconds = hours * 3600L + minutes * 60L + seconds;
        showTime();
    }

    /**
     * Starting again restarts the count from the time remaining, without a second ticker.
     */
    public void start() {
        removeCallbacks(tick);
        running = true;
        postDelayed(tick, 1000);
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener onTimeCompleteListener) {
        this.onTimeCompleteListener = onTimeCompleteListener;
    }

    private void showTime() {
        // E.g. 3725 gives h 1, m 2, s 5 and "01:02:05"; 125 gives "02:05".
        long h = remainSeconds / 3600, m = remainSeconds % 3600 / 60, s = remainSeconds % 60;
        setText(h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s));
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
