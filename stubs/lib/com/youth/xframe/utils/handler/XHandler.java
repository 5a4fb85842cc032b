// Stand-in for XFrame (com.youth.xframe.utils.handler.XHandler): a Handler on the main looper.
package com.youth.xframe.utils.handler;

import android.os.Handler;
import android.os.Looper;

public class XHandler extends Handler {
    public XHandler() {
        super(Looper.getMainLooper());
    }
}
