/*
 * Loads one follow-up by projectFollowUpId and submits continued follow-up with a
 * ChanceFollowBean.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IChanceFollowDetailsModel extends IModel {
    void getChanceFollowDetails(String projectFollowUpId, HttpCallback callback);

    /**
     * 继续跟进
     * @param chanceFollow
     * @param callback
     */
    void chanceContinueFollow(ChanceFollowBean chanceFollow, HttpCallback callback);


    /**
     * Has the same signature as IChanceDetailsModel.getChanceFollowRecord.
     */
    void getChanceFollowRecord(String projectId,HttpCallback httpCallback);
}
