/*
 * Reads the paged notification list and the detail of a single notification, passing each map with
 * the caller's callback to the inherited get.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IMsgModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class MsgModelImp extends BaseModel implements IMsgModel {
    public MsgModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void getNoticeList(int pageNum, int type, int pageSize, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Paging goes out as current and size; for example, pageNum 1 with pageSize 20 sends
        // current=1, size=20.
        map.put("current", pageNum);
        map.put("size", pageSize);
        get("api/push/notify/page", map, callback);
    }

    @Override
    public void getNoticeDetail(String noticeId, HttpCallback callback) {
        // noticeId goes out as notifyId; for example, noticeId "42" requests the detail with
        // notifyId=42.
        Map<String, Object> map = new HashMap<>();
        map.put("notifyId", noticeId);
        get("api/push/notify/detail", map, callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
