/*
 * Backs the flow list screen. It pages through flow records filtered by finish state and arrival
 * date, and it submits new flow entries in the same way as the flow index presenter. Both requests
 * go to a FlowListModelImp through anonymous HttpCallbacks, and replies reach the view only when
 * isAttachedView() is true.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.FlowAddTransSuccessBean;
import com.rallevio.dms.bean.FlowRecordBean;
import com.rallevio.dms.model.IFlowListModel;
import com.rallevio.dms.model.impl.FlowListModelImp;
import com.rallevio.dms.presenter.IFlowListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.Map;

public class FlowListPresentImp extends BasePresenterImp<IFlowListPresenter.IFlowListView, IFlowListModel> implements IFlowListPresenter {

    public FlowListPresentImp(IFlowListView view) {
        super(view);
    }

    @Override
    protected IFlowListModel getModel(IFlowListView view) {
        return new FlowListModelImp(view);
    }


    /**
     * Paging values and filters go to the model unchanged. Nothing here checks that pageNum or
     * pageSize is positive.
     */
    @Override
    public void getFlowListData(int pageNum, int pageSize, String isFinish
            , String arriveDate) {
        // isFinish and arriveDate stay Strings. The page arrives as one FlowRecordBean, which the
        // view receives whole.
        model.getFlowListData(pageNum, pageSize, isFinish, arriveDate, new HttpCallback<FlowRecordBean>() {
            @Override
            public void onSuccess(FlowRecordBean flowRecordBean) {
                if (isAttachedView()) {
                    view.getFlowListSuccess(flowRecordBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // Failure passes no error text, unlike the submit path below.
                if (isAttachedView()) {
                    view.getFlowListFail();
                }
            }
        });
    }

    @Override
    public void postFlowAddIndex(Map<Object, Object> map) {
        model.postFlowAddIndexData(map, new HttpCallback<FlowAddTransSuccessBean>() {
            @Override
            public void onSuccess(FlowAddTransSuccessBean flowAddTransSuccessBean) {
                if (isAttachedView()) {
                    view.postFlowAddDataSuccess(flowAddTransSuccessBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    // A null error message reaches the view as the four-character text "null", the
                    // same as in the flow index presenter.
                    view.postFlowAddDataFail("" + response.getErrMsg());
                }
            }
        });

    }
}
