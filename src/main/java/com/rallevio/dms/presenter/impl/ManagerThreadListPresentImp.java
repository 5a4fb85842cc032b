/*
 * Drives a manager's thread list screen. A paged, filtered thread list, the full car series list
 * and an employee list are each fetched through the model, and the typed results go to the view.
 * Every method returns at once, and an anonymous HttpCallback later calls the view, but only while
 * isAttachedView() is true. Only the thread list request reports failure to the view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ManagerThreadListData;
import com.rallevio.dms.bean.SaleItemBean;
import com.rallevio.dms.model.IManagerThreadListModel;
import com.rallevio.dms.model.impl.ManagerThreadListModelImp;
import com.rallevio.dms.presenter.IManagerThreadListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.http.HttpCallback;

public class ManagerThreadListPresentImp extends BasePresenterImp<IManagerThreadListPresenter.IManagerThreadListView, IManagerThreadListModel>
        implements IManagerThreadListPresenter {
    public ManagerThreadListPresentImp(IManagerThreadListPresenter.IManagerThreadListView view) {
        super(view);
    }


    /**
     * The model is built around the view given to this presenter.
     */
    @Override
    protected IManagerThreadListModel getModel(IManagerThreadListPresenter.IManagerThreadListView view) {
        return new ManagerThreadListModelImp(view);
    }

    /**
     * filterType is kept out of the model call and returned to the view together with the result.
     * For example, a request for page 1 with filterType "A" followed by one with "B" yields two
     * responses, and each comes back paired with its own filterType, whichever finishes first.
     */
    @Override
    public void getManagerThreadListData(int pageIndex, int pageSize, String searchContent, String seriesId, String clueSourceStatus, String clueStatus, String owner, String filterType) {
        model.getManagerThreadListData(pageIndex, pageSize, searchContent, seriesId, clueSourceStatus, clueStatus, owner, new HttpCallback<ManagerThreadListData>() {
            @Override
            public void onSuccess(ManagerThreadListData dataBean) {
                // Without this check, a late response could call into a view that has already
                // detached.
                if (isAttachedView()){
                    view.getManagerThreadListSuccess(dataBean,filterType);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                // Only the fact of failure reaches the view; httpResponse is not forwarded.
                if (isAttachedView()){
                    view.getManagerThreadListFail();
                }
            }
        });
    }

    @Override
    public void getAllSeriesData() {
        // The series list is passed on still wrapped in NormalListResult.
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

    @Override
    public void getEmployeeListData(String employeeName, String roleType) {
        // The employee list comes from the model's sales-list request. employeeName and roleType
        // go through unchanged, and the list is handed to getSalesListSuccess().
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
