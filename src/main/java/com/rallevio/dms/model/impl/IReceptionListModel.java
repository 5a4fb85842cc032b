/*
 * Declares the two reception-list requests, which take identical arguments, so a caller can pass
 * one set of filters to both the list and getSalPassFlowSum.
 */
package com.rallevio.dms.model.impl;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IReceptionListModel extends IModel {
    /**
     * current and size are both int and not next to each other, so the compiler will not catch
     * them swapped.
     */
    void getReceptionListData(String arriveDate, String conditions, int current, String cusValid, String isFinish, int size, HttpCallback callback);

    void getSalPassFlowSum(String arriveDate, String conditions, int current, String cusValid, String isFinish, int size, HttpCallback callback);
}
