/*
 * Describes a window that can be shown, dismissed and queried, with content from a layout resource
 * or a View and with WindowManager layout parameters.
 */
package com.rallevio.dms.dservice;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.WindowManager;

public interface IFloatingWindow {

    void show();

    void dismiss();

    boolean isShowing();

    void setContentView(@LayoutRes int resource);

    void setContentView(View dlgView);

    View getContentView();

    <T extends View> T findViewById(@IdRes int id);

    void setParams(WindowManager.LayoutParams params);

    /**
     * Defaults and current parameters come from separate methods, so the two can differ.
     */
    WindowManager.LayoutParams getDefaultLayoutParams();

    WindowManager.LayoutParams getLayoutParams();

    Context getContext();
}
