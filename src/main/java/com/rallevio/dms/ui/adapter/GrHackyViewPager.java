/*
 * A ViewPager that catches IllegalArgumentException and ArrayIndexOutOfBoundsException while
 * deciding whether to intercept a touch. It logs the exception and declines the touch instead of
 * letting the exception propagate.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class GrHackyViewPager extends ViewPager {

    private static final String TAG = "HackyViewPager";

    public GrHackyViewPager(Context context) {

        super(context);
    }

    public GrHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "hacky viewpager error1");
            // Returning false leaves the gesture with the child view instead of the pager.
            return false;
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e(TAG, "hacky viewpager error2");
            return false;
        }
    }
}
