/*
 * Presenter that forwards the bind-weChat form fields to a BindWechatModelImp and turns the
 * asynchronous result into a success or failure call on the view. getModel builds the model from
 * the same view. Each callback checks isAttachedView first, so the view is only called while that
 * check passes.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.BindWechatModel;
import com.rallevio.dms.presenter.BindWechatPresenter;
import com.rallevio.dms.presenter.BindWechatPresenter.ISecurityPwdView;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class BindWechatImp extends BasePresenterImp<ISecurityPwdView, BindWechatModel> implements BindWechatPresenter {
    public BindWechatImp(ISecurityPwdView view) {
        super(view);
    }


    @Override
    protected BindWechatModel getModel(ISecurityPwdView view) {
        return new BindWechatModelImp(view);
    }

    @Override
    public void postBindWechat(String checkCode, String city, String country, String headPortrait, String nickname, String openId, String phone, String province, String recordVersion, String smsType) {
        model.postBindWechat(checkCode, city, country, headPortrait, nickname, openId, phone, province, recordVersion, smsType,new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.postBindWechatSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse errorResponse) {
                // The error response is discarded, so the view learns only that binding failed,
                // not why.
                if (isAttachedView()) {
                    view.postBindWechatFail();
                }
            }
        });
    }
}
