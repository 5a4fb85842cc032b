/*
 * Loads the reception list and the getSalPassFlowSum figure from the same six parameters. The two
 * methods build identical maps and differ only in path, so a filter added to one has to be added
 * to the other for the list and the sum to match.
 */
package com.rallevio.dms.model.impl;

import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ReceptionListModelImp extends BaseModel implements IReceptionListModel {
    public ReceptionListModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void getReceptionListData(String mouth, String compound, int current, String haveCar, String hasSign, int size, HttpCallback callback) {
        // mouth goes out as arriveDate, compound as conditions, haveCar as cusValid and hasSign as
        // isFinish, while current and size keep their names.
        Map<String, Object> map = new HashMap<>();
        map.put("arriveDate", mouth);
        map.put("conditions", compound);
        map.put("current", current);
        map.put("cusValid", haveCar);
        map.put("isFinish", hasSign);
        map.put("size", size);
        get("api/sale/salReception/querySalReceptionistInfo", map, callback);
    }

    @Override
    public void getSalPassFlowSum(String mouth, String compound, int current, String haveCar, String hasSign, int size, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("arriveDate", mouth);
        map.put("conditions", compound);
        map.put("current", current);
        map.put("cusValid", haveCar);
        map.put("isFinish", hasSign);
        map.put("size", size);
        get("api/sale/salReception/getSalPassFlowSum", map, callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
