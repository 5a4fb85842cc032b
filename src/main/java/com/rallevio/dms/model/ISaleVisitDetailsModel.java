/*
 * Declares sales-visit detail requests: loading details and chance follow records by id, and
 * saving a visit from a SaveVisitBean. All of them answer through an HttpCallback.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.SaveVisitBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISaleVisitDetailsModel extends IModel {
    void getVisitDetails(String id, HttpCallback callback);

    void saveSaleVisit(SaveVisitBean bean, HttpCallback callback);
    void getChanceFollowRecord(String id,HttpCallback callback);
}
