/*
 * Submits a follow-up on a clue and loads the lookup data for that form. IEffectiveThread copies a
 * ThreadFollowBean into a map and posts it as JSON. selectFollowMode and selectFollowType both
 * read the shared code-by-type endpoint and differ only in the type the caller supplies.
 * selectTimeLimitByLevel posts an empty map to its own endpoint, and each result comes back
 * through the given HttpCallback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.model.IEffectiveThreadmodel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class EffectiveThreadModelImp extends BaseModel implements IEffectiveThreadmodel {
    public EffectiveThreadModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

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
        // invalid, invalidReason, defeatReasonId and undeterminedReason are all put in on every
        // call; the caller decides which are filled, and any left unset go in as null.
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

    @Override
    public void selectFollowMode(String type, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        // Same endpoint and key as selectFollowType below; the type value alone selects the list.
        params.put("type", type);
        get("api/basedata/code/queryTcCodeByType", params, httpCallback);
    }

    @Override
    public void selectFollowType(String type, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        get("api/basedata/code/queryTcCodeByType", params, httpCallback);
    }

    @Override
    public void selectTimeLimitByLevel(HttpCallback httpCallback) {
        // The map stays empty, so this request carries no parameters, yet it still goes through
        // postJson rather than get.
        Map<String, Object> params = new HashMap<>();
        postJson("api/sale/salClueTrack/selectTimeLimitByLevel", params, httpCallback);
    }

}
