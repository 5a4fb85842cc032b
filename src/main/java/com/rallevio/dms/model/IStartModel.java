/*
 * Declares startup requests: fetching login details and saving a roles string, each answered
 * through an HttpCallback.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IStartModel extends IModel{
    void postLoginDetail(HttpCallback callback);
    void saveRoles(String roles,HttpCallback callback);
}
