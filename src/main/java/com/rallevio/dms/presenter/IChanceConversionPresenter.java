/*
 * Four void requests: submitting an EditSaleChanceBean, loading flow index data by id, fetching
 * time limits and searching history by phone. Results reach the nested view through named
 * callbacks; the first three have success and fail pairs, while the phone search has only a
 * success callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ChanceConversionBean;
import com.rallevio.dms.bean.EditSaleChanceBean;
import com.rallevio.dms.bean.FlowIndexBean;
import com.rallevio.dms.bean.SelectHistoryProjectOrClueBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IChanceConversionPresenter extends BasePresenter {
    void chanceConversion(EditSaleChanceBean editSaleChanceBean);
    void getFlowIndexData(String id);
    void selectTimeLimitByLevel();
    void selectHistoryChanceOrClueByPhone(String phone);

    interface IChanceConcersionView extends IBaseView {
        void chanceConversionSuccess(ChanceConversionBean chanceConversionBean);
        void chanceConversionFail();
        void getFlowIndexDataSuccess(FlowIndexBean bean);
        void getFlowIndexDataFail();
        void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean bean);
        void selectTimeLimitByLevelFail();
        void selectHistoryChanceOrClueByPhoneSuccess(SelectHistoryProjectOrClueBean selectHistoryProjectOrClueBean);
    }
}
