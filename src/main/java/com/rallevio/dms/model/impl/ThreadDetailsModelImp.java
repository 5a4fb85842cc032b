package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.model.IThreadDetailsModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ThreadDetailsModelImp extends BaseModel implements IThreadDetailsModel {
    public ThreadDetailsModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * Same body and endpoint as EffectiveThreadModelImp.IEffectiveThread.
     */
    @Override
    public void IEffectiveThread(ThreadFollowBean bean, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("clueId", bean.getClueId());
        params.put("comeDate", bean.getComeDate());
        params.put("continueRemark", bean.getContinueRemark());
        params.put("defeatReasonId", bean.getDefeatReasonId());
        params.put("inteInColour", bean.getInteInColour());
        params.put("inteOutColour", bean.getInteOutColour());
        params.put("intentBrand", bean.getIntentBrand());
        params.put("intentModel", bean.getIntentModel());
        params.put("intentSeries", bean.getIntentSeries());
        params.put("invalid", bean.getInvalid());
        params.put("invalidReason", bean.getInvalidReason());
        params.put("invitationsResumeId", bean.getInvitationsResumeId());
        params.put("nextContactDate", bean.getNextContactDate());
        params.put("nextContinueRemark", bean.getNextContinueRemark());
        params.put("nextTrackMode", bean.getNextTrackMode());
        params.put("nextTrackType", bean.getNextTrackType());
        params.put("planExec", bean.getPlanExec());
        params.put("recordVersion", bean.getRecordVersion());
        params.put("trackType", bean.getTrackType());
        params.put("undeterminedReason", bean.getUndeterminedReason());

        postJson("api/sale/salClueTrack/continueClue", params, httpCallback);
    }

    /**
     * The screens pass the clue record id.
     */
    @Override
    public void getThreadDetails(String customerId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clueRecordId", customerId);
        get("api/sale/salClueTrack/selectClueActionedInfoById", map, callback);
    }

    /**
     * The screens pass the clue record id.
     */
    @Override
    public void getFollowRecord(String projectId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clueRecordId", projectId);
        get("api/sale/salClueTrack/getTrackRecord", map, callback);
    }

    /**
     * Same empty body and endpoint as EffectiveThreadModelImp.selectTimeLimitByLevel.
     */
    @Override
    public void selectTimeLimitByLevel(HttpCallback callback) {
        postJson("api/sale/salClueTrack/selectTimeLimitByLevel", new HashMap<String, Object>(), callback);
    }

    /**
     * The manager's "pass" of a submitted clue defeat, a GET like examineDefeateProject.
     */
    @Override
    public void threadExamineDefeatReason(String trackId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clueRecordId", trackId);
        get("api/sale/clue/examineDefeateClue", map, callback);
    }
}
