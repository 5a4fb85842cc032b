/*
 * Receives WeChat SDK callbacks for shares and for login authorization, and turns an authorization
 * into an app login. onCreate and onNewIntent pass the launching intent to the SDK, which calls
 * onResp; share results only show a toast, while a successful authorization starts a chain of
 * asynchronous requests: code to access token and openid, then openid to user profile, then a
 * branch on the request state. For the login state the chain goes on to the backend login, account
 * detail with a role filter, the code table and, if needed, region data, before opening the role
 * chooser or the main screen. The profile fields and role choice live in instance fields shared by
 * these callbacks, so each step relies on the previous one having filled them.
 */
package com.rallevio.dmstest.sales.wxapi;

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
     * SDK handle built in onCreate with the app id; it dispatches the intents given to
     * handleIntent back to onReq and onResp.
     */
    private IWXAPI api;
    /**
     * Rebuilt on every WeChat request in getAccess_token and getUserMesg, so this field only holds
     * the most recent instance.
     */
    private Retrofit retrofit;
    private Login_Api baiduInterface;
    /**
     * Filled from the WeChat responses: openid by getAccess_token, the profile fields by
     * getUserMesg and state by onResp; doNewLoginAction and the intent extras read them later.
     */
    private String openid,nickname,sex,headimgurl,city,province,country,state;
    /**
     * Decided in getNewDetail and read by toNextPage: true opens the role chooser, false stores
     * appRoleCode and appRoleName and opens the main screen.
     */
    private boolean isComeMain;
    private SharedPreferences sp;
    /**
     * Editor of the "wxInfo" preferences, where getUserMesg writes the WeChat profile before
     * routing on state.
     */
    private SharedPreferences.Editor et;
    /**
     * First set from the login response; getNewDetail overwrites the code and name only when
     * exactly one role remains after filtering.
     */
    private String appRoleCode;
    private String appRoleName;
    /**
     * Role list from the detail response, filtered in place down to the four accepted codes before
     * it is saved and used to decide the next page.
     */
    private List<LoginDetailBean.DataBean.RolesBean> newAppRolesBeans;
    private String registrationID;
    private Context mContext;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyApplication.WEIXIN_APP_ID, false);
        sp = getSharedPreferences("wxInfo", MODE_PRIVATE);
        et = sp.edit();
        // Kept for the toasts in onResp.
        context = this;

        Log.e("微信登录onCreate","111111111====");
        try {
            Intent intent = getIntent();
            // Hands the intent to the SDK, which calls onResp or onReq on this activity; an
            // exception from the SDK is only printed and the activity stays open.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("微信登录onNewIntent","111111111====");
        // Replaces the stored intent so a later getIntent returns the new callback instead of the
        // one that first opened this activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("微信回调结果", "0====");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("微信响应结果", "0====");
        // Only cancel, auth denied and success are handled; any other error code falls through to
        // the finish below with no message.
        switch (baseResp.errCode) {

            // A cancelled share shows a toast; a cancelled login authorization closes silently.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if(baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                    Toast.makeText(context,"分享取消",Toast.LENGTH_SHORT).show();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Share success closes the global loading dialog if one is open; every other
                // response type is treated as a login authorization and cast to SendAuth.Resp.
                if(baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                    if (CustomDialogUtils.loadingProgress != null)
                        CustomDialogUtils.loadingProgress.close();
                    Toast.makeText(context,"分享成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    if (resp != null) {
                        String code = resp.code;
                        // The state string echoed back by WeChat selects the flow later in
                        // getUserMesg: "loginActivity", "WXChangeMobilePhoneActivity" or
                        // "WXNoBindMobilePhoneActivity".
                        state = resp.state;
                        Log.e("微信响应结果11", "" + resp.state+ "====" + resp.code);
                        getAccess_token(code);
                    }
                }
                break;
        }

        // The activity is finished after every response; the requests started by getAccess_token
        // complete later through their callbacks, which still use this instance's fields and start
        // activities from it.
        finish();
    }


    /**
     * 获取openid accessToken值用于后期操作
     */
    private void getAccess_token(String code) {
        // Exchanges the one-time authorization code for an access token and openid; getWXToken
        // receives this complete URL with app id, secret and code in the query string.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + MyApplication.WEIXIN_APP_ID +
                "&secret=" + MyApplication.WEIXIN_APP_SECRET +
                "&code=" + code + "&grant_type=authorization_code";

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())//设置使用Gson解析
                .client(new OkHttpClient())
                .build();

        //创建访问API的请求
        baiduInterface = retrofit.create(Login_Api.class);


        baiduInterface.getWXToken(path).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse");
                JsonObject openidObject = response.body();
                // Missing body or a missing token or openid stops the chain here, so the user
                // stays on whatever screen is under this one.
                if (openidObject == null || !openidObject.has("access_token") || !openidObject.has("openid")) {
                    Log.e("请求码失败", "onResponse: " + openidObject);
                    return;
                }
                String access_token = openidObject.get("access_token").getAsString();
                // These values are read but not kept; Gson's get returns null for an absent key,
                // so the response must still carry expires_in, refresh_token and scope for
                // getAsString not to throw, while unionid is checked first.
                openidObject.get("expires_in").getAsString();
                openidObject.get("refresh_token").getAsString();
                openid = openidObject.get("openid").getAsString();
                openidObject.get("scope").getAsString();
                if (openidObject.has("unionid")) openidObject.get("unionid").getAsString();

                // Only the token and openid move on; openid is also kept in the field for the
                // login and intent extras.
                getUserMesg(access_token, openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("请求码失败", "onResponse: " + t);
            }
        });
    }

    /**
     * 获取用户个人信息
     *
     * @param access_token
     * @param openid
     */
    private void getUserMesg(final String access_token, final String openid) {
        // Fetches the WeChat profile for this openid, using the same getWXToken call with a
        // different full URL.
        String path = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + access_token +
                "&openid=" + openid;

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())//设置使用Gson解析
                .client(new OkHttpClient())
                .build();

        //创建访问API的请求
        baiduInterface = retrofit.create(Login_Api.class);

        baiduInterface.getWXToken(path).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject userInfo = response.body();
                // Only nickname is checked; sex, language, headimgurl, province, city and country
                // are read without a check, so an absent key makes getAsString throw.
                if (userInfo == null || !userInfo.has("nickname")) {
                    Log.e("获取个人信息失败", "onResponse: " + userInfo);
                    return;
                }
                nickname = userInfo.get("nickname").getAsString();
                sex = userInfo.get("sex").getAsString();
                userInfo.get("language").getAsString();
                headimgurl = userInfo.get("headimgurl").getAsString();
                if (userInfo.has("unionid")) userInfo.get("unionid").getAsString();
                province = userInfo.get("province").getAsString();
                city = userInfo.get("city").getAsString();
                country = userInfo.get("country").getAsString();

                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                et.putString("openid", openid);

                // commit writes the profile synchronously before any routing, so the "wxInfo"
                // preferences are filled even when state matches no branch.
                et.commit();
                // state was set in onResp before this request started; a value matching none of
                // the three names saves the profile and does nothing else.
                if(state.equals("loginActivity")){
                    doNewLoginAction();
                }else if(state.equals("WXChangeMobilePhoneActivity")){
                    Intent intent = new Intent(WXEntryActivity.this,VerifyIdCardActivity.class);
                    intent.putExtra("openid",openid);
                    intent.putExtra("province",province);
                    intent.putExtra("city",city);
                    // The country value is passed under the "district" extra, as in the other two
                    // branches that open VerifyIdCardActivity.
                    intent.putExtra("district",country);
                    intent.putExtra("headPortrait",headimgurl);
                    intent.putExtra("nickname",nickname);
                    // Both phone flows open the same verification screen with identical extras,
                    // differing only in isFrom, which tells that screen where the user came from.
                    intent.putExtra("isFrom","WXChangeMobilePhoneActivity");
                    startActivity(intent);
                }else if(state.equals("WXNoBindMobilePhoneActivity")){
                    Intent intent = new Intent(WXEntryActivity.this,VerifyIdCardActivity.class);

                    intent.putExtra("openid",openid);
                    intent.putExtra("province",province);
                    intent.putExtra("city",city);
                    intent.putExtra("district",country);
                    intent.putExtra("headPortrait",headimgurl);
                    intent.putExtra("nickname",nickname);
                    intent.putExtra("isFrom","WXNoBindMobilePhoneActivity");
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
     * 微信绑定
     */
    private void doBindChangetoWechat() {
        // Sends the WeChat profile held in the fields to the bind endpoint with empty phone, check
        // code and record version and smsType "4".
        Map<String, String> params = new HashMap<>();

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
            public void onSuccess(Object data) {
                // Success and failure both close this activity and the verification screen through
                // its static instance, which must be non-null when this runs.
                finish();
                VerifyIdCardActivity.instance.finish();
            }

            @Override
            public void onFailure(HttpResponse response) {
                finish();
                VerifyIdCardActivity.instance.finish();
            }
        });
    }

    /**
     * 登录
     */
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {

        // Logs in by openid: loginType "3" with empty username, password and codes, plus the push
        // registration id, device id and dealer code.
        registrationID = JPushInterface.getRegistrationID(this);
        Map<String, String> params = new HashMap<>();

        params.put("username", "");
        params.put("password", "");
        params.put("regId", registrationID);
        params.put("verificationCode", "");
        params.put("checkCode", "");
        params.put("deviceId", LoginActivity.getUniqueId(ContextHelper.getContext()));
        params.put("groupCode", AccountUtils.getDealerCode());
        params.put("loginType", "3");
        params.put("openId", openid);
        params.put("phone", "");
        params.put("recordVersion", "0");
        params.put("validate", "");

        HttpHelper.getInstance().postJson(Api.HTTP_BASE_URL + "api/auth/login/bigLogin", params, "", new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                // Stores the JWT, user id and dealer code before fetching the detail, since the
                // next requests go to the same backend after login.
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_jwt", data.getData().getJwt());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_id", data.getData().getRData().getUserId());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerCode", data.getData().getRData().getDealerCode());

                // The push alias is the user id with every hyphen removed, for example "ab-12-cd"
                // becomes "ab1230cd" only if those are its characters; "ab-12" becomes "ab12".
                final String userId = data.getData().getRData().getUserId().replace("-", "");

                JPushInterface.setAlias(WXEntryActivity.this, 0, userId);
                //极光推送
                JPushInterface.resumePush(WXEntryActivity.this);
                Log.e("========userId", userId);

                appRoleName = data.getData().getRData().getAppRoleName();
                appRoleCode = data.getData().getRData().getAppRoleCode();

                // An account without an app role code is logged out locally and the chain stops;
                // otherwise the account detail is fetched next.
                if (TextUtils.isEmpty(appRoleCode)) {
                    Toast.makeText(WXEntryActivity.this, "当前账号无角色，无法登录", Toast.LENGTH_SHORT).show();
                    AccountUtils.clearAccountInfo();
                } else {
                    getNewDetail();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // Result code 505 sends the user to the verification screen with the WeChat
                // profile and isFrom "WXEntryActivity"; any other failure ends the flow with no
                // message.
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
        Map<String, String> params = new HashMap<>();

        // Loads the account detail after login, stores the profile values, then keeps only the
        // allowed roles and decides whether the user must pick a role.
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/detail", params, "", new HttpCallback<LoginDetailBean>() {
            @Override
            public void onSuccess(LoginDetailBean data) {
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_header_pic", data.getData().getDetail().getHeaderPic());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_personName", data.getData().getDetail().getUserName());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerName", data.getData().getDetail().getDealerName());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerAddress", data.getData().getDetail().getDealerAddress());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_phone", data.getData().getDetail().getMobile());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_we_chat", data.getData().getDetail().getWechatNO());
                // This first role size counts every returned role, 0 when the list is null; it is
                // overwritten below with the filtered count when any role survives.
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", data.getData().getRoles() == null ? 0 : data.getData().getRoles().size());
                SPUtils.keepContent(ContextHelper.getContext(), "exit_phone", data.getData().getExistPhone());
                SPUtils.keepContent(ContextHelper.getContext(), "nike_name", data.getData().getDetail().getNickname());

                newAppRolesBeans = data.getData().getRoles();
                if (newAppRolesBeans != null) {
                    // Removes each role whose code is not SALER, TELSALER, SALMANAGER or
                    // MATDIRECTOR; entries with a null mainRole or null code are kept as they are.
                    for (int j = 0; j < newAppRolesBeans.size(); j++) {
                        if (newAppRolesBeans.get(j).getMainRole() != null) {
                            if (newAppRolesBeans.get(j).getCode() != null) {
                                // Main and secondary roles go through the same code test, so the
                                // mainRole value does not change whether a role is kept.
                                if (newAppRolesBeans.get(j).getMainRole().equals("1")) {//主角色
                                    if (newAppRolesBeans.get(j).getCode().equals("SALER") || newAppRolesBeans.get(j).getCode().equals("TELSALER") || newAppRolesBeans.get(j).getCode().equals("SALMANAGER") || newAppRolesBeans.get(j).getCode().equals("MATDIRECTOR")) {

                                    } else {
                                        // After remove the next role shifts into index j, so j is
                                        // stepped back to check it; for codes [SALER, X, Y,
                                        // TELSALER] the loop removes X, rechecks index 1, removes
                                        // Y and keeps TELSALER.
                                        newAppRolesBeans.remove(j);
                                        j--;
                                    }
                                } else {
                                    if (newAppRolesBeans.get(j).getCode().equals("SALER") || newAppRolesBeans.get(j).getCode().equals("TELSALER") || newAppRolesBeans.get(j).getCode().equals("SALMANAGER") || newAppRolesBeans.get(j).getCode().equals("MATDIRECTOR")) {

                                    } else {
                                        newAppRolesBeans.remove(j);
                                        j--;
                                    }

                                }
                            }
                        }
                    }
                }

                // No role left after filtering ends the login the same way as an empty role code:
                // a toast and cleared account data.
                if (newAppRolesBeans == null || newAppRolesBeans.size() == 0) {
                    Toast.makeText(WXEntryActivity.this, "当前账号无角色，无法登录", Toast.LENGTH_SHORT).show();
                    AccountUtils.clearAccountInfo();
                } else {
                    SqlLiteUtil.resetDictDataNewAppRoles(newAppRolesBeans);
                    SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", newAppRolesBeans.size());
                    //如果角色大于1，跳转到选角色界面
                    if (newAppRolesBeans != null) {
                        // With several roles, isComeMain ends true only if none has mainRole "1";
                        // for mainRole values ["0", "1"] it is set true at k=0, then false at k=1
                        // and the loop breaks.
                        if (newAppRolesBeans.size() > 1) {
                            for (int k = 0; k < newAppRolesBeans.size(); k++) {
                                if ("1".equals(newAppRolesBeans.get(k).getMainRole())) {
                                    // When a main role exists, appRoleCode and appRoleName keep
                                    // the values from the login response rather than a role from
                                    // this list.
                                    isComeMain = false;
                                    break;
                                } else {
                                    isComeMain = true;
                                }
                            }
                        } else {
                            // With exactly one role the user skips the chooser and that role's
                            // code and name replace the ones from the login response.
                            isComeMain = false;
                            appRoleCode = newAppRolesBeans.get(0).getCode();
                            appRoleName = newAppRolesBeans.get(0).getName();
                        }

                    }
                    // Failure of the detail request leaves the flow stopped here, with the login
                    // data already stored.
                    getTcCode();
                }


            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }

    /**
     * 读取TCCode
     */
    private void getTcCode() {
        Map<String, String> params = new HashMap<>();

        // Loads the code table into the local database and records the load time and a "1"
        // first-load flag.
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/basedata/code/queryTcCode", params, null, new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> data) {
                SPUtils.keepContent(WXEntryActivity.this, "sp_key_tc_is_load", System.currentTimeMillis());
                SPUtils.keepContent(WXEntryActivity.this, "sp_key_tc_is_first", "1");
                SqlLiteUtil.resetDictDataTCCode(WXEntryActivity.this, data.getData());
                // Region data is fetched only when the local address table is empty; otherwise the
                // next page opens at once. A failed request stops the flow.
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
     * 读取区域数据
     */
    private void getListAllRegion() {
        Map<String, String> params = new HashMap<>();

        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/basedata/region/listAllRegionData", params, null, new HttpCallback<Dictdata_AreaBean1>() {
            @Override
            public void onSuccess(Dictdata_AreaBean1 data) {
                // Replaces the local region table, then continues to the same page choice as
                // getTcCode.
                SqlLiteUtil.resetDataArea(data);
                toNextPage();
            }

            @Override
            public void onFailure(HttpResponse response) {

            }
        });
    }


    private void toNextPage() {
        // Role chooser when no main role was found among several; otherwise the chosen code and
        // name are stored before the main screen opens.
        if (isComeMain) {
            Intent intent = new Intent(ContextHelper.getContext(), RolesChooseActivity.class);
            // The chooser is told the user came from "LoginActivity", the same value as a normal
            // login.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        } else {
            SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", appRoleCode);
            SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", appRoleName);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Tells the backend which app role to use, and only on success stores that code and name and
     * opens the main screen; a failure leaves everything unchanged.
     */
    private void saveAppRole(final String code, final String name) {
        Map<String, String> params = new HashMap<>();

        params.put("appRoleCode", code);
        params.put("appRoleName", name);

        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/changeRole", params, null, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {

                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", code);
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", name);

                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(HttpResponse response) {
            }
        });
    }

}
