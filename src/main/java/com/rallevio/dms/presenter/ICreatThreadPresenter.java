/*
 * Six void requests: creating from an EditThreadBean, two dictionary lookups by dicCode, a
 * time-limit fetch, a phone lookup and a conversion by dmsId. Results reach the nested view
 * through callbacks; creation failure passes the HttpResponse itself, and addConvert has only a
 * success callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.CreatThreadBackBean;
import com.rallevio.dms.bean.EditThreadBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;

public interface ICreatThreadPresenter extends BasePresenter {
    void creatThread(EditThreadBean bean);
    void selectSex(String dicCode);
    void selectPayType(String dicCode);
    void selectTimeLimitByLevel();
    void selectPhone(String phone);
    void addConvert(String dmsId);

    interface ICreatThreadView extends IBaseView {
        void creatThreadSuccess(CreatThreadBackBean bean);
        void creatThreadFailure(HttpResponse bean);
        void selectSexSuccess(NormalListResult<Dict_data_TCCodeBean> bean);
        void selectSexFail();
        void selectPayTypeSuccess(NormalListResult<Dict_data_TCCodeBean> bean);
        void selectPayTypeFail();
        void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean bean);
        void selectTimeLimitByLevelFail();
        /**
         * The phone lookup succeeds with the same CreatThreadBackBean type that creation returns.
         */
        void selectPhoneSuccss(CreatThreadBackBean bean);
        void selectPhoneFail();
        void addConvertSuccess();
    }
}
