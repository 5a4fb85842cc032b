/*
 * Eight void requests, each answered by one success callback on the nested view; only the
 * distribute thread list also has a fail callback. Some view callbacks reuse the request's own
 * name instead of ending in Success.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ChanceNumBean;
import com.rallevio.dms.bean.HamePageReportBean;
import com.rallevio.dms.bean.HomeThreadListData;
import com.rallevio.dms.bean.NoticeListBean;
import com.rallevio.dms.bean.ProgressNumBean;
import com.rallevio.dms.bean.RetainClueOrProjectBean;
import com.rallevio.dms.bean.SelectOutStockPersonBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;

public interface IHomePresenter extends BasePresenter {
    void getDistributeThreadListData(int page, int pageSize, String isDistribute, String cusName);
    void getListAllRegion();
    void getListRetainClueOrProject(int page,int pageSize);
    void getSelectOutStockNum();
    void getSelectOutStockPerson(int pageIndex, int pageSize);
    void getHomePageRePort();
    void getSelectProjectOrOrderNum();
    /**
     * readStatus sits between current and size, so these three plain int arguments are easy to
     * swap without the compiler noticing.
     */
    void getNoticeList(int current, int readStatus, int size);

    interface IHomeView extends IBaseView {
        void getDistributeThreadListSuccess(HomeThreadListData data);
        void getDistributeThreadListFail();
        void getListAllRegionSuccess(Dictdata_AreaBean1 region);
        void getListRetainClueOrProjectSuccess(RetainClueOrProjectBean data);
        void getSelectOutStockNumSuccess(ProgressNumBean progressNumBean);
        /**
         * This callback and getSelectProjectOrOrderNum share their names with presenter requests
         * but belong to the view and carry the results.
         */
        void getSelectOutStockPerson(SelectOutStockPersonBean selectOutStockPersonBean);
        void getHomePageReportSuccess(HamePageReportBean hamePageReportBean);
        void getSelectProjectOrOrderNum(ChanceNumBean chanceNumBean);
        void getNoticeListSuccess(NoticeListBean noticeListBean);
    }
}
