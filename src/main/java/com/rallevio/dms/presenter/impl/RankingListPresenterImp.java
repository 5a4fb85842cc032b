package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.RankingBean;
import com.rallevio.dms.model.IRankingListModel;
import com.rallevio.dms.model.impl.RankingListModelImp;
import com.rallevio.dms.presenter.IRankingListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * Presenter for ranking lists.
 */
public class RankingListPresenterImp extends BasePresenterImp<IRankingListPresenter.IRankingListView, IRankingListModel>
    implements IRankingListPresenter {
    public RankingListPresenterImp(IRankingListPresenter.IRankingListView view) {
        super(view);
    }

    @Override
    protected IRankingListModel getModel(IRankingListPresenter.IRankingListView view) {
        return new RankingListModelImp(view);
    }

    /**
     * Only time is sent to the model. rankingType is kept by the callback and handed back with the
     * result, so the view can tell which ranking the data belongs to.
     */
    @Override
    public void rankingList(String time,String rankingType) {
        model.rankingList(time, new HttpCallback<RankingBean>() {
            @Override
            public void onSuccess(RankingBean data) {
                if (isAttachedView()) {
                    view.rankingListSuccess(data,rankingType);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.rankingListFail();
                }
            }
        });
    }
}
