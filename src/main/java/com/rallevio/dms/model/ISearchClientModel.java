/*
 * Declares two searches: clients by a search condition, and clues by potential name. Each returns
 * its result through a callback.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISearchClientModel extends IModel {
    void getClientList(String searchCondition, HttpCallback callback);

    void getSearchClueList(String potentialName, HttpCallback callback);

}
