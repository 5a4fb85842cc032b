/*
 * Reads a clue's details and passes a submitted clue defeat, on top of the follow info and record
 * calls inherited from SaleThreadFollowInfoModelImp.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IThreadDetailsModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ThreadDetailsModelImp extends SaleThreadFollowInfoModelImp implements IThreadDetailsModel {
    public ThreadDetailsModelImp(IBaseView view) {
        super(view);
    }

    /**
     * The screens pass the clue record id.
     */
    @Override
    public void getThreadDetails(String clueRecordId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same endpoint as getThreadFollowInfo, but the map carries only clueRecordId,
        // with no trackingPlanId key at all.
        map.put("clueRecordId", clueRecordId);
        get("api/sale/salClueTrack/selectClueActionedInfoById", map, callback);
    }

    /**
     * The manager's "pass" of a submitted clue defeat, a GET like examineDefeateProject.
     */
    @Override
    public void threadExamineDefeatReason(String clueRecordId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Only the clue record id is sent; no reason goes with a pass.
        map.put("clueRecordId", clueRecordId);
        get("api/sale/clue/examineDefeateClue", map, callback);
    }
}
