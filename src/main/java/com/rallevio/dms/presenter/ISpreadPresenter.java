/*
 * Declares the home screen's requests: four paged lists (flow, follow-up, net follow-up and
 * clear-thread), all regions, test drives for an app role code, sale visits, and paged notices by
 * read status. Every request except the notice list has both a success and a fail callback on the
 * view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.FollowUpRecordBean;
import com.rallevio.dms.bean.HomeFlowListBean;
import com.rallevio.dms.bean.HomeSaleVisitBean;
import com.rallevio.dms.bean.HomeTestDriverBean;
import com.rallevio.dms.bean.NetFollowUpRecordBean;
import com.rallevio.dms.bean.NoticeListBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;

public interface ISpreadPresenter extends BasePresenter {
    void getHomeFlowList(int currentPage, int pageSize);
    void getFollowUpPlanListData(int currentPage, int pageSize);
    void getNetFollowUpPlanListData(int currentPage, int pageSize);
    void getClearThreadList(int currentPage, int pageSize);
    void getListAllRegion();
    /**
     * This is the only request here that takes a role code as its argument.
     */
    void getHomeDriverTesting(String appRoleCode);
    void getHomeSaleVisit();
    void getNoticeList(int currentPage, int readStatus, int pageSize);

    interface ISpreadView extends IBaseView {
        void getHomeFlowListSuccess(HomeFlowListBean homeFlowListBean);
        void getHomeFlowListFail();
        void getFollowUpPlanListFail();
        void getFollowUpPlanListSuccess(FollowUpRecordBean followUpRecordBean);
        void getNetFollowUpPlanListSuccess(NetFollowUpRecordBean netFollowUpRecordBean);
        void getNetFollowUpPlanListFail();
        /**
         * The clear-thread result reuses NetFollowUpRecordBean, the same type that the net
         * follow-up list delivers.
         */
        void getClearThreadListSuccess(NetFollowUpRecordBean netFollowUpRecordBean);
        void getClearThreadListFail();
        /**
         * Regions arrive as Dictdata_AreaBean1 from the common database package, not as a bean of
         * this app.
         */
        void getListAllRegionSuccess(Dictdata_AreaBean1 areaListBean);
        void getListAllRegionFail();
        void getHomeDriverTestingSuccess(HomeTestDriverBean homeTestDriverBean);
        void getHomeDriverTestingFail();
        void getHomeSaleVisitSuccess(HomeSaleVisitBean indexVisitBean);
        void getHomeSaleVisitFail();
        void getNoticeListSuccess(NoticeListBean noticeListBean);
    }
}
