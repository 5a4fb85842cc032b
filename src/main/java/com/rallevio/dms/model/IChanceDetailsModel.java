/*
 * Loads details, follow records, offer history and examineDefeateProjectReason results for a
 * chance, each keyed by a String id.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IChanceDetailsModel extends IModel {

    void getChanceDetails(String projectId,HttpCallback httpCallback);

    void getChanceFollowRecord(String projectId,HttpCallback httpCallback);

    void getOfferHistory(String projectID,HttpCallback httpCallback);

    /**
     * This one is keyed by appRoleCode, not a project id.
     */
    void getHomeDriverTesting(String appRoleCode,HttpCallback httpCallback);

    void getIsAddPrice(String customerId,HttpCallback httpCallback);

    void examineDefeateProjectReason(String projectId,HttpCallback httpCallback);
}
