/*
 * A void lookup by id whose CustomerHistoryOfferBean result reaches the nested view on success,
 * with a fail callback carrying no data otherwise.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.CustomerHistoryOfferBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ICustomerOneOfferHistoryPresenter extends BasePresenter {
    void getOnePriceHistory(String id);

    interface ICustomerOneOfferHistoryView extends IBaseView {
        void getOnePriceHistorySuccess(CustomerHistoryOfferBean customerHistoryOfferBean);
        void getOnePriceHistoryFail();
    }
}
