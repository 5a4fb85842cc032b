/*
 * Contract BaseModel builds on: a base URL for request paths, and cancelling a view's callbacks.
 */
package com.galnovex.sh.common.base;

public interface IModel {
    /**
     * 获取baseurl 方式不同独自实现
     */
    String getBaseUrl();


    /**
     * 取消所有回调
     */
    void cancle(IBaseView activity);
}
