/*
 * Loads reception details, checks a phone number, and either updates or registers a customer.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.CustomerRegisterAddBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ICustomerRegisterModel extends IModel {

    void getReceptionDetails(String passengerFlowId, HttpCallback httpCallback);

    /**
     * Update and register take the same CustomerRegisterAddBean type, so the caller chooses by
     * which method it calls.
     */
    void updateCustomer(CustomerRegisterAddBean customerRegisterAdd, HttpCallback httpCallback);

    void registerCustomer(CustomerRegisterAddBean customerRegisterAdd, HttpCallback httpCallback);

    void checkPoneNum(String phoneNum, HttpCallback httpCallback);

}
