/*
 * Requests car-type choices; the only argument is the HttpCallback.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IChooseCarTypeModel extends IModel {
    void chooseCarType(HttpCallback callback);
}
