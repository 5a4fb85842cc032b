/*
 * Shows the fixed dialog_no_share layout as a full-width, wrap-height dialog that ignores touches
 * outside it. Its init hooks run in the same order as AnswerTipsDialog's but have empty bodies.
 * Whatever is displayed comes from the layout, and no clicks are wired in code.
 */
package com.rallevio.dms.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.rallevio.dms.R;
import com.rallevio.dms.ui.adapter.ShareDialogAdapter;

public class NoShareDialog extends Dialog {

    /**
     * 主题
     */
    private int mThemeResId;
    /**
     * 上下文
     */
    private Context mContext;

    private ShareDialogAdapter adapter;

    public NoShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.mThemeResId = themeResId;
    }

    /**
     * The window size is set after setContentView, so the full-width layout applies to the
     * inflated content.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_share);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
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

}
