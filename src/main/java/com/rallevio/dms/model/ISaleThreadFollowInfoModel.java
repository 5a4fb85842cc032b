package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISaleThreadFollowInfoModel extends IModel {
    /**
     * Sends both the tracking plan id and the clue record id.
     */
    void getThreadFollowInfo(final String  trackingPlanId, String clueRecordId,  HttpCallback callback);
    void getFollowRecord(String clueRecordId,HttpCallback callback);

}
