/*
 * Declares the receptionist home's two paged requests, notices filtered by read status and the
 * home list, with their view callbacks; only the home list has a fail callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.NoticeListBean;
import com.rallevio.dms.bean.ReceptionistHomeListBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IReceptionistPresenter extends BasePresenter {
    void getNoticeList(int pageNum, int readStatus, int pageSize);
    void getReceptionistHomeData(int page, int pageSize);

    interface IReceptionistView extends IBaseView {
        void getNoticeListSuccess(NoticeListBean noticeListBean);
        void getReceptionistHomeDataSuccess(ReceptionistHomeListBean data);
        void getReceptionistHomeDataFail();
    }
}
