/*
 * Declares one request that submits a ThreadFollowBean as a thread defeat reason, with the result
 * answered through an HttpCallback.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IThreadDefeatReasonModel extends IModel {
    void threadDefeatReason(ThreadFollowBean bean, HttpCallback callback);

}
