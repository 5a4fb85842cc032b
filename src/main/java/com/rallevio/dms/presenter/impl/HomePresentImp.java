/*
 * Relays home-screen data requests from the view to a HomeModelImp and hands each parsed result
 * back to the view. Every public method builds an anonymous HttpCallback and passes it to the
 * model along with any paging or filter arguments. It then returns at once, and results arrive
 * later through that callback. Each callback that touches the view first checks isAttachedView(),
 * so a reply that comes in after the view has detached is dropped. getModel creates the
 * HomeModelImp from the same view the constructor receives.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ChanceNumBean;
import com.rallevio.dms.bean.HamePageReportBean;
import com.rallevio.dms.bean.HomeThreadListData;
import com.rallevio.dms.bean.NoticeListBean;
import com.rallevio.dms.bean.ProgressNumBean;
import com.rallevio.dms.bean.RetainClueOrProjectBean;
import com.rallevio.dms.bean.SelectOutStockPersonBean;
import com.rallevio.dms.model.IHomeModel;
import com.rallevio.dms.model.impl.HomeModelImp;
import com.rallevio.dms.presenter.IHomePresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.galnovex.sh.common.http.HttpCallback;

public class HomePresentImp extends BasePresenterImp<IHomePresenter.IHomeView,IHomeModel> implements IHomePresenter{

    public HomePresentImp(IHomeView iHomeView) {
        super(iHomeView);
    }

    @Override
    protected IHomeModel getModel(IHomeView iHomeView) {
        return new HomeModelImp(iHomeView);
    }

    @Override
    public void getDistributeThreadListData(int page, int pageSize, String isDistribute, String cusName) {
        // Page, page size, isDistribute and cusName are passed to the model unchanged. Both
        // success and failure are reported to the view.
        model.getDistributeThreadListData(page, pageSize, isDistribute, cusName, new HttpCallback<HomeThreadListData>() {
            @Override
            public void onSuccess(HomeThreadListData data) {
                // The attach check keeps a late reply from calling into a view that is no longer
                // attached to this presenter.
                if (isAttachedView())
                    view.getDistributeThreadListSuccess(data);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView())
                    view.getDistributeThreadListFail();
            }
        });

    }

    @Override
    public void getListAllRegion() {
        // The presenter method is getListAllRegion, while the model method is getAllListRegion.
        // The whole region dictionary comes back as one Dictdata_AreaBean1.
        model.getAllListRegion(new HttpCallback<Dictdata_AreaBean1>() {
            @Override
            public void onSuccess(Dictdata_AreaBean1 region) {
                // Only a successful reply reaches the view; a failed request produces no view
                // call.
                if (isAttachedView()) view.getListAllRegionSuccess(region);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) ;
            }
        });
    }

    @Override
    public void getListRetainClueOrProject(int page,int pageSize) {
        // Unlike the distribute list, only page and pageSize are sent, with no filter argument.
        model.getListRetainClueOrProject(page, pageSize, new HttpCallback<RetainClueOrProjectBean>() {
            @Override
            public void onSuccess(RetainClueOrProjectBean data) {
                if (isAttachedView()) view.getListRetainClueOrProjectSuccess(data);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView());
            }
        });
    }

    /**
     * This count request and the three after it (out-stock person page, home report and project or
     * order number) report only success to the view. A failed request makes no view call.
     */
    @Override
    public void getSelectOutStockNum() {
        model.getSelectOutStockNum(new HttpCallback<ProgressNumBean>() {
            @Override
            public void onSuccess(ProgressNumBean progressNumBean) {
                if (isAttachedView()) view.getSelectOutStockNumSuccess(progressNumBean);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    public void getSelectOutStockPerson(int pageIndex, int pageSize) {
        // pageIndex and pageSize pass through unchanged, and the bean goes to
        // view.getSelectOutStockPerson as received.
        model.getSelectOutStockPerson(pageIndex, pageSize, new HttpCallback<SelectOutStockPersonBean>() {
            @Override
            public void onSuccess(SelectOutStockPersonBean progressNumBean) {
                if (isAttachedView()) view.getSelectOutStockPerson(progressNumBean);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    public void getHomePageRePort() {
        // The presenter method is spelled getHomePageRePort but calls model.getHomePageReport, and
        // the result type is HamePageReportBean.
        model.getHomePageReport(new HttpCallback<HamePageReportBean>() {
            @Override
            public void onSuccess(HamePageReportBean hamePageReportBean) {
                if (isAttachedView()) view.getHomePageReportSuccess(hamePageReportBean);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    public void getSelectProjectOrOrderNum() {
        model.getSelectProjectOrOrderNum(new HttpCallback<ChanceNumBean>() {
            @Override
            public void onSuccess(ChanceNumBean chanceNumBean) {
                if (isAttachedView()) view.getSelectProjectOrOrderNum(chanceNumBean);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    public void getNoticeList(int current, int readStatus, int size) {
        // current, readStatus and size are forwarded unchanged. The same request exists in
        // IReceptionistPresentImp.
        model.getNoticeList(current, readStatus, size, new HttpCallback<NoticeListBean>() {
            @Override
            public void onSuccess(NoticeListBean noticeListBean) {
                if (isAttachedView()) view.getNoticeListSuccess(noticeListBean);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }
}
