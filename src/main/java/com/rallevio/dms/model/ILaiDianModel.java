/*
 * Fetches data for a phone number together with a sellNum value.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ILaiDianModel extends IModel {
    void getLaiDianData(String phoneNum, String sellNum, HttpCallback httpCallback);
}
