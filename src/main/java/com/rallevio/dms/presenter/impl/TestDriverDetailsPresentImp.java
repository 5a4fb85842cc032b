/*
 * Shows and cancels a single test drive identified by a string id, passing the id to
 * TestDriverDetailsModelImp and reporting each reply to ITestDriverDetailsView while
 * isAttachedView() is true. Loading the details and cancelling are separate requests. This class
 * keeps no state between them, so cancelling does not reload the details by itself.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.TestDriverDetailsBean;
import com.rallevio.dms.model.ITestDriverDetailsModel;
import com.rallevio.dms.model.impl.TestDriverDetailsModelImp;
import com.rallevio.dms.presenter.ITestDriverDetailsPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class TestDriverDetailsPresentImp extends BasePresenterImp<ITestDriverDetailsPresenter.ITestDriverDetailsView, ITestDriverDetailsModel> implements ITestDriverDetailsPresenter {

    public TestDriverDetailsPresentImp(ITestDriverDetailsView view) {
        super(view);
    }

    @Override
    protected ITestDriverDetailsModel getModel(ITestDriverDetailsView view) {
        // Creates the model from the view handed to getModel.
        return new TestDriverDetailsModelImp(view);
    }

    @Override
    public void getTestDriveDetails(String id) {
        // The id is forwarded unchecked, so an empty or null id is sent as is.
        model.getTestDriveDetails(id, new HttpCallback<TestDriverDetailsBean>() {
            @Override
            public void onSuccess(TestDriverDetailsBean bean) {
                if (isAttachedView()) {
                    view.getTestDriveDetailsSuccess(bean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getTestDriveDetailsFail();
                }
            }
        });
    }

    @Override
    public void cancelTestDriver(String id) {
        model.cancelTestDriver(id, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // The cancel reply body o is ignored, and only success or failure is reported.
                if (isAttachedView()) {
                    view.cancelTestDriverSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.cancelTestDriverFail();
                }
            }
        });
    }
}
