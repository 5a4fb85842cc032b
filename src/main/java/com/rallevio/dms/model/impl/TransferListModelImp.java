/*
 * Lists the staff whose clues or customers can be transferred, filtered by the typed employee
 * name. Both methods build a one-key map and call the inherited get. They differ only in endpoint:
 * clue transfers go to clueTransferList and customer transfers to selectCustomerTransfer.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ITransferListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class TransferListModelImp extends BaseModel implements ITransferListModel {
    public TransferListModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * Both screens pass the employee name typed in the search box.
     */
    @Override
    public void getTransferThreadListData(String employeeName, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("employeeName", employeeName);
        get("api/sale/clue/clueTransferList", map, callback);
    }

    @Override
    public void getTransferChanceListData(String employeeName, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same employeeName key as the clue list.
        map.put("employeeName", employeeName);
        get("api/sale/potenCus/selectCustomerTransfer", map, callback);
    }
}
