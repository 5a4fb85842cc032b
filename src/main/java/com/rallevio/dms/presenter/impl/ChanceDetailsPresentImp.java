/*
 * Loads a chance record's details, its follow-up records and offer history, an add-price check by
 * customer id, a home test-drive list by role code, and a defeat-reason check. Each request hands
 * its argument to the model together with an anonymous HttpCallback. Every callback calls one view
 * method of a Success/Fail pair, and only when isAttachedView() returns true; otherwise the result
 * is discarded. The class keeps no state of its own between requests beyond the inherited view and
 * model fields.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ChanceDetailsBean;
import com.rallevio.dms.bean.CustomerHistoryOfferBean;
import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.HomeTestDriverBean;
import com.rallevio.dms.model.IChanceDetailsModel;
import com.rallevio.dms.model.impl.ChanceDetailsModelImp;
import com.rallevio.dms.presenter.IChanceDetailsPresenter;
import com.rallevio.dms.presenter.IChanceDetailsPresenter.IChanceDetailsView;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ChanceDetailsPresentImp extends
		BasePresenterImp<IChanceDetailsView, IChanceDetailsModel> implements
		IChanceDetailsPresenter {

	public ChanceDetailsPresentImp(IChanceDetailsView view) {
		super(view);
	}

	@Override
	protected IChanceDetailsModel getModel(IChanceDetailsView v) {
		return new ChanceDetailsModelImp(v);
	}

	@Override
	public void getChanceDetails(String projectId) {
		model.getChanceDetails(projectId, new HttpCallback<ChanceDetailsBean>() {

			@Override
			public void onSuccess(ChanceDetailsBean data) {
				if (isAttachedView()) {
					view.getChanceDetailsSuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()) {
					// Failure handlers here pass nothing from the HttpResponse on, so the view
					// sees only that a request failed, never the error code or message.
					view.getChanceDetailsFail();
				}
			}
		});
	}

	@Override
	public void getChanceFollowRecord(String projectId) {
		model.getChanceFollowRecord(projectId, new HttpCallback<FollowRecordBean>() {

			@Override
			public void onSuccess(FollowRecordBean data) {
				if (isAttachedView()) {
					view.getChanceFollowRecordSuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()) {
					view.getChanceFollowRecordFail();
				}
			}
		});
	}

	/**
	 * This request is keyed by project id.
	 */
	@Override
	public void getOfferHistory(String projectID) {
		model.getOfferHistory(projectID, new HttpCallback<CustomerHistoryOfferBean>() {
			@Override
			public void onSuccess(CustomerHistoryOfferBean data) {
				if (isAttachedView()) {
					view.getOfferHistorySuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()) {
					view.getOfferHistoryFail();
				}
			}
		});
	}

	@Override
	public void getIsAddPrice(String customerId) {
		// The raw HttpCallback ignores its Object payload, so the view learns only that the check
		// succeeded; any value the server returned is dropped.
		model.getIsAddPrice(customerId, new HttpCallback() {
			@Override
			public void onSuccess(Object data) {
				if (isAttachedView()) {
					view.getIsAddPriceSuccess();
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()) {
					view.getIsAddPriceFail();
				}
			}
		});
	}

	@Override
	public void getHomeDriverTesting(String appRoleCode) {
		// This lookup is keyed by an app role code rather than a project or customer id, unlike
		// the other requests in this class.
		model.getHomeDriverTesting(appRoleCode, new HttpCallback<HomeTestDriverBean>() {
			@Override
			public void onSuccess(HomeTestDriverBean data) {
				if (isAttachedView()) {
					view.getHomeDriverTestingSuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()) {
					view.getHomeDriverTestingFail();
				}
			}
		});
	}

	/**
	 * As with getIsAddPrice, the response body is ignored and only the outcome reaches the view,
	 * through examineDefeateProjectReasonSuccess or examineDefeateProjectReasonFail.
	 */
	public void examineDefeateProjectReason(String projectId){
		model.examineDefeateProjectReason(projectId, new HttpCallback() {
			@Override
			public void onSuccess(Object data) {
				if (isAttachedView()) {
					view.examineDefeateProjectReasonSuccess();
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()) {
					view.examineDefeateProjectReasonFail();
				}
			}
		});
	}
}
