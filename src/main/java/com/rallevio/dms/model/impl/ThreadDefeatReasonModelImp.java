/*
 * Submits a clue defeat: the shared follow-up map from InvalidThreadModelImp.followRecord plus the
 * defeat remark, posted as JSON. undeterminedThread is inherited unchanged.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.model.IThreadDefeatReasonModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.Map;

public class ThreadDefeatReasonModelImp extends UndeterminedThreadModelImp implements IThreadDefeatReasonModel {
    public ThreadDefeatReasonModelImp(IBaseView view) {
        super(view);
    }

    /**
     * The follow-up record, plus the defeat remark.
     */
    @Override
    public void threadDefeatReason(ThreadFollowBean bean, HttpCallback callback) {
        Map<String, Object> map = InvalidThreadModelImp.followRecord(bean);
        // This put requires followRecord to return a mutable map; the remark is added after all
        // the shared fields.
        map.put("defeateRemark", bean.getDefeateRemark());
        postJson("api/sale/salClueTrack/defeateClue", map, callback);
    }
}
