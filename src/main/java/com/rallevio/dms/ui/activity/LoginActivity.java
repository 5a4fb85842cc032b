/*
 * Runs the login screen and the chain of network callbacks that follows a login. A password login
 * is sent through the presenter. On success the activity stores the token and user data, sets the
 * push alias and asks for the account detail. The detail step filters the roles, then loads the TC
 * dictionary, then loads region data if the local address table is empty. toNextPage then either
 * saves the chosen role and opens MainActivity, or opens the role chooser. A failed login can
 * trigger an image captcha fetch that shows the hidden captcha row. The role code, role name,
 * filtered role list and isComeMain are shared across these callbacks, so each step relies on the
 * earlier ones having run.
 */
package com.rallevio.dms.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevio.dms.R;
import com.rallevio.dms.base.MyApplication;
import com.rallevio.dms.bean.LoginBean;
import com.rallevio.dms.bean.VerifyCodeBean;
import com.rallevio.dms.presenter.ILoginPresenter;
import com.rallevio.dms.presenter.impl.LoginPresentImp;
import com.rallevio.dms.utils.DialChartView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.galnovex.sh.common.http.HttpCallback;
import com.galnovex.sh.common.http.HttpHelper;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SPUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Title 登陆界面
 * @Package com.rallevio.dms.ui.activity
 */
@Route(path = "/login/activity")
public class LoginActivity extends BaseActivity<LoginPresentImp> implements ILoginPresenter.ISecurityPwdView {
    private long s;
    /**
     * Username text captured just before each edit; afterTextChanged compares against it to tell a
     * real change from a no-op.
     */
    private String beforeName;
    private LinearLayout ll_wechat_login;
    private LinearLayout activity_verify_layout;
    private EditText et_verify_input;
    private TextView tv_verify_login;
    private ImageView iv_verify_visiable;
    private View view_device_line_verify;
    private TextView tv_activity_login_forget_password;
    /**
     * Role code and name first come from the login response. The detail step replaces them when
     * only one role is left. getAppRoleSuccess persists whatever they hold at that point.
     */
    private String appRoleCode;
    private String appRoleName;
    /**
     * Password visibility state: false means the field is masked and the eye icon shows the closed
     * image.
     */
    private boolean isVisisble = false;
    private ImageView ivLoginPasswordEye;
    private TextView btn_login;
    private EditText et_username;
    private ImageView login_username_close;
    private EditText et_password;
    private ImageView login_password_close;
    private Intent intent;
    private String isFirst;
    private long strDate;
    /**
     * Push registration ID, read at view init and read again on each login click, so the value
     * sent is the current one.
     */
    private String registrationID;
    /**
     * Role list from the detail response. It is filtered in place down to sales roles, then stored
     * locally and used to pick the next screen.
     */
    private List<LoginDetailBean.DataBean.RolesBean> newAppRolesBeans;
    private String exitPhone;
    /**
     * True sends the user to the role chooser; false saves the current role and goes straight to
     * the main screen.
     */
    private boolean isComeMain;

    // 过滤空格和换行
    private InputFilter filter = new InputFilter() {
        // Returning null accepts the typed or pasted text unchanged. Otherwise the returned string
        // replaces it, so pasting "ab c\n" inserts "abc".
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            if (text.contains(" ") || text.contains("\n"))
                return text.replace(" ", "").replace("\n", "");
            return null;
        }
    };

    @Override
    protected LoginPresentImp getPresenter() {
        // The presenter reports back through the view callbacks below, for example
        // postLoginBackSuccess and getTcCodeSuccess.
        return new LoginPresentImp(this);
    }

    @Override
    public void initParam(Bundle params) {
    }


    @Override
    public int bindLayout() {

        return R.layout.activity_login;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getTitleBarBg() {
        return 0;
    }

    /**
     * 适配底部软键盘弹出绘制填满全屏
     */
    private void setSoftInput() {
        // Every size and margin below is a fixed dp value converted by DialChartView.dip2px. For
        // example, tv_one gets a 43dp top margin, centred horizontally.
        LinearLayout ll_root = (LinearLayout) findViewById(R.id.ll_root);
        TextView tv_one = (TextView) findViewById(R.id.tv_one);
        // Height 0 with weight 1.0 makes the root take whatever vertical space is left in its
        // LinearLayout parent, so the form stretches to fill the screen.
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        // 设置margin
        layoutParams2.setMargins(DialChartView.dip2px(this, 0), DialChartView.dip2px(this, 43), DialChartView.dip2px(this, 0), DialChartView.dip2px(this, 0));
        tv_one.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_one.setLayoutParams(layoutParams2);
        layoutParams1.setMargins(DialChartView.dip2px(this, 28), DialChartView.dip2px(this, 25), DialChartView.dip2px(this, 28), DialChartView.dip2px(this, 71));
        ll_root.setLayoutParams(layoutParams1);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, DialChartView.dip2px(this, 40));
        layoutParams3.setMargins(DialChartView.dip2px(this, 0), DialChartView.dip2px(this, 42), DialChartView.dip2px(this, 0), DialChartView.dip2px(this, 22));
        btn_login.setLayoutParams(layoutParams3);
        LayoutParams layoutParams4 = new LayoutParams(DialChartView.dip2px(this, 65), DialChartView.dip2px(this, 65));
        layoutParams4.setMargins(DialChartView.dip2px(this, 0), DialChartView.dip2px(this, 21), DialChartView.dip2px(this, 0), DialChartView.dip2px(this, 0));
        ImageView iv_brand_logo = (ImageView) findViewById(R.id.iv_brand_logo);
        iv_brand_logo.setLayoutParams(layoutParams4);
        LayoutParams layoutParams5 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(DialChartView.dip2px(this, 0), DialChartView.dip2px(this, 28), DialChartView.dip2px(this, 0), DialChartView.dip2px(this, 0));
        LinearLayout ll_user_name = (LinearLayout) findViewById(R.id.ll_user_name);
        ll_user_name.setLayoutParams(layoutParams5);
    }


    @Override
    public void initView(View view) {
        btn_login = (TextView) findViewById(R.id.btn_login);
        ivLoginPasswordEye = (ImageView) findViewById(R.id.iv_login_password_eye);

        activity_verify_layout = (LinearLayout) findViewById(R.id.activity_verify_layout);
        et_verify_input = (EditText) findViewById(R.id.et_verify_input);
        iv_verify_visiable = (ImageView) findViewById(R.id.iv_verify_visiable);
        view_device_line_verify = findViewById(R.id.view_device_line_verify);
        tv_activity_login_forget_password = (TextView) findViewById(R.id.tv_activity_login_forget_password);
        tv_verify_login = (TextView) findViewById(R.id.tv_verify_login);
        // 微信登录
        ll_wechat_login = (LinearLayout) findViewById(R.id.ll_wechat_login);
        // The ID is also saved under "registerId" so other code can read it from SPUtils.
        registrationID = JPushInterface.getRegistrationID(this);
        Log.e("登录唯一码", "run:--------->registrationId： " + registrationID);
        SPUtils.keepContent(ContextHelper.getContext(), "registerId", registrationID);  //极光推送唯一码
        // 监听点击用户名、密码、右侧x号
        et_username = ((EditText) findViewById(R.id.et_username));
        login_username_close = findViewById(R.id.login_username_close);
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Fires before afterTextChanged, so beforeName always holds the text from before
                // this edit when the comparison runs.
                beforeName = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    login_username_close.setVisibility(View.GONE);
                } else {
                    login_username_close.setVisibility(View.VISIBLE);
                }

                // The captcha row belongs to the username it was fetched for, so a real username
                // change hides the row and its divider. Setting identical text leaves them as they
                // are.
                if (!beforeName.equals(s.toString())) {
                    activity_verify_layout.setVisibility(View.GONE);
                    view_device_line_verify.setVisibility(View.GONE);
                }
            }

        });
        // The filter is attached before the saved name is set below, so the prefilled name also
        // loses spaces and newlines.
        et_username.setFilters(new InputFilter[]{filter});
        // Prefills the last stored username and puts the cursor at its end.
        if (!TextUtils.isEmpty(AccountUtils.getUesrName())) {
            et_username.setText(AccountUtils.getUesrName());
            et_username.setSelection(AccountUtils.getUesrName().length());
        }
        et_password = ((EditText) findViewById(R.id.et_password));
        login_password_close = findViewById(R.id.login_password_close);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    login_password_close.setVisibility(View.GONE);
                } else {
                    login_password_close.setVisibility(View.VISIBLE);
                }
            }
        });
        view_device_line_verify.setVisibility(View.GONE);
        // Marks the TC dictionary as not loaded on every view init; getTcCodeSuccess sets the flag
        // to "1" once the dictionary is stored.
        SPUtils.keepContent(LoginActivity.this, "sp_key_tc_is_first", "0");

        initPermissonS();
    }

    @Override
    public void initListener() {
        //登录
        btn_login.setOnClickListener(this);
        //是否显示密码
        ivLoginPasswordEye.setOnClickListener(this);
        //监听点击用户名、密码、右侧x号
        login_username_close.setOnClickListener(this);
        login_password_close.setOnClickListener(this);
        // 获取验证码
        iv_verify_visiable.setOnClickListener(this);
        // 忘记密码
        tv_activity_login_forget_password.setOnClickListener(this);
        // 获取手机验证码登陆
        tv_verify_login.setOnClickListener(this);
        // 微信登录
        ll_wechat_login.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onViewClick(View v) {
        // Dispatches by view ID. Tapping the captcha image fetches a fresh captcha.
        switch (v.getId()) {
            case R.id.iv_verify_visiable:
                // 获取验证码
                getVerify();
                break;
            // Only an empty password blocks the request. The captcha field is sent with whatever
            // it holds, even while its row is hidden.
            case R.id.btn_login:
                // 密码不能为空
                if (et_password.getText().toString().length()==0) {
                    showToast("密码不能为空");
                    return;
                }
                registrationID = JPushInterface.getRegistrationID(this);
                Log.e("登录唯一码", "run:--------->registrationId： " + registrationID);
                // The loading dialog opened here is closed by a failure callback, by the no-role
                // branches, or by toNextPage.
                showLoadDialog(this);
                presenter.postBigLoginBack(et_username.getText().toString(),
                        et_password.getText().toString(), registrationID,
                        et_verify_input.getText().toString(), "",
                        getUniqueId(ContextHelper.getContext()), AccountUtils.getDealerCode(), "1", "", "", "0", "");
                break;
            case R.id.iv_login_password_eye:
                //密码的显示与隐藏
                if (!isVisisble) {//当密码不可见
                    // When currently masked, show the open-eye icon and plain text; otherwise
                    // restore the mask.
                    ivLoginPasswordEye.setImageDrawable(getResources().getDrawable(R.mipmap.login_input_icon_eye_1));
                    //显示密码
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {

                    ivLoginPasswordEye.setImageDrawable(getResources().getDrawable(R.mipmap.login_input_icon_eye));
                    //隐藏密码
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //更改状态
                isVisisble = !isVisisble;
                //刷新
                et_password.postInvalidate();
                //光标移到末尾
                CharSequence charSequence = et_password.getText();
                // Swapping the transformation method moves the cursor, so it is put back at the
                // end. EditText text is an Editable, which is Spannable, so this branch runs.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());

                }
                break;
            case R.id.login_username_close:
                // Clearing fires the text watcher, which hides the close icon and, when the text
                // changed, the captcha row.
                et_username.setText("");
                break;
            case R.id.login_password_close:
                et_password.setText("");
                break;
            case R.id.tv_activity_login_forget_password:
                // 忘记密码
                intent = new Intent(LoginActivity.this, FindThePassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_verify_login:
                // 获取手机验证码登陆
                intent = new Intent(LoginActivity.this, MobilePhoneVerifyCodeActivity.class);
                // Opens the SMS-code login with an "isFrom" marker and no transition animation.
                intent.putExtra("isFrom", "MobilePhoneVerifyCodeActivity");
                startActivity(intent);
                overridePendingTransition(0, 0);

                break;
            case R.id.ll_wechat_login:
                // 微信登陆
                toWechatLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 微信登陆
     */
    private void toWechatLogin() {
        // 开启微信
        showLoadDialog(LoginActivity.this);
        // The auth request is handed to WeChat; its reply does not come back to this method. The
        // state value "loginActivity" is echoed in that reply.
        IWXAPI api = WXAPIFactory.createWXAPI(LoginActivity.this, MyApplication.WEIXIN_APP_ID, false);
        if (api != null && api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "loginActivity";
            api.sendReq(req);
        } else {
            // Without WeChat installed, no request is sent, so the dialog opened above is closed
            // here.
            Toast.makeText(LoginActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
            closeLoadingDialog();
        }
    }

    @Override
    public void postLoginBackSuccess(LoginBean loginBean) {
        // A successful login makes any captcha row obsolete.
        activity_verify_layout.setVisibility(View.GONE);
        view_device_line_verify.setVisibility(View.GONE);
        // token
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_jwt", loginBean.getData().getJwt());
        // userId
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_id", loginBean.getData().getRData().getUserId());
        Log.d("getDealerCode", loginBean.getData().getRData().getDealerCode());
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerCode", loginBean.getData().getRData().getDealerCode());
        // userName
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_name", et_username.getText().toString());

        // The push alias is the user ID with hyphens removed, so "a1-b2" becomes "a1b2". The alias
        // is set with sequence 0, then push is resumed.
        String userId = loginBean.getData().getRData().getUserId();
        String contains = userId.replace("-", "");
        JPushInterface.setAlias(this, 0, contains);
        JPushInterface.resumePush(this);
        Log.e("========userId", contains);
        appRoleName = loginBean.getData().getRData().getAppRoleName();
        appRoleCode = loginBean.getData().getRData().getAppRoleCode();


        // An account without a role code is logged out again and the chain stops. Otherwise the
        // detail request continues the flow in postLoginDetailBackSuccess.
        if (TextUtils.isEmpty(appRoleCode)) {
            showToast("当前账号无角色，无法登录");
            closeLoadingDialog();
            AccountUtils.clearAccountInfo();
        } else {
            presenter.postLoginDetailBack();
        }
    }

    @Override
    public void postLoginBackFail(HttpResponse response) {
        // For result code 900, all digits in the error message are joined into one number. "x 2 y"
        // gives 2, which is within 1 to 3 and fetches a captcha. "1 of 5" gives 15, which does
        // not.
        if (response.getResultCode() == 900) {
            closeLoadingDialog();
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(response.getErrMsg());
            String strResult = m.replaceAll("").trim();
            Log.e("登录登录", response.getErrMsg() + "======" + strResult);
            if (!TextUtils.isEmpty(strResult) && Integer.parseInt(strResult) > 0 && Integer.parseInt(strResult) < 4) {
                getVerify();
            }
        } else if (response.getErrMsg().contains("验证码失效") || response.getErrMsg().contains("验证码过期") || response.getErrMsg().contains("验证码错误") ||
                response.getErrMsg().contains("请输入验证码进行登录")) {
            // Messages saying the captcha expired, is wrong or is required also fetch a new
            // captcha image.
            getVerify();
        }
        closeLoadingDialog();
    }

    @Override
    public void postBindWechatFail() {

    }

    @Override
    public void postBindWechatSuccess() {

    }

    /**
     * 获取验证码
     */
    private void getVerify() {
        // Requests a captcha for the username currently typed, then shows the captcha row.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("username", et_username.getText().toString());
        HttpHelper.getInstance().postJson(Api.HTTP_BASE_URL + "api/auth/login/getVerify",
                parameters, "", new HttpCallback<VerifyCodeBean>() {
                    @Override
                    public void onSuccess(VerifyCodeBean verifyCodeBean) {
                        activity_verify_layout.setVisibility(View.VISIBLE);
                        view_device_line_verify.setVisibility(View.VISIBLE);
                        // The response data is split on commas and the second part is decoded as
                        // the image. Data "a,b" decodes "b"; data with no comma has no index 1.
                        // Failures are ignored, so the row keeps its state.
                        String[] verifyUrls = verifyCodeBean.getData().split(",");
                        iv_verify_visiable.setImageBitmap(stringtoBitmap(verifyUrls[1]));
                    }

                    @Override
                    public void onFailure(HttpResponse response) {

                    }
                });
    }

    @Override
    public void postLoginDetailBackSuccess(LoginDetailBean loginDetailBean) {

        // 头像
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_header_pic", loginDetailBean.getData().getDetail().getHeaderPic());
        // userName
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_personName", loginDetailBean.getData().getDetail().getUserName());
        // dealerName
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerName", loginDetailBean.getData().getDetail().getDealerName());
        // dealerAddress
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerAddress", loginDetailBean.getData().getDetail().getDealerAddress());
        // 手机号码
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_phone", loginDetailBean.getData().getDetail().getMobile());
        // 微信号
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_we_chat", loginDetailBean.getData().getDetail().getWechatNO());
        // 角色数量
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", loginDetailBean.getData().getRoles() == null ? 0 : loginDetailBean.getData().getRoles().size());
        //昵称
        SPUtils.keepContent(ContextHelper.getContext(), "nike_name", loginDetailBean.getData().getDetail().getNickname());

        //检测当前手机号是否在微信登录功能里面存在了
        SPUtils.keepContent(ContextHelper.getContext(), "exit_phone", loginDetailBean.getData().getExistPhone());

        // The fields above are stored before filtering, so the role count saved above is the raw
        // count; it is overwritten with the filtered count below.
        newAppRolesBeans = loginDetailBean.getData().getRoles();
        exitPhone = loginDetailBean.getData().getExistPhone();
        // 只保留销售相关角色
        if (newAppRolesBeans != null) {
            // Only roles with a non-null mainRole and code are tested, and both branches remove a
            // role whose code is outside the five sales codes. Roles with a null mainRole or code
            // are kept. The --i recheck covers the shift after remove: for [ADMIN, SALER], ADMIN
            // is removed, i returns to 0, and SALER is checked and kept.
            for (int i = 0; i < newAppRolesBeans.size(); i++) {
                if (newAppRolesBeans.get(i).getMainRole() != null && newAppRolesBeans.get(i).getCode() != null) {
                    if (newAppRolesBeans.get(i).getMainRole().equals("1")
                            && !newAppRolesBeans.get(i).getCode().equals("SALER")
                            && !newAppRolesBeans.get(i).getCode().equals("TELSALER")
                            && !newAppRolesBeans.get(i).getCode().equals("SALMANAGER")
                            && !newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR")
                            && !newAppRolesBeans.get(i).getCode().equals("SALRECEPTION")) {
                        newAppRolesBeans.remove(i);
                        --i;
                    } else if (!newAppRolesBeans.get(i).getCode().equals("SALER")
                            && !newAppRolesBeans.get(i).getCode().equals("TELSALER")
                            && !newAppRolesBeans.get(i).getCode().equals("SALMANAGER")
                            && !newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR")
                            && !newAppRolesBeans.get(i).getCode().equals("SALRECEPTION")) {
                        newAppRolesBeans.remove(i);
                        --i;
                    }
                }
            }
        }


        // With no sales role left, the stored account info is cleared and the chain stops before
        // any dictionary loading.
        if (newAppRolesBeans == null || newAppRolesBeans.size() == 0) {
            showToast("当前账号无角色，无法登录");
            closeLoadingDialog();
            AccountUtils.clearAccountInfo();
            return;
        }


        // 更新角色数据到数据库
        SqlLiteUtil.resetDictDataNewAppRoles(newAppRolesBeans);
        //剩余角色数量
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", newAppRolesBeans.size());
        // With several roles, a main role anywhere in the list keeps isComeMain false and the
        // login-response role is kept. For example, [SALER main 0, TELSALER main 1] ends false.
        // With no main role it ends true and the user chooses.
        if (newAppRolesBeans != null) {
            if (newAppRolesBeans.size() > 1) {
                //有主角色时不进入角色选择页
                for (int i = 0; i < newAppRolesBeans.size(); i++) {
                    if (newAppRolesBeans.get(i).getMainRole() != null && newAppRolesBeans.get(i).getMainRole().equals("1")) {
                        isComeMain = false;
                        break;
                    } else {
                        isComeMain = true;
                    }
                }
            } else {
                //直接跳到主页
                isComeMain = false;
                // With one role left, that role replaces the login-response role, so it is the one
                // saved.
                appRoleCode = newAppRolesBeans.get(0).getCode();
                appRoleName = newAppRolesBeans.get(0).getName();
            }
        }


        //将TC表存起来
        presenter.getCodeTc();
    }

    /**
     * 决定跳转角色页还是主页面
     */
    private void toNextPage() {
        // Final step of the chain, reached from either the TC callback or the region callback. The
        // saveAppRole result arrives in getAppRoleSuccess.
        closeLoadingDialog();
        if (!isComeMain) {
            presenter.saveAppRole(appRoleCode, appRoleName);
        } else {//跳到角色选择页面
            // The role chooser gets a "comeFrom" marker, and the login screen is finished.
            Intent intent = new Intent(ContextHelper.getContext(), RolesChooseActivity.class);
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void postLoginDetailBackFail(int resultCode) {
        closeLoadingDialog();
    }

    @Override
    public void getAppRoleSuccess() {
        // Persists the role chosen by the chain, then replaces the login screen with the main
        // screen.
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", appRoleCode);
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", appRoleName);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void postCheckSMSCodeSuccess() {
    }

    @Override
    public void postCheckSMSCodeFail() {
    }

    @Override
    public void getListAllRegionSuccess(Dictdata_AreaBean1 dictdata_areaBean) {
        // Reached only when the address table was empty. The region data is stored before moving
        // on.
        SqlLiteUtil.resetDataArea(dictdata_areaBean);
        toNextPage();
    }

    /**
     * 字典字段后台返回成功之后
     *
     * @param dict_data_tcCodeBeanNormalListResult 字典数据
     */
    @Override
    public void getTcCodeSuccess(NormalListResult<Dict_data_TCCodeBean> dict_data_tcCodeBeanNormalListResult) {
        // Records the load time, then marks the dictionary as loaded and replaces the stored TC
        // codes.
        SPUtils.keepContent(LoginActivity.this, "sp_key_tc_is_load", System.currentTimeMillis());
        //标记字典数据已装载
        SPUtils.keepContent(LoginActivity.this, "sp_key_tc_is_first", "1");
        //存入数据库
        SqlLiteUtil.resetDictDataTCCode(LoginActivity.this, dict_data_tcCodeBeanNormalListResult.getData());

        //查询地址相关
        List<?> qureyData = SqlLiteUtil.getAddressData();

        //判断数据库是否储存过数据，进行相应的接口访问
        if (qureyData.size() == 0) {
            // An empty address table needs region data first; getListAllRegionSuccess then calls
            // toNextPage.
            presenter.getListAllRegion();
        } else {
            //跳转到下一页
            toNextPage();
        }
    }

    @Override
    public void getTcCodeFail() {
        closeLoadingDialog();
    }


    /**
     * 6.0以上权限适配
     */
    private void initPermissonS() {
        // Runtime permissions apply from API 23. The break means the whole array is requested
        // once, with request code 101, if any single permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.SYSTEM_ALERT_WINDOW
            };
            for (String permission : permissions) {
                if (this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    this.requestPermissions(permissions, 101);
                    break;
                }
            }
        }
    }


    /**
     * 获取设备唯一码
     *
     * @param context
     * @return android_id 与 SERIAL 拼接
     */
    public static String getUniqueId(Context context) {
        String m_szLongID;
        // The result is ANDROID_ID and the build serial joined with no separator. A null
        // ANDROID_ID becomes the text "null" through string concatenation.
        m_szLongID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID) + android.os.Build.SERIAL;
        return m_szLongID;
    }
}
