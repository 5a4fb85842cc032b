/*
 * A paged list request filtered by isFinish and arriveDate and a map submission, each with success
 * and fail callbacks; the submission failure passes a String.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.FlowAddTransSuccessBean;
import com.rallevio.dms.bean.FlowRecordBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import java.util.Map;

public interface IFlowListPresenter extends BasePresenter {
    void getFlowListData(int pageNum, int pageSize, String isFinish , String arriveDate);
    void postFlowAddIndex(Map<Object, Object> map);

    interface IFlowListView extends IBaseView {
        void getFlowListSuccess(FlowRecordBean bean);
        void getFlowListFail();
        void postFlowAddDataSuccess(FlowAddTransSuccessBean bean);
        void postFlowAddDataFail(String error);
    }
}
