/*
 * Loads test-drive limit settings and submits filled-in test-driver details through an
 * InputTestDriverInfoModelImp, reporting each outcome to the view. Both requests are asynchronous:
 * each method hands the model an anonymous HttpCallback and returns. The callback calls the
 * matching success or fail method on the view only if the view is still attached. Neither fail
 * callback passes the HttpResponse on, so the view learns only that the call failed.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.InputTestDriverInfoBean;
import com.rallevio.dms.bean.TestDriverLimitInfoBean;
import com.rallevio.dms.model.InputTestDriverInfoModel;
import com.rallevio.dms.model.impl.InputTestDriverInfoModelImp;
import com.rallevio.dms.presenter.InputTestDriverInfoPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class InputTestDriverInfoPresentImp extends BasePresenterImp<InputTestDriverInfoPresenter.InputTestDriverInfoView,InputTestDriverInfoModel> implements InputTestDriverInfoPresenter{
    public InputTestDriverInfoPresentImp(InputTestDriverInfoPresenter.InputTestDriverInfoView inputTestDriverInfoView) {
        super(inputTestDriverInfoView);
    }

    @Override
    protected InputTestDriverInfoModel getModel(InputTestDriverInfoView inputTestDriverInfoView) {
        return new InputTestDriverInfoModelImp(inputTestDriverInfoView);
    }

    @Override
    public void getTestDriverLimit() {
        model.getTestDriverLimit(new HttpCallback<TestDriverLimitInfoBean>() {
            @Override
            public void onSuccess(TestDriverLimitInfoBean bean) {
                if (isAttachedView())
                    view.getTestDriverLimitSuccess(bean);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView())
                    view.getTestDriverLimitFail();
            }
        });
    }

    @Override
    public void updateDriverInfo(InputTestDriverInfoBean bean) {
        // With the raw HttpCallback the response body arrives as an untyped Object, which is not
        // read; only whether the call succeeded matters.
        model.updateDriverInfo(bean, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView())
                    view.updateDriverInfoSuccess();
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView())
                    view.updateDriverInfoFail();
            }
        });

    }
}
