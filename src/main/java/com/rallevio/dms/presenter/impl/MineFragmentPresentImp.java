/*
 * Issues two parameterless requests through the model, setClue and unreadReply, and passes each
 * ClueBean result to its own success method on the view. Both requests return the same bean type,
 * so the view can tell which request answered only by which method was called. Results are
 * delivered only while isAttachedView() is true.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.model.IMineFragmentModel;
import com.rallevio.dms.model.impl.MineFragmentModelImp;
import com.rallevio.dms.presenter.IMineFragmentPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class MineFragmentPresentImp extends BasePresenterImp<IMineFragmentPresenter.IMineFragmentView, IMineFragmentModel>
        implements IMineFragmentPresenter {
    public MineFragmentPresentImp(IMineFragmentPresenter.IMineFragmentView view) {
        super(view);
    }


    /**
     * The model is created from the view passed to this presenter.
     */
    @Override
    protected IMineFragmentModel getModel(IMineFragmentPresenter.IMineFragmentView view) {
        return new MineFragmentModelImp(view);
    }


    /**
     * The model is called with nothing but a callback, and the returned ClueBean goes to
     * setClueSuccess().
     */
    @Override
    public void setClue() {
        model.setClue(new HttpCallback<ClueBean>() {
            @Override
            public void onSuccess(ClueBean clueBean) {
                if (isAttachedView()) {
                    view.setClueSuccess(clueBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }

    @Override
    public void unreadReply() {
        // This request also yields a ClueBean. Here it goes to unreadReplySuccess() instead.
        model.unreadReply(new HttpCallback<ClueBean>() {
            @Override
            public void onSuccess(ClueBean clueBean) {
                if (isAttachedView()) {
                    view.unreadReplySuccess(clueBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {

            }
        });
    }
}
