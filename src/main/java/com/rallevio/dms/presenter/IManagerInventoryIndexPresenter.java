/*
 * Three void inventory lookups that all take checkTable, each answered by one success callback on
 * the nested view and none by a fail callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.InventoryIndexColorBean;
import com.rallevio.dms.bean.InventoryIndexListBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IManagerInventoryIndexPresenter extends BasePresenter {
    void getSelectCarTypeInfo(int pageNum, int pageSize, String checkTable, String internalColor, String externalColor, String carTypeCode);
    void getSelectColorList(String carTypeCode, String checkTable);
    void getSelectCarTypeList(String carLine, String checkTable);

    interface IManagerInventoryIndexView extends IBaseView {
        void getSelectCarTypeInfo(InventoryIndexListBean inventoryIndexListBean);
        void getSelectColorListSuccess(InventoryIndexColorBean inventoryIndexColorBean);
        /**
         * The car type list success carries no data, unlike the other two callbacks.
         */
        void getSelectCarTypeListSuccess();
    }
}
