/*
 * Makes two calls, setClue and unreadReply, each taking only an HttpCallback.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IMineFragmentModel extends IModel {

    void setClue(HttpCallback httpCallback);

    void unreadReply(HttpCallback httpCallback);
}
