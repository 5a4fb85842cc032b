/*
 * Fetches a paged notification list filtered by read status, and paged home reception data. The
 * two use different paging keys: current and size for notifications, but currentPage and pageSize
 * for reception data. Swapping those names between the methods would send keys under the wrong
 * names.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IReceptionistModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ReceptionistModelImp extends BaseModel implements IReceptionistModel {
    public ReceptionistModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void getNoticeList(int pageNum, int type, int pageSize, HttpCallback callback) {
        // type goes out as readStatus, next to the page number and size.
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("readStatus", type);
        map.put("size", pageSize);
        get("api/push/notify/page", map, callback);
    }

    @Override
    public void getReceptionistHomeData(int currentPage, int pageSize, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        get("api/sale/salReception/getSalHomeReception", map, callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }


}
