/*
 * Submits an edited thread, loads thread details by id, and reads sex and pay-type lists.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.EditThreadBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IEditThreadModel extends IModel {
    /***
     * 编辑线索
     */
    void editThread( EditThreadBean editThreadBean,  HttpCallback callback);
    /***
     * 编辑线索详情
     */
    void getThreadDetails(String id, HttpCallback callback);

    /**
     * These two lookups have the same signatures as in ICreatThreadModel and are keyed by dicCode.
     */
    void selectSex(String dicCode, HttpCallback callback);

    void selectPayType(String dicCode, HttpCallback callback);
}
