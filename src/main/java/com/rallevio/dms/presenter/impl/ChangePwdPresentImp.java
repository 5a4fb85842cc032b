/*
 * Submits a password change through the model and reports the outcome to the view. On success the
 * view receives the returned ChangePwdBean, and on failure it gets no detail. Both paths are
 * skipped when isAttachedView() is false.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ChangePwdBean;
import com.rallevio.dms.model.IChangePwdModel;
import com.rallevio.dms.model.impl.ChangePwdModelImp;
import com.rallevio.dms.presenter.IChangePwdPresenter;
import com.rallevio.dms.presenter.IChangePwdPresenter.IChangePwdView;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ChangePwdPresentImp extends BasePresenterImp<IChangePwdView, IChangePwdModel>
		implements IChangePwdPresenter {

	public ChangePwdPresentImp(IChangePwdView view) {
		super(view);
	}

	@Override
	protected IChangePwdModel getModel(IChangePwdView v) {
		return new ChangePwdModelImp(v);
	}

	@Override
	public void changePwd(String newPassword, String oldPassword) {
		// The model takes the new password first and the old one second, the same order as this
		// method's parameters; since both are Strings, a swap at a call site would compile and
		// send the wrong values.
		model.changePwd(newPassword,oldPassword,new HttpCallback<ChangePwdBean>() {
			@Override
			public void onSuccess(ChangePwdBean data) {
				if (isAttachedView()){
					view.changePwdSuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if (isAttachedView()){
					view.changePwdFail();
				}
			}
		});
	}

}
