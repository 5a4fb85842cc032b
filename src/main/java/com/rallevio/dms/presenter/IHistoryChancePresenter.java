/*
 * A void lookup by mobilePhone; the nested view receives a HistoryChanceBean on success or a fail
 * callback with no data.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.HistoryChanceBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IHistoryChancePresenter extends BasePresenter {
    void getHistoryChanceList(String mobilePhone);

    interface IHistoryChanceView extends IBaseView {
        void getHistoryChanceSuccess(HistoryChanceBean bean);
        void getHistoryChanceFail();
    }
}
