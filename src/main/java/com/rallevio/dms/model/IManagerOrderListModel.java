/*
 * Loads a paged manager order list with six String filters, and separately loads the data for
 * those filters.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IManagerOrderListModel extends IModel {
    void getManagerOrderListData(int pageNum, int pageSize, String searchContent, String seriesId, String sellor, String createOrder, String createTimeStart, String createTimeEnd, HttpCallback httpCallback);

    void getManagerOrderFilterData(HttpCallback httpCallback);
}
