/*
 * Declares test-drive registration requests: a getTestDriverRote lookup, uploading a File, and
 * registering driver info from a RegisterDriverInfoBean. Each result returns through its own
 * HttpCallback.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.RegisterDriverInfoBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

import java.io.File;

public interface ITestDriverRegisterModel extends IModel {
    void getTestDriverRote(HttpCallback callback);


    void postFile(File file, HttpCallback callback);


    /**
     * 登记试驾信息
     *
     * @param fillInBean
     * @param callback
     */
    void registerDriverinfo(RegisterDriverInfoBean fillInBean, HttpCallback callback);


}
