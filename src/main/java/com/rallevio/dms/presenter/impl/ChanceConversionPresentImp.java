/*
 * Backs the screen that converts a sales chance. It submits the edited chance, loads flow index
 * data by id, fetches time limits by level, and looks up earlier chances or clues by phone number.
 * Every request goes through an IChanceConversionModelImp made in getModel. Each callback forwards
 * its bean to the view only while the view is attached. Three of the four requests report failures
 * to the view, while the phone lookup reports only success.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ChanceConversionBean;
import com.rallevio.dms.bean.EditSaleChanceBean;
import com.rallevio.dms.bean.FlowIndexBean;
import com.rallevio.dms.bean.SelectHistoryProjectOrClueBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.model.IChanceConversionModel;
import com.rallevio.dms.model.impl.IChanceConversionModelImp;
import com.rallevio.dms.presenter.IChanceConversionPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ChanceConversionPresentImp extends BasePresenterImp<IChanceConversionPresenter.IChanceConcersionView,IChanceConversionModel> implements IChanceConversionPresenter {
    public ChanceConversionPresentImp(IChanceConcersionView view) {
        super(view);
    }

    @Override
    protected IChanceConversionModel getModel(IChanceConcersionView view) {
        return new IChanceConversionModelImp(view);
    }

    @Override
    public void chanceConversion(EditSaleChanceBean editSaleChanceBean) {
        // The EditSaleChanceBean goes to the model, and the ChanceConversionBean response is
        // passed to chanceConversionSuccess.
        model.chanceConversion(editSaleChanceBean, new HttpCallback<ChanceConversionBean>() {
            @Override
            public void onSuccess(ChanceConversionBean conversionBean) {
                if (isAttachedView()){
                    view.chanceConversionSuccess(conversionBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()){
                    view.chanceConversionFail();
                }
            }
        });
    }

    @Override
    public void getFlowIndexData(String id) {

        // id is forwarded unchanged, and the FlowIndexBean result goes straight to the view.
        model.getFlowIndexData(id, new HttpCallback<FlowIndexBean>() {
            @Override
            public void onSuccess(FlowIndexBean flowIndexBean) {
                if (isAttachedView()){
                    view.getFlowIndexDataSuccess(flowIndexBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()){
                    view.getFlowIndexDataFail();
                }
            }
        });
    }

    @Override
    public void selectTimeLimitByLevel() {
        // Same request and view callbacks as
        // ChanceContinueFollowPresentImp.selectTimeLimitByLevel, repeated for this view.
        model.selectTimeLimitByLevel(new HttpCallback<ThreadTimeLimitBean>() {
            @Override
            public void onSuccess(ThreadTimeLimitBean threadTimeLimitBean) {
                if (isAttachedView()){
                    view.selectTimeLimitByLevelSuccess(threadTimeLimitBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()){
                    view.selectTimeLimitByLevelFail();
                }
            }
        });
    }

    @Override
    public void selectHistoryChanceOrClueByPhone(String phone) {
        // The phone string is passed unchanged, and a match arrives as a
        // SelectHistoryProjectOrClueBean.
        model.selectHistoryChanceOrClueByPhone(phone, new HttpCallback<SelectHistoryProjectOrClueBean>() {

            @Override
            public void onSuccess(SelectHistoryProjectOrClueBean selectHistoryProjectOrClueBean) {
                if (isAttachedView()){
                    view.selectHistoryChanceOrClueByPhoneSuccess(selectHistoryProjectOrClueBean);
                }
            }

            // The failure branch is empty, so after a failed lookup the view sees the same as if
            // no response had arrived.
            @Override
            public void onFailure(HttpResponse response) {
            }
        });
    }
}
