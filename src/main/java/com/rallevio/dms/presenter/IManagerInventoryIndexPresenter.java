package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.InventoryIndexColorBean;
import com.rallevio.dms.bean.InventoryIndexListBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IManagerInventoryIndexPresenter extends BasePresenter {
    void getSelectCarTypeInfo(int pageNum, int pageSize, String classId, String colorId, String modelId, String modelSerieId);
    void getSelectColorList(String classId, String modelId);
    void getSelectCarTypeList(String classId, String colorId);

    interface IManagerInventoryIndexView extends IBaseView {
        void getSelectCarTypeInfo(InventoryIndexListBean inventoryIndexListBean);
        void getSelectColorListSuccess(InventoryIndexColorBean inventoryIndexColorBean);
        void getSelectCarTypeListSuccess();
    }
}
