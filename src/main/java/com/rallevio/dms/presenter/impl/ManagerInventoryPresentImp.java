/*
 * Fetches a manager's inventory list and a car type list for a car line, and hands each typed bean
 * to the view. Both requests carry the same kind of checkTable string, which is forwarded without
 * change. Each call returns immediately. The view method runs later from the HttpCallback, and
 * only while isAttachedView() is true.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ManagerInventoryListBean;
import com.rallevio.dms.bean.SelectCarTypeListBean;
import com.rallevio.dms.model.IManagerInventoryModel;
import com.rallevio.dms.model.impl.ManagerInventoryModelImp;
import com.rallevio.dms.presenter.IManagerInventoryPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ManagerInventoryPresentImp extends BasePresenterImp<IManagerInventoryPresenter.IManagerInventoryView, IManagerInventoryModel>
        implements IManagerInventoryPresenter {
    public ManagerInventoryPresentImp(IManagerInventoryPresenter.IManagerInventoryView view) {
        super(view);
    }


    /**
     * The model is built around the same view instance.
     */
    @Override
    protected IManagerInventoryModel getModel(IManagerInventoryPresenter.IManagerInventoryView view) {
        return new ManagerInventoryModelImp(view);
    }


    @Override
    public void getManagerInventoryList(String checkTable) {
        // checkTable is forwarded as one string; this presenter neither splits nor checks it.
        model.getManagerInventoryListData(checkTable, new HttpCallback<ManagerInventoryListBean>() {
            @Override
            public void onSuccess(ManagerInventoryListBean listBean) {
                // The view's getManagerInventoryList takes the bean and is a view callback, not a
                // new request, despite sharing this method's name.
                if (isAttachedView()) {
                    view.getManagerInventoryList(listBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    /**
     * Unlike the index screen's method of the same name, this one hands the typed
     * SelectCarTypeListBean to the view.
     */
    @Override
    public void getSelectCarTypeList(String carLine, String checkTable) {
        model.getSelectCarTypeList(carLine, checkTable, new HttpCallback<SelectCarTypeListBean>() {
            @Override
            public void onSuccess(SelectCarTypeListBean selectCarTypeList) {
                // A result that arrives after the view detaches is dropped, not queued for later.
                if (isAttachedView()) {
                    view.getSelectCarTypeListSuccess(selectCarTypeList);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

}
