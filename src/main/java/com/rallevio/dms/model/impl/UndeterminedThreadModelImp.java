package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.model.IUndeterminedThreadModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class UndeterminedThreadModelImp extends BaseModel implements IUndeterminedThreadModel {
    public UndeterminedThreadModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void undeterminedThread(ThreadFollowBean bean, HttpCallback callback) {
        postJson("api/sale/salClueTrack/undeterminedClue", followRecord(bean), callback);
    }

    /**
     * Same body as InvalidThreadModelImp.invalidThread.
     */
    protected Map<String, Object> followRecord(ThreadFollowBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("clueId", bean.getClueId());
        map.put("comeDate", bean.getComeDate());
        map.put("continueRemark", bean.getContinueRemark());
        map.put("defeatReasonId", bean.getDefeatReasonId());
        map.put("inteInColour", bean.getInteInColour());
        map.put("inteOutColour", bean.getInteOutColour());
        map.put("intentBrand", bean.getIntentBrand());
        map.put("intentModel", bean.getIntentModel());
        map.put("intentSeries", bean.getIntentSeries());
        map.put("invalid", bean.getInvalid());
        map.put("invalidReason", bean.getInvalidReason());
        map.put("invitationsResumeId", bean.getInvitationsResumeId());
        map.put("nextContactDate", bean.getNextContactDate());
        map.put("nextContinueRemark", bean.getNextContinueRemark());
        map.put("nextTrackMode", bean.getNextTrackMode());
        map.put("nextTrackType", bean.getNextTrackType());
        map.put("planExec", bean.getPlanExec());
        map.put("recordVersion", bean.getRecordVersion());
        map.put("trackType", bean.getTrackType());
        map.put("undeterminedReason", bean.getUndeterminedReason());
        return map;
    }
}
