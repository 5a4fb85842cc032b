/*
 * Sends a password change for the signed-in account as one postJson call carrying the new and the
 * old password.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IChangePwdModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdModelImp extends BaseModel implements IChangePwdModel {
    public ChangePwdModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * The new password comes first and the old one second. Both are Strings, so swapping them at a
     * call site still compiles.
     */
    public void changePwd(String newPassword, String oldPassword, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("newPassword",newPassword);
        params.put("oldPassword",oldPassword);
        postJson("api/auth/login/modifyPwd",params,callback);
    }
}
