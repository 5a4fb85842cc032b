/*
 * Login-side network calls: the short and full login forms, the detail fetch, saving the chosen
 * role, region and code lookups, WeChat binding and SMS code checking. Each result comes back only
 * through its HttpCallback.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ILoginModel extends IModel {
    void postLogin(String userName, String passWord, String regId, String aliasType, HttpCallback callback);

    void postBigLogin(String userName, String passWord, String RegId, String vc, String checkCode, String deviceId, String groupCode
            , String loginType, String op, String phone, String recordVersion, String validate, HttpCallback callback);

    void postLoginDetail(HttpCallback callback);

    void saveRoles(String roleCode, String roleName, HttpCallback callback);

    void getAllListRegion(HttpCallback callback);

    void getTcCode(HttpCallback callback);

    /**
     * Takes the same fields as BindWechatModel.postBindWechat, plus a token.
     */
    void postBindWechat(String checkCode, String city, String country, String headPortrait, String nickname
            , String openId, String phone, String province, String recordVersion, String smsType, String token, HttpCallback callback);

    void postCheckSMSCode(String code, String phone, HttpCallback callback);
}
