/*
 * Looks up a car price, submits an offer as a CustomerOfferBean and uploads a File.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.CustomerOfferBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

import java.io.File;

public interface ICustomerOfferModel extends IModel {
    /**
     * The ids come in this order: inner colour, outer colour, then model. All are Strings.
     */
    void getCarPrice(String innerColorId, String outColorId, String modelId, HttpCallback httpCallback);

    void addCarPrice(CustomerOfferBean customerOfferBean, HttpCallback httpCallback);

    void postFile(File file,HttpCallback httpCallback);
}
