/*
 * Three void requests, a lookup by passengerFlowId, a submission of a map and a lookup by
 * mobilePhone, each with success and fail callbacks on the nested view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.FlowAddTransSuccessBean;
import com.rallevio.dms.bean.FlowIndexBean;
import com.rallevio.dms.bean.GetPhoneBackData;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import java.util.Map;

public interface IFlowIndexPresenter extends BasePresenter {
    void getFlowIndexData(String passengerFlowId);
    /**
     * The map is typed Object to Object, so its keys and value types are set by callers; only this
     * submission's failure callback receives a String message.
     */
    void postFlowAddIndex(Map<Object, Object> map);
    void getPhoneBackIndex(String mobilePhone);

    interface IFlowIndexView extends IBaseView {
        void getFlowIndexDataSuccess(FlowIndexBean flowIndexBean);
        void getFlowIndexDataFail();
        void postFlowAddDataSuccess(FlowAddTransSuccessBean flowAddTransSuccessBean);
        void postFlowAddDataFail(String message);
        void getPhoneBackIndexSuccess(GetPhoneBackData getPhoneBackData);
        void getPhoneBackIndexFail();
    }
}
