package com.rallevio.dms.model;

import com.rallevio.dms.bean.EditSaleChanceBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * Besides the conversion itself, this model carries the lookups a conversion uses: level time
 * limits, history by phone, and follow-up options.
 */
public interface IChanceConversionModel extends IModel {
    /**
     * 转换
     * @param editSaleChanceBean
     * @param callback
     */
    void chanceConversion(EditSaleChanceBean editSaleChanceBean, HttpCallback callback) ;

    /**
     * 根据意向等级查看时间限制
     * @param callback
     */
    void selectTimeLimitByLevel(HttpCallback callback) ;

    /**
     * 根据手机号查询历史线索或商机
     * @param phone
     * @param callback
     */
    void selectHistoryChanceOrClueByPhone(String phone, HttpCallback callback) ;

    /**
     * 获取跟进情况下拉框数据
     * @param id
     * @param callback
     */
    void getFlowIndexData(String id, HttpCallback callback) ;
}
