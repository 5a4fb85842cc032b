package com.rallevio.dms.model.impl;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * Both methods share one parameter list, so callers can pass the same filters to the list and the
 * total.
 */
public interface IReceptionListModel extends IModel {
    void getReceptionListData(String dateStart, String dateEnd, int nowPosition, String createDateSearchWay, String keyWord, int maxSize, HttpCallback callback);

    void getSalPassFlowSum(String dateStart, String dateEnd, int nowPosition, String createDateSearchWay, String keyWord, int maxSize, HttpCallback callback);
}
