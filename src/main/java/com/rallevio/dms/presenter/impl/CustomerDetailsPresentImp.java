/*
 * Loads one customer's reception details by id and hands them to the view. The model makes the
 * request, and its callback passes the CustomerDetailsBean on success or a bare failure signal.
 * Both outcomes are skipped once the view is detached.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.CustomerDetailsBean;
import com.rallevio.dms.model.ICustomerDetailsModel;
import com.rallevio.dms.model.impl.CustomerDetailsModelImp;
import com.rallevio.dms.presenter.ICustomerDetailsPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

/*
 * 文件描述：客户详情
 **/
public class CustomerDetailsPresentImp extends
        BasePresenterImp<ICustomerDetailsPresenter.ICustomerDetailsView, ICustomerDetailsModel>
        implements ICustomerDetailsPresenter {

    public CustomerDetailsPresentImp(ICustomerDetailsPresenter.ICustomerDetailsView view) {
        super(view);
    }

    @Override
    public void getReceptionDetails(String id) {
        // The id is passed on unchanged. On failure the HttpResponse is not forwarded, so the view
        // learns only that the load failed.
        model.getReceptionDetails(id, new HttpCallback<CustomerDetailsBean>() {
            @Override
            public void onSuccess(CustomerDetailsBean data) {//获取接访数据
                if (isAttachedView()){
                    view.getReceptionDetailsuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()){//获取接访数据失败
                    view.getReceptionDetailsFail();
                }
            }
        });
    }
    /**
     * Builds the model around the same view the presenter holds.
     */
    @Override
    protected ICustomerDetailsModel getModel(ICustomerDetailsPresenter.ICustomerDetailsView view) {
        return new CustomerDetailsModelImp(view);
    }
}
