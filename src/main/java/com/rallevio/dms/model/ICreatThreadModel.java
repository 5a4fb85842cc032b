/*
 * Creates a thread from an EditThreadBean. It also offers lookups: time limits by level, a phone
 * check, conversion by id, and sex and pay-type lists by dictionary code.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.EditThreadBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ICreatThreadModel extends IModel{
    void creatThread(EditThreadBean editThreadBean, HttpCallback callback);

    void selectTimeLimitByLevel(HttpCallback callback);
    void selectPhone(String phone, HttpCallback callback);
    void addConvert(String id, HttpCallback callback);

    void selectSex(String dicCode, HttpCallback callback);

    void selectPayType(String dicCode, HttpCallback callback);
}
