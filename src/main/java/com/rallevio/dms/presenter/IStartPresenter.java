/*
 * Declares two startup requests, saving the app role and posting login details, with a view that
 * declares no callbacks.
 */
package com.rallevio.dms.presenter;

import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IStartPresenter extends BasePresenter {
    void saveAppRole(String role);
    void postLoginDetailBack();

    interface IStartView extends IBaseView {
    }
}
