/*
 * Declares two test-drive requests: sending an InputTestDriverInfoBean and reading the time limit.
 * Both answer asynchronously through the HttpCallback they are given.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.InputTestDriverInfoBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface InputTestDriverInfoModel extends IModel {
    /**
     * 上传
     * @param testDriverInfo
     * @param callback
     */
    void updateDriverInfo(InputTestDriverInfoBean testDriverInfo, HttpCallback callback);
    /**
     * 获取试驾时间限制
     * @param callback
     */
    void getTestDriverLimit(HttpCallback callback);
}
