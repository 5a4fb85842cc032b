/*
 * Declares one request that submits a ThreadFollowBean to mark a thread undetermined, with the
 * result reported through a callback.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IUndeterminedThreadModel extends IModel {
    void undeterminedThread(ThreadFollowBean bean, HttpCallback callback);

}
