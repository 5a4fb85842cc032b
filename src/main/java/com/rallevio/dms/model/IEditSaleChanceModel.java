/*
 * Submits an edited chance as an EditSaleChanceBean and loads a chance by id.
 */
package com.rallevio.dms.model;

import com.rallevio.dms.bean.EditSaleChanceBean;
import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IEditSaleChanceModel extends IModel {
    /***
     * 编辑商机
     */
    void editSaleChance(EditSaleChanceBean editChanceBean, HttpCallback callback);

    /**
     * Keyed by saleChanceId, a plain String.
     */
    void getChanceDetails(String saleChanceId, HttpCallback callback);
}
