/*
 * Four void requests, each reported through a callback on the nested view; only
 * postLoginDetailBack has a fail callback, and it receives an int resultCode.
 */
package com.rallevio.dms.presenter;

import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;

public interface IChooseRolesPresenter extends BasePresenter {
    void saveRolesBack(String roleCode,String roleName);
    /**
     * Takes a position with a code rather than the code and name pair of saveRolesBack, and its
     * success callback hands an int back to the view.
     */
    void saveRoleCodeBack(int position,String code);
    void getTcCode();
    void postLoginDetailBack();

    interface IChooseRolesView extends IBaseView {
        void saveRolesSuccess();
        void saveRoleCodeSuccess(int ps);
        void getTcCodeSuccess(NormalListResult<Dict_data_TCCodeBean> result);
        void postLoginDetailBackSuccess(LoginDetailBean bean);
        void postLoginDetailBackFail(int resultCode);
    }
}
