/*
 * Declares an invalid-thread list call, which takes no callback, and a call that submits a
 * ThreadFollowBean to mark a thread invalid.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IinvalidThreadModel extends IModel {
    void getInvalidThreadList();
    void invalidThread(ThreadFollowBean bean, HttpCallback callback);

}
