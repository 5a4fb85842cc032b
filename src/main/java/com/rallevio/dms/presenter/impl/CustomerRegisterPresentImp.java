/*
 * Registers a new customer or updates an existing one from a CustomerRegisterAddBean, checks a
 * phone number, and loads existing reception details for editing. Each method makes one model
 * request and passes the outcome to the view only while the view is attached. Register and update
 * use untyped callbacks, so for those the view gets no response data, only a success or failure
 * call.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.CustomerCheckPhoneBean;
import com.rallevio.dms.bean.CustomerDetailsBean;
import com.rallevio.dms.bean.CustomerRegisterAddBean;
import com.rallevio.dms.model.ICustomerRegisterModel;
import com.rallevio.dms.model.impl.CustomerRegisterModelImp;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * description：登记顾客
 */
public class CustomerRegisterPresentImp extends
        BasePresenterImp<ICustomerRegisterPresenter.ICustomerRegisterView, ICustomerRegisterModel>
        implements ICustomerRegisterPresenter {

    public CustomerRegisterPresentImp(ICustomerRegisterPresenter.ICustomerRegisterView view) {
        super(view);
    }

    @Override
    public void registerCustomer(CustomerRegisterAddBean bean) {
        // The response body is ignored, and only the fact of success or failure reaches the view.
        model.registerCustomer(bean, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.registerCustomerSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.registerCustomerFail();
                }
            }

        });
    }

    @Override
    public void checkPoneNum(String phone) {
        // On success the check result is passed to the view as a CustomerCheckPhoneBean.
        model.checkPoneNum(phone, new HttpCallback<CustomerCheckPhoneBean>() {
            @Override
            public void onSuccess(CustomerCheckPhoneBean data) {
                if (isAttachedView()) {
                    view.checkPoneNumSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {

            }

        });
    }


    @Override
    public void getReceptionDetails(String id) {//客户编辑里面的数据
        // Uses the same model call and the same view method names as CustomerDetailsPresentImp, so
        // an edit form can be filled from a CustomerDetailsBean.
        model.getReceptionDetails(id, new HttpCallback<CustomerDetailsBean>() {
            @Override
            public void onSuccess(CustomerDetailsBean data) {
                if (isAttachedView()) {
                    view.getReceptionDetailsuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.getReceptionDetailsFail();
                }
            }
        });
    }

    @Override
    public void updateCustomer(CustomerRegisterAddBean bean) {//修改旧顾客
        // Takes the same bean type as registerCustomer. Which of the two methods is called decides
        // whether a customer is created or updated.
        model.updateCustomer(bean, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.updateCustomerSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.updateCustomerFail();
                }
            }
        });
    }

    /**
     * Builds the model with the same view the presenter holds.
     */
    @Override
    protected ICustomerRegisterModel getModel(ICustomerRegisterPresenter.ICustomerRegisterView view) {
        return new CustomerRegisterModelImp(view);
    }


}
