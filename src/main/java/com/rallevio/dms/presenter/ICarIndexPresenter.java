/*
 * Six void lookups, each answered by one success callback on the nested view that carries a
 * NormalListResult of that lookup's own bean type; no failure callbacks are declared.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.Dict_data_TCCodeBean1;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;

public interface ICarIndexPresenter extends BasePresenter {
    void getListAllCarSeries();
    void getListAllCarType(String carSeries);
    /**
     * Both colour lookups take colorFlag beside carSeries; this one answers with
     * CarTypeOutColorBean items, the inner one with CarTypeInnerColorBean.
     */
    void getListAllCarIndexColor(String carSeries, String colorFlag);
    void getListAllCarInnerColor(String carSeries, String colorFlag);
    /**
     * The two tcName lookups differ only in result type: the first delivers Dict_data_TCCodeBean
     * from the common database package, the second Dict_data_TCCodeBean1 from the app's bean
     * package, each through its own callback.
     */
    void getTcCodeListBean(String tcName);
    void getTcCodeListBean1(String tcName);

    interface ICarIndexView extends IBaseView {
        void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> ret);
        void getListAllCarTypeSuccess(NormalListResult<CarTypeBean> ret);
        void getListAllCarIndexColorSuccess(NormalListResult<CarTypeOutColorBean> ret);
        void getListAllCarInnerColorSuccess(NormalListResult<CarTypeInnerColorBean> ret);
        void getTcCodeTypeListSuccess(NormalListResult<Dict_data_TCCodeBean> ret);
        void getTcCodeTypeListSuccess1(NormalListResult<Dict_data_TCCodeBean1> ret);
    }
}
