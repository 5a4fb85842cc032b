package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.FlowAddTransSuccessBean;
import com.rallevio.dms.bean.FlowIndexBean;
import com.rallevio.dms.bean.GetPhoneBackData;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import java.util.Map;

public interface IFlowIndexPresenter extends BasePresenter {
    void getFlowIndexData(String transLogId);
    void postFlowAddIndex(Map<Object, Object> map);
    void getPhoneBackIndex(String transLogId);

    interface IFlowIndexView extends IBaseView {
        void getFlowIndexDataSuccess(FlowIndexBean flowIndexBean);
        void getFlowIndexDataFail();
        void postFlowAddDataSuccess(FlowAddTransSuccessBean flowAddTransSuccessBean);
        void postFlowAddDataFail(String message);
        void getPhoneBackIndexSuccess(GetPhoneBackData getPhoneBackData);
        void getPhoneBackIndexFail();
    }
}
