/*
 * Runs the login-related requests through a LoginModelImp: plain login, a longer login carrying
 * verification and device fields, login details and saving a chosen role. It also loads the region
 * and TC code dictionaries and handles the postBindWechat and SMS-code check requests. Each method
 * forwards its arguments to the model with an anonymous HttpCallback and returns. Replies reach
 * the view only while isAttachedView() holds. The two login methods share the same view callbacks,
 * so the view handles both login results the same way.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.LoginBean;
import com.rallevio.dms.model.ILoginModel;
import com.rallevio.dms.model.impl.LoginModelImp;
import com.rallevio.dms.presenter.ILoginPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.galnovex.sh.common.http.HttpCallback;

public class LoginPresentImp extends BasePresenterImp<ILoginPresenter.ISecurityPwdView, ILoginModel> implements ILoginPresenter {
    public LoginPresentImp(ILoginPresenter.ISecurityPwdView iSecurityPwdView) {
        super(iSecurityPwdView);
    }

    @Override
    protected ILoginModel getModel(ILoginPresenter.ISecurityPwdView view1) {
        return new LoginModelImp(view1);
    }

    /**
     * On failure the whole HttpResponse goes to the view, unlike most other requests here, which
     * pass nothing or only a result code.
     */
    @Override
    public void postLoginBack(String loginName, String password, String regId, String aliasType) {
        //调用Model
        model.postLogin(loginName, password, regId, aliasType, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBack) {
                if (isAttachedView()) {//检查当前是否为空
                    view.postLoginBackSuccess(loginBack);//回调View
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {//检查当前是否为空
                    view.postLoginBackFail(httpResponse);//回调View
                }
            }
        });
    }

    /**
     * All twelve arguments go to model.postBigLogin in the same order. Because every one is a
     * String, swapping two at a call site still compiles but sends the wrong fields.
     */
    @Override
    public void postBigLoginBack(String loginName, String password, String regId, String
            verificationCode, String checkCode, String deviceId, String groupCode, String loginType, String
                                         openId, String phone, String recordVersion, String validate) {
        model.postBigLogin(loginName, password, regId, verificationCode, checkCode, deviceId, groupCode, loginType, openId, phone, recordVersion, validate, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                if (isAttachedView()) {//检查当前是否为空
                    view.postLoginBackSuccess(loginBean);//回调View
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {//检查当前是否为空
                    view.postLoginBackFail(httpResponse);//回调View
                }
            }
        });
    }

    @Override
    public void onDestroy() {
    }

    /**
     * On failure only response.getResultCode() is passed, so the view branches on the result code
     * rather than on the full response.
     */
    @Override
    public void postLoginDetailBack() {
        model.postLoginDetail(new HttpCallback<LoginDetailBean>() {
            @Override
            public void onSuccess(LoginDetailBean loginDetailBean) {
                if (isAttachedView()) {//检查当前是否为空
                    view.postLoginDetailBackSuccess(loginDetailBean);//回调View
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {//检查当前是否为空
                    view.postLoginDetailBackFail(response.getResultCode());//回调View
                }
            }
        });

    }

    /**
     * saveAppRole calls model.saveRoles. Success triggers view.getAppRoleSuccess, and a failure
     * makes no view call.
     */
    @Override
    public void saveAppRole(String roleCode, String roleName) {
        model.saveRoles(roleCode, roleName, new HttpCallback() {
            @Override
            public void onSuccess(Object o1) {
                if (isAttachedView())
                    view.getAppRoleSuccess();
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) ;
            }
        });
    }

    /**
     * Mirrors getListAllRegion in HomePresentImp, here against the login model. Success goes to
     * getListAllRegionSuccess, and a failure makes no view call.
     */
    @Override
    public void getListAllRegion() {
        model.getAllListRegion(new HttpCallback<Dictdata_AreaBean1>() {
            @Override
            public void onSuccess(Dictdata_AreaBean1 region) {
                if (isAttachedView()) view.getListAllRegionSuccess(region);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) ;
            }
        });
    }

    /**
     * getCodeTc delegates to model.getTcCode. The result is a NormalListResult of
     * Dict_data_TCCodeBean, and both outcomes reach the view.
     */
    @Override
    public void getCodeTc() {
        model.getTcCode(new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> tccode) {
                if (isAttachedView()) view.getTcCodeSuccess(tccode);
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) view.getTcCodeFail();
            }
        });
    }

    /**
     * The eleven arguments are forwarded to the model in the same order. As with postBigLoginBack,
     * all are Strings, so the compiler cannot catch a swapped pair.
     */
    @Override
    public void postBindWechat(String checkCode, String city, String country,
                               String headPortrait, String nickname, String openId,
                               String phone, String province, String recordVersion,
                               String smsType, String token) {
        model.postBindWechat(checkCode, city, country, headPortrait, nickname,
                openId, phone, province, recordVersion, smsType,
                token, new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        if (isAttachedView()) view.postBindWechatSuccess();
                    }

                    @Override
                    public void onFailure(HttpResponse httpResponse) {
                        if (isAttachedView()) view.postBindWechatFail();
                    }
                });
    }

    /**
     * code and phone go to the model in that order. The view gets only a success or fail signal,
     * with no response details.
     */
    @Override
    public void postCheckSMSCode(String code, String phone) {
        model.postCheckSMSCode(code,phone, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView()) {
                    view.postCheckSMSCodeSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.postCheckSMSCodeFail();
                }
            }
        });
    }
}
