/*
 * Declares the test-drive registration requests: the route list, a file upload answered with an
 * UploadFileBean, and registering the driver from a RegisterDriverInfoBean. Each has a success and
 * a fail callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.RegisterDriverInfoBean;
import com.rallevio.dms.bean.TestDriverRouteBean;
import com.rallevio.dms.bean.UploadFileBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import java.io.File;

public interface ITestDriverRegisterPresenter extends BasePresenter {
    void getTestDriverRote();
    void registerDriverinfo(RegisterDriverInfoBean registerDriverInfoBean);
    void postFile(File file);

    interface ITestDriverRegisterView extends IBaseView {
        void getTestDriverRoteSuccess(TestDriverRouteBean bean);
        void getTestDriverRoteFail();
        void registerDriverinfoSuccess();
        void registerDriverinfofail();
        void postFileSuccess(UploadFileBean bean);
        void postFileFail();
    }
}
