/*
 * Fetches one page of the sales visit list for its view and passes the SaleVisitListBean back on
 * success. getSalesVisitListData hands the model's getSaleVisitListInfo an HttpCallback whose
 * success branch calls the view only while isAttachedView() returns true. The model is a
 * SalesVisitModelImp that getModel builds around the same view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.SaleVisitListBean;
import com.rallevio.dms.model.ISalesVisitModel;
import com.rallevio.dms.model.impl.SalesVisitModelImp;
import com.rallevio.dms.presenter.ISalesVisitPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class SalesVisitPresentImp extends BasePresenterImp<ISalesVisitPresenter.ISalesVisitView, ISalesVisitModel> implements ISalesVisitPresenter {
    public SalesVisitPresentImp(ISalesVisitPresenter.ISalesVisitView view) {
        super(view);
    }

    /**
     * pageNum and pageSize page the list. They and all the filters go to the model's
     * getSaleVisitListInfo unchanged and in the same order.
     */
    @Override
    public void getSalesVisitListData(int pageNum, int pageSize, String conditionDay, String searchContent, String visitType, String planStart, String planEnd, String buyStart, String buyEnd) {
        // None of the nine arguments is checked here, so null filter strings and any page values
        // reach the model as given.
        model.getSaleVisitListInfo(pageNum, pageSize, conditionDay, searchContent, visitType, planStart, planEnd, buyStart, buyEnd, new HttpCallback<SaleVisitListBean>() {
            @Override
            public void onSuccess(SaleVisitListBean data) {
                if (isAttachedView()) {
                    view.getSalesVisitListSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    protected ISalesVisitModel getModel(ISalesVisitPresenter.ISalesVisitView view) {
        return new SalesVisitModelImp(view);
    }
}
