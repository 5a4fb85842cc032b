/*
 * Two void lookups by id, one returning an AnswerBean and one a ClueBean ranking, each through a
 * success and fail callback on the nested view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.AnswerBean;
import com.rallevio.dms.bean.ClueBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IMyOrOtherExpertAnswerMainPresenter extends BasePresenter {
    void myAnswer(String id);
    void personalRanking(String id);

    interface IMyOrOtherExpertAnswerMainView extends IBaseView {
        void myAnswerSuccess(AnswerBean aBean);
        void myAnswerFail();
        void mypersonalRankingSuccess(ClueBean bean);
        void mypersonalRankingFail();
    }
}
