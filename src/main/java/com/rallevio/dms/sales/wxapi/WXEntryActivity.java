/*
 * Handles WeChat SDK callbacks for both sharing and OAuth login, then drives the app's login
 * through a chain of asynchronous requests. An authorization code from onResp is exchanged for an
 * access token and openid, and the openid fetches the WeChat profile. The request's state string
 * then picks whether to log in or to open identity verification. The login runs bigLogin, the
 * account detail request, the code dictionary download and, when the local region table is empty,
 * the region download, each started from the previous success callback. Fields set by earlier
 * steps (openid, profile, role code and name, isComeMain) are read by later ones, so the steps
 * must keep this order, and any failure after bigLogin clears the stored account info.
 */
package com.rallevio.dms.sales.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Role code and name from the bigLogin response. getNewDetail replaces them only when exactly
     * one role survives filtering, and toNextPage stores whatever they hold when it goes straight
     * to the main page.
     */
    private String appRoleName;
    private String appRoleCode;
    /**
     * Echo of the state string sent with the auth request. getUserMesg compares it with three
     * fixed values to pick the next step; any other value stops after the profile is saved.
     */
    private String state;
    /**
     * Roles from the detail response, filtered in place to the four sales codes before they are
     * saved and counted.
     */
    private List<LoginDetailBean.DataBean.RolesBean> newAppRolesBeans;
    /**
     * Set from the token response and read by the profile request, the login request and the
     * intents that open identity verification.
     */
    private String openid;
    /**
     * WeChat profile values filled by getUserMesg. country is passed on as the "district" extra
     * and as the "country" bind parameter.
     */
    private String nickname, sex, headimgurl, province, city, country;
    private Login_Api loginApi;
    private Retrofit retrofit;
    /**
     * Preferences file "wxInfo" holding the last WeChat profile and openid, written through the
     * editor et with a synchronous commit.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor et;
    private Context context;
    private IWXAPI api;
    /**
     * False sends toNextPage to the main page and true to role choice. It keeps its default false
     * unless getNewDetail finds several roles and none of them is marked main.
     */
    private boolean isComeMain;
    private String registrationID;//极光id
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last argument false creates the API without app signature checking. handleIntent
        // parses the launching intent and calls onReq or onResp on this activity; any exception
        // from it is only logged.
        api = WXAPIFactory.createWXAPI(this, MyApplication.WEIXIN_APP_ID, false);
        sp = getSharedPreferences("wxInfo", MODE_PRIVATE);
        et = sp.edit();

        // context holds this activity for the toasts shown in onResp.
        context = this;
        Log.e("微信登录onCreate", "111111111====");
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("微信登录onNewIntent", "111111111====");
        // setIntent makes getIntent return the new intent when the activity is reused, and then
        // the same dispatch as in onCreate runs for it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are only logged; nothing else is done with them.
     */
    @Override
    public void onReq(BaseReq req) {

        Log.e("微信回调结果", "0====");
    }

    /**
     * Branches on the result code. A denied auth does nothing, and a cancel shows a toast only
     * when it was a share. Success either closes the share loading dialog or starts the login
     * chain. Codes not listed fall through, and the finish() at the end runs in every case, even
     * while the token request is still pending, so the later callbacks run on a finishing
     * activity.
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果", "0====");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Share results are told apart from login results by the response type. Only a
                // share result closes the static loading dialog, when one is set, and shows the
                // success toast.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    if (CustomDialogUtils.loadingProgress != null) {
                        CustomDialogUtils.loadingProgress.close();
                    }
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();

                    finish();
                } else {
                    // A successful result that is not a share is treated as a login authorization
                    // and cast to SendAuth.Resp. Its state is kept in the field before the token
                    // request starts, so getUserMesg can route on it.
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    if (sendResp != null) {
                        String code = sendResp.code;
                        state = sendResp.state;
                        Log.e("微信响应结果11", sendResp.state + "====");
                        getAccess_token(code);
                    }
                }
                break;
        }
        finish();
    }

    /**
     * Exchanges the authorization code for a token. The full query URL, carrying the app id, app
     * secret, code and grant type authorization_code, is built here and handed whole to
     * getWXToken.
     */
    private void getAccess_token(String code) {
        String accessToken_url = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + MyApplication.WEIXIN_APP_ID +
                "&secret=" + MyApplication.WEIXIN_APP_SECRET +
                "&code=" + code +
                "&grant_type=authorization_code";
        // A new Retrofit and OkHttpClient are built for each request, here and in getUserMesg, and
        // each build replaces the retrofit and loginApi fields.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();

        loginApi = retrofit.create(Login_Api.class);
        loginApi.getWXToken(accessToken_url).enqueue(new Callback<JsonObject>() {
                                                               @Override
                                                               public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                                                   Log.e("请求码成功", "onResponse: " + response.code());
                                                                   JsonObject body = response.body();
                                                                   // A missing body, or a missing or JSON-null
                                                                   // access_token or openid, ends the flow with a
                                                                   // failure toast, so getUserMesg always receives both
                                                                   // values.
                                                                   if (body == null || getString(body, "access_token") == null || getString(body, "openid") == null) {
                                                                       Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                                                                       return;
                                                                   }
                                                                   // Only access_token and openid are passed on. openid
                                                                   // also lands in the field used by the login and
                                                                   // verification steps.
                                                                   String access_token = getString(body, "access_token");
                                                                   String expires_in = getString(body, "expires_in");
                                                                   String refresh_token = getString(body, "refresh_token");
                                                                   openid = getString(body, "openid");
                                                                   String scope = getString(body, "scope");
                                                                   String unionid = getString(body, "unionid");
                                                                   getUserMesg(access_token, openid);
                                                               }

                                                               @Override
                                                               public void onFailure(Call<JsonObject> call, Throwable t) {
                                                                   // A network failure shows the same toast as a bad
                                                                   // body, and nothing is retried.
                                                                   Log.e("请求码失败", "onResponse: " + t);
                                                                   Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                                                               }
                                                           }
        );
    }

    /**
     * Fetches the WeChat profile for the token and openid, saves it to "wxInfo", then routes on
     * state. "loginActivity" runs the app login, and the two phone-related states open
     * VerifyIdCardActivity with the profile and the state as isFrom.
     */
    private void getUserMesg(String access_token, final String openid) {
        String url = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + access_token +
                "&openid=" + openid;

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        loginApi = retrofit.create(Login_Api.class);
        loginApi.getWXToken(url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject body = response.body();
                if (body == null) {
                    Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                nickname = getString(body, "nickname");
                sex = getString(body, "sex");
                String language = getString(body, "language");
                headimgurl = getString(body, "headimgurl");
                String unionid = getString(body, "unionid");
                province = getString(body, "province");
                city = getString(body, "city");
                country = getString(body, "country");
                // The profile is committed before routing, so it is in preferences even if the
                // next step fails. commit writes synchronously on this callback's thread.
                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                et.putString("openid", openid);
                et.commit();
                // A state that matches none of the three values only saves the profile, and the
                // flow ends there.
                if (state.equals("loginActivity")) {
                    doNewLoginAction();
                } else if (state.equals("WXChangeMobilePhoneActivity")) {
                    Intent intent = new Intent(WXEntryActivity.this, VerifyIdCardActivity.class);
                    intent.putExtra("openid", openid);
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    // The "district" extra carries the WeChat country value, the same mapping
                    // doNewLoginAction uses for its 505 case.
                    intent.putExtra("district", country);
                    intent.putExtra("headPortrait", headimgurl);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("isFrom", "WXChangeMobilePhoneActivity");
                    startActivity(intent);
                } else if (state.equals("WXNoBindMobilePhoneActivity")) {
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
                // A profile failure is only logged. No toast is shown and the flow stops.
                Log.e("获取个人信息失败", "onResponse: " + t);
            }
        });
    }

    /**
     * Reads a field as text or null. A missing key or a JSON null gives null, and a number comes
     * back in text form; for example, an expires_in of 7200 becomes "7200". This lets callers test
     * presence with one null check.
     */
    private static String getString(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    /**
     * Posts the stored profile and openid to the bindWeChart endpoint with an empty phone, check
     * code and record version, and smsType "4". Success and failure end the same way: this
     * activity finishes, and so does the static VerifyIdCardActivity instance.
     */
    private void doBindChangetoWechat() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("checkCode", "");//短信验证码
        parameters.put("city", city);//城市
        parameters.put("country", country);//区
        parameters.put("headPortrait", headimgurl);//微信头像
        parameters.put("nickname", nickname);//微信昵称
        parameters.put("openId", openid);//微信openid
        parameters.put("phone", "");//手机号
        parameters.put("province", province);//省
        parameters.put("recordVersion", "");//版本锁
        parameters.put("smsType", "4");//验证码环节，4为绑定微信
        HttpHelper.getInstance().postJson(Api.HTTP_BASE_URL + "api/auth/login/bindWeChart", parameters, "",
                new HttpCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        finish();
                        VerifyIdCardActivity.instance.finish();
                    }

                    @Override
                    public void onFailure(HttpResponse httpResponse) {
                        finish();
                        VerifyIdCardActivity.instance.finish();
                    }
                });
    }

    //新登录接口请求
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        // Logs in with the WeChat openid as login type "3". Username, password and the codes are
        // empty, the JPush registration id goes in as regId, the device id comes from
        // LoginActivity, and the stored dealer code goes in as groupCode.
        registrationID = JPushInterface.getRegistrationID(this);//极光id
        Map<String, String> parameters = new HashMap<>();
        parameters.put("username", "");
        parameters.put("password", "");
        parameters.put("regId", registrationID);
        parameters.put("verificationCode", "");
        parameters.put("checkCode", "");
        parameters.put("deviceId", LoginActivity.getUniqueId(ContextHelper.getContext()));
        parameters.put("groupCode", AccountUtils.getDealerCode());
        parameters.put("loginType", "3");
        parameters.put("openId", openid);
        parameters.put("phone", "");
        parameters.put("recordVersion", "0");
        parameters.put("validate", "");
        HttpHelper.getInstance().postJson(Api.HTTP_BASE_URL + "api/auth/login/bigLogin", parameters, "",
                new HttpCallback<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // The JWT, user id and dealer code are stored before any role check. Every
                        // later failure in the chain calls clearAccountInfo, which undoes them.
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_jwt", loginBean.getData().getJwt());
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_id", loginBean.getData().getRData().getUserId());
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerCode", loginBean.getData().getRData().getDealerCode());
                        // The push alias is the user id with its hyphens removed; for example,
                        // "ab-12" becomes "ab12". setAlias uses sequence 0, and resumePush resumes
                        // push delivery for this device.
                        String alias_result = loginBean.getData().getRData().getUserId().replace("-", "");
                        JPushInterface.setAlias(WXEntryActivity.this, 0, alias_result);
                        JPushInterface.resumePush(WXEntryActivity.this);
                        Log.e("========userId", alias_result);
                        appRoleName = loginBean.getData().getRData().getAppRoleName();
                        appRoleCode = loginBean.getData().getRData().getAppRoleCode();
                        // An empty role code in the login response rejects the account here,
                        // before the detail request is made.
                        if (TextUtils.isEmpty(appRoleCode)) {
                            Toast.makeText(WXEntryActivity.this, "当前账号无角色，无法登录", Toast.LENGTH_SHORT).show();
                            AccountUtils.clearAccountInfo();
                            return;
                        } else {
                            getNewDetail();
                        }
                    }

                    @Override
                    public void onFailure(HttpResponse httpResponse) {
                        // A result code of 505 opens VerifyIdCardActivity with the WeChat profile
                        // and isFrom "WXEntryActivity". Any other failure ends the flow with no
                        // message from this callback.
                        if (httpResponse.getResultCode() == 505) {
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

    @SuppressLint("CheckResult")
    private void getNewDetail() {
        // Loads account details and roles and stores the profile fields. It then filters the
        // roles, saves them, and decides between the main page and role choice before fetching the
        // dictionaries.
        Map<String, String> parameters = new HashMap<>();
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/detail", parameters, "",
                new HttpCallback<LoginDetailBean>() {
                    @Override
                    public void onSuccess(final LoginDetailBean loginDetailBean) {
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_header_pic", loginDetailBean.getData().getDetail().getHeaderPic());
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_personName", loginDetailBean.getData().getDetail().getUserName());
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerName", loginDetailBean.getData().getDetail().getDealerName());
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerAddress", loginDetailBean.getData().getDetail().getDealerAddress());
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_phone", loginDetailBean.getData().getDetail().getMobile());
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_we_chat", loginDetailBean.getData().getDetail().getWechatNO());
                        // This first role count is the unfiltered size, or 0 when roles is null.
                        // It is overwritten below with the filtered count once at least one role
                        // survives.
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", loginDetailBean.getData().getRoles() == null ? 0 : loginDetailBean.getData().getRoles().size());
                        SPUtils.keepContent(ContextHelper.getContext(), "exit_phone", loginDetailBean.getData().getExistPhone());
                        SPUtils.keepContent(ContextHelper.getContext(), "nike_name", loginDetailBean.getData().getDetail().getNickname());
                        newAppRolesBeans = loginDetailBean.getData().getRoles();
                        //筛选角色
                        if (newAppRolesBeans != null) {
                            // Both branches apply the same test: a role whose mainRole and code
                            // are both set is kept only when its code is SALER, TELSALER,
                            // SALMANAGER or MATDIRECTOR. Roles with a null mainRole or code are
                            // kept untouched. After a removal, i steps back so the element that
                            // slid into slot i is checked too. For example, [SALER, X, TELSALER]
                            // removes X at i=1, i goes back to 0 and then up to 1, and TELSALER is
                            // checked, leaving two roles.
                            for (int i = 0; i < newAppRolesBeans.size(); i++) {
                                if (newAppRolesBeans.get(i).getMainRole() != null && newAppRolesBeans.get(i).getCode() != null) {
                                    //如果是主角色
                                    if (newAppRolesBeans.get(i).getMainRole().equals("1")) {
                                        //如果不是销售相关角色，从集合中移除
                                        if (newAppRolesBeans.get(i).getCode().equals("SALER") ||
                                                newAppRolesBeans.get(i).getCode().equals("TELSALER") ||
                                                newAppRolesBeans.get(i).getCode().equals("SALMANAGER") ||
                                                newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR")
                                        ) {
                                            //符合该权限.不删除
                                        } else {
                                            newAppRolesBeans.remove(i);
                                            i = i - 1;
                                        }
                                    }
                                    //如果不是主角色
                                    else {
                                        //如果不是销售相关角色，从集合中移除
                                        if (newAppRolesBeans.get(i).getCode().equals("SALER") ||
                                                newAppRolesBeans.get(i).getCode().equals("TELSALER") ||
                                                newAppRolesBeans.get(i).getCode().equals("SALMANAGER") ||
                                                newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR")
                                        ) {
                                            //符合该权限.不删除
                                        } else {
                                            newAppRolesBeans.remove(i);
                                            i = i - 1;
                                        }
                                    }
                                }
                            }
                        }
                        // An empty filtered list rejects the account and clears the stored login
                        // data, so no dictionary request is made.
                        if (newAppRolesBeans == null || newAppRolesBeans.size() == 0) {
                            Toast.makeText(WXEntryActivity.this, "当前账号无角色，无法登录", Toast.LENGTH_SHORT).show();
                            AccountUtils.clearAccountInfo();
                            return;
                        }
                        // Only the filtered roles are saved locally and counted.
                        SqlLiteUtil.resetDictDataNewAppRoles(newAppRolesBeans);
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", newAppRolesBeans.size());
                        //判断主角色
                        if (newAppRolesBeans != null) {
                            // With several roles, isComeMain ends false as soon as one has
                            // mainRole "1", and true only when none has. For example, with roles
                            // marked "0" then "1", i=0 sets true, then i=1 sets false and breaks,
                            // so the role code and name from the login response are used on the
                            // main page. With a single role, that role's own code and name replace
                            // those from the login response.
                            if (newAppRolesBeans.size() > 1) {
                                //遍历list
                                for (int i = 0; i < newAppRolesBeans.size(); i++) {
                                    //筛选数据
                                    if ("1".equals(newAppRolesBeans.get(i).getMainRole())) {
                                        isComeMain = false;
                                        break;
                                    }
                                    isComeMain = true;
                                }
                            } else {
                                //为单个角色
                                isComeMain = false;
                                appRoleCode = newAppRolesBeans.get(0).getCode();
                                appRoleName = newAppRolesBeans.get(0).getName();
                            }
                        }
                        //加载字典数据
                        getTcCode();

                    }

                    @Override
                    public void onFailure(HttpResponse httpResponse) {
                        // A failure clears the account data stored by doNewLoginAction, and the
                        // flow ends.
                        AccountUtils.clearAccountInfo();
                    }
                });

    }

    /**
     * Downloads the code dictionary, records the load time in milliseconds and a first-load flag
     * "1", and replaces the local table. It then fetches region data only when the local address
     * table is empty, and otherwise goes straight to toNextPage.
     */
    private void getTcCode() {
        Map<String, String> parameters = new HashMap<>();
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/basedata/code/queryTcCode", parameters, null,
                new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
                    @Override
                    public void onSuccess(NormalListResult<Dict_data_TCCodeBean> response) {
                        SPUtils.keepContent(WXEntryActivity.this, "sp_key_tc_is_load", System.currentTimeMillis());
                        SPUtils.keepContent(WXEntryActivity.this, "sp_key_tc_is_first", "1");
                        SqlLiteUtil.resetDictDataTCCode(WXEntryActivity.this, response.getData());
                        //检验地区数据是否已下载
                        if (SqlLiteUtil.getAddressData().size() == 0) {
                            getListAllRegion();
                        } else {
                            toNextPage();
                        }
                    }

                    @Override
                    public void onFailure(HttpResponse httpResponse) {
                        AccountUtils.clearAccountInfo();
                    }
                });
    }

    /**
     * Downloads all region data into the local area table and then continues to toNextPage. A
     * failure clears the account, as in the earlier steps.
     */
    private void getListAllRegion() {
        Map<String, String> parameters = new HashMap<>();
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/basedata/region/listAllRegionData", parameters, null,
                new HttpCallback<Dictdata_AreaBean1>() {
                    @Override
                    public void onSuccess(Dictdata_AreaBean1 response) {
                        SqlLiteUtil.resetDataArea(response);
                        toNextPage();
                    }

                    @Override
                    public void onFailure(HttpResponse httpResponse) {
                        AccountUtils.clearAccountInfo();
                    }
                });
    }

    /**
     * Final step of the login. With isComeMain false, the role code and name are stored and the
     * main page opens. Otherwise RolesChooseActivity opens with comeFrom "LoginActivity" and no
     * role is stored here. Both branches finish this activity.
     */
    private void toNextPage() {
        if (!isComeMain) {
            //如果是一个角色则存储角色数据
            SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", appRoleCode);
            SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", appRoleName);
            //直接跳到首页
            startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
            finish();
        } else {
            //如果是多个角色，则跳到角色页
            Intent intent = new Intent(ContextHelper.getContext(), RolesChooseActivity.class);
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sends the given role code and name to changeRole. Only after the server accepts them are
     * they stored locally and the main page opened. A failure leaves everything unchanged and the
     * activity open.
     */
    private void saveAppRole(final String appRoleCode, final String appRoleName) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("appRoleCode", appRoleCode);
        parameters.put("appRoleName", appRoleName);
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/changeRole", parameters, null,
                new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        //保存服务器成功后，保存本地
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", appRoleCode);
                        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", appRoleName);
                        startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(HttpResponse httpResponse) {
                    }
                });
    }


}
