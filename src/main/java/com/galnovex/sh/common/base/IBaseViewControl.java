/*
 * Screen setup hooks: read a Bundle of parameters, return a layout id, set up views and listeners,
 * load data, and handle clicks on a View.
 */
package com.galnovex.sh.common.base;

import android.os.Bundle;
import android.view.View;

public interface IBaseViewControl {
    /**
     * 初始化参数，主要是获取意图数据
     */

    void initParam(Bundle bundle);

    /**
     * 绑定布局
     */
    int bindLayout();

    /**
     * 初始化控件
     */
    void initView(View view);

    /**
     * 初始化监听器
     */
    void initListener();

    /**
     * 初始化数据
     */
    void doBusiness();

    void onViewClick(View view);
}
