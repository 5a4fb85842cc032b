/*
 * Queries stock by drilling down from car line to car type, to colours, then to paged car-type
 * details. The car line code filters the type list, the car type code filters the colours, and the
 * type and colour codes together filter the paged details. Every request carries checkTable, which
 * the caller supplies at each step.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IManagerInventoryIndexModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

//库存查询
public class ManagerInventoryIndexModelImp extends BaseModel implements IManagerInventoryIndexModel {
    public ManagerInventoryIndexModelImp(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getSelectCarTypeInfo(int pageNum, int pageSize, String checkTable, String internalColor, String externalColor, String carTypeCode, HttpCallback callback) {
        // internalColor and externalColor go out as inColorCode and outColorCode, and pageNum as
        // current; for example, page 1 of 10 sends current=1, size=10.
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("checkTable", checkTable);
        map.put("inColorCode", internalColor);
        map.put("outColorCode", externalColor);
        map.put("carTypeCode", carTypeCode);
        get("api/app/order/stock/selectCarTypeInfo", map, callback);
    }

    @Override
    public void getSelectColorList(String carTypeCode, String checkTable, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("carTypeCode", carTypeCode);
        map.put("checkTable", checkTable);
        get("api/app/order/stock/selectColorList", map, callback);
    }

    @Override
    public void getSelectCarTypeList(String carLine, String checkTable, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("carLineCode", carLine);
        map.put("checkTable", checkTable);
        get("api/app/order/stock/selectCarTypeList", map, callback);
    }
}
