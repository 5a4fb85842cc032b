/*
 * Serves the customer-flow entry screen. It loads one flow record by id, submits a new flow entry
 * given as a map, and looks up data by mobile phone. Each request goes to a FlowIndexModelImp with
 * an anonymous HttpCallback. Each reply is passed to the view only while isAttachedView() is true.
 * Only the submit path forwards the server's error message; the two lookups report failure with no
 * detail.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.FlowAddTransSuccessBean;
import com.rallevio.dms.bean.FlowIndexBean;
import com.rallevio.dms.bean.GetPhoneBackData;
import com.rallevio.dms.model.IFlowIndexModel;
import com.rallevio.dms.model.impl.FlowIndexModelImp;
import com.rallevio.dms.presenter.IFlowIndexPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.Map;

public class FlowIndexPresentImp extends BasePresenterImp<IFlowIndexPresenter.IFlowIndexView, IFlowIndexModel> implements IFlowIndexPresenter {

    public FlowIndexPresentImp(IFlowIndexView view) {
        super(view);
    }

    @Override
    protected IFlowIndexModel getModel(IFlowIndexView view) {
        return new FlowIndexModelImp(view);
    }

    @Override
    public void getFlowIndexData(String passengerFlowId) {
        model.getFlowIndexData(passengerFlowId, new HttpCallback<FlowIndexBean>() {
            @Override
            public void onSuccess(FlowIndexBean flowIndexBean) {
                if (isAttachedView()) {
                    view.getFlowIndexDataSuccess(flowIndexBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getFlowIndexDataFail();
                }
            }
        });
    }

    @Override
    public void postFlowAddIndex(Map<Object, Object> map) {

        // The map reaches the model as the same object, with keys and values unchecked. On success
        // a typed FlowAddTransSuccessBean comes back.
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
                    // Concatenating with "" means the view always receives a String. For example,
                    // a getErrMsg() of null becomes the text "null", while "timeout" stays
                    // "timeout".
                    view.postFlowAddDataFail("" + response.getErrMsg());
                }
            }
        });
    }

    @Override
    public void getPhoneBackIndex(String mobilePhone) {
        // The presenter's getPhoneBackIndex calls the model's getPhoneIndexData, and the number is
        // passed without any formatting.
        model.getPhoneIndexData(mobilePhone, new HttpCallback<GetPhoneBackData>() {
            @Override
            public void onSuccess(GetPhoneBackData getPhoneBackData) {
                if (isAttachedView()) {
                    view.getPhoneBackIndexSuccess(getPhoneBackData);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getPhoneBackIndexFail();
                }
            }
        });
    }
}
