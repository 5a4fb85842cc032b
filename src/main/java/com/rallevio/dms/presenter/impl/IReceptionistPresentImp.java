/*
 * Fetches notices and receptionist home-list pages through a ReceptionistModelImp and forwards the
 * results to the receptionist view. Each method passes its paging arguments straight to the model
 * with an anonymous HttpCallback and returns before the reply arrives. Callbacks touch the view
 * only while isAttachedView() is true. The home-list request reports both success and failure to
 * the view, while the notice request reports only success.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.NoticeListBean;
import com.rallevio.dms.bean.ReceptionistHomeListBean;
import com.rallevio.dms.model.IReceptionistModel;
import com.rallevio.dms.model.impl.ReceptionistModelImp;
import com.rallevio.dms.presenter.IReceptionistPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class IReceptionistPresentImp extends BasePresenterImp<IReceptionistPresenter.IReceptionistView,IReceptionistModel> implements IReceptionistPresenter{

    public IReceptionistPresentImp(IReceptionistView iReceptionistView) {
        super(iReceptionistView);
    }

    @Override
    protected IReceptionistModel getModel(IReceptionistView iReceptionistView) {
        return new ReceptionistModelImp(iReceptionistView);
    }

    @Override
    public void getNoticeList(int pageNum, int readStatus, int pageSize) {
        // pageNum, readStatus and pageSize are forwarded unchanged. Only success is passed to the
        // view.
        model.getNoticeList(pageNum, readStatus, pageSize, new HttpCallback<NoticeListBean>() {
            @Override
            public void onSuccess(NoticeListBean bean) {
                if (isAttachedView())
                    view.getNoticeListSuccess(bean);
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }

    @Override
    public void getReceptionistHomeData(int page, int pageSize) {
        // page and pageSize go to the model unchanged. On failure the view gets
        // getReceptionistHomeDataFail with no detail from the HttpResponse, so it cannot tell
        // failure causes apart.
        model.getReceptionistHomeData(page, pageSize, new HttpCallback<ReceptionistHomeListBean>() {
            @Override
            public void onSuccess(ReceptionistHomeListBean bean) {
                if (isAttachedView())
                    view.getReceptionistHomeDataSuccess(bean);
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView())
                    view.getReceptionistHomeDataFail();
            }
        });
    }
}
