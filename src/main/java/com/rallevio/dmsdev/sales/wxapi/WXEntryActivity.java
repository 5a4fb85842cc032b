/*
 * Handles the WeChat SDK callback for this app: share results get a toast, and a successful
 * authorization starts a chain of network calls that ends in sign-in. The chain runs strictly in
 * order, each step started from the previous step's success callback: exchange the code for a
 * token, fetch the profile, then call the app login, user detail, TC code and region endpoints,
 * and finally open the main screen or the role chooser. The profile fields, the openid and the
 * state string sit in instance fields so that later callbacks can read them. If any step fails,
 * the chain stops at that step.
 */
package com.rallevio.dmsdev.sales.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.rallevio.dms.base.MyApplication;
import com.rallevio.dms.bean.LoginBean;
import com.rallevio.dms.ui.activity.LoginActivity;
import com.rallevio.dms.ui.activity.MainActivity;
import com.rallevio.dms.ui.activity.RolesChooseActivity;
import com.rallevio.dms.ui.activity.VerifyIdCardActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.constant.Login_Api;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.galnovex.sh.common.http.HttpCallback;
import com.galnovex.sh.common.http.HttpHelper;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SPUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.fenvilio.extend.widget.CustomDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Must be started by the WeChat SDK with its result intent; onCreate and onNewIntent both pass
 * that intent to handleIntent, which calls back into onReq or onResp.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private Context context;
    private Retrofit retrofit;
    private Login_Api baiduInterface;
    private SharedPreferences sp;
    private SharedPreferences.Editor et;
    /**
     * Written by the token and profile callbacks and read by the later login and verification
     * steps; state is the value echoed back in SendAuth.Resp and picks what happens after the
     * profile loads.
     */
    private String nickname, sex, headimgurl, province, city, country, openid, state;
    /**
     * When false, toNextPage goes straight to MainActivity with appRoleCode; when true, it opens
     * the role chooser. It starts as false and is set only in getNewDetail.
     */
    private boolean isComeMain;
    /**
     * Set first from the bigLogin response and replaced by the single remaining role when
     * filtering leaves exactly one.
     */
    private String appRoleCode;
    private String appRoleName;
    private Context mContext;
    private String registrationID;
    /**
     * The roles from the detail response, filtered in place to the four sales role codes before
     * they are stored and counted.
     */
    private List<LoginDetailBean.DataBean.RolesBean> newAppRolesBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //微信注册id
        api = WXAPIFactory.createWXAPI(this, MyApplication.WEIXIN_APP_ID, false);
        sp = getSharedPreferences("wxInfo", MODE_PRIVATE);
        et = sp.edit();
        context = this;
        Log.e("微信登录onCreate", "111111111====");
        try {
            Intent intent = getIntent();
            // Dispatches the SDK result to onReq or onResp; the try keeps a malformed intent from
            // crashing onCreate.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("微信登录onNewIntent", "111111111====");
        // Replaces the stored intent so that getIntent matches the one being handled when the
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("微信回调结果", "0====");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果", "0====");
        //请求码的获取
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                String code;
                // Share results and login results arrive through the same callback, so the
                // response type decides which path runs.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    //分享成功
                    if (CustomDialogUtils.loadingProgress != null) {
                        CustomDialogUtils.loadingProgress.close();
                    }
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Any non-share response is treated as an authorization response; its code is
                    // good only for the one token exchange below.
                    SendAuth.Resp res = (SendAuth.Resp) resp;
                    if (res != null) {
                        code = res.code;
                        state = res.state;
                        Log.e("微信响应结果11", res.state + "====");
                        //获取Token（1）
                        getAccess_token(code);
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:

                break;
        }
        // Runs for every response type and error code, so the activity is already finishing while
        // the token request started above is still running in its callback.
        finish();
    }

    /**
     * 获取Token（1）
     *
     * @param code
     */
    private void getAccess_token(String code) {
        // Builds the whole token URL here and passes the full string to getWXToken, so the base
        // URL given to Retrofit is not what sets the endpoint.
        String accessToken = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + MyApplication.WEIXIN_APP_ID +
                "&secret=" + MyApplication.WEIXIN_APP_SECRET +
                "&code=" + code +
                "&grant_type=authorization_code";
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/").
                addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient()).build();
        baiduInterface = retrofit.create(Login_Api.class);
        baiduInterface.getWXToken(accessToken).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse: " + response.code());
                JsonObject jsonObject = response.body();
                // A missing body or an error payload without access_token ends the chain here and
                // only logs the result.
                if (jsonObject == null || !jsonObject.has("access_token")) {
                    Log.e("请求码失败", "onResponse: " + jsonObject);
                    return;
                }
                String access_token = jsonObject.get("access_token").getAsString();
                String expires_in = jsonObject.get("expires_in").getAsString();
                String refresh_token = jsonObject.get("refresh_token").getAsString();
                openid = jsonObject.get("openid").getAsString();
                String scope = jsonObject.get("scope").getAsString();
                String unionid = jsonObject.get("unionid").getAsString();
                // openid is stored in the field as well as passed on, because the login and
                // verification steps read it from the field later.
                getUserMesg(access_token, openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("请求码失败", "onResponse: " + t);
            }
        });
    }

    /**
     * 获取个人信息
     *
     * @param access_token
     * @param openid
     */
    private void getUserMesg(String access_token, String openid) {
        // Reuses getWXToken with a different full URL; the interface method only fetches a
        // JsonObject from whatever address it is given.
        String userMesg = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + access_token +
                "&openid=" + openid;
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/").
                addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient()).build();
        baiduInterface = retrofit.create(Login_Api.class);
        baiduInterface.getWXToken(userMesg).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject jsonObject = response.body();
                nickname = jsonObject.get("nickname").getAsString();
                sex = jsonObject.get("sex").getAsString();
                String language = jsonObject.get("language").getAsString();
                headimgurl = jsonObject.get("headimgurl").getAsString();
                String unionid = jsonObject.get("unionid").getAsString();
                province = jsonObject.get("province").getAsString();
                city = jsonObject.get("city").getAsString();
                country = jsonObject.get("country").getAsString();
                // Keeps the profile in the "wxInfo" preferences file; commit writes it before the
                // state branch below runs.
                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                et.putString("openid", openid);
                et.commit();
                // The state set by the screen that started authorization picks the flow:
                // "loginActivity" signs in, and the two phone-related values open identity
                // verification. Any other value stores the profile and does nothing more.
                if (state.equals("loginActivity")) {
                    //请求登录接口[登录接口/api/auth/login/bigLogin POST]
                    doNewLoginAction();
                } else if (state.equals("WXChangeMobilePhoneActivity")) {
                    //微信修改绑定手机号
                    Intent intent = new Intent(WXEntryActivity.this, VerifyIdCardActivity.class);
                    intent.putExtra("openid", openid);
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    // The country value is sent under the "district" key, the same way as in the
                    // other two places that open VerifyIdCardActivity.
                    intent.putExtra("district", country);
                    intent.putExtra("headPortrait", headimgurl);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("isFrom", "WXChangeMobilePhoneActivity");
                    startActivity(intent);
                } else if (state.equals("WXNoBindMobilePhoneActivity")) {
                    //微信未绑定验证手机号
                    Intent intent = new Intent(WXEntryActivity.this, VerifyIdCardActivity.class);
                    intent.putExtra("openid", openid);
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    intent.putExtra("district", country);
                    intent.putExtra("headPortrait", headimgurl);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("isFrom", "WXNoBindMobilePhoneActivity");
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("获取个人信息失败", "onResponse: " + t);
            }
        });
    }

    /**
     * 绑定微信和手机号
     */
    private void doBindChangetoWechat() {
        // Binds this WeChat profile using empty phone and check-code values and sms type "4".
        Map params = new HashMap<>();
        params.put("checkCode", "");
        params.put("city", city);
        params.put("country", country);
        params.put("headPortrait", headimgurl);
        params.put("nickname", nickname);
        params.put("openId", openid);
        params.put("phone", "");
        params.put("province", province);
        params.put("recordVersion", "");
        params.put("smsType", "4");
        HttpHelper.getInstance().postJson(Api.HTTP_BASE_URL + "api/auth/login/bindWeChart", params, "", new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                // On success and on failure alike, this closes both this activity and the
                // verification screen through its static instance.
                finish();
                VerifyIdCardActivity.instance.finish();
            }

            @Override
            public void onFailure(HttpResponse error) {
                finish();
                VerifyIdCardActivity.instance.finish();
            }
        });
    }

    //请求登录接口[登录接口/api/auth/login/bigLogin POST]
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        // The JPush registration id is sent so the server can link push delivery to this device.
        registrationID = JPushInterface.getRegistrationID(this);
        Map params = new HashMap<>();
        params.put("username", "");
        params.put("password", "");
        params.put("regId", registrationID);
        params.put("verificationCode", "");
        params.put("checkCode", "");
        params.put("deviceId", LoginActivity.getUniqueId(ContextHelper.getContext()));
        params.put("groupCode", AccountUtils.getDealerCode());
        // Login type "3" with blank username, password and phone marks this as an openid-based
        // login.
        params.put("loginType", "3");
        params.put("openId", openid);
        params.put("phone", "");
        params.put("recordVersion", "0");
        params.put("validate", "");
        HttpHelper.getInstance().postJson(Api.HTTP_BASE_URL + "api/auth/login/bigLogin", params, "", new HttpCallback<LoginBean>() {

            @Override
            public void onSuccess(final LoginBean login) {
                // The JWT, user id and dealer code are saved before any other call, so the detail
                // request that follows runs with this session.
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_jwt", login.getData().getJwt());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_id", login.getData().getRData().getUserId());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerCode", login.getData().getRData().getDealerCode());
                // The push alias is the user id without hyphens; for example, "ab-12-cd" becomes
                // "ab12cd", registered with sequence 0.
                String allIds = login.getData().getRData().getUserId().replace("-", "");
                JPushInterface.setAlias(WXEntryActivity.this, 0, allIds);
                JPushInterface.resumePush(WXEntryActivity.this);
                Log.e("========userId", allIds);
                appRoleName = login.getData().getRData().getAppRoleName();
                appRoleCode = login.getData().getRData().getAppRoleCode();
                // A login with no role code is refused: the account info is cleared and the chain
                // stops.
                if (TextUtils.isEmpty(appRoleCode)) {
                    Toast.makeText(WXEntryActivity.this, "当前账号无角色，无法登录", Toast.LENGTH_SHORT).show();
                    AccountUtils.clearAccountInfo();
                } else {
                    getNewDetail();
                }
            }

            @Override
            public void onFailure(HttpResponse error) {
                // Result code 505 sends the user to identity verification with isFrom
                // "WXEntryActivity"; other failure codes do nothing.
                if (error.getResultCode() == 505) {
                    Intent intent = new Intent(WXEntryActivity.this, VerifyIdCardActivity.class);
                    intent.putExtra("openid", openid);
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    intent.putExtra("district", country);
                    intent.putExtra("headPortrait", headimgurl);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("isFrom", "WXEntryActivity");
                    startActivity(intent);
                }
            }
        });
    }

    //获取用户详情[GET]API/auth/login/detail
    @SuppressLint("CheckResult")
    private void getNewDetail() {
        HashMap params = new HashMap<>();
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/detail", params, "", new HttpCallback<LoginDetailBean>() {
            @Override
            public void onSuccess(LoginDetailBean dataBean) {
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_header_pic", dataBean.getData().getDetail().getHeaderPic());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_personName", dataBean.getData().getDetail().getUserName());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerName", dataBean.getData().getDetail().getDealerName());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerAddress", dataBean.getData().getDetail().getDealerAddress());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_phone", dataBean.getData().getDetail().getMobile());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_we_chat", dataBean.getData().getDetail().getWechatNO());
                // Stores the role count before filtering; the count is overwritten with the
                // filtered size once at least one sales role remains.
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", dataBean.getData().getRoles() == null ? 0 : dataBean.getData().getRoles().size());
                SPUtils.keepContent(ContextHelper.getContext(), "exit_phone", dataBean.getData().getExistPhone());
                SPUtils.keepContent(ContextHelper.getContext(), "nike_name", dataBean.getData().getDetail().getNickname());
                //存储
                newAppRolesBeans = dataBean.getData().getRoles();
                if (newAppRolesBeans != null) {
                    // Keeps only roles whose code is SALER, TELSALER, SALMANAGER or MATDIRECTOR;
                    // roles with a null mainRole or null code are skipped and kept. After a
                    // remove, i is decremented so the element that moves into slot i is checked
                    // next. For example, with [X, SALER], X is removed at 0, i goes to -1 and then
                    // 0, and SALER is checked and kept.
                    for (int i = 0; i < newAppRolesBeans.size(); i++) {
                        if (null != newAppRolesBeans.get(i).getMainRole() && newAppRolesBeans.get(i).getCode() != null){
                            // Both branches apply the same code test, so mainRole does not change
                            // which roles survive.
                            if (newAppRolesBeans.get(i).getMainRole().equals("1")) {
                                if (!newAppRolesBeans.get(i).getCode().equals("SALER") && !newAppRolesBeans.get(i).getCode().equals("TELSALER") &&
                                        !newAppRolesBeans.get(i).getCode().equals("SALMANAGER") && !newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR")) {
                                    newAppRolesBeans.remove(i);
                                    i--;
                                }
                            } else {
                                if (!newAppRolesBeans.get(i).getCode().equals("SALER") && !newAppRolesBeans.get(i).getCode().equals("TELSALER") &&
                                        !newAppRolesBeans.get(i).getCode().equals("SALMANAGER") && !newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR")) {
                                    newAppRolesBeans.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                }
                if (newAppRolesBeans != null && newAppRolesBeans.size() != 0) {
                    //置换本地角色字典
                    SqlLiteUtil.resetDictDataNewAppRoles(newAppRolesBeans);
                    SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", newAppRolesBeans.size());
                    if (newAppRolesBeans != null) {
                        // With several roles, the first role marked main sets isComeMain to false
                        // and stops the loop, so the user goes to the main screen with the role
                        // code from login. If no role is main, the last pass leaves it true and
                        // the role chooser opens.
                        if (newAppRolesBeans.size() > 1) {
                            //多个用户角色 进行选择
                            for (int i = 0; i < newAppRolesBeans.size(); i++) {
                                if ("1".equals(newAppRolesBeans.get(i).getMainRole())) {
                                    isComeMain = false;
                                    break;
                                } else {
                                    isComeMain = true;
                                }
                            }
                        } else {
                            //一个角色 进行跳转
                            if (newAppRolesBeans.size() == 1) {
                                isComeMain = false;
                                appRoleCode = newAppRolesBeans.get(0).getCode();
                                appRoleName = newAppRolesBeans.get(0).getName();
                            }
                        }
                    }
                    getTcCode();
                } else {
                    // When no sales role is left after filtering, the result is the same as a
                    // login with no role: a toast, then the account info is cleared.
                    Toast.makeText(WXEntryActivity.this, "当前账号无角色，无法登录", Toast.LENGTH_SHORT).show();
                    AccountUtils.clearAccountInfo();
                }
            }

            @Override
            public void onFailure(HttpResponse error) {

            }
        });
    }

    /**
     * 获取tc_code
     */

    private void getTcCode() {
        //tc版本接口
        HashMap params = new HashMap<>();
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/basedata/code/queryTcCode", params, null, new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> result) {
                // Records when the TC codes were last loaded and marks them as loaded, then
                // replaces the local TC dictionary with the response list.
                SPUtils.keepContent(WXEntryActivity.this, "sp_key_tc_is_load", System.currentTimeMillis());
                SPUtils.keepContent(WXEntryActivity.this, "sp_key_tc_is_first", "1");
                SqlLiteUtil.resetDictDataTCCode(WXEntryActivity.this, result.getData());

                // Region data is downloaded only when the local address table is empty; otherwise
                // navigation goes ahead with the stored regions.
                if (SqlLiteUtil.getAddressData().size() == 0) {
                    //[区域数据接口][GET]API/basedata/region/listAllRegionData
                    getListAllRegion();
                } else {
                    toNextPage();
                }
            }

            @Override
            public void onFailure(HttpResponse error) {

            }
        });
    }

    private void getListAllRegion() {
        HashMap params = new HashMap<>();
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/basedata/region/listAllRegionData", params, null, new HttpCallback<Dictdata_AreaBean1>() {
            @Override
            public void onSuccess(Dictdata_AreaBean1 dataAraebean) {
                // The local area data is reset from the response before navigation, so the next
                // screen reads the new regions.
                SqlLiteUtil.resetDataArea(dataAraebean);
                toNextPage();
            }

            @Override
            public void onFailure(HttpResponse error) {

            }
        });
    }


    private void toNextPage() {
        // The role code and name are saved only on the direct path; on the chooser path the role
        // is picked on RolesChooseActivity.
        if (!isComeMain) {
            SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", appRoleCode);
            SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", appRoleName);
            startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
            finish();
        } else {
            Intent intent = new Intent(ContextHelper.getContext(), RolesChooseActivity.class);
            // Tells the role chooser it was opened from the login flow.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sends the chosen role to changeRole and, only on success, saves it locally and opens the
     * main screen; on failure it stays where it is.
     */
    private void saveAppRole(final String appRoleCode, final String appRoleName) {
        Map params = new HashMap<>();
        params.put("appRoleCode", appRoleCode);
        params.put("appRoleName", appRoleName);
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/changeRole", params, null, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", appRoleCode);
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", appRoleName);
                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(HttpResponse error) {

            }
        });
    }
}
