/*
 * A single void request submits a ChanceFollowBean; the nested view learns the outcome only from a
 * success or fail callback, neither of which carries data.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IChanceDefeatReasonPresenter extends BasePresenter {
    void chanceDefeatReason(ChanceFollowBean followBean);

    interface IChanceDefeatReasonView extends IBaseView {
        void chanceDefeatReasonSuccess();
        void chanceDefeatReasonFail();
    }
}
