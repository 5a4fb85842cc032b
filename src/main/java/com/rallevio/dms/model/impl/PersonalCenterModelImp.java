/*
 * Handles a file upload, two single-field user updates and the login detail read. postFile(File,
 * callback) calls the inherited three-argument postFile with the upload path; that is a different
 * overload, so it does not recurse. changeHeaderIcon and changeWeChat post to the same updateUser
 * path, each with one key, headerPic or wechatNO. postLoginDetail sends the same request as the
 * one in LoginModelImp.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IPersonalCenterModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalCenterModelImp extends BaseModel implements IPersonalCenterModel {
    public PersonalCenterModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void postFile(File file, HttpCallback callback) {
        postFile("api/basedata/upload", file, callback);
    }

    @Override
    public void changeHeaderIcon(String url, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("headerPic", url);
        postJson("api/auth/login/updateUser", map, callback);
    }

    @Override
    public void changeWeChat(String weChat, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("wechatNO", weChat);
        postJson("api/auth/login/updateUser", map, callback);
    }

    @Override
    public void postLoginDetail(HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        get("api/auth/login/detail", map, callback);
    }


    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
