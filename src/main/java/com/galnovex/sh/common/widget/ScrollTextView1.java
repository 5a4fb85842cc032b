package com.galnovex.sh.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ticker beside ScrollTextView that shows each notice's age.
 */
public class ScrollTextView1 extends ScrollTextView {

    public ScrollTextView1(Context context) {
        super(context);
    }

    public ScrollTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
