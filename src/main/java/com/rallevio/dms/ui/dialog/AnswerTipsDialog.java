/*
 * A full-width, wrap-height dialog whose layout has two clickable rows, confirm and cancel. A
 * click on either row is passed to a caller-supplied callback. Each callback is set through its
 * own setter and read at click time, so it can be set before or after the dialog is shown. The
 * dialog does not dismiss itself on either click, so the callback has to do that. Touching outside
 * does not close it, but the framework's default back-key cancel still applies.
 */
package com.rallevio.dms.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rallevio.dms.R;

public class AnswerTipsDialog extends Dialog {

    /**
     * 主题
     */
    private int mThemeResId;

    private LinearLayout confirm, cancel;

    /**
     * Callback for the confirm row. While it is null, a confirm click does nothing.
     */
    private onConfirmOnclickListener onConfirmOnclickListener;

    /**
     * Passing null removes the callback. The click handler checks the field on every click.
     */
    public void setOnConfirmOnclickListener(onConfirmOnclickListener onConfirmOnclickListener) {
        this.onConfirmOnclickListener = onConfirmOnclickListener;
    }

    /**
     * Callback for the cancel row. It is checked for null the same way as the confirm callback.
     */
    private onCancelOnclickListener onCancelOnclickListener;

    public void setOnCancelOnclickListener(onCancelOnclickListener onCancelOnclickListener) {
        this.onCancelOnclickListener = onCancelOnclickListener;
    }

    /**
     * 上下文
     */
    private Context mContext;


    public AnswerTipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.mThemeResId = themeResId;
    }

    /**
     * The order matters here. setContentView must come first so that findViewById in initView can
     * find the rows. initView must run before initEvent, which attaches listeners to the rows it
     * looks up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_tips);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the click is ignored and the dialog stays open.
                if (onConfirmOnclickListener != null) {
                    onConfirmOnclickListener.confirm();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelOnclickListener != null) {
                    onCancelOnclickListener.cancel();
                }
            }
        });
    }

    private void initData() {
    }

    private void initView() {
        // Both casts need the views with these ids in dialog_answer_tips to be LinearLayouts. Any
        // other view type throws ClassCastException.
        confirm = (LinearLayout) findViewById(R.id.confirm);
        cancel = (LinearLayout) findViewById(R.id.cancel);

    }

    /**
     * Single-method callbacks, called on the UI thread from the row click handlers.
     */
    public interface onConfirmOnclickListener {
        public void confirm();
    }

    public interface onCancelOnclickListener {
        public void cancel();
    }
}
