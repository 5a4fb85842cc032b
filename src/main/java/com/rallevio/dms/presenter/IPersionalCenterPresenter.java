/*
 * Declares four personal-center requests and the view callbacks that answer them. A file upload
 * answers with an UploadFileBean, and the header icon and WeChat changes answer with success or
 * failure only.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.UploadFileBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.LoginDetailBean;
import java.io.File;

public interface IPersionalCenterPresenter extends BasePresenter {
    void postFile(File file);
    void changeHeaderIcon(String headerIconUrl);
    void changeWeChat(String weChat);
    void postLoginDetailBack();

    interface IPersionalCenterView extends IBaseView {
        void postFileSuccess(UploadFileBean bean);
        void postFileFail();
        void changeHeaderIconSuccess();
        void changeHeaderIconFail();
        void changeWeChatSuccess();
        void changeWeChatFail();
        /**
         * This is the only request here without a fail callback, so the view cannot be told that
         * it failed.
         */
        void postLoginDetailBackSuccess(LoginDetailBean loginDetailBean);
    }
}
