/*
 * Shows dialog_new_share as a full-width panel pinned to the bottom of the screen, which a touch
 * outside it dismisses. Its init hooks are empty, so no views are looked up and no clicks are
 * wired here. It declares confirm and cancel callback shapes like AnswerTipsDialog's.
 */
package com.rallevio.dms.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.rallevio.dms.R;

public class ShareNewDialog extends Dialog {

    /**
     * 主题
     */
    private int mThemeResId;
    /**
     * 上下文
     */
    private Context mContext;



    public ShareNewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.mThemeResId = themeResId;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_share);
        // Gravity BOTTOM together with a MATCH_PARENT width makes the dialog span the screen width
        // along the lower edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the other two dialogs, a tap outside the panel closes it.
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {

    }

    private void initData() {

    }

    private void initView() {

    }

    public interface onConfirmOnclickListener {
        public void confirm();
    }

    public interface onCancelOnclickListener {
        public void cancel();
    }
}
