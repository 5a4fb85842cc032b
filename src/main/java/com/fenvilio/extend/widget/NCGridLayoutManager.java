/*
 * GridLayoutManager whose vertical scrolling can be turned off at runtime. setScrollEnabled sets a
 * flag that canScrollVertically ANDs with the base class answer, so horizontal scrolling is
 * unaffected.
 */
package com.fenvilio.extend.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class NCGridLayoutManager extends GridLayoutManager {

    /**
     * Starts true, so the manager acts like a plain GridLayoutManager until it is disabled.
     */
    private boolean isScrollEnabled = true;

    public NCGridLayoutManager(Context context,int spanCount) {
        super(context,spanCount);
    }

    public NCGridLayoutManager(Context context,int spanCount,int orientation,boolean reverseLayout) {
        super(context,spanCount,orientation,reverseLayout);
    }

    public NCGridLayoutManager(Context context,AttributeSet attrs,int defStyleAttr,int defStyleRes) {
        super(context,attrs,defStyleAttr,defStyleRes);
    }

    /**
     * 设置RecyclerView是否可以纵向滚动
     */
    public void setScrollEnabled(boolean enable) {
        isScrollEnabled = enable;
    }

    @Override
    public boolean canScrollVertically() {
        // For a horizontal grid the base returns false, so enabling the flag adds no vertical
        // scrolling.
        return isScrollEnabled && super.canScrollVertically();
    }

}
