package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IRejectReasonModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class RejectReasonModelImp extends BaseModel implements IRejectReasonModel {
    public RejectReasonModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * The manager's "reject" of a submitted defeat, beside examineDefeateProject (its "pass"), so
     * it is a GET like that one.
     */
    @Override
    public void rejecteProjectReason(String projectId, String reason, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("rejectReason", reason);
        get("api/sale/potenCus/rejecteProject", map, callback);
    }

    /**
     * The screen passes the clue record id here.
     */
    @Override
    public void rejecteTrackReason(String clueRecordId, String reason, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clueRecordId", clueRecordId);
        map.put("rejectReason", reason);
        get("api/sale/clue/rejecteTrack", map, callback);
    }
}
