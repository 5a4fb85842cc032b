/*
 * Declares one paged sales-visit list query, filtered by a day condition, search text, visit type
 * and plan and buy date ranges.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISalesVisitModel extends IModel {

    void getSaleVisitListInfo( int pageNum, int pageSize,String conditionDay ,String searchContent, String visitType,String planStart,String planEnd,String buyStart,String buyEnd,HttpCallback callback);
}
