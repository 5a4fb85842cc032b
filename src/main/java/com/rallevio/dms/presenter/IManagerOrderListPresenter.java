/*
 * A paged order list request filtered by searchContent, seriesId, sellor, createOrder and a
 * createTimeStart to createTimeEnd range, plus a parameterless fetch returning
 * ManagerOrderBaseData; no fail callbacks are declared.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ManagerOrderBaseData;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.ManagerOrderRecordBean;

public interface IManagerOrderListPresenter extends BasePresenter {
    void getManagerOrderListData(int pageNum, int pageSize, String searchContent, String seriesId, String sellor, String createOrder, String createTimeStart, String createTimeEnd);
    void getManagerOrderFilterListData();

    interface IManagerOrderListView extends IBaseView {
        void getManagerOrderListSuccess(ManagerOrderRecordBean beanList);
        void getManagerOrderFilterListSuccess(ManagerOrderBaseData bean);
    }
}
