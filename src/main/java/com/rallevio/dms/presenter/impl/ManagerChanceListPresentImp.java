/*
 * Turns view requests into model calls for a paged, filtered chance list, the full car series list
 * and an employee list, and hands each typed result back to the view. Every method returns at
 * once; an anonymous HttpCallback later calls the matching view method, and only while
 * isAttachedView() is true. The model and view fields come from BasePresenterImp, and the
 * callbacks share no other state. Of the three requests, only the chance list tells the view when
 * it fails, through getManagerChanceListFail().
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ManagerChanceListBean;
import com.rallevio.dms.bean.SaleItemBean;
import com.rallevio.dms.model.IManagerChanceListModel;
import com.rallevio.dms.model.impl.ManagerChanceListModelImp;
import com.rallevio.dms.presenter.IManagerChanceListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.http.HttpCallback;

public class ManagerChanceListPresentImp extends BasePresenterImp<IManagerChanceListPresenter.IManagerChanceListView, IManagerChanceListModel>
        implements IManagerChanceListPresenter {
    public ManagerChanceListPresentImp(IManagerChanceListPresenter.IManagerChanceListView view) {
        super(view);
    }


    /**
     * The model is built around the same view instance that this presenter serves.
     */
    @Override
    protected IManagerChanceListModel getModel(IManagerChanceListPresenter.IManagerChanceListView view) {
        return new ManagerChanceListModelImp(view);
    }


    /**
     * pageIndex through consultants go to the model unchanged and in the same order. filterType is
     * never sent to the model. Instead, the callback captures it and returns it with the result,
     * so each response carries the filterType of the request that produced it, even if a later
     * request has started since.
     */
    @Override
    public void getManagerChanceListData(int pageIndex, int pageSize, String searchContent, String intentLevel, String projectStatus, String intentSeries, String consultants, String filterType) {
        model.getManagerChanceListData(pageIndex, pageSize, searchContent, intentLevel, projectStatus, intentSeries, consultants, new HttpCallback<ManagerChanceListBean>() {
            @Override
            public void onSuccess(ManagerChanceListBean dataBean) {
               // A response that arrives after the view has detached is dropped here instead of
               // reaching the view.
               if (isAttachedView()){
                   view.getManagerChanceListSuccess(dataBean,filterType);
               }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                // The view only learns that the request failed; nothing from httpResponse is
                // passed on.
                if (isAttachedView()){
                    view.getManagerChanceListFail();
                }
            }
        });
    }

    @Override
    public void getAllSeriesData() {
        // The series list reaches the view still wrapped in NormalListResult, exactly as the model
        // returned it.
        model.getAllSeriesData(new HttpCallback<NormalListResult<SeriesBean>>() {

            @Override
            public void onSuccess(NormalListResult<SeriesBean> seriesBeanNormalListResult) {
                if (isAttachedView()) {
                    view.getListAllCarSeriesSuccess(seriesBeanNormalListResult);
                }


            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {

                }
            }
        });
    }

    /**
     * The employee list comes from the model's sales-list request. employeeName and roleType are
     * forwarded unchanged, and the result goes to getSalesListSuccess().
     */
    @Override
    public void getEmployeeListData(String employeeName, String roleType) {
        model.getSalesListData(employeeName, roleType, new HttpCallback<NormalListResult<SaleItemBean>>() {
            @Override
            public void onSuccess(NormalListResult<SaleItemBean> dataException) {
                if (isAttachedView()){
                    view.getSalesListSuccess(dataException);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }

        });
    }
}
