/*
 * Sends a request to mark a ThreadFollowBean as invalid through an InvalidThreadModelImp and tells
 * the view whether it worked. Both outcomes of that request go through the isAttachedView() check
 * before the view is called.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.model.IinvalidThreadModel;
import com.rallevio.dms.model.impl.InvalidThreadModelImp;
import com.rallevio.dms.presenter.InvalidThreadPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class InvalidThreadPresentImp extends BasePresenterImp<InvalidThreadPresenter.IinvalidThreadView,IinvalidThreadModel> implements InvalidThreadPresenter{

    public InvalidThreadPresentImp(IinvalidThreadView iinvalidThreadView) {
        super(iinvalidThreadView);
    }

    @Override
    protected IinvalidThreadModel getModel(IinvalidThreadView iinvalidThreadView) {
        return new InvalidThreadModelImp(iinvalidThreadView);
    }

    @Override
    public void getInvalidThreadList() {
        model.getInvalidThreadList();
        view.getInvalidThreadListSuccess();
    }

    @Override
    public void invalidThread(ThreadFollowBean bean) {
        // The bean goes to the model as given, and the raw callback does not read the response
        // body, so only success or failure reaches the view.
        model.invalidThread(bean, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.invalidThreadSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.invalidThreadFail();
                }
            }
        });
    }
}
