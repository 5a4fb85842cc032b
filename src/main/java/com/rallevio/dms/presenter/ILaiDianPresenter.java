/*
 * A void lookup by phoneNum and sellNum whose LaiDianBean result reaches the view through a single
 * success callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.LaiDianBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ILaiDianPresenter extends BasePresenter {
    void getLaiDianData(String phoneNum, String sellNum);

    interface ILaiDianView extends IBaseView {
        void getLaiDianSuccess(LaiDianBean data);
    }
}
