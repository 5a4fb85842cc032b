/*
 * Saves a chosen role by code and name, saves a role code for a list position, loads TC code
 * dictionary entries, and fetches login details. Each of these goes through the model with a
 * callback that reaches the view only while isAttachedView() is true. postLoginDetailBack also
 * hands the response's result code to the view when it fails.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.model.IChooseRolesModel;
import com.rallevio.dms.model.impl.ChooseRolesModelImp;
import com.rallevio.dms.presenter.IChooseRolesPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.http.HttpCallback;

public class ChooseRolesPresentImp extends BasePresenterImp<IChooseRolesPresenter.IChooseRolesView, IChooseRolesModel>
		implements IChooseRolesPresenter {

	public ChooseRolesPresentImp(IChooseRolesPresenter.IChooseRolesView view) {
		super(view);
	}

	@Override
	protected IChooseRolesModel getModel(IChooseRolesPresenter.IChooseRolesView v) {
		return new ChooseRolesModelImp(v);
	}

	@Override
	public void saveRolesBack(String roleCode,String roleName) {
		// Both code and name are sent, but saveRolesSuccess carries neither back, so the caller
		// has to remember which role it selected.
		model.saveRoles(roleCode, roleName, new HttpCallback() {
			@Override
			public void onSuccess(Object data) {
				if(isAttachedView()) {
					view.saveRolesSuccess();
				}
			}

			@Override
			public void onFailure(HttpResponse response) {

			}
		});
	}

	@Override
	public void saveRoleCodeBack(final int position,String code) {
		model.saveRolesCode(code, new HttpCallback() {
			@Override
			public void onSuccess(Object data) {
				if(isAttachedView()) {
					view.saveRoleCodeSuccess(position);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {

			}
		});
	}

	@Override
	public void getTcCode() {
		model.getTcCode(new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
			@Override
			public void onSuccess(NormalListResult<Dict_data_TCCodeBean> data) {
				if(isAttachedView()) {
					view.getTcCodeSuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {

			}
		});
	}

	@Override
	public void postLoginDetailBack() {
		model.postLoginDetail(new HttpCallback<LoginDetailBean>() {
			@Override
			public void onSuccess(LoginDetailBean data) {
				if(isAttachedView()) {
					view.postLoginDetailBackSuccess(data);
				}
			}

			@Override
			public void onFailure(HttpResponse response) {
				if(isAttachedView()) {
					// Passing the result code lets the view react differently to different failure
					// kinds, unlike the other Fail callbacks in these presenters.
					view.postLoginDetailBackFail(response.getResultCode());
				}
			}
		});
	}

	@Override
	public void onDestroy() {

	}


}
