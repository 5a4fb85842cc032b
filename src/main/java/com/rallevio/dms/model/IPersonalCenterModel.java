/*
 * Declares asynchronous personal-center requests: uploading a File, changing the header icon or
 * the weChat value, and fetching login details. Each one reports its result through an
 * HttpCallback.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

import java.io.File;

public interface IPersonalCenterModel extends IModel {
    void postFile(File file, HttpCallback callback);
    void changeHeaderIcon(String headerIcon,HttpCallback callback);
    void postLoginDetail(HttpCallback callback);
    void changeWeChat(String weChat,HttpCallback callback);
}
