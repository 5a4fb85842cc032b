/*
 * Wraps an Android Dialog in a chainable builder. builder() inflates the layout, looks up the
 * title, message, button and divider views, and creates the dialog. Every setter then writes into
 * those views and returns this. show() sets the divider's visibility from the two buttons, then
 * displays the dialog unless the activity is finishing.
 */
package com.galnovex.sh.common.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnovex.sh.common.R;

/**
 * Confirmation dialog: builder() first, then the setters, then show(). Each button runs its
 * listener (which may be null) and closes the dialog; an unset part stays hidden.
 */
public class IosAlertDialog {
    private Activity activity;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View line;

    public IosAlertDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before any setter. The setters and show() dereference the views and dialog assigned
     * here, so calling them first throws NullPointerException.
     */
    public IosAlertDialog builder() {
        View view = LayoutInflater.from(activity).inflate(R.layout.common_ios_alert_dialog, null);
        tvTitle = view.findViewById(R.id.common_alert_title);
        tvMsg = view.findViewById(R.id.common_alert_msg);
        btnNeg = view.findViewById(R.id.common_alert_neg);
        btnPos = view.findViewById(R.id.common_alert_pos);
        line = view.findViewById(R.id.common_alert_line);
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public IosAlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public IosAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return button(btnPos, text, listener);
    }

    public IosAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        return button(btnNeg, text, listener);
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog open. Calling a setter twice
     * replaces the previous click listener on that button.
     */
    private IosAlertDialog button(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        // The divider is shown only when both buttons are VISIBLE at the moment show() runs, so
        // buttons set after show() leave it hidden.
        line.setVisibility(btnPos.getVisibility() == View.VISIBLE && btnNeg.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        // Showing a dialog over a finishing activity can fail with a bad window token, so the call
        // is skipped instead.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
