/*
 * A parameterless void request whose outcome reaches the nested view as a ChooseCarTypeBean on
 * success or as a fail callback with no data.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ChooseCarTypeBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IChooseCarTypePresenter extends BasePresenter {
    void chooseCarType();

    interface IChooseCarTypeView extends IBaseView {
        void chooseCarTypeSuccess(ChooseCarTypeBean chooseCarTypeBean);
        void chooseCarTypeFail();
    }
}
