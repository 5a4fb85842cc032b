/*
 * Supports the test-drive registration screen: it fetches the route list, uploads a file, and
 * submits the filled-in registration. The route fetch sends an empty map through get, and the
 * upload goes to the basedata upload endpoint. Registration copies twenty-five bean fields into a
 * map posted as JSON.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.RegisterDriverInfoBean;
import com.rallevio.dms.model.ITestDriverRegisterModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TestDriverRegisterModelImp extends BaseModel implements ITestDriverRegisterModel {
    public TestDriverRegisterModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * Routes need no parameters, so the map is empty.
     */
    @Override
    public void getTestDriverRote(HttpCallback callback) {
        get("api/sale/testDrive/selectTestRoute", new HashMap<String, Object>(), callback);
    }

    /**
     * Same upload as CustomerOfferModelImp.postFile.
     */
    @Override
    public void postFile(File file, HttpCallback callback) {
        // Calls the inherited three-argument postFile, not this two-argument override, so there is
        // no recursion.
        postFile("api/basedata/upload", file, callback);
    }

    /**
     * Copies every field the screen fills, under the bean's field names.
     */
    @Override
    public void registerDriverinfo(RegisterDriverInfoBean bean, HttpCallback callback) {
        // Values are copied as the getters return them, so fields the screen left null are put as
        // null.
        Map<String, Object> map = new HashMap<>();
        map.put("branchCode", bean.getBranchCode());
        map.put("cardNo", bean.getCardNo());
        // The card and driving-card URLs are put as plain strings; no upload happens in this
        // method.
        map.put("cardNoBUrl", bean.getCardNoBUrl());
        map.put("cardNoFUrl", bean.getCardNoFUrl());
        map.put("createBy", bean.getCreateBy());
        map.put("custId", bean.getCustId());
        map.put("custMobile", bean.getCustMobile());
        map.put("custName", bean.getCustName());
        map.put("dealerCode", bean.getDealerCode());
        map.put("driveCarId", bean.getDriveCarId());
        map.put("driveCardBUrl", bean.getDriveCardBUrl());
        map.put("driveCardFUrl", bean.getDriveCardFUrl());
        map.put("driveType", bean.getDriveType());
        map.put("driverCard", bean.getDriverCard());
        map.put("electronicSign", bean.getElectronicSign());
        map.put("feedBack", bean.getFeedBack());
        map.put("id", bean.getId());
        map.put("owner", bean.getOwner());
        map.put("projectId", bean.getProjectId());
        map.put("recordVersion", bean.getRecordVersion());
        map.put("relateName", bean.getRelateName());
        map.put("relatePhone", bean.getRelatePhone());
        map.put("remark", bean.getRemark());
        map.put("state", bean.getState());
        map.put("tryCarPath", bean.getTryCarPath());
        postJson("api/sale/testDrive/registerDriveInfo", map, callback);
    }
}
