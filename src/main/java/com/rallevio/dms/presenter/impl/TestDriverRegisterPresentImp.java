/*
 * Handles test-drive registration through three asynchronous model calls: loading route data,
 * uploading a file and submitting driver details. Each request gets an HttpCallback whose success
 * and failure branches each call one matching view method. Both branches first check
 * isAttachedView(), so a reply that arrives while no view is attached is dropped. The class
 * declares no fields; the view and model it uses are inherited.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.RegisterDriverInfoBean;
import com.rallevio.dms.bean.TestDriverRouteBean;
import com.rallevio.dms.bean.UploadFileBean;
import com.rallevio.dms.model.ITestDriverRegisterModel;
import com.rallevio.dms.model.impl.TestDriverRegisterModelImp;
import com.rallevio.dms.presenter.ITestDriverRegisterPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

import java.io.File;

public class TestDriverRegisterPresentImp extends BasePresenterImp<ITestDriverRegisterPresenter.ITestDriverRegisterView, ITestDriverRegisterModel> implements ITestDriverRegisterPresenter {
    public TestDriverRegisterPresentImp(ITestDriverRegisterView view) {
        super(view);
    }

    @Override
    protected ITestDriverRegisterModel getModel(ITestDriverRegisterView view) {
        // The model is built from the same view that was passed to the constructor.
        return new TestDriverRegisterModelImp(view);
    }

    @Override
    public void getTestDriverRote() {
        // The route bean is passed to the view unchanged. On failure the HttpResponse is not read;
        // the view only learns that the request failed.
        model.getTestDriverRote(new HttpCallback<TestDriverRouteBean>() {
            @Override
            public void onSuccess(TestDriverRouteBean testDriverRouteBean) {
                if(isAttachedView()){
                    view.getTestDriverRoteSuccess(testDriverRouteBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if(isAttachedView()){
                    view.getTestDriverRoteFail();
                }
            }
        });
    }

    @Override
    public void registerDriverinfo(RegisterDriverInfoBean registerDriverInfoBean) {
        // The raw callback ignores the success payload, so the view only learns that registration
        // succeeded or failed.
        model.registerDriverinfo(registerDriverInfoBean, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if(isAttachedView()){
                    view.registerDriverinfoSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if(isAttachedView()){
                    view.registerDriverinfofail();
                }
            }
        });
    }

    @Override
    public void postFile(File file) {
        // The File goes to the model as given, and on success the UploadFileBean is forwarded to
        // the view unchanged.
        model.postFile(file, new HttpCallback<UploadFileBean>() {


            @Override
            public void onSuccess(UploadFileBean s) {
                if(isAttachedView()){
                    view.postFileSuccess(s);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if(isAttachedView()){
                    view.postFileFail();
                }
            }
        });
    }
}
