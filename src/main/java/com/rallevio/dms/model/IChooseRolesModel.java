/*
 * Loads codes and login details, and saves a role either by code and name or by code alone.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IChooseRolesModel extends IModel {

    void getTcCode(HttpCallback httpCallback);

    void postLoginDetail(HttpCallback httpCallback);

    void saveRoles(String roleCode, String roleName, HttpCallback httpCallback);
    void saveRolesCode(String roleCode, HttpCallback httpCallback);
}
