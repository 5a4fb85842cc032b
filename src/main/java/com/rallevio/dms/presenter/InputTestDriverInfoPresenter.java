/*
 * Declares two requests: loading the test-drive limits, which arrive as a TestDriverLimitInfoBean,
 * and updating the driver's details from an InputTestDriverInfoBean. Each has a success and a fail
 * callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.InputTestDriverInfoBean;
import com.rallevio.dms.bean.TestDriverLimitInfoBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface InputTestDriverInfoPresenter extends BasePresenter {
    void getTestDriverLimit();
    void updateDriverInfo(InputTestDriverInfoBean bean);

    interface InputTestDriverInfoView extends IBaseView {
        void getTestDriverLimitSuccess(TestDriverLimitInfoBean testDriverLimitInfoBean);
        void getTestDriverLimitFail();
        void updateDriverInfoSuccess();
        void updateDriverInfoFail();
    }
}
