package com.galnovex.sh.common.base;

/**
 * Presenter层的顶层接口
 */
public interface BasePresenter {
    /**
     * 生命周期结束后的销毁操作
     */
    void onDestroy();
}
