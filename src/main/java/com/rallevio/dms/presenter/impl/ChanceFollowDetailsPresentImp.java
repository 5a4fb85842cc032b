/*
 * Fetches one follow-up's details, lists a project's follow-up records, and submits a
 * continue-follow request built from a ChanceFollowBean. Each call goes through the model with an
 * anonymous callback. That callback notifies the view only while isAttachedView() is true. Every
 * request maps to its own Success/Fail pair of view methods, and no failure passes response detail
 * to the view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.bean.ChanceFollowDetailsBean;
import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.model.IChanceFollowDetailsModel;
import com.rallevio.dms.model.impl.ChanceFollowDetailsModelImp;
import com.rallevio.dms.presenter.IChanceFollowDetailsPresenter;
import com.rallevio.dms.presenter.IChanceFollowDetailsPresenter.IChanceFollowDetailsView;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ChanceFollowDetailsPresentImp extends BasePresenterImp<IChanceFollowDetailsView, IChanceFollowDetailsModel>
		implements IChanceFollowDetailsPresenter {

	public ChanceFollowDetailsPresentImp(IChanceFollowDetailsView view) {
		super(view);
	}

	@Override
	protected IChanceFollowDetailsModel getModel(IChanceFollowDetailsView v) {
		return new ChanceFollowDetailsModelImp(v);
	}

	@Override
	public void getChanceFollowDetails(String projectFollowUpId) {
		// This request is keyed by the follow-up id, whereas getChanceFollowRecord below takes the
		// project id; passing one where the other is expected would query the wrong record.
		model.getChanceFollowDetails(projectFollowUpId, new HttpCallback<ChanceFollowDetailsBean>() {
			@Override
			public void onSuccess(ChanceFollowDetailsBean data) {
				if (isAttachedView()) {
					view.getChanceFollowDetailsSuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()) {
					view.getChanceFollowDetailsFail();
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

	@Override
	public void chanceContinueFollow(ChanceFollowBean bean) {
		// The bean goes to the model as is, and the raw callback ignores whatever payload comes
		// back, so the view receives only a success or failure signal.
		model.chanceContinueFollow(bean, new HttpCallback() {
			@Override
			public void onSuccess(Object data) {
				if (isAttachedView()) {
					view.chanceContinueFollowSuccess();
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()) {
					view.chanceContinueFollowFail();
				}
			}
		});
	}
}
