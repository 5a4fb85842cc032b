/*
 * Pairs three presenter requests with view callbacks; each request returns void, so its outcome
 * reaches the caller only through the matching success or fail method on the nested view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.AskAnswerModuleBean;
import com.rallevio.dms.bean.ClueBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IAskAnswerModulePresenter extends BasePresenter {
    /**
     * pageNum and pageSize page this list; resolved takes the same pair, while personalRanking
     * takes none.
     */
    void unresolved(int pageNum, int pageSize);
    void resolved(int pageNum, int pageSize);
    void personalRanking();

    interface IAskAnswerModuleView extends IBaseView {
        void unresolvedSuccess(AskAnswerModuleBean beanInfo);
        void unresolvedFail();
        void resolvedSuccess(AskAnswerModuleBean beanInfo);
        void resolvedFail();
        void mypersonalRankingSuccess(ClueBean beanInfo);
        void mypersonalRankingFail();
    }
}
