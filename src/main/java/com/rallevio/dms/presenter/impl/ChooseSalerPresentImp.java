/*
 * Looks up salespeople matching a condition string through the model. It then passes the resulting
 * ChooseSalerBean to the view, or calls getSaleListFail. Either call happens only while
 * isAttachedView() is true.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ChooseSalerBean;
import com.rallevio.dms.model.IChooseSalerModel;
import com.rallevio.dms.model.impl.ChooseSalerModelImp;
import com.rallevio.dms.presenter.IChooseSalerPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ChooseSalerPresentImp extends BasePresenterImp<IChooseSalerPresenter.IChooseSalerView, IChooseSalerModel>
		implements IChooseSalerPresenter {

	public ChooseSalerPresentImp(IChooseSalerPresenter.IChooseSalerView view) {
		super(view);
	}

	@Override
	protected IChooseSalerModel getModel(IChooseSalerPresenter.IChooseSalerView v) {
		return new ChooseSalerModelImp(v);
	}

	@Override
	public void getSaleList(String condition) {
		// condition is forwarded unchanged, and a failure reaches the view with no response
		// detail.
		model.getSaleList(condition, new HttpCallback<ChooseSalerBean>() {

			// The data is handed to the view as received; this presenter neither inspects nor
			// keeps it.
			@Override
			public void onSuccess(ChooseSalerBean data) {
				if (isAttachedView()){
					view.getSaleListSuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()){
					view.getSaleListFail();
				}
			}
		});
	}
}
