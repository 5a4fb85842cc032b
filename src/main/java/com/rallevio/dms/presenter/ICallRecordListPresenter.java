/*
 * One paged request filtered by businessType and businessId returns void and hands its result to
 * the view through a single success callback, with no failure callback declared.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.CallRecordListData;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ICallRecordListPresenter extends BasePresenter {
    void getCallRecordListData(int page, int rows, String businessType, String businessId);

    interface ICallRecordListView extends IBaseView {
        void getCallRecordListDataSuccess(CallRecordListData data);
    }
}
