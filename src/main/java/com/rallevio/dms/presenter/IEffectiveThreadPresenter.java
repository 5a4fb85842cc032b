/*
 * A ThreadFollowBean submission, two dictionary lookups by type and a time-limit fetch, each
 * answered by a success and fail callback on the nested view. The submission's success carries no
 * data; the lookups return a NormalListResult of Dict_data_TCCodeBean and the fetch a
 * ThreadTimeLimitBean.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;

public interface IEffectiveThreadPresenter extends BasePresenter {
    void effectiveThread(ThreadFollowBean threadFollowBean);
    void selectFollowMode(String type);
    void selectFollowType(String type);
    void selectTimeLimitByLevel();

    interface IEffectiveThreadView extends IBaseView {
        void effectiveThreadSuccess();
        void effectiveThreadFail();
        void selectFollowModeSuccess(NormalListResult<Dict_data_TCCodeBean> normalListResult);
        void selectFollowModeFail();
        void selectFollowTypeSuccess(NormalListResult<Dict_data_TCCodeBean> normalListResult);
        void selectFollowTypeFail();
        void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean threadTimeLimitBean);
        void selectTimeLimitByLevelFail();
    }
}
