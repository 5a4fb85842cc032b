// Stand-in for XhsEmoticonsKeyboard (sj.keyboard): the chat input bar (voice/text switch, input, hold-to-talk
// button, emoticon and "+" buttons, send) above a FuncLayout that shows the emoticon page or the function
// views added by the app. Subclasses reach the parts through the protected fields.
package sj.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import sj.keyboard.adapter.EmoticonsAdapter;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.voice.AudioRecorderButton;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

public class XhsEmoticonsKeyBoard extends LinearLayout implements View.OnClickListener {
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPS = -2;

    protected Button mBtnVoiceOrText;
    protected EmoticonsEditText mEtChat;
    protected AudioRecorderButton mBtnVoice;
    protected Button mBtnFace;
    protected Button mBtnMultimedia;
    protected Button mBtnSend;
    protected FuncLayout mLyKvml;
    protected GridView mEmoticonsGrid;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        mBtnVoiceOrText = button(context, "语音");
        mEtChat = new EmoticonsEditText(context);
        mEtChat.setId(com.keyboard.view.R.id.et_chat);
        mBtnVoice = new AudioRecorderButton(context);
        mBtnVoice.setVisibility(GONE);
        mBtnFace = button(context, "表情");
        mBtnMultimedia = button(context, "+");
        mBtnSend = button(context, "发送");
        bar.addView(mBtnVoiceOrText);
        bar.addView(mEtChat, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mBtnVoice, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mBtnFace);
        bar.addView(mBtnMultimedia);
        bar.addView(mBtnSend);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLyKvml = new FuncLayout(context);
        addView(mLyKvml, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mLyKvml.setFuncHeight(EmoticonsKeyboardUtils.dip2px(context, 220));
        mEtChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLyKvml.hideAllFuncView();
                }
                return false;
            }
        });
    }

    private Button button(Context context, String text) {
        Button b = new Button(context);
        b.setText(text);
        b.setOnClickListener(this);
        return b;
    }

    public void setAdapter(EmoticonsAdapter adapter) {
        if (mEmoticonsGrid == null) {
            mEmoticonsGrid = new GridView(getContext());
            mEmoticonsGrid.setNumColumns(7);
            mLyKvml.addFuncView(FUNC_TYPE_EMOTION, mEmoticonsGrid);
        }
        mEmoticonsGrid.setAdapter(adapter);
    }

    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPS, view);
    }

    public void setFuncViewHeight(int height) {
        mLyKvml.setFuncHeight(height);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        mLyKvml.addOnKeyBoardListener(l);
    }

    /** Shows the function view of this key in place of the soft keyboard, or closes it and brings the soft keyboard back. */
    public void toggleFuncView(int key) {
        showText();
        if (mLyKvml.toggleFuncView(key)) {
            EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
        } else if (mEtChat.isFocusable()) {
            EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
        }
    }

    /** Closes the soft keyboard and the function panel. */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
        mLyKvml.hideAllFuncView();
    }

    private void showText() {
        mEtChat.setVisibility(VISIBLE);
        mBtnVoice.setVisibility(GONE);
        mBtnVoiceOrText.setText("语音");
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnVoiceOrText) {
            if (mBtnVoice.getVisibility() == VISIBLE) {
                showText();
            } else {
                reset();
                mEtChat.setVisibility(GONE);
                mBtnVoice.setVisibility(VISIBLE);
                mBtnVoiceOrText.setText("键盘");
            }
        } else if (v == mBtnFace) {
            toggleFuncView(FUNC_TYPE_EMOTION);
        } else if (v == mBtnMultimedia) {
            toggleFuncView(FUNC_TYPE_APPS);
        }
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public AudioRecorderButton getBtnVoice() {
        return mBtnVoice;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }
}
