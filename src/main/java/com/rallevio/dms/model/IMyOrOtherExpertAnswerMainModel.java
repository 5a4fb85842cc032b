/*
 * Declares two requests keyed by one id string, for the user's answers and for a personal ranking,
 * each answered through an HttpCallback.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IMyOrOtherExpertAnswerMainModel extends IModel{
    void myAnswer(String id, HttpCallback httpCallback);
    void mypersonalRanking(String id, HttpCallback httpCallback);
}
