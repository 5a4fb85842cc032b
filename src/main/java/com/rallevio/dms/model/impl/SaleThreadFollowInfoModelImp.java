/*
 * Reads a clue's follow info and its follow records, on top of the calls inherited from
 * EffectiveThreadModelImp.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ISaleThreadFollowInfoModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class SaleThreadFollowInfoModelImp extends EffectiveThreadModelImp implements ISaleThreadFollowInfoModel {
    public SaleThreadFollowInfoModelImp(IBaseView view) {
        super(view);
    }

    /**
     * Of the two ids one is "": the screen passes the clue record id second for the listed
     * statuses and first otherwise.
     */
    @Override
    public void getThreadFollowInfo(String trackingPlanId, String clueRecordId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Both keys are put even when one holds "", so the request always carries both; for
        // example, ("", "42") sends trackingPlanId "" and clueRecordId "42".
        map.put("trackingPlanId", trackingPlanId);
        map.put("clueRecordId", clueRecordId);
        get("api/sale/salClueTrack/selectClueActionedInfoById", map, callback);
    }

    @Override
    public void getFollowRecord(String clueRecordId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Follow records are keyed by the clue record id alone.
        map.put("clueRecordId", clueRecordId);
        get("api/sale/salClueTrack/getTrackRecord", map, callback);
    }
}
