/*
 * Four void requests, an edit submission, two dictionary lookups by type and a detail lookup by
 * clueRecordId, each paired with a success and fail callback on the nested view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.EditThreadBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;

public interface IEditThreadPresenter extends BasePresenter {
    void editThread(EditThreadBean bean);
    /**
     * Both dictionary lookups deliver a NormalListResult of Dict_data_TCCodeBean, so their
     * callbacks share one result type.
     */
    void selectSex(String type);
    void selectPayType(String type);
    void getThreadDetails(String clueRecordId);

    interface IEditThreadView extends IBaseView {
        void editThreadSuccess();
        void editThreadFail();
        void selectSexSuccess(NormalListResult<Dict_data_TCCodeBean> result);
        void selectSexFail();
        void selectPayTypeSuccess(NormalListResult<Dict_data_TCCodeBean> result);
        void selectPayTypeFail();
        void getThreadDetailsSuccess(ThreadDetailsBean bean);
        void getThreadDetailsFail();
    }
}
