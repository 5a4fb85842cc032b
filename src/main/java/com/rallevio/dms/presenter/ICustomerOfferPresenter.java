/*
 * Three void requests: a price lookup by inner colour, outer colour and model ids, a File upload
 * and an offer submission, each answered by a success and fail callback on the nested view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.CarPriceBean;
import com.rallevio.dms.bean.CustomerOfferBean;
import com.rallevio.dms.bean.UploadFileBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import java.io.File;

public interface ICustomerOfferPresenter extends BasePresenter {
    void getCarPrice(String innerColorId, String outColorId, String modelId);
    /**
     * Upload success yields an UploadFileBean.
     */
    void postFile(File file);
    void addCarPrice(CustomerOfferBean bean);

    interface ICustomerOfferView extends IBaseView {
        void getCarPriceSuccess(CarPriceBean carPriceBean);
        void getCarPriceFail();
        void postFileSuccess(UploadFileBean uploadFileBean);
        void postFileFail();
        void addCarPriceSuccess();
        void addCarPriceFail();
    }
}
