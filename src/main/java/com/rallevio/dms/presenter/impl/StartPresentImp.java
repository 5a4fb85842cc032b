/*
 * Satisfies the start-screen presenter contract without behavior: getModel returns null, so no
 * model is created here, and saveAppRole and postLoginDetailBack have empty bodies that ignore
 * their input.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.model.IStartModel;
import com.rallevio.dms.presenter.IStartPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;

public class StartPresentImp extends BasePresenterImp<IStartPresenter.IStartView, IStartModel> implements IStartPresenter {

    public StartPresentImp(IStartView view) {
        super(view);
    }

    @Override
    protected IStartModel getModel(IStartView view) {
        return null;
    }

    @Override
    public void saveAppRole(String role) {

    }

    @Override
    public void postLoginDetailBack() {

    }

}
