/*
 * An EditText that adds one TextWatcher to itself when it is built. The watcher forwards each of
 * its three callbacks to whatever OnXTextChangeListener is set at that moment; with none set,
 * changes go unreported. Setting a new listener replaces the old one. The shorter constructors
 * route through the three-argument one, so the watcher is always added.
 */
package com.fenvilio.extend.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that reports its text changes to one OnXTextChangeListener.
 */
public class XEditText extends EditText {
    /**
     * Read on every text change, so it may be set or replaced at any time, even after text has
     * been typed.
     */
    private OnXTextChangeListener onXTextChangeListener;

    /**
     * Takes the same arguments, in the same order, as TextWatcher's callbacks.
     */
    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (onXTextChangeListener != null) onXTextChangeListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onXTextChangeListener != null) onXTextChangeListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onXTextChangeListener != null) onXTextChangeListener.afterTextChanged(s);
            }
        });
    }

    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        onXTextChangeListener = listener;
    }
}
