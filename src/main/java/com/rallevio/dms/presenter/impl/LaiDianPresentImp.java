/*
 * Looks up data for a phone number and sell number through a LaiDianModelImp and hands the
 * resulting LaiDianBean to the view. The request is asynchronous. The view is called only on
 * success and only while it is still attached; a failed request produces no view call.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.LaiDianBean;
import com.rallevio.dms.model.ILaiDianModel;
import com.rallevio.dms.model.impl.LaiDianModelImp;
import com.rallevio.dms.presenter.ILaiDianPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class LaiDianPresentImp extends BasePresenterImp<ILaiDianPresenter.ILaiDianView,ILaiDianModel> implements ILaiDianPresenter{
    public LaiDianPresentImp(ILaiDianView iLaiDianView) {
        super(iLaiDianView);
    }

    @Override
    protected ILaiDianModel getModel(ILaiDianView iLaiDianView) {
        return new LaiDianModelImp(iLaiDianView);
    }

    @Override
    public void getLaiDianData(String phoneNum, String sellNum) {
        // phoneNum and sellNum are forwarded as given. This presenter applies no format check to
        // them.
        model.getLaiDianData(phoneNum, sellNum, new HttpCallback<LaiDianBean>() {
            @Override
            public void onSuccess(LaiDianBean laiDian) {
                if (isAttachedView())
                    view.getLaiDianSuccess(laiDian);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
            }
        });
    }
}
