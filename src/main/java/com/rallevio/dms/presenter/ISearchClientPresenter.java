/*
 * Declares two searches that take the same client string, one answered with flow records and one
 * with clues. Only the flow search declares a fail callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.SearchClueBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.SearchFlowBean;

public interface ISearchClientPresenter extends BasePresenter {
    void getSearchClientBack(String clientString);
    void getSearchClueBack(String clientString);

    interface ISearchClientView extends IBaseView {
        void getSearchClientSuccess(SearchFlowBean searchFlowBean);
        void getSearchClientFail();
        void getSearchClueSuccess(SearchClueBean searchClueBean);
    }
}
