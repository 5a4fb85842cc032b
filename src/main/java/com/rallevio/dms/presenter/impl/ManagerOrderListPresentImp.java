/*
 * Loads a paged, filtered manager order list and the data for its filter choices, each through one
 * model request whose typed result goes to the view. Nothing in this class orders the two calls.
 * The filter request takes no arguments and does not depend on the list request, and the two share
 * only the inherited model and view. Results reach the view only while isAttachedView() is true.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ManagerOrderBaseData;
import com.rallevio.dms.model.IManagerOrderListModel;
import com.rallevio.dms.model.impl.ManagerOrderListModelImp;
import com.rallevio.dms.presenter.IManagerOrderListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.ManagerOrderRecordBean;
import com.galnovex.sh.common.http.HttpCallback;

public class ManagerOrderListPresentImp extends BasePresenterImp<IManagerOrderListPresenter.IManagerOrderListView, IManagerOrderListModel>
        implements IManagerOrderListPresenter {
    public ManagerOrderListPresentImp(IManagerOrderListPresenter.IManagerOrderListView view) {
        super(view);
    }


    /**
     * The model is created from the same view that this presenter serves.
     */
    @Override
    protected IManagerOrderListModel getModel(IManagerOrderListPresenter.IManagerOrderListView view) {
        return new ManagerOrderListModelImp(view);
    }

    /**
     * Eight values are forwarded unchanged and in the same order. Six of them are strings, so
     * swapping createTimeStart and createTimeEnd, or two ids, compiles silently.
     */
    @Override
    public void getManagerOrderListData(int pageNum, int pageSize, String searchContent, String seriesId, String sellor, String createOrder, String createTimeStart, String createTimeEnd) {
        model.getManagerOrderListData(pageNum, pageSize, searchContent, seriesId, sellor, createOrder, createTimeStart, createTimeEnd, new HttpCallback<ManagerOrderRecordBean>() {
            @Override
            public void onSuccess(ManagerOrderRecordBean managerOrderRecordBean) {
                // The record bean type comes from the shared common bean package, not from this
                // app's bean package. It is handed to the view as received.
                if (isAttachedView()) {
                    view.getManagerOrderListSuccess(managerOrderRecordBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    public void getManagerOrderFilterListData() {
        // The filter data is requested with no parameters, and ManagerOrderBaseData is passed to
        // getManagerOrderFilterListSuccess() unchanged.
        model.getManagerOrderFilterData(new HttpCallback<ManagerOrderBaseData>() {
            @Override
            public void onSuccess(ManagerOrderBaseData managerOrderBaseData) {
                if (isAttachedView()) {
                    view.getManagerOrderFilterListSuccess(managerOrderBaseData);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }
}
