/*
 * A scrolling column of centred text rows in which the middle visible row is the selected one.
 * setItems pads the list with offset blank rows at each end, rebuilds the text views, measures one
 * row for itemHeight and sizes the view to offset * 2 + 1 rows. onScrollChanged turns each scroll
 * position into selectedIndex and recolours the rows. On finger lift, onTouchEvent clamps the
 * index to a real item, snaps to it and calls the listener. setOffset must come before setItems,
 * since the padding and the height are computed there.
 */
package com.fenvilio.extend.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column wheel: offset blank rows pad both ends, so offset * 2 + 1 rows show and the middle
 * one is selected. onSelected reports the index in the padded list (first item = offset).
 */
public class WheelViewDiyOne extends ScrollView {
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    /**
     * Blank rows added above and below the real items, and also the number of rows visible on each
     * side of the selection.
     */
    private int offset = 1;
    /**
     * Index into the padded items, so the real entries run from offset to items.size() - offset -
     * 1.
     */
    private int selectedIndex = 1;
    /**
     * Height in pixels of one row; it stays 0 until setItems has measured a row, and the scroll
     * and touch handlers do nothing until then.
     */
    private int itemHeight;
    private OnWheelViewListener onWheelViewListener;

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    public WheelViewDiyOne(Context context) {
        this(context, null);
    }

    public WheelViewDiyOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** position counts from 0 over the real items. */
    public void setSeletion(int position) {
        selectedIndex = position + offset;
        // The scroll y is (index - offset) * itemHeight, so real item 0 sits at scroll 0 as the
        // middle row. It is posted so that it runs after layout, when the content is tall enough
        // to scroll.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, (selectedIndex - offset) * itemHeight);
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < offset; i++) items.add("");
        views.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setTextSize(18);
            tv.setGravity(Gravity.CENTER);
            // 12 dp of padding on every side, converted to pixels with the screen density.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding, padding, padding);
            views.addView(tv);
        }
        TextView first = (TextView) views.getChildAt(0);
        first.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        itemHeight = first.getMeasuredHeight();
        // Layout params are null until the view has a parent, and then the height is left as it
        // is.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = itemHeight * (offset * 2 + 1);
            setLayoutParams(lp);
        }
        // Keeps the earlier selection when it still fits the new list. With offset 1,
        // selectedIndex 5 and 3 items, it becomes position 2; an empty list gives position 0.
        setSeletion(Math.max(0, Math.min(selectedIndex - offset, list.size() - 1)));
        refreshColors();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        onWheelViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // Rounds to the nearest row: with itemHeight 60 and offset 1, t = 100 gives
            // round(1.67) = 2 and selectedIndex 3.
            selectedIndex = Math.round((float) t / itemHeight) + offset;
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP && itemHeight > 0 && !items.isEmpty()) {
            // Clamps into the real items before the wheel snaps to that row and reports it with
            // its padded index.
            selectedIndex = Math.max(offset, Math.min(selectedIndex, items.size() - offset - 1));
            smoothScrollTo(0, (selectedIndex - offset) * itemHeight);
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
        return handled;
    }

    private void refreshColors() {
        // The row at selectedIndex gets the first colour, and every other row gets the second.
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }
}
