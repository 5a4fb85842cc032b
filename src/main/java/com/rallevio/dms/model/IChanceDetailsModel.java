package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * Every query here is keyed by a single String, and each result comes back only through its
 * callback.
 */
public interface IChanceDetailsModel extends IModel {

    void getChanceDetails(String str,HttpCallback httpCallback);

    void getChanceFollowRecord(String str,HttpCallback httpCallback);

    void getOfferHistory(String str,HttpCallback httpCallback);

    void getHomeDriverTesting(String str,HttpCallback httpCallback);

    void getIsAddPrice(String str,HttpCallback httpCallback);

    void examineDefeateProjectReason(String str,HttpCallback httpCallback);
}
