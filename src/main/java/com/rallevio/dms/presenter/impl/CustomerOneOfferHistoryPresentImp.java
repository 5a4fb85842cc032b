/*
 * Fetches the offer history for one customer id and reports it to the view. The model performs the
 * request, and its callback forwards a CustomerHistoryOfferBean on success or a bare failure
 * signal. Nothing is forwarded once the view is detached.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.CustomerHistoryOfferBean;
import com.rallevio.dms.model.ICustomerOneOfferHistoryModel;
import com.rallevio.dms.model.impl.CustomerOneOfferHistoryModelImp;
import com.rallevio.dms.presenter.ICustomerOneOfferHistoryPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

/*
 * 文件描述：单个客户的报价历史
 **/
public class CustomerOneOfferHistoryPresentImp extends
        BasePresenterImp<ICustomerOneOfferHistoryPresenter.ICustomerOneOfferHistoryView, ICustomerOneOfferHistoryModel>
        implements ICustomerOneOfferHistoryPresenter {

    public CustomerOneOfferHistoryPresentImp(ICustomerOneOfferHistoryPresenter.ICustomerOneOfferHistoryView view) {
        super(view);
    }

    /**
     * Builds the model with the same view the presenter was given.
     */
    @Override
    protected ICustomerOneOfferHistoryModel getModel(ICustomerOneOfferHistoryPresenter.ICustomerOneOfferHistoryView view) {
        return new CustomerOneOfferHistoryModelImp(view);
    }


    @Override
    public void getOnePriceHistory(String id) {//报价历史客户详情
        // isAttachedView() is checked in both branches because the reply may come back after the
        // view has been detached.
        model.getOnePriceHistory(id, new HttpCallback<CustomerHistoryOfferBean>() {
            @Override
            public void onSuccess(CustomerHistoryOfferBean data) {
                if (isAttachedView()) {
                    view.getOnePriceHistorySuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.getOnePriceHistoryFail();
                }
            }
        });
    }
}
