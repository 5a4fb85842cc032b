/*
 * A single-line EditText whose soft keyboard shows a search action. The two shorter constructors
 * route to the three-argument one with the platform's edit text style, so every way of creating it
 * sets both options.
 */
package com.fenvilio.extend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * A one-line search box whose keyboard action is "search".
 */
public class EditTextSearchView extends EditText {

    public EditTextSearchView(Context context) {
        this(context, null);
    }

    public EditTextSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
