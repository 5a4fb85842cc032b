/*
 * Declares allocation-rule requests: listing telesales staff for allocation, a setClue call, and
 * saving an allocation type together with customer and rule ids.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISettingAllocationRulesModel extends IModel {

    void getAllocationTelsalerList(HttpCallback callback);
    void setClue(HttpCallback callback);
    void saveAllocationSetting(String allocationType, String customerId, String ruleId, HttpCallback callback);
}
