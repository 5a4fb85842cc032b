/*
 * Builds a self-turning pager: a ViewPager filling the frame, with a row of dots over its bottom
 * center. setPages copies the items, installs an adapter that builds each page through a fresh
 * holder, adds one dot per item and starts the timer. The turn runnable advances one page with
 * wraparound and reposts itself, and window attach and detach restart and stop it. A
 * page-selection listener recolors the dots for swipes and timed turns alike.
 */
package com.fenvilio.extend.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvilio.extend.banner.holder.MZHolderCreator;
import com.fenvilio.extend.banner.holder.MZViewHolder;
import com.fenvilio.extend.banner.transformer.ScaleYTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one page per item (page index = list index), turned every delayedTime ms, with an
 * optional row of dots.
 */
public class MZBannerView extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Bound to the main looper, so turn runs on the UI thread, where the ViewPager may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> data = new ArrayList<>();
    /**
     * Milliseconds between turns. It is read each time a turn is posted, so a new value applies
     * from the next post on.
     */
    private int delayedTime = 3000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps past the last page: with 4 pages at index 3, (3 + 1) % 4 = 0 scrolls
                // smoothly back to the first.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposts even when nothing moved, so with zero or one page the loop keeps ticking;
            // only removeCallbacks ends it.
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setPageTransformer(false, new ScaleYTransformer());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addPageChangeLisnter(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * pages must not be null, since addAll would throw; earlier items are dropped first.
     */
    public <T> void setPages(List<T> pages, final MZHolderCreator creator) {
        data.clear();
        data.addAll(pages);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new holder and view are made for every instantiation; nothing is recycled when
                // a page leaves and returns.
                MZViewHolder holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, data.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        // 6 dp in pixels. At density 2.0 a dot is 12 px wide, with 6 px side margins and 12 px top
        // and bottom margins, so each dot takes 24 px of the row.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, lp);
        }
        markDot(0);
        // Clearing first keeps a single pending turn; otherwise repeated setPages calls would
        // start parallel loops and speed the banner up.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, delayedTime);
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // A new oval is made per dot on each call; a position outside the dot range leaves
            // every dot gray.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.GRAY);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer after the view returns to a window, but only once pages exist;
        // removing first avoids a second loop.
        if (!data.isEmpty()) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, delayedTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while the view is off screen; without this the handler would keep posting
        // turns for a detached view.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
