/*
 * Loads the lists used to distribute threads and sales chances: an unpaged thread list, a paged
 * thread list, and a chance list filtered by user and search condition. Each request goes through
 * the model, and its callback passes the result to the view while the view is attached. All three
 * failures report through the same view method, getThreadDistributeListDataFail, so that call
 * alone does not tell the view which list failed.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.DisChanceListBean;
import com.rallevio.dms.bean.DistributeThreadListData;
import com.rallevio.dms.bean.ThreadDistributeThreadListBean;
import com.rallevio.dms.model.IDistributeThreadListModel;
import com.rallevio.dms.model.impl.DistributeThreadListModelImp;
import com.rallevio.dms.presenter.IDistributeThreadListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class DistributeThreadListPresentImp
        extends BasePresenterImp<IDistributeThreadListPresenter.IDistributeThreadListView,IDistributeThreadListModel>
        implements IDistributeThreadListPresenter {


    public DistributeThreadListPresentImp(IDistributeThreadListPresenter.IDistributeThreadListView view) {
        super(view);
    }

    /**
     * Builds the model around the same view the presenter was given.
     */
    @Override
    protected IDistributeThreadListModel getModel(IDistributeThreadListView view) {
        return new DistributeThreadListModelImp(view);
    }

    /**
     * Arguments reach the model in the order received, and since all are Strings, a swap at a
     * call site still compiles.
     */
    @Override
    public void getThreadDistributeListData(String isDistribute, String cusName, String employeeNo) {
        model.getThreadDistributeListData(isDistribute, cusName, employeeNo, new HttpCallback<ThreadDistributeThreadListBean>() {
            @Override
            public void onSuccess(ThreadDistributeThreadListBean data) {
                // Both outcomes are dropped if the view has been detached before the reply
                // arrives.
                if(isAttachedView()){
                    view.getThreadDistributeListDataSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if(isAttachedView()){
                    view.getThreadDistributeListDataFail();
                }
            }
        });
    }

    /**
     * pageIndex and pageSize are forwarded unchanged, with no check here. The filters are the same
     * as in getThreadDistributeListData, but the result type is DistributeThreadListData.
     */
    @Override
    public void getDistributeThreadListData(int pageIndex, int pageSize, String isDistribute, String cusName, String employeeNo) {
        model.getDistributeThreadListData(pageIndex, pageSize, isDistribute, cusName, employeeNo, new HttpCallback<DistributeThreadListData>() {
            @Override
            public void onSuccess(DistributeThreadListData data) {
                if (isAttachedView()){
                    view.getDistributeThreadListSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()){
                    view.getThreadDistributeListDataFail();
                }
            }
        });
    }

    /**
     * Uses its own user id and search condition, separate from the values passed to the other two
     * list requests.
     */
    @Override
    public void getDistributeChanceListData(String userId, String searchCondition) {
        // The DisChanceListBean result goes to the view unchanged, while a failure uses the thread
        // list's failure method.
        model.getDistributeChanceListData(userId, searchCondition, new HttpCallback<DisChanceListBean>() {
            @Override
            public void onSuccess(DisChanceListBean data) {
                if (isAttachedView()){
                view.getDistributeChanceListSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()){
                    view.getThreadDistributeListDataFail();
                }
            }
        });
    }
}
