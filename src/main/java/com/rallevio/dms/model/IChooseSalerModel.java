/*
 * Fetches the sale list filtered by a single condition String.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IChooseSalerModel extends IModel {
    void getSaleList(String condition, HttpCallback callback);
}
