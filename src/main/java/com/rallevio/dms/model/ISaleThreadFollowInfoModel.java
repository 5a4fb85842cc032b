package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISaleThreadFollowInfoModel extends IModel {
    /**
     * Needs both the tracking plan id and the customer id.
     */
    void getThreadFollowInfo(final String  trackingPlanId, String clueRecordId,  HttpCallback callback);
    void getFollowRecord(String clueRecordId,HttpCallback callback);

}
