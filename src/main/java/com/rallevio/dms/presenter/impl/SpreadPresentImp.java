/*
 * Loads the data for a home screen: a paged flow list, follow-up plan lists, a cleared-thread
 * list, the full region list, test-drive and sales-visit summaries, and a paged notice list. Each
 * method hands its arguments to SpreadModelImp together with a callback. The callback forwards the
 * typed result to the matching ISpreadView success method, or calls the fail method, only while
 * isAttachedView() is true. Paging values are not validated or adjusted here. The methods share no
 * state in this class and can be called in any order.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.FollowUpRecordBean;
import com.rallevio.dms.bean.HomeFlowListBean;
import com.rallevio.dms.bean.HomeSaleVisitBean;
import com.rallevio.dms.bean.HomeTestDriverBean;
import com.rallevio.dms.bean.NetFollowUpRecordBean;
import com.rallevio.dms.bean.NoticeListBean;
import com.rallevio.dms.model.ISpreadModel;
import com.rallevio.dms.model.impl.SpreadModelImp;
import com.rallevio.dms.presenter.ISpreadPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.galnovex.sh.common.http.HttpCallback;

public class SpreadPresentImp extends BasePresenterImp<ISpreadPresenter.ISpreadView, ISpreadModel> implements ISpreadPresenter {
    public SpreadPresentImp(ISpreadView view) {
        super(view);
    }

    @Override
    protected ISpreadModel getModel(ISpreadView view) {
        // The model is built around the same view passed to getModel.
        return new SpreadModelImp(view);
    }

    /**
     * 首页详细数据
     *
     * @param currentPage
     * @param pageSize
     */
    @Override
    public void getHomeFlowList(int currentPage, int pageSize) {
        // This calls the model's getSpreadData. currentPage and pageSize are forwarded untouched,
        // so a zero or negative value is sent as is.
        model.getSpreadData(currentPage, pageSize, new HttpCallback<HomeFlowListBean>() {
            @Override
            public void onSuccess(HomeFlowListBean homeFlowListBean) {
                if (isAttachedView()) {
                    view.getHomeFlowListSuccess(homeFlowListBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // Failure passes no details: the HttpResponse is dropped, and the view only learns
                // that the request failed.
                if (isAttachedView()) {
                    view.getHomeFlowListFail();
                }
            }
        });
    }

    @Override
    public void getFollowUpPlanListData(int currentPage, int pageSize) {
        // The callback lists onFailure before onSuccess, and that source order has no effect on
        // which one runs.
        model.getFollowUpPlanListData(currentPage, pageSize, new HttpCallback<FollowUpRecordBean>() {
            @Override
            public void onFailure(HttpResponse response) {
                // A failed follow-up request calls getFollowUpPlanListFail only if the view is
                // still attached; otherwise nothing happens.
                if (isAttachedView()) {
                    view.getFollowUpPlanListFail();
                }
            }

            @Override
            public void onSuccess(FollowUpRecordBean followUpRecordBean) {
                if (isAttachedView()) {
                    view.getFollowUpPlanListSuccess(followUpRecordBean);
                }
            }
        });
    }

    @Override
    public void getNetFollowUpPlanListData(int currentPage, int pageSize) {
        // Net follow-up plans come back as NetFollowUpRecordBean, a different type from the
        // FollowUpRecordBean of getFollowUpPlanListData.
        model.getNetFollowUpPlanListData(currentPage, pageSize, new HttpCallback<NetFollowUpRecordBean>() {
            @Override
            public void onSuccess(NetFollowUpRecordBean followUpRecordBean) {
                if (isAttachedView()) {
                    view.getNetFollowUpPlanListSuccess(followUpRecordBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getNetFollowUpPlanListFail();
                }
            }
        });
    }

    @Override
    public void getClearThreadList(int currentPage, int pageSize) {
        // This calls the model's getClearThread, which also answers with NetFollowUpRecordBean.
        // The result goes to getClearThreadListSuccess, not to the net follow-up view methods.
        model.getClearThread(currentPage, pageSize, new HttpCallback<NetFollowUpRecordBean>() {
            @Override
            public void onSuccess(NetFollowUpRecordBean followUpRecordBean) {
                if (isAttachedView()) {
                    view.getClearThreadListSuccess(followUpRecordBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getClearThreadListFail();
                }
            }
        });
    }

    @Override
    public void getListAllRegion() {
        // Takes no paging arguments and forwards to the model's getAllListRegion, and the whole
        // Dictdata_AreaBean1 result is passed to the view.
        model.getAllListRegion(new HttpCallback<Dictdata_AreaBean1>() {
            @Override
            public void onSuccess(Dictdata_AreaBean1 areaListBean) {
                if (isAttachedView()) {
                    view.getListAllRegionSuccess(areaListBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getListAllRegionFail();
                }
            }
        });
    }

    @Override
    public void getHomeDriverTesting(String appRoleCode) {
        // appRoleCode is forwarded untouched. This class uses it for nothing else.
        model.getHomeDriverTesting(appRoleCode, new HttpCallback<HomeTestDriverBean>() {
            @Override
            public void onSuccess(HomeTestDriverBean homeTestDriverBean) {
                // The test-drive summary is delivered to the view unchanged.
                if (isAttachedView()) {
                    view.getHomeDriverTestingSuccess(homeTestDriverBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getHomeDriverTestingFail();
                }
            }
        });
    }

    @Override
    public void getHomeSaleVisit() {
        // Like getListAllRegion, this request has no parameters, and the HomeSaleVisitBean is
        // passed on unchanged.
        model.getHomeSaleVisit(new HttpCallback<HomeSaleVisitBean>() {
            @Override
            public void onSuccess(HomeSaleVisitBean homeSaleVisitBean) {
                if (isAttachedView()) {
                    view.getHomeSaleVisitSuccess(homeSaleVisitBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getHomeSaleVisitFail();
                }
            }
        });
    }

    /**
     * 获取重要通知
     *
     * @param currentPage
     * @param readStatus
     * @param pageSize
     */
    @Override
    public void getNoticeList(int currentPage, int readStatus, int pageSize) {
        // readStatus travels with the paging values as a plain int. The view receives the list
        // only on success.
        model.getNoticeList(currentPage, readStatus, pageSize, new HttpCallback<NoticeListBean>() {
            @Override
            public void onSuccess(NoticeListBean datas) {
                if (isAttachedView()) {
                    view.getNoticeListSuccess(datas);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
            }
        });
    }
}
