/*
 * Serves an inventory index screen with three lookups: a paged car type info list filtered by
 * colours and car type, the colour choices for one car type, and a car type list for a car line.
 * Each method forwards its arguments to the model. On success it calls a view method, but only
 * while isAttachedView() is true. checkTable goes unchanged into all three requests, so the caller
 * must pass the same value to each one to keep them consistent.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.InventoryIndexColorBean;
import com.rallevio.dms.bean.InventoryIndexListBean;
import com.rallevio.dms.model.IManagerInventoryIndexModel;
import com.rallevio.dms.model.impl.ManagerInventoryIndexModelImp;
import com.rallevio.dms.presenter.IManagerInventoryIndexPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ManagerInventoryIndexPresentImp extends BasePresenterImp<IManagerInventoryIndexPresenter.IManagerInventoryIndexView, IManagerInventoryIndexModel>
        implements IManagerInventoryIndexPresenter {
    public ManagerInventoryIndexPresentImp(IManagerInventoryIndexPresenter.IManagerInventoryIndexView view) {
        super(view);
    }


    /**
     * The model is created from the view that this presenter was built with.
     */
    @Override
    protected IManagerInventoryIndexModel getModel(IManagerInventoryIndexPresenter.IManagerInventoryIndexView view) {
        return new ManagerInventoryIndexModelImp(view);
    }


    /**
     * The arguments are forwarded in the same order. checkTable, internalColor, externalColor and
     * carTypeCode are all strings, so a swapped pair still compiles and sends the wrong filter.
     */
    @Override
    public void getSelectCarTypeInfo(int pageNum, int pageSize, String checkTable, String internalColor, String externalColor, String carTypeCode) {
        model.getSelectCarTypeInfo(pageNum, pageSize, checkTable, internalColor, externalColor, carTypeCode, new HttpCallback<InventoryIndexListBean>() {

            @Override
            public void onSuccess(InventoryIndexListBean inventoryIndexListBean) {
                // The view's getSelectCarTypeInfo receives the result bean. It is a callback on
                // the view, not a second request, even though it shares the presenter method's
                // name.
                if (isAttachedView()) {
                    view.getSelectCarTypeInfo(inventoryIndexListBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    public void getSelectColorList(String carTypeCode, String checkTable) {
        // The colour list is requested by carTypeCode and checkTable, and the typed bean is
        // passed to the view as it arrives.
        model.getSelectColorList(carTypeCode, checkTable, new HttpCallback<InventoryIndexColorBean>() {
            @Override
            public void onSuccess(InventoryIndexColorBean inventoryIndexColorBean) {
                if (isAttachedView()) {
                    view.getSelectColorListSuccess(inventoryIndexColorBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    public void getSelectCarTypeList(String carLine, String checkTable) {
        // This request uses a raw HttpCallback, so the response arrives as a plain Object and is
        // never passed on. The view gets only a no-argument getSelectCarTypeListSuccess() call and
        // receives no data from this request.
        model.getSelectCarTypeList(carLine, checkTable, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView()) {
                    view.getSelectCarTypeListSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

}
