package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ISalesVisitModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class SalesVisitModelImp extends BaseModel implements ISalesVisitModel {
    public SalesVisitModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * Keys follow what SalesVisitActivity passes in each place: the date tab ("0" overdue, "1"
     * today, "2" future), the search text, the comma-joined visit type ids, then the plan and buy
     * date ranges.
     */
    @Override
    public void getSaleVisitListInfo(int pageNum, int pageSize, String conditionDay, String searchContent, String visitType, String planStart, String planEnd, String buyStart, String buyEnd, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("conditionDay", conditionDay);
        map.put("searchContent", searchContent);
        map.put("visitType", visitType);
        map.put("planStart", planStart);
        map.put("planEnd", planEnd);
        map.put("buyStart", buyStart);
        map.put("buyEnd", buyEnd);
        get("api/sale/salClueTrack/selectVisit", map, callback);
    }
}
