/*
 * Three void list requests, each with its own success callback and result bean; two filter by
 * isDistribute, cusName and employeeNo, one of them paged, while the third takes userId and
 * searchCondition.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.DisChanceListBean;
import com.rallevio.dms.bean.DistributeThreadListData;
import com.rallevio.dms.bean.ThreadDistributeThreadListBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IDistributeThreadListPresenter extends BasePresenter {
    void getThreadDistributeListData(String isDistribute, String cusName, String employeeNo);
    /**
     * Same filters as getThreadDistributeListData with pageIndex and pageSize in front; its result
     * arrives as DistributeThreadListData.
     */
    void getDistributeThreadListData(int pageIndex, int pageSize, String isDistribute, String cusName, String employeeNo);
    void getDistributeChanceListData(String userId, String searchCondition);

    interface IDistributeThreadListView extends IBaseView {
        void getThreadDistributeListDataSuccess(ThreadDistributeThreadListBean bean);
        /** Any of the three list requests failed. */
        void getThreadDistributeListDataFail();
        void getDistributeThreadListSuccess(DistributeThreadListData data);
        void getDistributeChanceListSuccess(DisChanceListBean bean);
    }
}
