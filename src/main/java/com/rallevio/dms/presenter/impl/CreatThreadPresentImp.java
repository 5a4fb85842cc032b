/*
 * Creates a thread record from an EditThreadBean and loads the lookup data a creation screen
 * needs: dictionary lists by dicCode, a time limit, a phone lookup, and a convert step by dmsId.
 * Every public method hands its argument to the model together with an anonymous HttpCallback, and
 * that callback passes the outcome to the view only while isAttachedView() is true. The calls are
 * independent of one another and keep no state between them beyond the inherited view and model.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.CreatThreadBackBean;
import com.rallevio.dms.bean.EditThreadBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.model.ICreatThreadModel;
import com.rallevio.dms.model.impl.CreatThreadModelImp;
import com.rallevio.dms.presenter.ICreatThreadPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.http.HttpCallback;

public class CreatThreadPresentImp
        extends BasePresenterImp<ICreatThreadPresenter.ICreatThreadView, ICreatThreadModel>
        implements ICreatThreadPresenter {


    public CreatThreadPresentImp(ICreatThreadPresenter.ICreatThreadView view) {
        super(view);
    }

    /**
     * Supplies the model for this presenter, built around the same view the presenter was given.
     */
    @Override
    protected ICreatThreadModel getModel(ICreatThreadView view) {
        return new CreatThreadModelImp(view);
    }

    @Override
    public void creatThread(EditThreadBean bean) {
        // The bean goes to the model as is. On success the view receives the CreatThreadBackBean
        // from the reply, and on failure it receives the HttpResponse, so this is the one method
        // here whose view can see the error details.
        model.creatThread(bean, new HttpCallback<CreatThreadBackBean>() {
            @Override
            public void onSuccess(CreatThreadBackBean data) {
                // The reply may arrive after the view has been detached. This check keeps the
                // callback from calling into a detached view, and in that case the result is
                // simply dropped.
                if (isAttachedView()) {
                    view.creatThreadSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.creatThreadFailure(error);
                }
            }
        });
    }

    /**
     * selectSex and selectPayType both take dicCode and return Dict_data_TCCodeBean lists. On
     * failure the view gets no error detail.
     */
    @Override
    public void selectSex(String dicCode) {
        model.selectSex(dicCode, new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> data) {
                if (isAttachedView()) {
                    view.selectSexSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.selectSexFail();
                }
            }
        });
    }

    @Override
    public void selectPayType(String dicCode) {
        model.selectPayType(dicCode, new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> data) {
                if (isAttachedView()) {
                    view.selectPayTypeSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.selectPayTypeFail();
                }
            }
        });
    }

    @Override
    public void selectTimeLimitByLevel() {
        // No input is passed here, and the result is a single ThreadTimeLimitBean rather than a
        // dictionary list.
        model.selectTimeLimitByLevel(new HttpCallback<ThreadTimeLimitBean>() {
            @Override
            public void onSuccess(ThreadTimeLimitBean data) {
                if (isAttachedView()) {
                    view.selectTimeLimitByLevelSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.selectTimeLimitByLevelFail();
                }
            }
        });
    }

    @Override
    public void selectPhone(String phone) {
        // The phone lookup returns the same CreatThreadBackBean type as creatThread, while its
        // failure reaches the view without the HttpResponse.
        model.selectPhone(phone, new HttpCallback<CreatThreadBackBean>() {
            @Override
            public void onSuccess(CreatThreadBackBean data) {
                if (isAttachedView()) {
                    view.selectPhoneSuccss(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.selectPhoneFail();
                }
            }
        });
    }

    @Override
    public void addConvert(String dmsId) {
        // The untyped callback discards the response body, so a success only tells the view that
        // the convert went through.
        model.addConvert(dmsId, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.addConvertSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse error) {

            }
        });
    }
}
