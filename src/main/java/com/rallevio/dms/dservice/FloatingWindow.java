/*
 * Keeps one content view in its own overlay window, added and removed through the WindowManager.
 * The showing flag gates every add, remove and layout update, so repeated show or dismiss calls do
 * nothing. A content view must be set before show has any effect. Replacing the view or the layout
 * params while visible carries the change straight to the window.
 */
package com.rallevio.dms.dservice;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * A content view shown as its own overlay window through the WindowManager of the given context.
 */
public class FloatingWindow implements IFloatingWindow {
    private final Context context;
    private final WindowManager windowManager;
    private View contentView;
    private WindowManager.LayoutParams params;
    private boolean showing;

    public FloatingWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = getDefaultLayoutParams();
    }

    @Override
    public void show() {
        // Showing with no content view does nothing and leaves showing false.
        if (!showing && contentView != null) {
            windowManager.addView(contentView, params);
            showing = true;
        }
    }

    @Override
    public void dismiss() {
        if (showing) {
            windowManager.removeView(contentView);
            showing = false;
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setContentView(int resource) {
        // Inflated with a null root, so the layout's own layout_ attributes are dropped; size and
        // position come from params instead.
        setContentView(LayoutInflater.from(context).inflate(resource, null));
    }

    @Override
    public void setContentView(View dlgView) {
        // The old view is removed before the swap and the new one is added only if the window was
        // visible, so the visible state survives the change.
        boolean wasShowing = showing;
        dismiss();
        contentView = dlgView;
        if (wasShowing) {
            show();
        }
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.<T>findViewById(id);
    }

    @Override
    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
        if (showing) {
            windowManager.updateViewLayout(contentView, params);
        }
    }

    @Override
    public WindowManager.LayoutParams getDefaultLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so key input keeps going to the window behind the overlay.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return params;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
