/*
 * Sends a ChanceFollowBean for a defeat reason; continued follow-up uses the same bean type.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IChanceDefeatReasonModel extends IModel {
    void chanceDefeatReason(ChanceFollowBean chanceFollowBean, HttpCallback callback);
}
