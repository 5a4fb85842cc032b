/*
 * Fetches the earlier lead history for a mobile phone number and hands it to the history screen.
 * The request goes to an IHistoryChanceModelImp with an anonymous HttpCallback. The view hears of
 * success or failure only when isAttachedView() is true.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.HistoryChanceBean;
import com.rallevio.dms.model.IHistoryChanceModel;
import com.rallevio.dms.model.impl.IHistoryChanceModelImp;
import com.rallevio.dms.presenter.IHistoryChancePresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

/*
  处理历史线索的方法
 */
public class HistoryChancePresentImp extends BasePresenterImp<IHistoryChancePresenter.IHistoryChanceView, IHistoryChanceModel> implements IHistoryChancePresenter {
    public HistoryChancePresentImp(IHistoryChanceView view) {
        super(view);
    }

    @Override
    public void getHistoryChanceList(String mobilePhone) {

        // mobilePhone is forwarded unchanged to gethistoryChanceList. The result arrives as a
        // single HistoryChanceBean, and failure reaches the view without error details.
        model.gethistoryChanceList(mobilePhone, new HttpCallback<HistoryChanceBean>() {
            @Override
            public void onSuccess(HistoryChanceBean historyChanceBean) {
                // The bean is forwarded without inspection, so an empty history and a full one
                // reach the view the same way.
                if (isAttachedView()) {
                    view.getHistoryChanceSuccess(historyChanceBean);

                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getHistoryChanceFail();

                }

            }
        });
    }


    /**
     * IHistoryChanceModelImp is created with new, so it is a concrete class despite its
     * interface-style name. A new one is built from the view on each call.
     */
    @Override
    protected IHistoryChanceModel getModel(IHistoryChanceView view) {
        return new IHistoryChanceModelImp(view);
    }
}
