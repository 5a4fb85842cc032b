/*
 * Declares two salesperson lookups, one also filtered by role type and one for clues, plus two
 * distribute posts whose fields travel in a string-keyed map. The view declares success callbacks
 * only.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.SaleItemBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.NormalListResult;
import java.util.Map;

public interface ISelectSalesListPresenter extends BasePresenter {
    void getSelectSalesListData(String roleType, String employeeName, String type, String employeeNo);
    void getSelectSalesClueListData(String employeeName, String type, String employeeNo);
    /**
     * The map's keys are not fixed by this interface, so the caller and the implementation must
     * agree on them.
     */
    void postDistributeClueBack(Map<String, Object> map);
    void postDistributeClientBack(Map<String, Object> map);

    interface ISelectSalesListView extends IBaseView {
        void getSelectSalesListSuccess(NormalListResult<SaleItemBean> data);
        void getSelectSalesClueListSuccess(NormalListResult<SaleItemBean> data);
        void postDistributeClueBackSucc();
        void postDistributeClientBackSucc();
    }
}
