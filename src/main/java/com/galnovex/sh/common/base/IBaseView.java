/*
 * View contract the request layer receives: loading-dialog control, toasts, and error or empty
 * states, with showErrorView given the failed HttpResponse.
 */
package com.galnovex.sh.common.base;

import com.galnovex.sh.common.bean.HttpResponse;

/**
 * baseView的接口，后期可以添加接口下的方法
 */
public interface IBaseView {

    /**
     * 显示加载框
     * <p>
     * 带参数是因为子ACT和FRA也可能会有方法要传参数上下游
     */
    void showProgress();

    void showProgress(String msg);

    void showProgress(String msg, boolean isTouch);

    /**
     * 隐藏加载框
     */
    void dismissProgress();

    /**
     * 自定义吐司
     */
    void showToast(String msg);

    void showErrorView(HttpResponse httpResponse);

    void showEmptyView(int viewType);
}
