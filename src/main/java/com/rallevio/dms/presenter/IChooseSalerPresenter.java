/*
 * One void search by a condition string, answered through the nested view by a ChooseSalerBean on
 * success or by a fail callback with no data.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ChooseSalerBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IChooseSalerPresenter extends BasePresenter {
    void getSaleList(String condition);

    interface IChooseSalerView extends IBaseView {
        void getSaleListSuccess(ChooseSalerBean result);
        void getSaleListFail();
    }
}
