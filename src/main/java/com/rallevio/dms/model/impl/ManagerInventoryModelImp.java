/*
 * Reads stock by car line and the car types within one line, and both requests carry the caller's
 * checkTable. getSelectCarTypeList sends the same path and keys as the method of that name in
 * ManagerInventoryIndexModelImp, so the two stay identical only if they are changed together.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IManagerInventoryModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ManagerInventoryModelImp extends BaseModel implements IManagerInventoryModel {
    public ManagerInventoryModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getManagerInventoryListData(String checkTable, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("checkTable", checkTable);
        get("api/app/order/stock/selectCarLineInfo", map, callback);
    }

    @Override
    public void getSelectCarTypeList(String carLine, String checkTable, HttpCallback callback) {
        // carLine goes out as carLineCode.
        Map<String, Object> map = new HashMap<>();
        map.put("carLineCode", carLine);
        map.put("checkTable", checkTable);
        get("api/app/order/stock/selectCarTypeList", map, callback);
    }
}
