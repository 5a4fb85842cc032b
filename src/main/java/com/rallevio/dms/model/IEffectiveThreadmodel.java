package com.rallevio.dms.model;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * The follow-up call sends the whole ThreadFollowBean. This interface selects no subset of its
 * fields.
 */
public interface IEffectiveThreadmodel extends IModel {
    /**
     * 有效线索
     * @param threadFollowBean
     * @param callback
     */
    void  IEffectiveThread(ThreadFollowBean threadFollowBean, HttpCallback callback) ;

    /**
     * 根据firstTcCode 获取跟进方式、跟进类型
     * @param type
     * @param callback
     */
    void  selectFollowMode(String type,HttpCallback callback) ;
    /**
     * This is a separate request from selectFollowMode, so filling both the mode and the type
     * choices needs two calls.
     */
    void  selectFollowType(String type,HttpCallback callback) ;

    /**
     * 根据意向等级查看时间限制
     * @param callback
     */
    void selectTimeLimitByLevel(HttpCallback callback) ;
}
