/*
 * Shows a small system overlay with an incoming phone number above other apps through
 * WindowManager, and removes it again. showWindow first removes any overlay still held in the
 * static textView, so at most one exists at a time; hide removes it and clears the reference.
 */
package com.rallevio.dms.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.widget.TextView;

public class windowUtils {
    /**
     * Set by showWindow; hide fetches its own WindowManager from the context it receives.
     */
    private static WindowManager mWindowManager;
    private static Context mContext;
    /**
     * The overlay currently shown, or null.
     */
    private static TextView textView;


    public static void showWindow(Context mContext2, String mphone) {

        mContext = mContext2.getApplicationContext();
        // 获取WindowManager
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        hide(mContext2);
        textView = new TextView(mContext2);
        textView.setText("车营销来电弹屏:" + mphone);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_SYSTEM_ALERT needs the SYSTEM_ALERT_WINDOW permission, and addView throws without
        // it. NOT_FOCUSABLE leaves keys and focus with the app underneath.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;       //checkstyle:skip
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;   //checkstyle:skip
        params.format = PixelFormat.TRANSLUCENT;                          //checkstyle:skip
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;           //checkstyle:skip
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;          //checkstyle:skip
        mWindowManager.addView(textView, params);

    }


    public static void hide(Context mcontext2) {

        if (textView != null) {
            try {
                // 把textview从window中移除
                WindowManager mWindowManager = (WindowManager) mcontext2.getSystemService(Context.WINDOW_SERVICE);

                mWindowManager.removeView(textView);
            } catch (Exception e) {
                // Removal errors are printed and swallowed, and the reference is cleared anyway,
                // so a second hide does nothing.
                e.printStackTrace();
            }
            textView = null;
        }
    }
}
