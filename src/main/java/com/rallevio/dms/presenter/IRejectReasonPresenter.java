/*
 * Declares two requests that send a rejection reason, one for a clue record and one for a project.
 * Each has a success and a fail callback on the view.
 */
package com.rallevio.dms.presenter;

import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IRejectReasonPresenter extends BasePresenter {
    void rejecteTrackReason(String clueRecordId, String reason);
    void rejecteProjectReason(String projectId, String reason);

    interface IRejectReasonView extends IBaseView {
        void rejecteTrackReasonSuccess();
        void rejecteTrackReasonFail();
        void rejecteProjectReasonSuccess();
        void rejecteProjectReasonFail();
    }
}
