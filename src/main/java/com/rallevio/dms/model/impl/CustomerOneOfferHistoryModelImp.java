/*
 * Fetches a single quote history entry by its id with one get.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ICustomerOneOfferHistoryModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class CustomerOneOfferHistoryModelImp extends BaseModel implements ICustomerOneOfferHistoryModel {
    public CustomerOneOfferHistoryModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void getOnePriceHistory(String uiD, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // The parameter uiD is sent under the key uID; map keys are case-sensitive, so the
        // capitals matter.
        params.put("uID",uiD);
        get("api/sale/priceHistory/selectOnePriceHistoryInfo",params,callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
