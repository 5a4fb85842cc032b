// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout around its content.
// A pull down at the top (or autoRefresh) calls onRefresh; a pull up at the end, or a list scrolled to its end, calls
// onLoadMore, unless load-more is off, the footer has no more data, or a refresh or load is still running.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike SmartRefreshLayout, this stub draws no header or footer and moves no content while
 * dragging. It only compares where the finger went down with where it was released, and fires once
 * the drag passes twice the touch slop, so there is no springback and no pull threshold tied to
 * header height.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing, loading, enableLoadMore = true, noMoreData;
    private float downY;
    private View scroller;
    private final int slop;
    private final RefreshFooter footer = new RefreshFooter() {
        @Override
        public boolean setNoMoreData(boolean value) {
            noMoreData = value;
            return true;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scroller = findScroller(this);
        if (scroller instanceof RecyclerView) {
            ((RecyclerView) scroller).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    private static View findScroller(View v) {
        if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View s = findScroller(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View v = scroller != null ? scroller : getChildCount() > 0 ? getChildAt(0) : null;
        return v != null && v.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE) return false;
        float dy = e.getY() - downY;
        return dy > slop && !canScroll(-1) || dy < -slop && !canScroll(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY;
            if (dy > slop) autoRefresh();
            else if (dy < -slop) loadMore();
        }
        return true;
    }

    private void loadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing || listener == null) return;
        loading = true;
        listener.onLoadMore(this);
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Starts a refresh, as a pull down does; a new first page may page on again, so no-more-data is cleared. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || listener == null) return false;
        refreshing = true;
        noMoreData = false;
        listener.onRefresh(this);
        return true;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishRefresh(boolean success) {
        // The success flag is ignored here, whereas SmartRefreshLayout passes it on to the header
        // so that it shows a success or failure state.
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void finishLoadMore(boolean success) {
        // The success flag is ignored here, as finishRefresh(boolean) ignores it.
        loading = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return footer;
    }
}
