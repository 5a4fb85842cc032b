package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IRejectReasonModel extends IModel{
    /**
     * Rejects by project id or by clue record id, each with a reason.
     */
    void rejecteProjectReason(String projectId, String reason, HttpCallback callback);
    void rejecteTrackReason(String clueRecordId, String reason, HttpCallback callback);
}
