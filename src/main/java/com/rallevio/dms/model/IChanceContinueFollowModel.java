/*
 * Submits a ChanceFollowBean for continued follow-up and asks for time limits by level. Both
 * methods return void, so any result must be read from the HttpCallback passed in.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IChanceContinueFollowModel extends IModel {
    /**
     * 继续跟进
     * @param chanceFollowBean
     * @param callback
     */
    void chanceContinueFollow(ChanceFollowBean chanceFollowBean, HttpCallback callback) ;


    /**
     * 根据意向等级查看时间限制
     * @param callback
     */
    void selectTimeLimitByLevel(HttpCallback callback) ;
}
