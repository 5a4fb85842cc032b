/*
 * Packs the ten bind-weChat fields into a map, keyed by the parameter names, and posts them to the
 * login-binding endpoint under Api.HTTP_BASE_URL. The caller's HttpCallback receives the outcome
 * unchanged.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.BindWechatModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class BindWechatModelImp extends BaseModel implements BindWechatModel {
    public BindWechatModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void postBindWechat(String checkCode, String city, String country, String headPortrait, String nickname, String openId, String phone, String province, String recordVersion, String smsType, HttpCallback callback) {
        // Every value is put even when it is null or empty, since HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("checkCode", checkCode);
        map.put("city", city);
        map.put("country", country);
        map.put("headPortrait", headPortrait);
        map.put("nickname", nickname);
        map.put("openId", openId);
        map.put("phone", phone);
        map.put("province", province);
        map.put("recordVersion", recordVersion);
        map.put("smsType", smsType);
        // The map is sent as a JSON body through postJson rather than as query parameters through
        // get.
        postJson("api/auth/login/bindWeChart", map, callback);

    }
}
