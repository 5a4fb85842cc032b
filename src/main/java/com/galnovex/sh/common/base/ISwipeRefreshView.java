package com.galnovex.sh.common.base;

import android.view.View;

/**
 * 下拉刷新的接口
 */
public interface ISwipeRefreshView {

    /**
     * 是否开启下拉刷新
     */
    boolean isEnableRefresh();

    /**
     * 开始刷新
     */
    void onRefreshBegin();

    /**
     * 获取刷新时固定内容
     */
    View getRecyclerContentView();
}
