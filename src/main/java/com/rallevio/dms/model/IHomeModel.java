/*
 * Gathers home-page data: paged lists, notices, a report, counts and a region list.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IHomeModel extends IModel {

    /**
     * Paging here uses the names current and size, while getSelectOutStockPerson and
     * getListRetainClueOrProject use page and rows.
     */
    void getDistributeThreadListData(int current, int size, String isDistribute, String cusName, HttpCallback httpCallback);

    void getSelectOutStockPerson(int page, int rows, HttpCallback httpCallback);

    void getListRetainClueOrProject(int page, int rows, HttpCallback httpCallback);

    /**
     * Like IMsgModel.getNoticeList, this takes three ints. There they are named pageNum, type
     * and pageSize.
     */
    void getNoticeList(int current, int readStatus, int size, HttpCallback httpCallback);

    void getHomePageReport(HttpCallback httpCallback);

    void getSelectOutStockNum(HttpCallback httpCallback);

    void getSelectProjectOrOrderNum(HttpCallback httpCallback);

    void getAllListRegion(HttpCallback httpCallback);

}
