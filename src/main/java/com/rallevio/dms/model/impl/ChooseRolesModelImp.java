/*
 * Wraps the login-side role calls: switching the active role, setting a default role, loading a
 * code table and fetching login details. Each call is a get with a fresh map. Only the role switch
 * adds the current token, read from AccountUtils at the moment of the call.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IChooseRolesModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;
import com.galnovex.sh.common.utils.AccountUtils;

import java.util.HashMap;
import java.util.Map;

public class ChooseRolesModelImp extends BaseModel implements IChooseRolesModel {
    public ChooseRolesModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    public void saveRoles(String roleId, String roleName, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // The roleId argument is sent under the key roleCode, the same key saveRolesCode uses for
        // its argument.
        params.put("roleCode",roleId);
        params.put("roleName",roleName);
        // The token is read on every call, so this request always carries the value AccountUtils
        // holds at that moment, not one captured when the model was built.
        params.put("jwt", AccountUtils.getJwt());
        get("api/auth/login/changeRole",params,callback);
    }

    public void saveRolesCode(String roleCode, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("roleCode",roleCode);
        get("api/auth/login/settingDefaultRole",params,callback);
    }

    public void getTcCode(HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        get("api/basedata/code/queryTcCode",params,callback);
    }

    public void postLoginDetail(HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        get("api/auth/login/detail",params,callback);
    }
}
