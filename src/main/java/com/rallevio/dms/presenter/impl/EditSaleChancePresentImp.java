/*
 * Saves edits to a sales chance and loads that chance's details by project id. Both requests go
 * through the model and report to the view only while it is attached, and neither failure passes
 * the HttpResponse on. The two calls share no state, so a screen can load the details first and
 * then submit the edit.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ChanceDetailsBean;
import com.rallevio.dms.bean.EditSaleChanceBean;
import com.rallevio.dms.model.IEditSaleChanceModel;
import com.rallevio.dms.model.impl.EditSaleChanceModelImp;
import com.rallevio.dms.presenter.IEditSaleChancePresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class EditSaleChancePresentImp extends BasePresenterImp<IEditSaleChancePresenter.IEditSaleChanceView, IEditSaleChanceModel>
        implements IEditSaleChancePresenter{

    /**
     * Returns a model built around the same view.
     */
    @Override
    protected IEditSaleChanceModel getModel(IEditSaleChanceView view) {
        return new EditSaleChanceModelImp(view);
    }

    public EditSaleChancePresentImp(IEditSaleChanceView view) {
        super(view);
    }

    @Override
    public void editSaleChance(EditSaleChanceBean bean) {
        // The untyped callback ignores the response body, so success carries no data to the view.
        model.editSaleChance(bean, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.editSaleChanceSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()){
                    view.editSaleChanceFail();
                }
            }
        });
    }

    @Override
    public void getChanceDetails(String projectId) {//获取顾客详情数据
         // projectId is the only key sent. The ChanceDetailsBean result goes to the view
         // unchanged.
         model.getChanceDetails(projectId, new HttpCallback<ChanceDetailsBean>() {
             @Override
             public void onSuccess(ChanceDetailsBean data) {
                 if (isAttachedView()){
                     view.getChanceDetailsSuccess(data);
                 }
             }

             @Override
             public void onFailure(HttpResponse error) {
                 if (isAttachedView()){
                     view.getChanceDetailsFail();
                 }
             }
         });
    }

}
