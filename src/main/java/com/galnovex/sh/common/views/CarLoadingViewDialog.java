/*
 * Wraps a Dialog that shows a message beside an image spinning endlessly around its centre, and
 * the user cannot dismiss it with the back key. The constructor inflates the dialog_car layout and
 * builds the rotation once. show starts the rotation and opens the dialog only if it is not
 * already open; dismiss stops the rotation and closes it. The other methods pass straight through
 * to the same Dialog and views.
 */
package com.galnovex.sh.common.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.sh.common.R;

public class CarLoadingViewDialog {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogContentView;
    private TextView tv_loadingcar_msg;
    private ImageView img_content;
    private RotateAnimation animation;

    public CarLoadingViewDialog(Context mContext) {
        this.mContext = mContext;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_car, null);
        tv_loadingcar_msg = (TextView) mDialogContentView.findViewById(R.id.tv_loadingcar_msg);
        img_content = (ImageView) mDialogContentView.findViewById(R.id.img_content);
        mDialog.setContentView(mDialogContentView);
        // Pivot at 0.5 of the image's own width and height, so it turns about its centre: one full
        // turn every 3000 ms, repeated indefinitely. Because fillAfter is false, the image returns
        // to 0 degrees when stopped.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(3000);
        animation.setFillAfter(false);
        img_content.setAnimation(animation);
        animation.setRepeatCount(Animation.INFINITE);
        mDialog.setCancelable(false);
    }

    /**
     * 设置背景颜色
     */
    public void setBackground(int bkg) {
        // The inflated root's background must be a GradientDrawable, such as a shape drawable, or
        // this cast throws ClassCastException; bkg is a color value, not a resource id.
        GradientDrawable mDraw = (GradientDrawable) mDialogContentView.getBackground();
        mDraw.setColor(bkg);
    }

    public void setLoadingText(CharSequence text) {
        tv_loadingcar_msg.setText(text);
    }

    public void show() {
        if (mDialog != null && mContext != null && !mDialog.isShowing()) {

            // Restarts the rotation from 0 degrees on each show.
            animation.start();
            mDialog.show();
        }
    }

    @SuppressLint("NewApi")
    public void dismiss() {

        if (mDialog.isShowing() && mDialog != null && mContext != null) {
            animation.cancel();
            mDialog.dismiss();
        }
    }

    /**
     * Returns true while the dialog is not on screen.
     */
    public boolean isHade() {
        return !mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        // Passing true also makes the dialog cancelable again, overriding the setCancelable(false)
        // from init.
        mDialog.setCanceledOnTouchOutside(flag);
    }

    public void cancel() {
        // Closes the dialog even though user cancelling is disabled, but unlike dismiss it does
        // not call animation.cancel.
        mDialog.cancel();
    }

}
