/*
 * Wraps one PopupWindow around a caller's content view and anchor. show drops it below the anchor,
 * showUp measures the content and places it centred above the anchor in screen coordinates, and
 * hide dismisses it only while it is showing.
 */
package com.fenvilio.extend.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup holding contentView, shown below (show) or above (showUp) the anchor view.
 */
public class PopWinDownUtil {
    private final PopupWindow popupWindow;
    private final View contentView;
    private final View anchor;

    public PopWinDownUtil(Context context, View contentView, View anchor, int width, int height, boolean focusable) {
        this.contentView = contentView;
        this.anchor = anchor;
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        // A transparent background, together with outside touches, lets a touch outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    public void showUp() {
        // Measured here because the content has not been laid out yet; UNSPECIFIED lets it report
        // its natural size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Anchor at x=100 and width 200, with content 120 wide and 80 high, and anchor top at
        // y=500, gives x=140 and y=420.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + (anchor.getWidth() - contentView.getMeasuredWidth()) / 2,
                location[1] - contentView.getMeasuredHeight());
    }

    public void hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
