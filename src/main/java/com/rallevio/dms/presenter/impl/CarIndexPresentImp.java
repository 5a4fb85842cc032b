/*
 * Supplies the vehicle pick lists for a car form: series, car types within a series, exterior and
 * interior colours, and two kinds of TC code dictionary lists. Each method makes one model call
 * through a CarIndexModelImp. On success it passes the NormalListResult to the matching view
 * method, but only while the view is attached. No failure branch calls the view. The methods do
 * not depend on one another in this class, so the order of series, type and colour lookups is left
 * to the caller, which supplies carSeries each time.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.Dict_data_TCCodeBean1;
import com.rallevio.dms.model.ICarIndexModel;
import com.rallevio.dms.model.impl.CarIndexModelImp;
import com.rallevio.dms.presenter.ICarIndexPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.http.HttpCallback;

public class CarIndexPresentImp extends BasePresenterImp<ICarIndexPresenter.ICarIndexView, ICarIndexModel> implements ICarIndexPresenter {

    public CarIndexPresentImp(ICarIndexPresenter.ICarIndexView view) {
        super(view);
    }

    @Override
    protected ICarIndexModel getModel(ICarIndexView view) {
        return new CarIndexModelImp(view);
    }

    @Override
    public void getListAllCarSeries() {
        // Lists all series without a filter; the result is a NormalListResult of SeriesBean.
        model.getAllCarSeries(new HttpCallback<NormalListResult<SeriesBean>>() {
            @Override
            public void onSuccess(NormalListResult<SeriesBean> normalListResult) {
                // Without braces, the if governs only the next statement, which is the view call.
                if (isAttachedView())
                    view.getListAllCarSeriesSuccess(normalListResult);
            }

            @Override
            public void onFailure(HttpResponse response) {
                // The branch returns in every case, so the view receives no call when a request
                // fails.
                if (!isAttachedView()) return;
            }
        });
    }

    @Override
    public void getListAllCarType(String carSeries) {
        // Car types are requested for the given carSeries string, which is passed through
        // unchanged.
        model.getAllCarType(carSeries, new HttpCallback<NormalListResult<CarTypeBean>>() {
            @Override
            public void onSuccess(NormalListResult<CarTypeBean> carTypeBeanNormalListResult) {
                if (isAttachedView())
                    view.getListAllCarTypeSuccess(carTypeBeanNormalListResult);
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (!isAttachedView()) return;
            }
        });
    }

    @Override
    public void getListAllCarIndexColor(String carSeries, String colorFlag) {
        // Exterior colours are keyed by both series and colour flag. The model method is
        // getAllCarColor, while the view method is getListAllCarIndexColorSuccess.
        model.getAllCarColor(carSeries, colorFlag, new HttpCallback<NormalListResult<CarTypeOutColorBean>>() {
            @Override
            public void onSuccess(NormalListResult<CarTypeOutColorBean> carTypeColorBeanNormalListResult) {
                if (isAttachedView())
                    view.getListAllCarIndexColorSuccess(carTypeColorBeanNormalListResult);
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (!isAttachedView()) return;
            }
        });
    }

    @Override
    public void getListAllCarInnerColor(String carSeries, String colorFlag) {
        // Interior colours use the same series and colour flag keys as the exterior colours.
        model.getAllInnerCarColor(carSeries, colorFlag, new HttpCallback<NormalListResult<CarTypeInnerColorBean>>() {
            @Override
            public void onSuccess(NormalListResult<CarTypeInnerColorBean> carTypeInnerColorBeanNormalListResult) {
                if (isAttachedView())
                    view.getListAllCarInnerColorSuccess(carTypeInnerColorBeanNormalListResult);
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (!isAttachedView()) return;
            }
        });
    }

    /**
     * tcName is passed to getTcCodeType unchanged, and the result holds the common library's
     * Dict_data_TCCodeBean.
     */
    @Override
    public void getTcCodeListBean(final String tcName) {
        model.getTcCodeType(tcName, new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> listTcCodeNormalListResult) {
                if (isAttachedView())
                    view.getTcCodeTypeListSuccess(listTcCodeNormalListResult);
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (!isAttachedView()) return;
            }
        });
    }

    @Override
    public void getTcCodeListBean1(final String tcName) {
        // Same request shape as getTcCodeListBean, but it goes through getTcCodeType1, yields the
        // app's own Dict_data_TCCodeBean1 and reports to getTcCodeTypeListSuccess1. This lets both
        // list shapes be loaded for one tcName.
        model.getTcCodeType1(tcName, new HttpCallback<NormalListResult<Dict_data_TCCodeBean1>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean1> listTcCodeNormalListResult) {
                if (isAttachedView())
                    view.getTcCodeTypeListSuccess1(listTcCodeNormalListResult);
            }

            // This failure branch has an empty body, with the same effect as the others: the view
            // is not called.
            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }
}
