/*
 * Declares the contract between a customer registration screen and its presenter. That contract
 * covers loading a reception record by id, adding or updating a customer from a
 * CustomerRegisterAddBean, and checking a phone number. The nested view has success and fail
 * callbacks for each request, except the phone check, which has only a success callback.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.CustomerCheckPhoneBean;
import com.rallevio.dms.bean.CustomerDetailsBean;
import com.rallevio.dms.bean.CustomerRegisterAddBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ICustomerRegisterPresenter extends BasePresenter {
    void getReceptionDetails(String registerId);
    void registerCustomer(CustomerRegisterAddBean registerAddBean);
    void updateCustomer(CustomerRegisterAddBean registerAddBean);
    void checkPoneNum(String phoneNum);
    interface ICustomerRegisterView extends IBaseView{
        void getReceptionDetailsuccess(CustomerDetailsBean detailsBean);
        void getReceptionDetailsFail();
        void registerCustomerSuccess();
        void registerCustomerFail();
        void updateCustomerSuccess();
        void updateCustomerFail();
        void checkPoneNumSuccess(CustomerCheckPhoneBean customerCheckPhoneBean);
    }
}
