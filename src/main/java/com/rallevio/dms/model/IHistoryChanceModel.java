/*
 * Fetches a list of past chances for one mobile phone number.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IHistoryChanceModel extends IModel {
    void gethistoryChanceList(String mobilePhone, HttpCallback httpCallback);
}
