/*
 * Declares follow-plan requests for a sales thread: submitting a ThreadFollowBean, loading follow
 * info by tracking-plan and clue record ids, loading follow records, and fetching level-based time
 * limits.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISaleThreadFollowPlanModel extends IModel {
    void IEffectiveThread(ThreadFollowBean bean, HttpCallback callback);
    void getThreadFollowInfo(final String  trackingPlanId, String clueRecordId,  HttpCallback callback);
    void getFollowRecord(String clueRecordId,HttpCallback callback);
    void selectTimeLimitByLevel(HttpCallback callback);
}
