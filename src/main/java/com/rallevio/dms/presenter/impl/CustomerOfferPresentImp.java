/*
 * Supports a customer price offer. It fetches a car price for a colour and model combination,
 * uploads a file, and submits the finished CustomerOfferBean. Each call is a single model request
 * whose callback reports to the view only while the view is still attached, and failures reach the
 * view without the HttpResponse. The three calls share no state, so any order between upload and
 * submission is left to the caller.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.CarPriceBean;
import com.rallevio.dms.bean.CustomerOfferBean;
import com.rallevio.dms.bean.UploadFileBean;
import com.rallevio.dms.model.ICustomerOfferModel;
import com.rallevio.dms.model.impl.CustomerOfferModelImp;
import com.rallevio.dms.presenter.ICustomerOfferPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

import java.io.File;

/**
 * description：客户报价
 */
public class CustomerOfferPresentImp extends
        BasePresenterImp<ICustomerOfferPresenter.ICustomerOfferView, ICustomerOfferModel>
        implements ICustomerOfferPresenter {

    public CustomerOfferPresentImp(ICustomerOfferPresenter.ICustomerOfferView view) {
        super(view);
    }

    /**
     * The three ids go to the model unchanged and in the same order. Since all are Strings, a
     * swapped innerColorId, outColorId or modelId at a call site compiles silently.
     */
    @Override
    public void getCarPrice(String innerColorId, String outColorId, String modelId) {
        // Only the CarPriceBean returned on success is passed on. A detached view gets neither the
        // result nor the failure.
        model.getCarPrice(innerColorId, outColorId, modelId, new HttpCallback<CarPriceBean>() {
            @Override
            public void onSuccess(CarPriceBean data) {
                if (isAttachedView()) {
                    view.getCarPriceSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.getCarPriceFail();
                }
            }
        });
    }

    @Override
    public void postFile(File file) {
        // The File is handed to the model as is. The UploadFileBean returned on success goes to
        // the view unchanged.
        model.postFile(file, new HttpCallback<UploadFileBean>() {
            @Override
            public void onSuccess(UploadFileBean data) {
                if (isAttachedView()) {
                    view.postFileSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.postFileFail();
                }
            }
        });
    }

    @Override
    public void addCarPrice(CustomerOfferBean bean) {
        // The untyped callback drops the response body, so the view learns only whether the offer
        // was saved or not.
        model.addCarPrice(bean, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.addCarPriceSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                if (isAttachedView()) {
                    view.addCarPriceFail();
                }
            }
        });
    }

    /**
     * Constructs the model with the same view the presenter holds.
     */
    @Override
    protected ICustomerOfferModel getModel(ICustomerOfferPresenter.ICustomerOfferView view) {
        return new CustomerOfferModelImp(view);
    }
}
