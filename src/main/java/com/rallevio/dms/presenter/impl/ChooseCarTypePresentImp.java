/*
 * Requests the car-type list through a model call that takes no arguments. The resulting
 * ChooseCarTypeBean is handed to the view, or a failure is signalled with no detail. Neither
 * happens unless isAttachedView() is true.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ChooseCarTypeBean;
import com.rallevio.dms.model.IChooseCarTypeModel;
import com.rallevio.dms.model.impl.ChooseCarTypeModelImp;
import com.rallevio.dms.presenter.IChooseCarTypePresenter;
import com.rallevio.dms.presenter.IChooseCarTypePresenter.IChooseCarTypeView;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ChooseCarTypePresentImp extends BasePresenterImp<IChooseCarTypeView, IChooseCarTypeModel>
		implements IChooseCarTypePresenter {

	public ChooseCarTypePresentImp(IChooseCarTypeView view) {
		super(view);
	}

	@Override
	protected IChooseCarTypeModel getModel(IChooseCarTypeView v) {
		return new ChooseCarTypeModelImp(v);
	}

	@Override
	public void chooseCarType() {
		// With no filter parameter, every call asks the model for the same list.
		model.chooseCarType(new HttpCallback<ChooseCarTypeBean>() {
			@Override
			public void onSuccess(ChooseCarTypeBean data) {
				if (isAttachedView()){
					view.chooseCarTypeSuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()){
					view.chooseCarTypeFail();
				}
			}
		});
	}
}
