package com.fenvilio.extend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.FuncLayout;

/**
 * The chat keyboard: the library's input bar plus a "常用语" button for a further panel
 * (addOtherView), extra listeners on the emoticon and "+" buttons, and a callback to scroll the
 * message list whenever a panel opens.
 */
public class SimpleUserdefEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {
    private ScrollToPosFun scrollToPosFun;
    private final Button mBtnOther;
    private int otherKey;

    public interface ScrollToPosFun {
        void Done();
    }

    public SimpleUserdefEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBtnOther = new Button(context);
        mBtnOther.setText("常用语");
        mBtnOther.setVisibility(GONE);
        ViewGroup bar = (ViewGroup) mBtnFace.getParent();
        bar.addView(mBtnOther, bar.indexOfChild(mBtnSend));
        mBtnOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFuncView(otherKey);
            }
        });
        addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {
                scrollToBottom();
            }

            @Override
            public void OnFuncClose() {
            }
        });
    }

    public void addScrollToPosFun(ScrollToPosFun fun) {
        scrollToPosFun = fun;
    }

    private void scrollToBottom() {
        if (scrollToPosFun != null) {
            scrollToPosFun.Done();
        }
    }

    /** Adds a panel under key (a negative number apart from the library's own keys) behind the "常用语" button. */
    public void addOtherView(int key, View view) {
        otherKey = key;
        mLyKvml.addFuncView(key, view);
        mBtnOther.setVisibility(VISIBLE);
    }

    /** The panel height in dp. */
    public void setFuncHeight(int height) {
        setFuncViewHeight(EmoticonsKeyboardUtils.dip2px(getContext(), height));
    }

    /** Closes whichever panel is open. */
    public void hideView() {
        mLyKvml.hideAllFuncView();
    }

    public void setBtn_faceListener(final OnClickListener listener) {
        mBtnFace.setOnClickListener(chain(listener));
    }

    public void setBtn_multimediaListener(final OnClickListener listener) {
        mBtnMultimedia.setOnClickListener(chain(listener));
    }

    private OnClickListener chain(final OnClickListener listener) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleUserdefEmoticonsKeyBoard.this.onClick(v);
                listener.onClick(v);
            }
        };
    }
}
