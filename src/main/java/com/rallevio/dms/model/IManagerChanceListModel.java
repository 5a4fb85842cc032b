package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IManagerChanceListModel extends IModel {
    void getAllSeriesData(HttpCallback httpCallback);

    /**
     * The salespeople list is fetched by employee name and role type, separately from the paged
     * chance list.
     */
    void getSalesListData(String employeeName, String roleType, HttpCallback httpCallback);

    void getManagerChanceListData(int pageNum, int pageSize, String searchContent, String intentLevel, String projectStatus, String intentSeries, String consultants, HttpCallback callback);
}
