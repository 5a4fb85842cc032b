/*
 * Two void lookups taking checkTable, one alone and one with carLine; results reach the nested
 * view as ManagerInventoryListBean and SelectCarTypeListBean, with no fail callbacks.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ManagerInventoryListBean;
import com.rallevio.dms.bean.SelectCarTypeListBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IManagerInventoryPresenter extends BasePresenter {
    void getManagerInventoryList(String checkTable);
    void getSelectCarTypeList(String carLine, String checkTable);

    interface IManagerInventoryView extends IBaseView {
        void getManagerInventoryList(ManagerInventoryListBean managerInventoryListBean);
        void getSelectCarTypeListSuccess(SelectCarTypeListBean selectCarTypeListBean);
    }
}
