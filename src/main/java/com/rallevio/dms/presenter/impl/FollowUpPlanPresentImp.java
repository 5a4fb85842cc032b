/*
 * Drives the follow-up plan screen. It loads plan lists and their sums for two kinds of plans, the
 * plain kind and the Net kind, plus the list of all car series. For each kind, the list call and
 * the sum call take identical filter arguments and forward them in the same order to a
 * FollowUpPlanListModelImp. Replies reach the view only through onSuccess, and only when
 * isAttachedView() is true. Every onFailure here leaves the view untouched, so the screen receives
 * no failure callback from this class for any of these five requests.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.FollowUpRecordBean;
import com.rallevio.dms.bean.FollowUpSumBean;
import com.rallevio.dms.bean.NetFollowUpRecordBean;
import com.rallevio.dms.model.IFollowUpPlanListModel;
import com.rallevio.dms.model.impl.FollowUpPlanListModelImp;
import com.rallevio.dms.presenter.IFollowUpPlanListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * 类描述：跟进计划
 */
public class FollowUpPlanPresentImp extends BasePresenterImp<IFollowUpPlanListPresenter.IFollowUpPlanListView, IFollowUpPlanListModel> implements IFollowUpPlanListPresenter {

    public FollowUpPlanPresentImp(IFollowUpPlanListPresenter.IFollowUpPlanListView view) {
        super(view);
    }

    @Override
    protected IFollowUpPlanListModel getModel(IFollowUpPlanListView view) {
        return new FollowUpPlanListModelImp(view);
    }

    /**
     * All eleven arguments go to the model in the same order. Most are Strings, so swapping two of
     * them still compiles but sends the wrong filter. The sum method below repeats the same list
     * and order.
     */
    @Override
    public void getFollowUpPlanListData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String customerType,
                                        String intentLevel, String intentSeries, String planDateStart, String planDateEnd, String clueDateStart,
                                        String clueDateEnd) {
        // clueDateEnd and planDateStart are passed as Strings exactly as received, and nothing
        // here converts or validates them.
        model.getFollowUpPlanListData(pageNum, pageSize, customerNameOrMobilePhone, conditionDay, customerType, intentLevel, intentSeries, planDateStart,
                planDateEnd, clueDateStart, clueDateEnd, new HttpCallback<FollowUpRecordBean>() {
            @Override
            public void onSuccess(FollowUpRecordBean followUpRecordBean) {
                if (isAttachedView()) {
                    // The whole FollowUpRecordBean goes to the view; no paging state is kept here,
                    // so the caller tracks pageNum itself.
                    view.getFollowUpPlanListSuccess(followUpRecordBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });

    }

    @Override
    public void getFollowUpPlanSumData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String customerType,
                                       String intentLevel, String intentSeries, String planDateStart, String planDateEnd, String clueDateStart,
                                       String clueDateEnd) {
        // Takes the same eleven values as the list call, but the reply type is FollowUpSumBean
        // rather than FollowUpRecordBean.
        model.getFollowUpPlanSumData(pageNum, pageSize, customerNameOrMobilePhone, conditionDay, customerType, intentLevel, intentSeries, planDateStart,
                planDateEnd, clueDateStart, clueDateEnd, new HttpCallback<FollowUpSumBean>() {
            @Override
            public void onSuccess(FollowUpSumBean bean) {
                if (isAttachedView()) {
                    view.getFollowUpPlanSumSuccess(bean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }

    /**
     * The Net variant orders its strings differently from the plain one. intentLevel and
     * intentSeries come right after conditionDay, and customerType moves to after the track dates.
     * A caller switching between the two must reorder the arguments, because every slot is a
     * String and the compiler will not flag a mix-up.
     */
    @Override
    public void getNetFollowUpPlanListData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String intentLevel,
                                           String intentSeries, String trackStart, String trackEnd, String customerType, String clueStart,
                                           String clueEnd) {
        // The date filters here are trackStart, trackEnd, clueStart and clueEnd. They go to the
        // model in the order received, with no parsing.
        model.getNetFollowUpPlanListData(pageNum, pageSize, customerNameOrMobilePhone, conditionDay, intentLevel, intentSeries, trackStart, trackEnd
                , customerType, clueStart, clueEnd, new HttpCallback<NetFollowUpRecordBean>() {
            @Override
            public void onSuccess(NetFollowUpRecordBean netFollowUpRecordBean) {
                if (isAttachedView()) {
                    view.getNetFollowUpPlanListSuccess(netFollowUpRecordBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }

    @Override
    public void getNetFollowUpPlanSumData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String intentLevel,
                                          String intentSeries, String trackStart, String trackEnd, String customerType, String clueStart,
                                          String clueEnd) {
        // Uses the same argument order as getNetFollowUpPlanListData. Its results go to
        // getNetFollowUpPlanSumSuccess, not to the plain sum method.
        model.getNetFollowUpPlanSumData(pageNum, pageSize, customerNameOrMobilePhone, conditionDay, intentLevel, intentSeries, trackStart, trackEnd,
                customerType, clueStart, clueEnd, new HttpCallback<FollowUpSumBean>() {
            @Override
            public void onSuccess(FollowUpSumBean bean) {
                if (isAttachedView()) {
                    view.getNetFollowUpPlanSumSuccess(bean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }

    @Override
    public void getAllSeriesData() {
        // The series list needs no arguments. Its result reaches the view through
        // getListAllCarSeriesSuccess, whose name differs from this presenter method.
        model.getAllSeriesData(new HttpCallback<NormalListResult<SeriesBean>>() {
            @Override
            public void onSuccess(NormalListResult<SeriesBean> normalResult) {
                if (isAttachedView()) {
                    view.getListAllCarSeriesSuccess(normalResult);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // The result of isAttachedView() is discarded and no view method is called.
                isAttachedView();
            }
        });
    }
}
