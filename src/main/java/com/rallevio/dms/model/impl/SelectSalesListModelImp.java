package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ISelectSalesListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class SelectSalesListModelImp extends BaseModel implements ISelectSalesListModel {
    public SelectSalesListModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * The screens pass the role ("TELSALER" or "SALER"), the name searched for, "1", and the
     * employee the records come from (left out of the list), so the keys follow those values.
     */
    @Override
    public void getSelectSalesListData(String roleType, String employeeName, String type, String employeeNo, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roleType", roleType);
        map.put("employeeName", employeeName);
        map.put("type", type);
        map.put("employeeNo", employeeNo);
        get("api/sale/clue/personList", map, callback);
    }

    /**
     * The clue transfer screens pass the name searched for, "2" and the employee the clues come
     * from.
     */
    @Override
    public void getSelectSalesClueListData(String employeeName, String type, String employeeNo, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("employeeName", employeeName);
        map.put("type", type);
        map.put("employeeNo", employeeNo);
        get("api/sale/clue/personList", map, callback);
    }

    @Override
    public void postClientDistribute(Map<String, Object> map, HttpCallback callback) {
        postJson("api/sale/potenCus/customerTransfer", map, callback);
    }

    @Override
    public void postClueDistribute(Map<String, Object> map, HttpCallback callback) {
        postJson("api/sale/clue/clueDistribute", map, callback);
    }
}
