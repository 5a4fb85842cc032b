/*
 * Each method forwards its arguments to SelectSalesListModelImp and supplies a callback that
 * passes results on to ISelectSalesListView while isAttachedView() is true. The two list loads
 * return NormalListResult<SaleItemBean> to separate view methods. The two distribution posts send
 * a caller-built map and signal success with no payload. Failure callbacks in this class contain
 * no code, so only successful replies reach the view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.SaleItemBean;
import com.rallevio.dms.model.ISelectSalesListModel;
import com.rallevio.dms.model.impl.SelectSalesListModelImp;
import com.rallevio.dms.presenter.ISelectSalesListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.Map;

/**
 * Presenter for picking a salesperson and handing a client or clue over to them. It also loads the
 * candidate sales lists.
 */
public class SelectSalesListPresentImp extends BasePresenterImp<ISelectSalesListPresenter.ISelectSalesListView, ISelectSalesListModel> implements ISelectSalesListPresenter {
    public SelectSalesListPresentImp(ISelectSalesListView view) {
        super(view);
    }

    @Override
    protected ISelectSalesListModel getModel(ISelectSalesListView view) {
        // The model is built from the view handed to getModel.
        return new SelectSalesListModelImp(view);
    }

    @Override
    public void getSelectSalesListData(String roleType, String employeeName, String type, String employeeNo) {
        // All four values go to the model as strings, exactly as given. This class neither
        // parses nor bounds them.
        model.getSelectSalesListData(roleType, employeeName, type, employeeNo, new HttpCallback<NormalListResult<SaleItemBean>>() {
            @Override
            public void onSuccess(NormalListResult<SaleItemBean> normalListResult) {
                if (isAttachedView()) {
                    // The paged result is passed to the view as received, with no filtering or
                    // sorting here.
                    view.getSelectSalesListSuccess(normalListResult);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }

        });
    }

    @Override
    public void getSelectSalesClueListData(String employeeName, String type, String employeeNo) {
        // The clue list takes no role type, only the employee name, type and employee number.
        model.getSelectSalesClueListData(employeeName, type, employeeNo, new HttpCallback<NormalListResult<SaleItemBean>>() {
            @Override
            public void onSuccess(NormalListResult<SaleItemBean> normalListResult) {
                if (isAttachedView()) {
                    // Clue candidates go to getSelectSalesClueListSuccess rather than to the
                    // sales-list method.
                    view.getSelectSalesClueListSuccess(normalListResult);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }

        });
    }

    @Override
    public void postDistributeClueBack(Map<String, Object> map) {
        // The map is sent unchanged, so the caller decides which keys the distribution request
        // carries.
        model.postClueDistribute(map, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // The raw callback's payload o is ignored, and success only tells the view that
                // the clue hand-over completed.
                if (isAttachedView()) {
                    view.postDistributeClueBackSucc();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }

        });
    }


    @Override
    public void postDistributeClientBack(Map<String, Object> map) {
        model.postClientDistribute(map, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // As with clue distribution, the reply body is discarded and only completion is
                // reported.
                if (isAttachedView()) {
                    view.postDistributeClientBackSucc();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }

        });
    }
}
