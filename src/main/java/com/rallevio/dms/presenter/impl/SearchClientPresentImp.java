/*
 * Runs two keyword searches, one for clients and one for clues, by handing the query string to a
 * SearchClientModelImp and routing each asynchronous reply back to the ISearchClientView. Every
 * callback first checks isAttachedView(), so a reply that arrives while that check is false is
 * dropped instead of being delivered.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.SearchClueBean;
import com.rallevio.dms.model.ISearchClientModel;
import com.rallevio.dms.model.impl.SearchClientModelImp;
import com.rallevio.dms.presenter.ISearchClientPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.SearchFlowBean;
import com.galnovex.sh.common.http.HttpCallback;

public class SearchClientPresentImp extends BasePresenterImp<ISearchClientPresenter.ISearchClientView, ISearchClientModel> implements ISearchClientPresenter {

    public SearchClientPresentImp(ISearchClientView view) {
        super(view);
    }

    @Override
    protected ISearchClientModel getModel(ISearchClientView view) {
        // The model is built from the same view object that getModel receives.
        return new SearchClientModelImp(view);
    }

    @Override
    public void getSearchClientBack(String clientString) {
        // clientString is passed to the model unchanged, and on success the SearchFlowBean goes to
        // the view as received.
        model.getClientList(clientString, new HttpCallback<SearchFlowBean>() {
            @Override
            public void onSuccess(SearchFlowBean searchFlowBean) {
                if (isAttachedView()) {
                    view.getSearchClientSuccess(searchFlowBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getSearchClientFail();
                }
            }
        });
    }

    @Override
    public void getSearchClueBack(String clientString) {
        model.getSearchClueList(clientString, new HttpCallback<SearchClueBean>() {
            @Override
            public void onSuccess(SearchClueBean searchFlowBean) {
                if (isAttachedView()) {
                    view.getSearchClueSuccess(searchFlowBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    // Clue search failures reuse getSearchClientFail, so both searches report
                    // failure through the same view method.
                    view.getSearchClientFail();
                }
            }
        });
    }
}
