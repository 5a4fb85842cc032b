package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IManagerInventoryIndexModel extends IModel {
    void getSelectCarTypeList(String carLine,String checkTable, HttpCallback httpCallback);

    void getSelectColorList(String carTypeCode,String checkTable, HttpCallback httpCallback);

    /**
     * This is a paged query. checkTable, internalColor, externalColor and carTypeCode narrow it
     * alongside the page number and size.
     */
    void getSelectCarTypeInfo(int pageNum, int pageSize, String checkTable, String internalColor, String externalColor, String carTypeCode, HttpCallback httpCallback);
}
