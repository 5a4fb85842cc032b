/*
 * Fetches the price history for one record identified by the String uID.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ICustomerOneOfferHistoryModel extends IModel {
    void getOnePriceHistory(String uID, HttpCallback callback);
}
