/*
 * Holds the context, the target name and the listener, and builds a new Dialog with an input and a
 * send button on each showPopupcomment call, so calls do not depend on each other. The listener is
 * read at click time, so it may be set after the box is shown.
 */
package com.rallevio.dms.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A bottom input box for writing a comment or a reply to userName (none when empty). Send hands
 * the typed text to the submitListener and closes the box; empty text is not sent.
 */
public class ShowPopupcommentView {
    private final Context context;
    private final String userName;
    private submitListener submitListener;

    public ShowPopupcommentView(Context context, String userName) {
        this.context = context;
        this.userName = userName;
    }

    public void setSubmitListener(submitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void showPopupcomment() {
        final Dialog dialog = new Dialog(context);
        final EditText input = new EditText(context);
        // With no name the hint is empty; otherwise it reads as a reply to that user.
        input.setHint(TextUtils.isEmpty(userName) ? "" : "回复" + userName);
        Button send = new Button(context);
        send.setText("发送");
        LinearLayout layout = new LinearLayout(context);
        // Zero width with weight 1 gives the input all the width the button does not take.
        layout.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(send);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Text that trims to empty keeps the box open and calls nothing; sent text is trimmed.
            if (!TextUtils.isEmpty(text)) {
                if (submitListener != null) {
                    submitListener.sendMsg(text);
                }
                dialog.dismiss();
            }
        });
        // Must come before setContentView, because Android refuses window features once content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Asks for the keyboard to open together with the box.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        input.requestFocus();
    }

    public interface submitListener {
        void sendMsg(String text);
    }
}
