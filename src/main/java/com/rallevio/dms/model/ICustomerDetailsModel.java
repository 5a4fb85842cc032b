/*
 * Fetches reception details for one passenger flow, identified by passengerFlowId.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ICustomerDetailsModel extends IModel {
    void getReceptionDetails(String passengerFlowId, HttpCallback callback);
}
