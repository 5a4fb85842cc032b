/*
 * Looks up data by mobile phone or by passenger flow id, and posts new data as a map.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.Map;

public interface IFlowIndexModel extends IModel {

    void getPhoneIndexData(String mobilePhone, HttpCallback httpCallback);

    /**
     * The Map is Object-to-Object, so no key or value type is checked at compile time.
     */
    void postFlowAddIndexData(Map<Object, Object> map,HttpCallback httpCallback);

    void getFlowIndexData(String passengerFlowId, HttpCallback httpCallback);
}
