/*
 * Loads a paged list of notices and the detail of one notice, and passes each typed bean to the
 * view. Each request reports success and failure to the view through separate methods, and only
 * while isAttachedView() is true. The two requests share nothing except the inherited model and
 * view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.NoticeDetailsBean;
import com.rallevio.dms.bean.NoticeListBean;
import com.rallevio.dms.model.IMsgModel;
import com.rallevio.dms.model.impl.MsgModelImp;
import com.rallevio.dms.presenter.IMsgPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class MsgPresentImp extends BasePresenterImp<IMsgPresenter.IMsgView, IMsgModel>
        implements IMsgPresenter {
    public MsgPresentImp(IMsgPresenter.IMsgView view) {
        super(view);
    }


    /**
     * The model is built around the view given to this presenter.
     */
    @Override
    protected IMsgModel getModel(IMsgPresenter.IMsgView view) {
        return new MsgModelImp(view);
    }


    /**
     * pageNum, type and pageSize go to the model unchanged; this presenter does no paging
     * arithmetic of its own.
     */
    @Override
    public void getNoticeList(int pageNum, int type, int pageSize) {
        // The model takes pageSize last, after type. All three are ints, so swapping type and
        // pageSize compiles silently and sends the wrong values.
        model.getNoticeList(pageNum, type, pageSize, new HttpCallback<NoticeListBean>() {
            @Override
            public void onSuccess(NoticeListBean data) {
                if (isAttachedView()) {
                    view.getNoticeListSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                // Only the fact of failure reaches the view; nothing from httpResponse is passed
                // on.
                if (isAttachedView()) {
                    view.getNoticeListFail();
                }
            }
        });
    }

    @Override
    public void getNoticeDetail(String messageId) {
        // messageId is forwarded as given; this presenter applies no null or empty check before
        // the request.
        model.getNoticeDetail(messageId, new HttpCallback<NoticeDetailsBean>() {
            @Override
            public void onSuccess(NoticeDetailsBean noticeDetailsBean) {
                if (isAttachedView()) {
                    view.getNoticeDetailSuccess(noticeDetailsBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.getNoticeDetailFail();
                }
            }
        });
    }
}
