/*
 * Collects a phone number and an SMS code, then sends them through the presenter's postBindWechat;
 * the "isFrom" intent extra decides both the request's arguments and what follows. A 60-second
 * resend cooldown is kept as an end timestamp in StatusRecordBiz under the key
 * "VerifyIdCardActivity", so reopening the screen resumes the countdown through initCountDownTime.
 * For the three change or bind sources, a bind result shows a toast and finishes this screen and
 * the caller's static instance. For any other source, a successful bind starts a login chain:
 * postBigLoginBack, then postLoginDetailBack, then getCodeTc, then getListAllRegion if needed,
 * then saveAppRole or the role chooser. Each presenter step answers through an ISecurityPwdView
 * callback, which either starts the next step or closes the loading dialog.
 */
package com.rallevio.dms.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.LoginBean;
import com.rallevio.dms.presenter.ILoginPresenter;
import com.rallevio.dms.presenter.impl.LoginPresentImp;
import com.rallevio.dms.utils.CountDownView;
import com.rallevio.dms.utils.StatusRecordBiz;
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
import com.galnovex.sh.common.utils.NumberUtils;
import com.galnovex.sh.common.utils.SPUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, so every step of the bind and login chain returns into one of this
 * class's callbacks.
 */
public class VerifyIdCardActivity extends BaseActivity<LoginPresentImp> implements ILoginPresenter.ISecurityPwdView {


    /**
     * Cooldown length in milliseconds, added to the current time to form the stored end time.
     */
    private static final int TIME_DIFF = 60 * 1000;
    private EditText et_activity_login_password_input, et_activity_login_username_input;
    private TextView btn_activity_login_login, mSignAward_timeLayout, tv_left;
    /**
     * The roles from the detail response, trimmed to sales codes in postLoginDetailBackSuccess and
     * then persisted through SqlLiteUtil.
     */
    private List<LoginDetailBean.DataBean.RolesBean> newAppRolesBeans;

    /**
     * When true, toNextPage opens RolesChooseActivity. When false, it saves appRoleCode directly
     * through the presenter.
     */
    private boolean isComeMain;
    /**
     * These first come from the login response. They are replaced by the single remaining role's
     * code and name when filtering leaves one role, and getAppRoleSuccess persists them.
     */
    private String appRoleCode, appRoleName;
    /**
     * The countdown view and mSignAward_timeLayout, the tappable send label, are toggled so that
     * one is visible while the other is gone.
     */
    private CountDownView tv_get_verify_code;
    /**
     * Holds the cooldown end timestamp; a value of 0 means no countdown is pending.
     */
    private StatusRecordBiz biz;


    /**
     * Read from the intent in initView. isFrom must be present, because equals is called on it in
     * several places.
     */
    private String openid, province, city, district, headPortrait, nickname, isFrom;

    /**
     * Set in initView and cleared in onDestroy, so other screens can reach this activity.
     */
    public static VerifyIdCardActivity instance = null;
    private Dialog dialog;
    private TextView tvNo;
    private TextView tvYes;
    /**
     * The push registration ID, fetched before each bind request and passed to postBigLoginBack on
     * the login path.
     */
    private String registrationID;

    @Override
    public void initView(View view) {
        instance = this;
        TextView tv_local = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_find_tips = (TextView) view.findViewById(R.id.tv_find_tips);
        tv_left = (TextView) view.findViewById(R.id.tv_left);
        // These extras are forwarded unchanged as arguments to postBindWechat.
        openid = getIntent().getStringExtra("openid");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        district = getIntent().getStringExtra("district");
        headPortrait = getIntent().getStringExtra("headPortrait");
        nickname = getIntent().getStringExtra("nickname");
        isFrom = getIntent().getStringExtra("isFrom");
        tv_local.setText("身份验证");
        tv_find_tips.setVisibility(View.GONE);
        biz = new StatusRecordBiz(this);

        et_activity_login_username_input = (EditText) view.findViewById(R.id.et_activity_login_username_input);
        mSignAward_timeLayout = (TextView) view.findViewById(R.id.mSignAward_timeLayout);
        tv_get_verify_code = (CountDownView) view.findViewById(R.id.tv_get_verify_code);
        et_activity_login_password_input = (EditText) view.findViewById(R.id.et_activity_login_password_input);
        btn_activity_login_login = (TextView) view.findViewById(R.id.btn_activity_login_login);
        btn_activity_login_login.setText("确定");

        // Restores a countdown left from an earlier visit; the branches below reset the label and
        // phone field only when none is running.
        initCountDownTime();

        //如果phone不为空则默认显示微信绑定的手机号，且为不可编辑状态。如果为空，显示获取验证码，显示可编辑的手机号
        if (isFrom.equals("WXChangeMobilePhoneActivity") || isFrom.equals("WXChangeMobilePhoneActivityUnBind") || isFrom.equals("WXNoBindMobilePhoneActivity")) {
            // With a stored account phone, the field is filled and locked, and a code is requested
            // at once. This starts a fresh 60-second cooldown that replaces any countdown restored
            // just above.
            if (!TextUtils.isEmpty(AccountUtils.getPhone())) {
                et_activity_login_username_input.setText(AccountUtils.getPhone());
                et_activity_login_username_input.setEnabled(false);
                toGetVerifyCodeAction();
            } else if (biz.getEndTime("VerifyIdCardActivity") == 0) {
                // With no stored phone, this reset runs only when the initCountDownTime call above
                // found no running countdown and left the end time at 0.
                tv_get_verify_code.setVisibility(View.GONE);
                mSignAward_timeLayout.setVisibility(View.VISIBLE);
                biz.setEndTime(0, "VerifyIdCardActivity");
                mSignAward_timeLayout.setEnabled(true);
                if (et_activity_login_username_input.getText().toString().length() == 11) {
                    mSignAward_timeLayout.setText("获取验证码");
                    mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
                } else {
                    mSignAward_timeLayout.setText("获取验证码");
                    mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
                }
                et_activity_login_username_input.setEnabled(true);
            }
        } else if (biz.getEndTime("VerifyIdCardActivity") == 0) {
            // Other sources, such as "WXEntryActivity", never prefill the phone. They only reset
            // the label and unlock the field when no countdown is pending.
            tv_get_verify_code.setVisibility(View.GONE);
            mSignAward_timeLayout.setVisibility(View.VISIBLE);
            biz.setEndTime(0, "VerifyIdCardActivity");
            mSignAward_timeLayout.setEnabled(true);
            if (et_activity_login_username_input.getText().toString().length() == 11) {
                mSignAward_timeLayout.setText("获取验证码");
                mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
            } else {
                mSignAward_timeLayout.setText("获取验证码");
                mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
            }
            et_activity_login_username_input.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only while it still points here, so an older instance being
        // destroyed does not wipe out a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.to_bindmobilephone_activity;
    }

    @Override
    public void initParam(Bundle param) {
    }

    @Override
    public void initListener() {
        // The tv_yes and tv_no listeners are attached later, in toUnBindWechat, when the
        // confirmation dialog is built.
        mSignAward_timeLayout.setOnClickListener(this);
        btn_activity_login_login.setOnClickListener(this);
        tv_left.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Both fields must be non-empty before anything is sent. An isFrom outside the four
            // handled values makes the button do nothing.
            case R.id.btn_activity_login_login:
                if (TextUtils.isEmpty(et_activity_login_username_input.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_activity_login_password_input.getText().toString())) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {  //开始对登录进行判断处理
                    if (isFrom.equals("WXEntryActivity")) {
                        toCheckVerifyCode();
                    } else if (isFrom.equals("WXChangeMobilePhoneActivityUnBind") || isFrom.equals("WXNoBindMobilePhoneActivity") || isFrom.equals("WXChangeMobilePhoneActivity")) {
                        toUnBindWechat();
                    }
                }
                break;
            // Confirms the unbind by sending the bind request with an empty nickname and openid,
            // together with the current account jwt.
            case R.id.tv_yes:
                dialog.dismiss();

                showLoadDialog(VerifyIdCardActivity.this);
                registrationID = JPushInterface.getRegistrationID(VerifyIdCardActivity.this);
                presenter.postBindWechat(et_activity_login_password_input.getText().toString(), city, district, headPortrait, "", "", et_activity_login_username_input.getText().toString(), province, "", "4", AccountUtils.getJwt());
                break;
            // Declining closes both this screen and the caller, so
            // WXChangeMobilePhoneActivity.instance must still be set here.
            case R.id.tv_no:
                dialog.dismiss();
                finish();
                WXChangeMobilePhoneActivity.instance.finish();
                break;
            case R.id.tv_left:
                finish();
                break;
            // Runs the same validation and cooldown path as the automatic request in initView.
            case R.id.mSignAward_timeLayout:
                toGetVerifyCodeAction();
                break;
        }
    }

    /**
     * For the unbind source, the request is deferred until tv_yes is tapped in the dialog. The
     * other two sources send at once, passing nickname, openid and the account jwt.
     */
    private void toUnBindWechat() {
        if (isFrom.equals("WXChangeMobilePhoneActivityUnBind")) {
            dialog = new Dialog(this, R.style.AlertDialogStyle);
            dialog.setContentView(R.layout.is_unboundphone_dialog);
            tvNo = (TextView) dialog.findViewById(R.id.tv_no);
            tvYes = (TextView) dialog.findViewById(R.id.tv_yes);
            tvNo.setOnClickListener(this);
            tvYes.setOnClickListener(this);
            dialog.show();
            // Tapping outside dismisses the dialog without running either action, and this screen
            // stays open.
            dialog.setCanceledOnTouchOutside(true);
        } else if (isFrom.matches("WXChangeMobilePhoneActivity")) {
            showLoadDialog(VerifyIdCardActivity.this);
            registrationID = JPushInterface.getRegistrationID(VerifyIdCardActivity.this);
            presenter.postBindWechat(et_activity_login_password_input.getText().toString(), city, district, headPortrait, nickname, openid, et_activity_login_username_input.getText().toString(), province, "", "4", AccountUtils.getJwt());
        } else {
            showLoadDialog(VerifyIdCardActivity.this);
            registrationID = JPushInterface.getRegistrationID(VerifyIdCardActivity.this);
            presenter.postBindWechat(et_activity_login_password_input.getText().toString(), city, district, headPortrait, nickname, openid, et_activity_login_username_input.getText().toString(), province, "", "4", AccountUtils.getJwt());
        }
    }



    /**
     * Used for the "WXEntryActivity" source, where no account jwt exists yet, so an empty one is
     * sent. On success, postBindWechatSuccess goes on to log in.
     */
    private void toCheckVerifyCode() {
        showLoadDialog(VerifyIdCardActivity.this);
        registrationID = JPushInterface.getRegistrationID(VerifyIdCardActivity.this);
        presenter.postBindWechat(et_activity_login_password_input.getText().toString(), city, district, headPortrait, nickname, openid, et_activity_login_username_input.getText().toString(), province, "", "4", "");
    }

    private void toGetVerifyCodeAction() {
        if (TextUtils.isEmpty(et_activity_login_username_input.getText().toString())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(et_activity_login_username_input.getText().toString())) {
            // A non-empty number that NumberUtils.isPhone rejects stops here, before the cooldown
            // is stored.
            if (!NumberUtils.isPhone(et_activity_login_username_input.getText().toString())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                // The end time is now + 60,000 ms, e.g. 1,000,000 becomes 1,060,000.
                // initCountDownTime reads it back right away and starts the view at "01:00". The
                // phone field stays locked until the countdown completes or the send fails.
                biz.setEndTime(System.currentTimeMillis() + TIME_DIFF, "VerifyIdCardActivity");
                mSignAward_timeLayout.setEnabled(false);
                et_activity_login_username_input.setEnabled(false);
                tv_get_verify_code.setTextColor(Color.parseColor("#C2C6CC"));
                initCountDownTime();
                doGetVerifyCode();
            }
        }
    }

    /**
     * Restores the countdown from the stored end time when it is still in the future. The
     * remaining milliseconds pass through formatTime as "mm:ss" and are split back into minute and
     * second for CountDownView. For example, 45,300 ms remaining gives "00:45", so minute is 0 and
     * second is 45. An expired or absent end time is reset to 0, which the getEndTime checks in
     * initView then rely on.
     */
    private void initCountDownTime() {
        if (biz.getEndTime("VerifyIdCardActivity") > 0 && (biz.getEndTime("VerifyIdCardActivity") - System.currentTimeMillis()) > 0) {
            String times = formatTime(biz.getEndTime("VerifyIdCardActivity") - System.currentTimeMillis());
            int minute = 0;
            int second = 0;
            if (times.contains(":")) {
                String[] arr = times.split(":");
                if (arr.length >= 1) {
                    minute = Integer.parseInt(arr[0]);
                    second = Integer.parseInt(arr[1]);
                }
            }
            tv_get_verify_code.setVisibility(View.VISIBLE);
            mSignAward_timeLayout.setVisibility(View.GONE);
            // The first argument, which the other calls always pass as 0, sits before minutes and
            // seconds.
            tv_get_verify_code.initTime(0, minute, second);
            tv_get_verify_code.start();
            // On completion, the stored time is cleared and the phone field unlocked. The label
            // changes to "重新获取", so a second request can start a new cooldown.
            tv_get_verify_code.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
                @Override
                public void onTimeComplete() {
                    tv_get_verify_code.setVisibility(View.GONE);
                    mSignAward_timeLayout.setVisibility(View.VISIBLE);
                    biz.setEndTime(0, "VerifyIdCardActivity");
                    mSignAward_timeLayout.setEnabled(true);
                    mSignAward_timeLayout.setText("重新获取");
                    et_activity_login_username_input.setEnabled(true);
                    mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
                }
            });
        } else {
            // No time is left, so the send label is restored. Storing 0 turns any stale past
            // timestamp into the "no cooldown" marker.
            tv_get_verify_code.setVisibility(View.GONE);
            mSignAward_timeLayout.setVisibility(View.VISIBLE);
            biz.setEndTime(0, "VerifyIdCardActivity");
            mSignAward_timeLayout.setEnabled(true);
            if (et_activity_login_username_input.getText().toString().length() == 11) {
                mSignAward_timeLayout.setText("获取验证码");
                mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
            } else {
                mSignAward_timeLayout.setText("获取验证码");
                mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
            }
            et_activity_login_username_input.setEnabled(true);
        }
    }

    /**
     * Requests the SMS. The two WXChangeMobilePhoneActivity sources send smsType "5", and every
     * other source sends "4".
     */
    private void doGetVerifyCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", et_activity_login_username_input.getText().toString());
        if (isFrom.equals("WXChangeMobilePhoneActivityUnBind")) {
            params.put("smsType", "5");
        } else if (isFrom.equals("WXChangeMobilePhoneActivity")) {
            params.put("smsType", "5");
        } else {
            params.put("smsType", "4");
        }
        // On failure the cooldown set by the caller is cleared and the send button is restored;
        // HttpHelper shows the error.
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/sendSms", params, null, new HttpCallback() {
            // Nothing to do on success, because the caller already started the countdown and
            // locked the field.
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(HttpResponse response) {
                biz.setEndTime(0, "VerifyIdCardActivity");
                initCountDownTime();
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Returns only minutes and seconds below one hour, each padded to two digits; fractions of a
     * second are dropped. For example, 59,999 ms gives "00:59", and 3,725,000 ms (1 h 2 min 5 s)
     * gives "02:05".
     */
    public static String formatTime(long ms) {

        // Each larger unit is taken out first: 86,400,000 ms per day, then 3,600,000 per hour,
        // 60,000 per minute and 1,000 per second.
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = (ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        long millisecond = ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000 - second * 1000;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = millisecond < 10 ? "0" + millisecond : "" + millisecond;//毫秒
        strMilliSecond = millisecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;

        return strMinute + ":" + strSecond;
    }


    @Override
    protected LoginPresentImp getPresenter() {
        // Creates the presenter whose results come back into this activity's view callbacks.
        return new LoginPresentImp(this);
    }


    /**
     * Nothing in this activity requests the SMS check step, so these two callbacks do nothing.
     */
    @Override
    public void postCheckSMSCodeSuccess() {
    }

    @Override
    public void postCheckSMSCodeFail() {
    }


    /**
     * Persists the jwt, user id and dealer code. The push alias is the user id with its hyphens
     * removed, so "ab-12-cd" becomes "ab12cd".
     */
    @Override
    public void postLoginBackSuccess(LoginBean loginBean) {
        //存储登录信息至SP，
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_jwt", loginBean.getData().getJwt());
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_id", loginBean.getData().getRData().getUserId());
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerCode", loginBean.getData().getRData().getDealerCode());
        String alias = loginBean.getData().getRData().getUserId().replace("-", "");
        JPushInterface.setAlias(VerifyIdCardActivity.this, 0, alias);
        JPushInterface.resumePush(VerifyIdCardActivity.this);//恢复推送
        Log.e("========userId", alias);
        appRoleName = loginBean.getData().getRData().getAppRoleName();
        appRoleCode = loginBean.getData().getRData().getAppRoleCode();
        // An empty role code stops the chain: the account info is cleared, and the user stays on
        // this screen.
        if (TextUtils.isEmpty(appRoleCode)) {
            showToast("当前账号无角色，无法登录");
            closeLoadingDialog();
            AccountUtils.clearAccountInfo();
        } else {
            presenter.postLoginDetailBack();
        }
    }

    /**
     * Closing the dialog leaves the entered phone and code in place for another try.
     */
    @Override
    public void postLoginBackFail(HttpResponse response) {
        closeLoadingDialog();
    }

    @Override
    public void postLoginDetailBackSuccess(LoginDetailBean loginDetailBackBean) {
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_header_pic", loginDetailBackBean.getData().getDetail().getHeaderPic());
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_personName", loginDetailBackBean.getData().getDetail().getUserName());
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerName", loginDetailBackBean.getData().getDetail().getDealerName());
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerAddress", loginDetailBackBean.getData().getDetail().getDealerAddress());
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_phone", loginDetailBackBean.getData().getDetail().getMobile());
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_we_chat", loginDetailBackBean.getData().getDetail().getWechatNO());
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", loginDetailBackBean.getData().getRoles() == null ? 0 : loginDetailBackBean.getData().getRoles().size());
        SPUtils.keepContent(ContextHelper.getContext(), "exit_phone", loginDetailBackBean.getData().getExistPhone());
        SPUtils.keepContent(ContextHelper.getContext(), "nike_name", loginDetailBackBean.getData().getDetail().getNickname());

        newAppRolesBeans = loginDetailBackBean.getData().getRoles();

        // 只保留销售相关的角色
        if (newAppRolesBeans != null) {
            // Removes every role whose mainRole and code are both non-null and whose code is not
            // SALER, TELSALER, SALMANAGER or MATDIRECTOR. Roles with a null mainRole or code are
            // kept. After a removal, i-- makes the loop re-check the element that shifted into
            // slot i. For example, [SALER, ADMIN, TELSALER] drops ADMIN at i=1, then checks
            // TELSALER at 1 again, ending as [SALER, TELSALER].
            for (int i = 0; i < newAppRolesBeans.size(); i++) {
                if (newAppRolesBeans.get(i).getMainRole() != null && newAppRolesBeans.get(i).getCode() != null) {
                    if (newAppRolesBeans.get(i).getMainRole().equals("1") && !newAppRolesBeans.get(i).getCode().equals("SALER") && !newAppRolesBeans.get(i).getCode().equals("TELSALER")
                            && !newAppRolesBeans.get(i).getCode().equals("SALMANAGER") && !newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR")
                            ) {
                        newAppRolesBeans.remove(i);
                        i--;
                    } else if (!newAppRolesBeans.get(i).getCode().equals("SALER") && !newAppRolesBeans.get(i).getCode().equals("TELSALER")
                            && !newAppRolesBeans.get(i).getCode().equals("SALMANAGER") && !newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR")) {
                        newAppRolesBeans.remove(i);
                        i--;
                    }
                }
            }
        }
        // No sales role is left, so login stops the same way as with an empty role code.
        if (newAppRolesBeans == null || newAppRolesBeans.size() == 0) {
            showToast("当前账号无角色，无法登录");
            closeLoadingDialog();
            AccountUtils.clearAccountInfo();
        } else {
            SqlLiteUtil.resetDictDataNewAppRoles(newAppRolesBeans);
            SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", newAppRolesBeans.size());
            //如果有多个角色-显示角色选择
            if (newAppRolesBeans != null) {
                // With several roles, isComeMain ends false if any role has mainRole "1", and true
                // otherwise. For example, [A with mainRole "0", B with mainRole "1"] sets true at
                // A, then breaks with false at B. In that case appRoleCode and appRoleName keep
                // their values from the login response.
                if (newAppRolesBeans.size() > 1) {
                    for (int i = 0; i < newAppRolesBeans.size(); i++) {
                        if ("1".equals(newAppRolesBeans.get(i).getMainRole())) {
                            isComeMain = false;
                            break;
                        }
                        isComeMain = true;
                    }
                } else {
                    isComeMain = false;
                    appRoleCode = newAppRolesBeans.get(0).getCode();
                    appRoleName = newAppRolesBeans.get(0).getName();
                }
            }

            // Loads the TC dictionary next, and getTcCodeSuccess takes the chain on from there.
            presenter.getCodeTc();
        }
    }

    @Override
    public void postLoginDetailBackFail(int statusCode) {
        closeLoadingDialog();
    }

    /**
     * Closes the loading dialog before either branch. saveAppRole leads to getAppRoleSuccess, and
     * the chooser is told it came from "LoginActivity".
     */
    private void toNextPage() {
        closeLoadingDialog();
        if (!isComeMain) {
            presenter.saveAppRole(appRoleCode, appRoleName);
        } else {
            Intent intent = new Intent(ContextHelper.getContext(), RolesChooseActivity.class);
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Final step of the login chain: the chosen role is stored, MainActivity opens, and this
     * screen finishes.
     */
    @Override
    public void getAppRoleSuccess() {
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", appRoleCode);
        SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", appRoleName);
        startActivity(new Intent(VerifyIdCardActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void getListAllRegionSuccess(Dictdata_AreaBean1 dictdata_areaBean) {
        SqlLiteUtil.resetDataArea(dictdata_areaBean);
        toNextPage();
    }

    @Override
    public void getTcCodeSuccess(NormalListResult<Dict_data_TCCodeBean> normalListResult) {
        SPUtils.keepContent(VerifyIdCardActivity.this, "sp_key_tc_is_load", System.currentTimeMillis());
        SPUtils.keepContent(VerifyIdCardActivity.this, "sp_key_tc_is_first", "1");
        SqlLiteUtil.resetDictDataTCCode(VerifyIdCardActivity.this, normalListResult.getData());
        if (SqlLiteUtil.getAddressData().size() == 0) {
            presenter.getListAllRegion();
        } else {
            toNextPage();
        }
    }

    @Override
    public void getTcCodeFail() {
        closeLoadingDialog();
    }


    @Override
    public void postBindWechatSuccess() {
        if (isFrom.equals("WXChangeMobilePhoneActivityUnBind")) {
            closeLoadingDialog();
            Toast.makeText(this, "微信解绑成功", Toast.LENGTH_SHORT).show();
            finish();
            WXChangeMobilePhoneActivity.instance.finish();
        } else if (isFrom.equals("WXChangeMobilePhoneActivity")) {
            closeLoadingDialog();
            Toast.makeText(this, "微信号更换成功", Toast.LENGTH_SHORT).show();
            finish();
            WXChangeMobilePhoneActivity.instance.finish();
        } else if (isFrom.equals("WXNoBindMobilePhoneActivity")) {
            closeLoadingDialog();
            Toast.makeText(this, "微信绑定成功", Toast.LENGTH_SHORT).show();
            finish();
            WXNoBindMobilePhoneActivity.instance.finish();
        } else {
            presenter.postBigLoginBack(
                    "",
                    "",
                    registrationID,
                    "",
                    et_activity_login_password_input.getText().toString(),
                    LoginActivity.getUniqueId(ContextHelper.getContext()),
                    AccountUtils.getDealerCode(),
                    "3",
                    openid,
                    et_activity_login_username_input.getText().toString(),
                    "0",
                    ""
            );
        }
    }

    @Override
    public void postBindWechatFail() {
        closeLoadingDialog();
        if (isFrom.equals("WXChangeMobilePhoneActivityUnBind")) {
            Toast.makeText(this, "微信解绑失败", Toast.LENGTH_SHORT).show();
            finish();
            WXChangeMobilePhoneActivity.instance.finish();
        } else if (isFrom.equals("WXChangeMobilePhoneActivity")) {
            Toast.makeText(this, "微信解绑失败", Toast.LENGTH_SHORT).show();
            finish();
            WXChangeMobilePhoneActivity.instance.finish();
        } else {
            Toast.makeText(this, "微信绑定失败", Toast.LENGTH_SHORT).show();
            finish();
            if (isFrom.equals("WXNoBindMobilePhoneActivity")) {
                WXNoBindMobilePhoneActivity.instance.finish();
            }
        }
    }
}
