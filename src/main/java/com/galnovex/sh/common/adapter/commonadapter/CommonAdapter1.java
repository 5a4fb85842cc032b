package com.galnovex.sh.common.adapter.commonadapter;

import android.content.Context;

import java.util.List;

/**
 * CommonAdapter for the home tabs' flow lists.
 */
public abstract class CommonAdapter1<T> extends CommonAdapter<T> {

    public CommonAdapter1(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }
}
