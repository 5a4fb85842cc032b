package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IManagerInventoryIndexModel extends IModel {
    void getSelectCarTypeList(String seriesId,String returnType, HttpCallback httpCallback);

    void getSelectColorList(String seriesId,String returnType, HttpCallback httpCallback);

    /**
     * This is a paged query. seriesId, shand, colorType and carType narrow it alongside the page
     * number and size.
     */
    void getSelectCarTypeInfo(int pageNum, int pageSize, String seriesId, String shand, String colorType, String carType, HttpCallback httpCallback);
}
