package com.rallevio.dms.model;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IThreadDetailsModel extends IModel {
    void IEffectiveThread(ThreadFollowBean bean, HttpCallback callback);
    /**
     * Details and follow records are looked up by clue record id.
     */
    void getThreadDetails(String clueRecordId, HttpCallback callback);
    void getFollowRecord(String clueRecordId,HttpCallback callback);
    void selectTimeLimitByLevel( HttpCallback callback);
    /**
     * Examines the defeat reason for a single clue record id.
     */
    void threadExamineDefeatReason(String clueRecordId ,HttpCallback callback);
}
