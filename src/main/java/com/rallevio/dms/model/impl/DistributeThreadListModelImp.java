/*
 * Lists clues for distribution and opportunities for a user. Two clue queries take the same
 * filters: distribution flag, customer name and employee number. getDistributeThreadListData adds
 * current and size paging and calls clueView, while getThreadDistributeListData sends no paging
 * and calls clueViewList.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IDistributeThreadListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class DistributeThreadListModelImp extends BaseModel implements IDistributeThreadListModel {
    public DistributeThreadListModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    public void getThreadDistributeListData(String isDistribute, String cusName, String employeeNo, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("isDistribute",isDistribute);
        params.put("cusName",cusName);
        params.put("employeeNo",employeeNo);
        get("api/sale/clue/clueViewList",params,callback);
    }

    /**
     * Apart from paging and path, this map matches getThreadDistributeListData's, so a new filter
     * belongs in both.
     */
    public void getDistributeThreadListData(int current, int size, String isDistribute, String cusName, String employeeNo, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("current",current);
        params.put("size",size);
        params.put("isDistribute",isDistribute);
        params.put("cusName",cusName);
        params.put("employeeNo",employeeNo);
        get("api/sale/clue/clueView",params,callback);
    }

    public void getDistributeChanceListData(String userId, String searchCondition, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        // searchCondition is passed through unchanged. This query uses none of the paging or
        // distribution keys of the methods above.
        params.put("searchCondition",searchCondition);
        get("api/sale/potenCus/selectCustomer",params,callback);
    }
}
