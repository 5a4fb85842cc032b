/*
 * Drives an allocation-rules settings screen: it loads the tel-saler list, saves an allocation
 * setting and fetches clue data, each through SettingAllocationRulesModelImp. Every reply is
 * routed to ISettingAllocationRulesView only while isAttachedView() is true. The three calls are
 * independent in this class, and none reads state left by another.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.bean.SelectTelSalerBean;
import com.rallevio.dms.model.ISettingAllocationRulesModel;
import com.rallevio.dms.model.impl.SettingAllocationRulesModelImp;
import com.rallevio.dms.presenter.ISettingAllocationRulesPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class SettingAllocationRulesPresentImp extends BasePresenterImp<ISettingAllocationRulesPresenter.ISettingAllocationRulesView, ISettingAllocationRulesModel> implements ISettingAllocationRulesPresenter {
    public SettingAllocationRulesPresentImp(ISettingAllocationRulesView view) {
        super(view);
    }

    @Override
    protected ISettingAllocationRulesModel getModel(ISettingAllocationRulesView view) {
        // A new model instance is created from the view given to getModel.
        return new SettingAllocationRulesModelImp(view);
    }

    @Override
    public void getAllocationTelsalerList() {
        model.getAllocationTelsalerList(new HttpCallback<SelectTelSalerBean>() {
            @Override
            public void onSuccess(SelectTelSalerBean selectTelSalerBean) {
                if (isAttachedView()) {
                    view.getAllocationTelsalerListSuccess(selectTelSalerBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getAllocationTelsalerListFail();
                }
            }
        });
    }

    @Override
    public void saveAllocationSetting(String content, String receiverId, String proportion) {
        // content, receiverId and proportion are forwarded as strings. proportion is not parsed or
        // range-checked here, so any value the caller passes is sent on.
        model.saveAllocationSetting(content, receiverId, proportion, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // The raw callback's payload is unused, and success only triggers
                // saveAllocationSettingSuccess.
                if (isAttachedView()) {
                    view.saveAllocationSettingSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.saveAllocationSettingFail();
                }
            }
        });
    }

    @Override
    public void setClue() {
        // Despite the setter-like name, setClue takes no arguments and fetches a ClueBean that is
        // handed to setClueSuccess. A failed request produces no view call.
        model.setClue(new HttpCallback<ClueBean>() {
            @Override
            public void onSuccess(ClueBean clueBean) {
                if (isAttachedView()) {
                    view.setClueSuccess(clueBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }
}
