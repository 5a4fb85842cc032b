/*
 * Declares test-drive detail requests keyed by id: loading the details and cancelling the test
 * drive.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ITestDriverDetailsModel extends IModel{
    void getTestDriveDetails(String id,HttpCallback callback);
    void cancelTestDriver(String id, HttpCallback callback);

}
