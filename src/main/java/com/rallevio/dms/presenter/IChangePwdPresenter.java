/*
 * A void request takes the new password first and the old one second, and is answered by a success
 * carrying a ChangePwdBean or by a fail with no data.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ChangePwdBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IChangePwdPresenter extends BasePresenter {
    void changePwd(String newPassword, String oldPassword);

    interface IChangePwdView extends IBaseView {
        void changePwdSuccess(ChangePwdBean changePwdBean);
        void changePwdFail();
    }
}
