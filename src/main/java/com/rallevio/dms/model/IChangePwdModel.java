/*
 * Changes a password. The new one comes first, then the old one, and both are Strings.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IChangePwdModel extends IModel {

    void changePwd(String newPassword, String oldPassword, HttpCallback httpCallback);
}
