/*
 * Sends the login and account requests: a plain login, an extended login with device, group and
 * verification data, the user detail read, a role switch, two base-data lookups, WeChat binding
 * and an SMS code check. Each method builds a fresh HashMap, renames its parameters to the
 * server's keys and hands the map, with the caller's HttpCallback, to the inherited get or
 * postJson. saveRoles reads the stored token from AccountUtils itself, while postBindWechat takes
 * the token as a parameter.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ILoginModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;
import com.galnovex.sh.common.utils.AccountUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginModelImp extends BaseModel implements ILoginModel {
    public LoginModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void postLogin(String userName, String passWord, String regId, String aliasType, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", passWord);
        map.put("regId", regId);
        postJson("api/auth/login", map, callback);
    }

    @Override
    public void postBigLogin(String userName, String passWord, String RegId, String vc, String checkCode, String deviceId, String groupCode
            , String loginType, String op, String phone, String recordVersion, String validate, HttpCallback callback) {
        // Twelve parameters map to twelve keys, and most keep their names, but vc goes out as
        // verificationCode, op as openId and RegId as regId. All are Strings, so arguments passed
        // in the wrong order still compile and are sent under the wrong keys.
        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", passWord);
        map.put("regId", RegId);
        map.put("verificationCode", vc);
        map.put("checkCode", checkCode);
        map.put("deviceId", deviceId);
        map.put("groupCode", groupCode);
        map.put("loginType", loginType);
        map.put("openId", op);
        map.put("phone", phone);
        map.put("recordVersion", recordVersion);
        map.put("validate", validate);
        postJson("api/auth/login/bigLogin", map, callback);
    }

    @Override
    public void postLoginDetail(HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        get("api/auth/login/detail", map, callback);
    }

    @Override
    public void saveRoles(String roleCode, String roleName, HttpCallback callback) {
        // jwt is read from AccountUtils when the call is made, so it is whatever token is stored
        // at that moment, not one passed in by the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("roleCode", roleCode);
        map.put("roleName", roleName);
        map.put("jwt", AccountUtils.getJwt());
        get("api/auth/login/changeRole", map, callback);
    }

    @Override
    public void getAllListRegion(HttpCallback callback) {
        // getAllListRegion and getTcCode send an empty map, so the path alone decides which data
        // is returned.
        Map<String, Object> map = new HashMap<>();
        get("api/basedata/region/listAllRegionData", map, callback);
    }

    @Override
    public void getTcCode(HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        get("api/basedata/code/queryTcCode", map, callback);
    }

    @Override
    public void postBindWechat(String checkCode, String city, String country, String headPortrait, String nickname
            , String openId, String phone, String province, String recordVersion, String smsType, String token, HttpCallback callback) {
        // The token parameter goes out under the key jwt, unlike saveRoles, which reads its token
        // from AccountUtils.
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
        map.put("jwt", token);
        postJson("api/auth/login/bindWeChart", map, callback);
    }

    @Override
    public void postCheckSMSCode(String code, String phone, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);//验证码
        map.put("phone", phone);//手机号
        get("api/auth/login/checkSMSCode", map, callback);
    }
}
