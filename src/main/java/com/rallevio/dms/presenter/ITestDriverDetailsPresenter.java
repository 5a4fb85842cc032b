/*
 * Declares loading a test drive's details and cancelling a test drive, both by a string id. Each
 * has a success and a fail callback on the view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.TestDriverDetailsBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ITestDriverDetailsPresenter extends BasePresenter {
    void getTestDriveDetails(String id);
    void cancelTestDriver(String id);

    interface ITestDriverDetailsView extends IBaseView {
        void getTestDriveDetailsSuccess(TestDriverDetailsBean testDriveDetails);
        void getTestDriveDetailsFail();
        void cancelTestDriverSuccess();
        void cancelTestDriverFail();
    }
}
