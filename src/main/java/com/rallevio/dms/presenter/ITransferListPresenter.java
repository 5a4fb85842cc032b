/*
 * Declares two transfer-record lookups by employee name, one for threads and one for chances. Each
 * has a success and a fail callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.TransferClientRecordBean;
import com.rallevio.dms.bean.TransferThreadRecordBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.NormalListResult;

public interface ITransferListPresenter extends BasePresenter {
    void getTransferThreadListData(String employeeName);
    void getTransferChanceListData(String employeeName);

    interface ITransferListView extends IBaseView {
        /**
         * Thread records arrive wrapped in the common NormalListResult, while chance records come
         * as a TransferClientRecordBean.
         */
        void getTransferThreadListSuccess(NormalListResult<TransferThreadRecordBean> normalListResult);
        void getTransferThreadListFail();
        void getTransferChanceListSuccess(TransferClientRecordBean bean);
        void getTransferChanceListFail();
    }
}
