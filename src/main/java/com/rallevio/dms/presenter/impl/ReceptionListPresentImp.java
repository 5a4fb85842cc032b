/*
 * Serves a reception list screen by turning two view requests into model calls and routing each
 * result back to the view. Both requests take the same six filter and paging arguments and forward
 * them to the model unchanged and in the same order. One request fetches a ReceptionListBean page
 * and the other a RecrptionListValidNumBean. View calls are made only while isAttachedView()
 * returns true. The model comes from getModel, which wraps the view in a ReceptionListModelImp.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ReceptionListBean;
import com.rallevio.dms.bean.RecrptionListValidNumBean;
import com.rallevio.dms.model.impl.IReceptionListModel;
import com.rallevio.dms.model.impl.ReceptionListModelImp;
import com.rallevio.dms.presenter.IReceptionListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ReceptionListPresentImp extends BasePresenterImp<IReceptionListPresenter.IReceptionListView, IReceptionListModel> implements IReceptionListPresenter {
    public ReceptionListPresentImp(IReceptionListPresenter.IReceptionListView view) {
        super(view);
    }

    @Override
    public void getReceptionListData(String arriveDate, String conditions, int pageIndex, String cusValid, String isFinish, int pageSize) {
        // No argument is checked here, so null strings or any int values for pageIndex and
        // pageSize reach the model as given.
        model.getReceptionListData(arriveDate, conditions, pageIndex, cusValid, isFinish, pageSize, new HttpCallback<ReceptionListBean>() {
            @Override
            public void onSuccess(ReceptionListBean data) {
                if (isAttachedView()) {
                    view.getReceptionListDataSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.getReceptionListDataFail();
                }
            }
        });
    }

    @Override
    public void getSalPassFlowSum(String arriveDate, String conditions, int pageIndex, String cusValid, String isFinish, int pageSize) {
        // This takes the same arguments in the same order as getReceptionListData, so one set of
        // filter values can drive both calls.
        model.getSalPassFlowSum(arriveDate, conditions, pageIndex, cusValid, isFinish, pageSize, new HttpCallback<RecrptionListValidNumBean>() {
            @Override
            public void onSuccess(RecrptionListValidNumBean data) {
                if (isAttachedView()) {
                    view.getSalPassFlowSumSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    protected IReceptionListModel getModel(IReceptionListPresenter.IReceptionListView view) {
        return new ReceptionListModelImp(view);
    }

}
