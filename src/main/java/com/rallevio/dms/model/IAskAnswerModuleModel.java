/*
 * Fetches resolved and unresolved lists one page at a time using pageNum and pageSize, plus a
 * personal ranking that takes only an HttpCallback.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IAskAnswerModuleModel extends IModel {

    void resolved(int pageNum, int pageSize, HttpCallback httpCallback);

    void unresolved(int pageNum, int pageSize, HttpCallback httpCallback);

    void mypersonalRanking(HttpCallback httpCallback);
}
