/*
 * Loads a page of follow-up records and a CleanClueSumData summary, both driven by the same nine
 * query parameters. It also loads the list of all car series. Each successful result goes to the
 * view while isAttachedView() is true. getModel sits at the end of the class but plays the same
 * role as in the other presenters, building the model from the view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.CleanClueSumData;
import com.rallevio.dms.bean.NetFollowUpRecordBean;
import com.rallevio.dms.model.IClearThreadListModel;
import com.rallevio.dms.model.impl.ClearThreadListModelImp;
import com.rallevio.dms.presenter.IClearThreadListPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.http.HttpCallback;

public class ClearThreadPresentImp extends BasePresenterImp<IClearThreadListPresenter.IClearThreadView, IClearThreadListModel>
		implements IClearThreadListPresenter {

	public ClearThreadPresentImp(IClearThreadListPresenter.IClearThreadView view) {
		super(view);
	}


	@Override
	public void getClearThreadList(int pageNumber, int pageSize, String queryContent, String inteCarSeries, String intentLevel, String trackStart, String trackEnd, String nowDate, String clueStatue) {
		model.getClearThread(pageNumber, pageSize, queryContent, inteCarSeries, intentLevel, trackStart, trackEnd, nowDate, clueStatue, new HttpCallback<NetFollowUpRecordBean>() {
			@Override
			public void onSuccess(NetFollowUpRecordBean data) {
				if(isAttachedView()){
					view.getClearThreadListSuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {

			}
		});
	}

    @Override
    public void getAllSeriesData() {
        // This request takes no arguments, so the series list does not depend on the query filters
        // used by the list and summary calls.
        model.getAllSeriesData(new HttpCallback<NormalListResult<SeriesBean>>() {
            @Override
            public void onSuccess(NormalListResult<SeriesBean> data) {
                if(isAttachedView()){
                    view.getListAllCarSeriesSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if(isAttachedView()){

                }
            }
        });
    }

    @Override
    public void getCleanClueSum(int pageNumber, int pageSize, String queryContent, String inteCarSeries, String intentLevel, String trackStart, String trackEnd, String nowDate, String clueStatue) {
        model.getCleanClueSum(pageNumber, pageSize, queryContent, inteCarSeries, intentLevel, trackStart, trackEnd, nowDate, clueStatue, new HttpCallback<CleanClueSumData>() {
            @Override
            public void onSuccess(CleanClueSumData data) {
                if(isAttachedView()){
                    view.getCleanClueSumSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if(isAttachedView()){

                }
            }
        });
    }

    @Override
	protected IClearThreadListModel getModel(IClearThreadView v) {
		return new ClearThreadListModelImp(v);
	}

}
