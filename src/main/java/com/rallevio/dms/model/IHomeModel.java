package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IHomeModel extends IModel {

    void getDistributeThreadListData(int i, int i2, String str, String str2, HttpCallback httpCallback);

    void getSelectOutStockPerson(int i, int i2, HttpCallback httpCallback);

    void getListRetainClueOrProject(int i, int i2, HttpCallback httpCallback);

    /**
     * Like IMsgModel.getNoticeList, this takes three ints. There they are named pageNo, pageSize
     * and types.
     */
    void getNoticeList(int i, int i2, int i3, HttpCallback httpCallback);

    void getHomePageReport(HttpCallback httpCallback);

    void getSelectOutStockNum(HttpCallback httpCallback);

    void getSelectProjectOrOrderNum(HttpCallback httpCallback);

    void getAllListRegion(HttpCallback httpCallback);

}
