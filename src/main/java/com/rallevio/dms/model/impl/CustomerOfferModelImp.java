/*
 * Supports the quoting flow: look up a car type's price for a colour pair, upload a file, and
 * record a quote. addCarPrice copies the price parts, ids and priceIMGPath from a
 * CustomerOfferBean into a map and sends it with postJson. Field names map one to one with the
 * bean's getters.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.CustomerOfferBean;
import com.rallevio.dms.model.ICustomerOfferModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CustomerOfferModelImp extends BaseModel implements ICustomerOfferModel {
    public CustomerOfferModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }


    public void getCarPrice(String innerColorId, String outColorId, String modelId, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("innerColorId",innerColorId);
        params.put("outColorId",outColorId);
        // modelId is sent under the key saleType.
        params.put("saleType",modelId);
        get("api/sale/priceHistory/selectCarTypePrice",params,callback);
    }

    public void addCarPrice(CustomerOfferBean bean, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("bxfPrice",bean.getBxfPrice());
        params.put("cusID",bean.getCusID());
        params.put("gzsPrice",bean.getGzsPrice());
        params.put("jpzhPrice",bean.getJpzhPrice());
        params.put("model",bean.getModel());
        params.put("otherPrice",bean.getOtherPrice());
        // Whatever path the bean holds is sent as is; this method uploads nothing itself, and
        // postFile is a separate call.
        params.put("priceIMGPath",bean.getPriceIMGPath());
        params.put("projectID",bean.getProjectID());
        params.put("recordVersion",bean.getRecordVersion());
        params.put("salePrice",bean.getSalePrice());
        params.put("series",bean.getSeries());
        params.put("spfPrice",bean.getSpfPrice());
        postJson("api/sale/priceHistory/insertPriceHistory",params,callback);
    }

    public void postFile(File file, HttpCallback callback) {
        // Calls the inherited three-argument postFile. The argument count differs, so this is not
        // a recursive call to this method.
        postFile("api/basedata/upload",file,callback);
    }
}
