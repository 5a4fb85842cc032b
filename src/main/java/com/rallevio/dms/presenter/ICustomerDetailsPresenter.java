/*
 * A void lookup by id; the nested view receives a CustomerDetailsBean on success or a fail
 * callback with no data.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.CustomerDetailsBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ICustomerDetailsPresenter extends BasePresenter {
    void getReceptionDetails(String id);

    interface ICustomerDetailsView extends IBaseView {
        void getReceptionDetailsuccess(CustomerDetailsBean paramResult);
        void getReceptionDetailsFail();
    }
}
