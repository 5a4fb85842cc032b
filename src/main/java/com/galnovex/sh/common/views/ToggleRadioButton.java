/*
 * Flips the checked state on toggle(), which a click goes through.
 */
package com.galnovex.sh.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A RadioButton that a second tap unchecks again.
 */
public class ToggleRadioButton extends RadioButton {

    public ToggleRadioButton(Context context) {
        super(context);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * RadioButton's own toggle() does nothing when the button is already checked; flipping here
     * lets a tap uncheck it.
     */
    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
