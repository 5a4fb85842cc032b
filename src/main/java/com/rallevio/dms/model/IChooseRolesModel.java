package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IChooseRolesModel extends IModel {

    void getTcCode(HttpCallback httpCallback);

    void postLoginDetail(HttpCallback httpCallback);

    /**
     * saveRoles takes two Strings and saveRolesCode takes one. They are separate requests, not
     * overloads.
     */
    void saveRoles(String str, String str2, HttpCallback httpCallback);
    void saveRolesCode(String str, HttpCallback httpCallback);
}
