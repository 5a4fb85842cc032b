/*
 * Builds a horizontal search bar in code, with an input line and a cancel label; each is wired to
 * one of two callbacks that are read when the event happens, so they can be set at any time after
 * construction.
 */
package com.fenvilio.extend.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvilio.extend.utils.SoftInputUtil;

/**
 * A search line: the enter key hands the text to ICallBack, "取消" closes the keyboard and calls
 * bCallBack.
 */
public class SearchView extends LinearLayout {
    private EditText et_search;
    private ICallBack mCallBack;
    private bCallBack bCallBack;

    public SearchView(Context context) {
        // Delegates so that both constructors build the same children.
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        et_search = new EditText(context);
        et_search.setSingleLine(true);
        et_search.setHint("搜索");
        // Width 0 with weight 1 lets the input take all the width the cancel label leaves.
        addView(et_search, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tv_cancel = new TextView(context);
        tv_cancel.setText("取消");
        addView(tv_cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        et_search.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on ACTION_DOWN reports one enter press once rather than on both
                // down and up; empty text is passed as "".
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && mCallBack != null) {
                    mCallBack.SearchAciton(et_search.getText().toString());
                }
                // Returning false lets the EditText handle the key as well.
                return false;
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed only when bCallBack is set; without one, tapping cancel
                // does nothing.
                if (bCallBack != null) {
                    SoftInputUtil.closeKeybord(et_search, getContext());
                    bCallBack.BackAciton();
                }
            }
        });
    }

    /**
     * Replaces any earlier search callback; passing null turns searching off.
     */
    public void setOnClickSearch(ICallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Replaces any earlier cancel callback; passing null makes cancel do nothing.
     */
    public void setOnClickBack(bCallBack callBack) {
        bCallBack = callBack;
    }
}
