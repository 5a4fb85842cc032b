/*
 * Loads the data a sale-thread follow-up screen shows: thread details keyed by tracking plan and
 * clue record, and the follow records of one thread. Each method starts a request on the model,
 * which getModel builds as a SaleThreadFollowInfoModelImp around the view. A successful result is
 * delivered to the view only while isAttachedView() returns true. The two requests touch no fields
 * of this class, so the view may issue them in either order or together.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.model.ISaleThreadFollowInfoModel;
import com.rallevio.dms.model.impl.SaleThreadFollowInfoModelImp;
import com.rallevio.dms.presenter.ISaleThreadFollowInfoPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class SaleThreadFollowInfoPresentImp extends BasePresenterImp<ISaleThreadFollowInfoPresenter.ISaleThreadFollowInfoView, ISaleThreadFollowInfoModel> implements ISaleThreadFollowInfoPresenter {
    public SaleThreadFollowInfoPresentImp(ISaleThreadFollowInfoPresenter.ISaleThreadFollowInfoView view) {
        super(view);
    }

    /**
     * Builds the model from the same view instance this presenter was constructed with.
     */
    @Override
    protected ISaleThreadFollowInfoModel getModel(ISaleThreadFollowInfoPresenter.ISaleThreadFollowInfoView view) {
        return new SaleThreadFollowInfoModelImp(view);
    }

    /**
     * trackingPlanId and clueRecordId are passed through unchanged. The resulting
     * ThreadDetailsBean goes to the view only while it is attached.
     */
    @Override
    public void getSaleThreadFollowInfo(String trackingPlanId, String clueRecordId) {
        model.getThreadFollowInfo(trackingPlanId, clueRecordId, new HttpCallback<ThreadDetailsBean>() {
            @Override
            public void onSuccess(ThreadDetailsBean data) {
                if (isAttachedView()) {
                    view.getSaleThreadFollowInfoSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    public void getFollowRecord(String threadId) {
        // threadId is forwarded unchanged, and the FollowRecordBean reaches the view exactly as
        // the model returned it.
        model.getFollowRecord(threadId, new HttpCallback<FollowRecordBean>() {
            @Override
            public void onSuccess(FollowRecordBean data) {
                if (isAttachedView()) {
                    view.getFollowRecordSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }


}
