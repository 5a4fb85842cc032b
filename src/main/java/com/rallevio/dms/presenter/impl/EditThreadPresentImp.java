/*
 * Lets the edit-lead screen save an edited record, load two dictionary lists and fetch an existing
 * record's details. Each request goes to the model together with an anonymous HttpCallback, and
 * each reply maps to one success or one failure method on the view. The model and view fields are
 * inherited from the base class; getModel supplies an EditThreadModelImp built from the view.
 * Every callback reports to the view only when isAttachedView() returns true, so a reply that
 * arrives while that check is false is dropped without notice.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.EditThreadBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.model.IEditThreadModel;
import com.rallevio.dms.model.impl.EditThreadModelImp;
import com.rallevio.dms.presenter.IEditThreadPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * 类描述：编辑线索
 */
public class EditThreadPresentImp extends BasePresenterImp<IEditThreadPresenter.IEditThreadView, IEditThreadModel> implements IEditThreadPresenter {


    public EditThreadPresentImp(IEditThreadView view) {
        super(view);
    }

    @Override
    public void editThread(EditThreadBean bean) {
        // The callback is raw, so onSuccess receives a plain Object. That payload is ignored, and
        // the view only learns that the save succeeded.
        model.editThread(bean, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView()) {
                    view.editThreadSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // The HttpResponse is never read, so the view cannot tell one failure cause from
                // another.
                if (isAttachedView()) {
                    view.editThreadFail();
                }
            }
        });
    }

    @Override
    public void selectSex(String type) {
        // type reaches the model unchanged, with no null or empty check. The dictionary list
        // is handed to the view as received.
        model.selectSex(type, new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> result) {
                if (isAttachedView()) {
                    view.selectSexSuccess(result);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.selectSexFail();
                }
            }
        });
    }

    @Override
    public void selectPayType(String type) {
        // Works like selectSex. The same dictionary list type comes back and is passed to
        // selectPayTypeSuccess untouched.
        model.selectPayType(type, new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> result) {
                if (isAttachedView()) {
                    view.selectPayTypeSuccess(result);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.selectPayTypeFail();
                }
            }
        });
    }

    @Override
    public void getThreadDetails(String clueRecordId) {
        // clueRecordId is forwarded as given. On failure the view gets no error details, only
        // getThreadDetailsFail.
        model.getThreadDetails(clueRecordId, new HttpCallback<ThreadDetailsBean>() {
            // The ThreadDetailsBean goes to the view as received, with no null check, so the view
            // must handle whatever the model delivers.
            @Override
            public void onSuccess(ThreadDetailsBean threadDetailsBean) {
                if (isAttachedView()) {
                    view.getThreadDetailsSuccess(threadDetailsBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getThreadDetailsFail();
                }
            }
        });
    }

    /**
     * Returns a new EditThreadModelImp wrapping the view it is given. Nothing is cached here, so
     * each call builds a fresh model instance.
     */
    @Override
    protected IEditThreadModel getModel(IEditThreadView view) {
        return new EditThreadModelImp(view);
    }
}
