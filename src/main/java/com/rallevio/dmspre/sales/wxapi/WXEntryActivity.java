/*
 * Handles results that the WeChat SDK sends back to the app. A share result only shows a toast and
 * closes. An authorization result starts a chain of asynchronous calls: the code is exchanged for
 * an access token, the WeChat profile is fetched and cached in the "wxInfo" preferences, and the
 * saved request state picks the next step. For a login, the openId is posted to the backend, then
 * the account detail, TC codes and (if absent locally) region data are loaded in turn before the
 * main screen or the role chooser opens. Fields carry the profile, the role code and name, and
 * isComeMain between these callbacks, so each step depends on the fields the step before it set.
 */
package com.rallevio.dmspre.sales.wxapi;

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
     * SDK handle built with the app id in onCreate; handleIntent on it dispatches each incoming
     * intent to onReq or onResp.
     */
    private IWXAPI api;
    /**
     * Preferences file "wxInfo" and its editor, which receive the WeChat profile once it has been
     * fetched.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor et;
    private Login_Api baiduInterface;
    private Retrofit retrofit;
    /**
     * Set from the token response, then sent to the backend login and passed as an extra to
     * VerifyIdCardActivity.
     */
    private String openid;
    private String headimgurl;
    private String nickname;
    private String sex;
    private String city;
    private String country;
    private String province;
    private Context context;
    private String registrationID;
    private String appRoleName;
    private String appRoleCode;
    /**
     * Decides the screen opened by toNextPage: false opens MainActivity with the stored role, true
     * opens RolesChooseActivity.
     */
    private boolean isComeMain;
    /**
     * Role list from the detail response, narrowed in place to sales roles.
     */
    private List<LoginDetailBean.DataBean.RolesBean> newAppRolesBeans;
    private Context mContext;
    /**
     * Request state copied from the auth response; getUserMesg compares it to choose the route
     * after the profile arrives.
     */
    private String state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle must exist before handleIntent below and before onNewIntent, which reuses it.
        api = WXAPIFactory.createWXAPI(this, MyApplication.WEIXIN_APP_ID, false);
        sp = getSharedPreferences("wxInfo", MODE_PRIVATE);
        et = sp.edit();
        context = WXEntryActivity.this;
        Log.e("微信登录onCreate", "111111111====");
        // Exceptions from dispatching the launch intent are only printed, and the activity stays
        // open.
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
        // Replacing the stored intent makes later getIntent calls return this newer intent instead
        // of the launch one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override//微信发送请求到第三方应用时，会回调到该方法
    public void onReq(BaseReq req) {
        Log.e("微信回调结果", "0====");
    }

    //app发送消息给微信，处理返回消息的回调
    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果", "0====");
        // Only a successful result does any network work; cancel, denied and unsupported results
        // fall through to the finish at the end.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK://成功
                // Type 2 is handled as a share result (it shows the share toast), and any other
                // type is read as an authorization response.
                if (resp.getType() == 2) {
                    // Closes a shared loading dialog if one is open; it stays null when no dialog
                    // was shown.
                    if(CustomDialogUtils.loadingProgress!=null) {
                        CustomDialogUtils.loadingProgress.close();
                    }
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    SendAuth.Resp nresp = (SendAuth.Resp) resp;
                    if (nresp != null) {
                        String code = nresp.code;
                        // Kept in a field because it is read only later, inside the profile
                        // callback.
                        state = nresp.state;
                        Log.e("微信响应结果11", nresp.state + "====");
                        getAccess_token(code);
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                if (resp.getType() == 2) {
                    Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
            default:
                break;
        }
        // Every result code, including success, reaches this call.
        finish();
    }

    /**
     * First step of the login chain: trades the one-time authorization code for an access token
     * and openid.
     */
    private void getAccess_token(String code) {
        //根据code和三个参数获取token
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + MyApplication.WEIXIN_APP_ID
                + "&secret="
                + MyApplication.WEIXIN_APP_SECRET
                + "&code="
                + code + "&grant_type=authorization_code";

        // A new Retrofit instance and OkHttpClient are built on each call and stored in the
        // fields; getUserMesg replaces them again.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.getWXToken(path);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse");
                JsonObject body = response.body();
                // A missing body, or a reply without access_token, shows the failure toast and
                // ends the chain there.
                if (body == null || !body.has("access_token")) {
                    Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // All the token fields are read, but only access_token and openid are passed on.
                String access_token = body.get("access_token").getAsString();
                String expires_in = body.get("expires_in").getAsString();
                String refresh_token = body.get("refresh_token").getAsString();
                openid = body.get("openid").getAsString();
                String scope = body.get("scope").getAsString();
                // unionid is optional in the reply, so it falls back to null when absent.
                String unionid = body.has("unionid") ? body.get("unionid").getAsString() : null;

                // Second step: the profile is requested with the new token and the openid.
                getUserMesg(access_token, openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("请求码失败", "onResponse: " + t);
                Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the WeChat profile, stores it in the fields and in "wxInfo", then routes on the
     * saved state.
     */
    private void getUserMesg(String access_token, final String openid) {
        //根据第二步的access_token和openid查询用户信息
        String getUserMesgPath = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + access_token +
                "&openid=" + openid;
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);

        // getWXToken is reused here with a different full URL, so the same interface method serves
        // both requests.
        Call<JsonObject> call1 = baiduInterface.getWXToken(getUserMesgPath);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject body = response.body();
                nickname = body.get("nickname").getAsString();
                sex = body.get("sex").getAsString();
                String language = body.get("language").getAsString();
                headimgurl = body.get("headimgurl").getAsString();
                String unionid = body.has("unionid") ? body.get("unionid").getAsString() : null;
                province = body.get("province").getAsString();
                city = body.get("city").getAsString();
                country = body.get("country").getAsString();

                // The profile values go into "wxInfo"; commit writes them synchronously before
                // routing starts.
                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                et.putString("openid", openid);
                et.commit();
                // "loginActivity" goes to the backend login. The two phone states open
                // VerifyIdCardActivity with the profile and an isFrom marker, and any other state
                // does nothing further.
                if (state.equals("loginActivity")) {
                    doNewLoginAction();
                } else if (state.equals("WXChangeMobilePhoneActivity")) {
                    Intent intent5 = new Intent(WXEntryActivity.this, VerifyIdCardActivity.class);
                    intent5.putExtra("openid", openid);
                    intent5.putExtra("province", province);
                    intent5.putExtra("city", city);
                    // The district extra carries the WeChat country value.
                    intent5.putExtra("district", country);
                    intent5.putExtra("headPortrait", headimgurl);
                    intent5.putExtra("nickname", nickname);
                    intent5.putExtra("isFrom", "WXChangeMobilePhoneActivity");
                    startActivity(intent5);
                } else if (state.equals("WXNoBindMobilePhoneActivity")) {
                    Intent intent3 = new Intent(WXEntryActivity.this, VerifyIdCardActivity.class);
                    intent3.putExtra("openid", openid);
                    intent3.putExtra("province", province);
                    intent3.putExtra("city", city);
                    intent3.putExtra("district", country);
                    intent3.putExtra("headPortrait", headimgurl);
                    intent3.putExtra("nickname", nickname);
                    intent3.putExtra("isFrom", "WXNoBindMobilePhoneActivity");
                    startActivity(intent3);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed profile request is only logged, so no route is taken.
                Log.e("获取个人信息失败", "onResponse: " + t);
            }
        });
    }

    /**
     * Posts the cached WeChat profile to the bind endpoint with empty checkCode and phone and
     * smsType "4"; success and failure both close this activity and the current
     * VerifyIdCardActivity instance.
     */
    private void doBindChangetoWechat() {
        Map data = new HashMap();
        data.put("checkCode", "");
        data.put("city", city);
        data.put("country", country);
        data.put("headPortrait", headimgurl);
        data.put("nickname", nickname);
        data.put("openId", openid);
        data.put("phone", "");
        data.put("province", province);
        data.put("recordVersion", "");
        data.put("smsType", "4");
        HttpHelper.getInstance().postJson(Api.HTTP_BASE_URL + "api/auth/login/bindWeChart", data, "", new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                WXEntryActivity.this.finish();
                VerifyIdCardActivity.instance.finish();
            }

            @Override
            public void onFailure(HttpResponse response) {
                WXEntryActivity.this.finish();
                VerifyIdCardActivity.instance.finish();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        // The JPush registration id is sent as regId so the server can address this device.
        registrationID = JPushInterface.getRegistrationID(this);
        Map data = new HashMap();
        data.put("username", "");
        data.put("password", "");
        data.put("regId", registrationID);
        data.put("verificationCode", "");
        data.put("checkCode", "");
        data.put("deviceId", LoginActivity.getUniqueId(ContextHelper.getContext()));
        data.put("groupCode", AccountUtils.getDealerCode());
        // loginType "3" with empty username and password: the openId is the only credential sent.
        data.put("loginType", "3");
        data.put("openId", openid);
        data.put("phone", "");
        data.put("recordVersion", "0");
        data.put("validate", "");
        HttpHelper.getInstance().postJson(Api.HTTP_BASE_URL + "api/auth/login/bigLogin", data, "", new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                // The JWT, user id and dealer code are saved first, because the detail request
                // that follows runs after them.
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_jwt", data.getData().getJwt());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_id", data.getData().getRData().getUserId());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerCode", data.getData().getRData().getDealerCode());
                // Hyphens are removed before the id becomes the push alias, so "ab-12" is set as
                // "ab12", with sequence 0.
                String userId = data.getData().getRData().getUserId().replace("-", "");
                JPushInterface.setAlias(WXEntryActivity.this, 0, userId);
                JPushInterface.resumePush(WXEntryActivity.this);
                Log.e("========userId", userId + "");
                appRoleName = data.getData().getRData().getAppRoleName();
                appRoleCode = data.getData().getRData().getAppRoleCode();
                // An empty role code ends the login: the account info just saved is cleared and a
                // no-role toast is shown.
                if (!TextUtils.isEmpty(appRoleCode)) {
                    getNewDetail();
                } else {
                    Toast.makeText(WXEntryActivity.this, "当前账号无角色，无法登录", Toast.LENGTH_SHORT).show();
                    AccountUtils.clearAccountInfo();//清空登录信息
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // Result code 505 sends the user to VerifyIdCardActivity with the profile and
                // isFrom "WXEntryActivity"; other failures do nothing here.
                if (response.getResultCode() == 505) {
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
        Map data = new HashMap();
        // Third step: loads the account detail and roles, caches them, keeps only sales roles and
        // sets isComeMain.
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/detail", data, "", new HttpCallback<LoginDetailBean>() {
            @Override
            public void onSuccess(LoginDetailBean data) {
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_header_pic", data.getData().getDetail().getHeaderPic());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_personName", data.getData().getDetail().getUserName());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerName", data.getData().getDetail().getDealerName());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerAddress", data.getData().getDetail().getDealerAddress());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_phone", data.getData().getDetail().getMobile());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_we_chat", data.getData().getDetail().getWechatNO());
                // The unfiltered role count is saved here and overwritten with the filtered count
                // below.
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", data.getData().getRoles() == null ? 0 : data.getData().getRoles().size());
                SPUtils.keepContent(ContextHelper.getContext(), "exit_phone", data.getData().getExistPhone());
                SPUtils.keepContent(ContextHelper.getContext(), "nike_name", data.getData().getDetail().getNickname());
                //只保留销售相关角色
                newAppRolesBeans = data.getData().getRoles();
                // Removes each role whose code is not SALER, TELSALER, SALMANAGER or MATDIRECTOR;
                // both branches remove the same set, and roles with a null mainRole or code are
                // kept. After a removal, i steps back so the shifted element is checked: with
                // [SALER, ADMIN, TELSALER], ADMIN goes at i=1, i returns to 0, then 1 reads
                // TELSALER, leaving [SALER, TELSALER].
                if (newAppRolesBeans != null) {
                    for (int i = 0; i < newAppRolesBeans.size(); i++) {
                        if (newAppRolesBeans.get(i).getMainRole() != null && newAppRolesBeans.get(i).getCode() != null) {
                            if (newAppRolesBeans.get(i).getMainRole().equals("1") && !(newAppRolesBeans.get(i).getCode().equals("SALER") || newAppRolesBeans.get(i).getCode().equals("TELSALER") || newAppRolesBeans.get(i).getCode().equals("SALMANAGER") || newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR"))) {
                                newAppRolesBeans.remove(i);
                                i = i - 1;
                            } else if (!(newAppRolesBeans.get(i).getCode().equals("SALER") || newAppRolesBeans.get(i).getCode().equals("TELSALER") || newAppRolesBeans.get(i).getCode().equals("SALMANAGER") || newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR"))) {
                                newAppRolesBeans.remove(i);
                                i = i - 1;
                            }
                        }
                    }
                }
                // No sales role left ends the login the same way as an empty role code.
                if (newAppRolesBeans == null || newAppRolesBeans.size() == 0) {
                    Toast.makeText(WXEntryActivity.this, "当前账号无角色，无法登录", Toast.LENGTH_SHORT).show();
                    AccountUtils.clearAccountInfo();//清空登录信息
                } else {
                    // The filtered roles replace the stored role table before the next screen
                    // reads it.
                    SqlLiteUtil.resetDictDataNewAppRoles(newAppRolesBeans);
                    SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", newAppRolesBeans.size());
                    if (newAppRolesBeans != null) {
                        // With several roles, the loop ends false as soon as a role has mainRole
                        // "1", otherwise true. mainRoles ["0","1"] give true then false and stop,
                        // so MainActivity opens; ["0","0"] leave true, so the chooser opens.
                        if (newAppRolesBeans.size() > 1) {
                            for (int i = 0; i < newAppRolesBeans.size(); i++) {
                                if ("1".equals(newAppRolesBeans.get(i).getMainRole())) {
                                    isComeMain = false;
                                    break;
                                } else {
                                    isComeMain = true;
                                }
                            }
                        } else {
                            // A single remaining role becomes the active role, replacing the code
                            // and name from the login response.
                            isComeMain = false;
                            appRoleCode = newAppRolesBeans.get(0).getCode();
                            appRoleName = newAppRolesBeans.get(0).getName();
                        }
                    }
                    // Fourth step; a failed detail request leaves the chain stopped here.
                    getTcCode();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }

    /**
     * Downloads the TC code dictionary, stores it, then fetches region data only if it is not
     * already local.
     */
    private void getTcCode() {
        Map data = new HashMap();
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/basedata/code/queryTcCode", data, null, new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> dict_data_TCCodeBean) {
                //把tc码存入本地
                SPUtils.keepContent(WXEntryActivity.this, "sp_key_tc_is_load", System.currentTimeMillis());
                // The load time and the first-load flag are saved alongside the dictionary itself.
                SPUtils.keepContent(WXEntryActivity.this, "sp_key_tc_is_first", "1");
                SqlLiteUtil.resetDictDataTCCode(WXEntryActivity.this, dict_data_TCCodeBean.getData());
                // An empty local address table triggers the region download; otherwise the next
                // screen opens at once.
                if (SqlLiteUtil.getAddressData().size() == 0) {
                    getListAllRegion();
                } else {
                    toNextPage();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }


    /**
     * Replaces the local region table with the server's full region data, then opens the next
     * screen.
     */
    private void getListAllRegion() {
        Map data = new HashMap();
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/basedata/region/listAllRegionData", data, null, new HttpCallback<Dictdata_AreaBean1>() {
            @Override
            public void onSuccess(Dictdata_AreaBean1 dictdata_areaBean1) {
                SqlLiteUtil.resetDataArea(dictdata_areaBean1);
                toNextPage();
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }

    /**
     * Last step of the login chain; both branches close this activity after starting the next one.
     */
    private void toNextPage() {
        if (!isComeMain) {
            // The role is saved only on this path; on the chooser path RolesChooseActivity is left
            // to pick one.
            SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", appRoleCode);
            SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", appRoleName);
            startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
            WXEntryActivity.this.finish();
        } else {
            //多个角色时先选择角色
            Intent intent = new Intent(ContextHelper.getContext(), RolesChooseActivity.class);
            // The chooser is told it came from "LoginActivity", the same marker as a password
            // login.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * Sends the chosen role to the changeRole endpoint; on success it stores the same preference
     * keys as toNextPage and opens MainActivity, and a failure does nothing.
     */
    private void saveAppRole(final String appRoleCode, final String appRoleName) {
        Map data = new HashMap();
        data.put("appRoleCode", appRoleCode);
        data.put("appRoleName", appRoleName);
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/changeRole", data, null, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", appRoleCode);
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", appRoleName);
                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                WXEntryActivity.this.finish();
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }
}
