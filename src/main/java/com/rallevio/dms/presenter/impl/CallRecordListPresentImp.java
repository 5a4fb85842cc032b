/*
 * Loads one page of call records for a business object. getCallRecordListData forwards paging and
 * the business type and id to a CallRecordListModel. The resulting CallRecordListData goes to the
 * view when the view is attached. On failure the callback returns without calling the view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.CallRecordListData;
import com.rallevio.dms.model.ICallRecordListModel;
import com.rallevio.dms.model.impl.CallRecordListModel;
import com.rallevio.dms.presenter.ICallRecordListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class CallRecordListPresentImp extends BasePresenterImp<ICallRecordListPresenter.ICallRecordListView, ICallRecordListModel> implements ICallRecordListPresenter {

    public CallRecordListPresentImp(ICallRecordListPresenter.ICallRecordListView view) {
        super(view);
    }

    @Override
    public void getCallRecordListData(int page, int rows, String businessType, String businessId) {
        // page and rows go to the model together with the business type and id strings as given.
        model.getCallRecordList(page, rows, businessType, businessId, new HttpCallback<CallRecordListData>() {
            @Override
            public void onSuccess(CallRecordListData data) {
                // The attachment check drops responses that arrive after the view has gone.
                if (isAttachedView()) {
                    view.getCallRecordListDataSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (!isAttachedView()) return;
            }
        });
    }

    @Override
    protected ICallRecordListModel getModel(ICallRecordListView view) {
        // The model receives the view, as in the other presenters of this package.
        return new CallRecordListModel(view);
    }
}
