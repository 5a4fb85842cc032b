/*
 * Marks a sales clue invalid by posting its full follow-up record to the invalidClue path with the
 * caller's callback; followRecord assembles that record. followRecord is static and
 * package-visible, so it needs no model instance, and other classes in this package can build the
 * same map.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.model.IinvalidThreadModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class InvalidThreadModelImp extends BaseModel implements IinvalidThreadModel {
    public InvalidThreadModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getInvalidThreadList() {

    }

    /**
     * Sends the whole follow-up record, not just the invalid flag and reason.
     */
    @Override
    public void invalidThread(ThreadFollowBean bean, HttpCallback callback) {
        // The map is built here from the bean's current getter values, so reassigning a bean field
        // after this call does not change the entries already put.
        postJson("api/sale/salClueTrack/invalidClue", followRecord(bean), callback);
    }

    /**
     * The follow-up record as the clue follow-up requests send it. A field added to the bean only
     * reaches the server once a matching put is added here.
     */
    static Map<String, Object> followRecord(ThreadFollowBean bean) {
        // Twenty keys are written, one per getter, each named as the getter without its get prefix
        // and with a lower-case first letter; for example getDefeatReasonId becomes
        // defeatReasonId. HashMap keeps no insertion order, so the order of these puts does not
        // set any field order. A null bean throws NullPointerException at the first getter.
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
