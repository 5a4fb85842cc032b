/*
 * Queries thread transfer records and chance transfer records for one employee name and passes
 * each reply to its own pair of view methods. The two requests are independent: neither reads the
 * other's result and the class holds no fields, so they may be issued in any order. The model
 * comes from getModel, declared last, which builds it from the view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.TransferClientRecordBean;
import com.rallevio.dms.bean.TransferThreadRecordBean;
import com.rallevio.dms.model.ITransferListModel;
import com.rallevio.dms.model.impl.TransferListModelImp;
import com.rallevio.dms.presenter.ITransferListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * Loads two transfer histories by employee name. Each result reaches the view only while it
 * is attached.
 */
public class TransferListPresentImp extends BasePresenterImp<ITransferListPresenter.ITransferListView, ITransferListModel> implements ITransferListPresenter {

    /**
     * The view is handed to the base class. The view and model fields used below are inherited
     * rather than declared here.
     */
    public TransferListPresentImp(ITransferListView view) {
        super(view);
    }

    @Override
    public void getTransferThreadListData(String employeeName) {
        // The whole NormalListResult is forwarded untouched. An empty result gets no special
        // handling here, so the view decides how to show it.
        model.getTransferThreadListData(employeeName, new HttpCallback<NormalListResult<TransferThreadRecordBean>>() {
            @Override
            public void onSuccess(NormalListResult<TransferThreadRecordBean> normalListResult) {
                if (isAttachedView()) {
                    view.getTransferThreadListSuccess(normalListResult);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.getTransferThreadListFail();
                }
            }
        });
    }

    @Override
    public void getTransferChanceListData(String employeeName) {
        // Chance transfers come back as one TransferClientRecordBean rather than a
        // NormalListResult, even though both are queried by employeeName.
        model.getTransferChanceListData(employeeName, new HttpCallback<TransferClientRecordBean>() {
            @Override
            public void onSuccess(TransferClientRecordBean transferChanceListBean) {
                if (isAttachedView()) {
                    view.getTransferChanceListSuccess(transferChanceListBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    // The HttpResponse is not read; the view's fail method takes no arguments.
                    view.getTransferChanceListFail();
                }
            }
        });
    }

    @Override
    protected ITransferListModel getModel(ITransferListView view) {
        // The model is built from the same view that was passed to the constructor.
        return new TransferListModelImp(view);
    }
}
