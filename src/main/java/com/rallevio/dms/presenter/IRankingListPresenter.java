/*
 * Declares one ranking request, which takes a time and a ranking type as strings, and the view
 * callbacks for its result or its failure.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.RankingBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IRankingListPresenter extends BasePresenter {
    void rankingList(String time,String rankingType);

    interface IRankingListView extends IBaseView {
        void rankingListSuccess(RankingBean bean, String tag);
        void rankingListFail();
    }
}
