/*
 * Shows a screen with a back button and a button that starts a WeChat authorization request, after
 * first reading this device's JPush registration ID into a field. The request is tagged with a
 * state value naming this activity, so the code that handles the WeChat response can tell which
 * screen started it. The BindWechatImp presenter is created through getPresenter and calls back
 * into postBindWechatSuccess or postBindWechatFail, and both callbacks close the loading dialog
 * and end the screen. A public static field exposes the live instance from initView until
 * onDestroy.
 */
package com.rallevio.dms.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.rallevio.dms.R;
import com.rallevio.dms.base.MyApplication;
import com.rallevio.dms.model.impl.BindWechatImp;
import com.rallevio.dms.presenter.BindWechatPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnovex.sh.common.base.BaseActivity;

public class WXNoBindMobilePhoneActivity extends BaseActivity<BindWechatImp> implements BindWechatPresenter.ISecurityPwdView {

    /**
     * Set in initView to the most recently initialised instance and cleared in onDestroy, so other
     * code can reach the screen without holding a reference.
     */
    public static WXNoBindMobilePhoneActivity instance = null;
    private TextView tv_left;
    private TextView tv_tochange_phone;

    private String registrationID;
    private SharedPreferences sp;

    @Override
    public int bindLayout() {
        return R.layout.wx_nobindmobilepnole_activity;
    }

    @Override
    public void initParam(Bundle params) {
    }

    @Override
    public void initView(final View view) {
        instance = this;
        tv_tochange_phone = view.findViewById(R.id.tv_tochange_phone);
        tv_left = view.findViewById(R.id.tv_left);
        sp = getSharedPreferences("wxInfo", MODE_PRIVATE);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when this object is the stored instance, so if a newer instance has already
        // run initView, destroying an older one leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tochange_phone:
                // 获取RegistrationID
                registrationID = JPushInterface.getRegistrationID(this);
                toWechatLogin();
                break;
        }
    }

    private void toWechatLogin() {
        // The false argument turns off the SDK's signature check when the API object is created
        // with the app ID from MyApplication.
        IWXAPI api = WXAPIFactory.createWXAPI(this, MyApplication.WEIXIN_APP_ID, false);
        // Without the WeChat app there is nothing to hand the request to, so the user gets a short
        // toast instead and nothing else happens.
        if (api != null && api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for access to the user's profile, and the SDK sends the state
            // string back with the response so the receiver can route the result to this screen's
            // flow.
            req.scope = "snsapi_userinfo";
            req.state = "WXNoBindMobilePhoneActivity";
            // sendReq only passes the request to the WeChat app; the authorization result arrives
            // later and outside this method.
            api.sendReq(req);
        } else {
            Toast.makeText(WXNoBindMobilePhoneActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initListener() {
        tv_tochange_phone.setOnClickListener(this);

        tv_left.setOnClickListener(this);
    }

    @Override
    protected BindWechatImp getPresenter() {
        return new BindWechatImp(this);
    }

    @Override
    public void postBindWechatSuccess() {
        // Success and failure do the same two things, so the screen closes whatever the bind
        // outcome is and the loading dialog never stays open.
        closeLoadingDialog();
        finish();
    }

    @Override
    public void postBindWechatFail() {
        closeLoadingDialog();
        finish();
    }

    /**
     * 获取标题栏背景颜色
     *
     * @return 颜色资源ID
     */
    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    /**
     * 获取标题控件ID
     *
     * @return 标题控件ID
     */
    @Override
    public int getTitleBarId() {
        return 0;
    }

}
