/*
 * Declares the allocation-rule requests: listing telesales receivers, saving a rule from content,
 * receiver id and proportion strings, and setClue. setClue answers with a ClueBean and has no fail
 * callback.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.bean.SelectTelSalerBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ISettingAllocationRulesPresenter extends BasePresenter {
    void getAllocationTelsalerList();
    void saveAllocationSetting(String content, String receiverId, String proportion);
    void setClue();

    interface ISettingAllocationRulesView extends IBaseView {
        void getAllocationTelsalerListSuccess(SelectTelSalerBean selectTelSalerBean);
        void getAllocationTelsalerListFail();
        void saveAllocationSettingSuccess();
        void saveAllocationSettingFail();
        void setClueSuccess(ClueBean clueBean);
    }
}
