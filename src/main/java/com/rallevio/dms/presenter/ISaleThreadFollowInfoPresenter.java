/*
 * Declares requests for a sales thread's follow-up details, keyed by tracking plan and clue record
 * ids, and for its follow records. The view's callbacks take the loaded beans and report success
 * only.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ISaleThreadFollowInfoPresenter extends BasePresenter {
    void getSaleThreadFollowInfo(String trackingPlanId, String clueRecordId);
    void getFollowRecord(String threadId);

    interface ISaleThreadFollowInfoView extends IBaseView {
        void getSaleThreadFollowInfoSuccess(ThreadDetailsBean data);
        void getFollowRecordSuccess(FollowRecordBean data);
    }
}
