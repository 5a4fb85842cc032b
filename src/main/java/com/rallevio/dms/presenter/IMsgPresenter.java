/*
 * A notice list request and a detail lookup by messageId, each answered by a success and fail
 * callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.NoticeDetailsBean;
import com.rallevio.dms.bean.NoticeListBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IMsgPresenter extends BasePresenter {
    /**
     * type sits between pageNum and pageSize, so all three ints must be passed in exactly this
     * order.
     */
    void getNoticeList(int pageNum, int type, int pageSize);
    void getNoticeDetail(String messageId);

    interface IMsgView extends IBaseView {
        void getNoticeListSuccess(NoticeListBean bean);
        void getNoticeListFail();
        void getNoticeDetailSuccess(NoticeDetailsBean bean);
        void getNoticeDetailFail();
    }
}
