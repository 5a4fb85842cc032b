/*
 * Connects a personal-center view to its model. Each public method starts one asynchronous request
 * on the model and hands it an HttpCallback whose two branches report back to the view. The model
 * comes from getModel, which wraps the same view in a PersonalCenterModelImp. The model and view
 * fields used throughout are inherited from BasePresenterImp. Every view call is guarded by
 * isAttachedView(), so a result that arrives while it returns false is dropped. This class
 * declares no fields of its own, so the requests do not depend on one another.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.UploadFileBean;
import com.rallevio.dms.model.IPersonalCenterModel;
import com.rallevio.dms.model.impl.PersonalCenterModelImp;
import com.rallevio.dms.presenter.IPersionalCenterPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.http.HttpCallback;

import java.io.File;

public class PersonalCenterPresentImp extends BasePresenterImp<IPersionalCenterPresenter.IPersionalCenterView, IPersonalCenterModel> implements IPersionalCenterPresenter {
    public PersonalCenterPresentImp(IPersionalCenterPresenter.IPersionalCenterView view) {
        super(view);
    }

    @Override
    public void postFile(File file) {
        // The file goes to the model as is, with no null or existence check here. On success the
        // UploadFileBean reaches the view unchanged.
        model.postFile(file, new HttpCallback<UploadFileBean>() {
            @Override
            public void onSuccess(UploadFileBean data) {
                if (isAttachedView()) {
                    view.postFileSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.postFileFail();
                }
            }
        });
    }

    @Override
    public void changeHeaderIcon(String headerIconUrl) {
        // Because the HttpCallback is raw, onSuccess receives an untyped Object that is not used,
        // so the view learns only whether the change succeeded.
        model.changeHeaderIcon(headerIconUrl, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.changeHeaderIconSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.changeHeaderIconFail();
                }
            }
        });
    }

    @Override
    public void changeWeChat(String weChat) {
        model.changeWeChat(weChat, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.changeWeChatSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.changeWeChatFail();
                }
            }
        });
    }

    @Override
    public void postLoginDetailBack() {
        // The request takes no arguments, and the LoginDetailBean is forwarded to the view as
        // received.
        model.postLoginDetail(new HttpCallback<LoginDetailBean>() {
            @Override
            public void onSuccess(LoginDetailBean data) {
                if (isAttachedView()) {
                    view.postLoginDetailBackSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    protected IPersonalCenterModel getModel(IPersionalCenterPresenter.IPersionalCenterView view) {
        return new PersonalCenterModelImp(view);
    }
}
