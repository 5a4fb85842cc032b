package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.Map;

public interface ISelectSalesListModel extends IModel {
    /**
     * These take no page size or page number, unlike the int paging in other models.
     */
    void getSelectSalesListData(String roleType,String employeeName, String type,String employeeNo,HttpCallback callback);
    void getSelectSalesClueListData(String employeeName,String type, String employeeNo,HttpCallback callback);
    /**
     * Distribution calls send a map the caller builds, so the caller owns the field names.
     */
    void postClientDistribute(Map<String, Object> map, HttpCallback callback);
    void postClueDistribute(Map<String, Object> map, HttpCallback callback);
}
