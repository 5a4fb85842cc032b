/*
 * Loads car types by carLine and an inventory list, each filtered by checkTable.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IManagerInventoryModel extends IModel {
    void getSelectCarTypeList(String carLine, String checkTable, HttpCallback httpCallback);

    void getManagerInventoryListData(String checkTable, HttpCallback httpCallback);
}
