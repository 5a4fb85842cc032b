package com.fenvilio.extend.widget;

import android.content.Context;

/**
 * The loading dialog of the extend screens: the same dialog as the sales app's.
 */
public class DialogCenterLoading extends com.rallevio.dms.utils.DialogCenterLoading {

    public DialogCenterLoading(Context context) {
        super(context);
    }
}
