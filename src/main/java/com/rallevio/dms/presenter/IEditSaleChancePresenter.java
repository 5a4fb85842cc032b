/*
 * An edit submission and a detail lookup by projectId, each answered by a success and fail
 * callback on the nested view; only the lookup's success carries data, a ChanceDetailsBean.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ChanceDetailsBean;
import com.rallevio.dms.bean.EditSaleChanceBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IEditSaleChancePresenter extends BasePresenter {
    void editSaleChance(EditSaleChanceBean bean);
    void getChanceDetails(String projectId);

    interface IEditSaleChanceView extends IBaseView {
        void editSaleChanceSuccess();
        void editSaleChanceFail();
        void getChanceDetailsSuccess(ChanceDetailsBean bean);
        void getChanceDetailsFail();
    }
}
