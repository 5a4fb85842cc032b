/*
 * First step of password recovery: the user enters a phone number, requests an SMS code, types the
 * code, and after the server confirms it moves on to ToFindThePassWordActivity with the code and
 * phone. The countdown's end time is kept through StatusRecordBiz under the key
 * "FindThePassWordActivity", so initCountDownTime, called from initView, resumes a countdown still
 * running when the screen is reopened. toGetVerifyCodeAction saves the end time, starts the
 * countdown display and then sends the SMS request; a failed request clears the end time and
 * restores the send button. Checking the code goes through LoginPresentImp, which answers via
 * postCheckSMSCodeSuccess or postCheckSMSCodeFail.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galnovex.sh.common.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 1.找回密码 第一步 获取验证码
 * 2.验证通过后跳转到ToFindThePassWordActivity
 */
public class FindThePassWordActivity extends BaseActivity<LoginPresentImp> implements
        ILoginPresenter.ISecurityPwdView {
    /**
     * 手机号码
     */
    private EditText et_activity_login_username_input;
    /**
     * 单击获取验证码
     */
    private TextView mSignAward_timeLayout;
    /**
     * 倒计时时间
     */
    private CountDownView tv_get_verify_code;
    /**
     * 60,000 ms added to the current time to form the saved end time; formatTime turns it into
     * "01:00".
     */
    private static final int TIME_DIFF = 60 * 1000;//1分钟验证码
    /**
     * Holds the countdown end time in milliseconds; 0, or any time already past, is read by
     * initCountDownTime as no countdown running.
     */
    private StatusRecordBiz biz;
    /**
     * 输入验证码
     */
    private EditText et_activity_login_password_input;
    /**
     * 下一步 验证验证码
     */
    private TextView btn_activity_login_login;
    /**
     * Points at the most recently initialized screen. It is set in initView and cleared in
     * onDestroy.
     */
    public static FindThePassWordActivity instance = null;

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    protected LoginPresentImp getPresenter() {
        return new LoginPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.find_password_activity;
    }

    @Override
    public void initParam(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        instance = this;
        initTitleBar("找回密码");
        View mDivider = findViewById(R.id.view);
        mDivider.setVisibility(View.GONE);
        // Must be created before initCountDownTime below, which reads the saved end time.
        biz = new StatusRecordBiz(this);
        et_activity_login_username_input = (EditText) view.findViewById(R.id
                .et_activity_login_username_input);
        mSignAward_timeLayout = (TextView) view.findViewById(R.id.mSignAward_timeLayout);
        tv_get_verify_code = (CountDownView) view.findViewById(R.id.tv_get_verify_code);
        et_activity_login_password_input = (EditText) view.findViewById(R.id
                .et_activity_login_password_input);
        btn_activity_login_login = (TextView) view.findViewById(R.id
                .btn_activity_login_login);

        // Resumes a countdown left running by an earlier visit if its saved end time is still in
        // the future; otherwise shows the send button.
        initCountDownTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer screen, which set instance in its own initView, from
        // being cleared when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void getAppRoleSuccess() {

    }

    @Override
    public void initListener() {
        mSignAward_timeLayout.setOnClickListener(this);
        btn_activity_login_login.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void postLoginBackSuccess(LoginBean loginBean) {

    }

    @Override
    public void postLoginBackFail(HttpResponse httpResponse) {

    }

    @Override
    public void postLoginDetailBackSuccess(LoginDetailBean loginDetailBean) {

    }

    @Override
    public void postLoginDetailBackFail(int httpStatus) {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.mSignAward_timeLayout:
                toGetVerifyCodeAction();
                break;
            case R.id.btn_activity_login_login:
                // Only emptiness is checked on this path; the phone format is checked only when a
                // code is requested.
                if (TextUtils.isEmpty(et_activity_login_username_input.getText().toString())) {
                    Toast.makeText(FindThePassWordActivity.this, "手机号不能为空", Toast
                            .LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_activity_login_password_input.getText()
                        .toString())) {
                    Toast.makeText(FindThePassWordActivity.this, "验证码不能为空", Toast
                            .LENGTH_SHORT).show();
                } else {
                    toCheckVerifyCode();
                }
                break;
            default:

                break;
        }
    }
    /**
     * 验证验证码是否正确
     */
    private void toCheckVerifyCode() {
        // The loading dialog opened here is closed in both postCheckSMSCodeSuccess and
        // postCheckSMSCodeFail. The code is passed first, then the phone.
        showLoadDialog(this);
        presenter.postCheckSMSCode(et_activity_login_password_input.getText().toString(), et_activity_login_username_input.getText().toString());
    }
    private void toGetVerifyCodeAction() {
        // Checks run in order: empty phone, then NumberUtils.isPhone; only a number passing both
        // starts the countdown and the request.
        if (TextUtils.isEmpty(et_activity_login_username_input.getText().toString())) {
            Toast.makeText(FindThePassWordActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(et_activity_login_username_input.getText().toString()) && !NumberUtils.isPhone
                (et_activity_login_username_input.getText().toString())) {
            Toast.makeText(FindThePassWordActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            // The end time is saved before initCountDownTime so that it sees a future time and
            // starts the display; the phone field and button are disabled so the number cannot
            // change and no second request is sent while counting.
            biz.setEndTime(System.currentTimeMillis() + TIME_DIFF, "FindThePassWordActivity");
            mSignAward_timeLayout.setEnabled(false);
            et_activity_login_username_input.setEnabled(false);
            tv_get_verify_code.setTextColor(Color.parseColor("#C2C6CC"));
            initCountDownTime();
            // Sent after the countdown starts, so the button is already disabled while the request
            // is in flight.
            doGetVerifyCode();
        }
    }

    private void initCountDownTime() {
        // A countdown runs only when a saved end time exists and lies ahead; e.g. 45,000 ms
        // remaining gives formatTime "00:45", so m = 0 and s = 45.
        if (biz.getEndTime("FindThePassWordActivity") > 0 && biz.getEndTime
                ("FindThePassWordActivity") - System.currentTimeMillis() > 0) {
            String time = formatTime(biz.getEndTime("FindThePassWordActivity") - System
                    .currentTimeMillis());
            if (time.contains(":")) {
                int m = 0;
                int s = 0;
                String[] split = time.split(":");
                if (split.length >= 1) {
                    m = Integer.parseInt(split[0]);
                    s = Integer.parseInt(split[1]);
                }
                tv_get_verify_code.setVisibility(View.VISIBLE);
                mSignAward_timeLayout.setVisibility(View.GONE);
                // The parsed minutes and seconds seed the CountDownView, which takes the place of
                // the send button while visible.
                tv_get_verify_code.initTime(0, m, s);
                tv_get_verify_code.start();
                // When the countdown ends, the saved time is cleared and the phone field and
                // button come back, labelled "重新获取" so the user can request another code.
                tv_get_verify_code.setOnTimeCompleteListener(new CountDownView
                        .OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        tv_get_verify_code.setVisibility(View.GONE);
                        mSignAward_timeLayout.setVisibility(View.VISIBLE);
                        biz.setEndTime(0, "FindThePassWordActivity");
                        mSignAward_timeLayout.setEnabled(true);
                        mSignAward_timeLayout.setText("重新获取");
                        et_activity_login_username_input.setEnabled(true);
                        mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
                    }
                });
            }
        } else {
            // No countdown running: the stored time is reset to 0 and an enabled send button is
            // shown. Both branches of the 11-character check set the same text and colour.
            tv_get_verify_code.setVisibility(View.GONE);
            mSignAward_timeLayout.setVisibility(View.VISIBLE);
            biz.setEndTime(0, "FindThePassWordActivity");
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
     * On failure the saved countdown is cleared and the send button is restored; HttpHelper shows
     * the error.
     */
    private void doGetVerifyCode() {
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("phone", et_activity_login_username_input.getText().toString());
        mapParams.put("smsType", "3");
        // GET request to the base URL plus "api/auth/login/sendSms"; the success callback needs no
        // work because the countdown has already started.
        HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/sendSms", mapParams, null, new
                HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onFailure(HttpResponse errorResponse) {
                        // With the end time cleared, initCountDownTime takes its else branch,
                        // hiding the countdown and re-enabling the phone field and button.
                        biz.setEndTime(0, "FindThePassWordActivity");
                        initCountDownTime();
                    }
                });
    }

    /**
     * 将剩余毫秒数格式化为 "分:秒"，不足两位补零
     */
    public static String formatTime(long millisecond) {
        // Splits the value into days, hours, minutes and seconds by repeated division and
        // subtraction, but only minutes and seconds are returned, so whole hours are dropped:
        // 3,725,000 ms (1 h 2 min 5 s) gives "02:05".
        long day = millisecond / (1000 * 60 * 60 * 24);
        millisecond -= day * (1000 * 60 * 60 * 24);
        long hour = millisecond / (1000 * 60 * 60);
        millisecond -= hour * (1000 * 60 * 60);
        long minute = millisecond / (1000 * 60);
        millisecond -= minute * (1000 * 60);
        long second = millisecond / 1000;
        millisecond -= second * 1000;
        StringBuffer sb = new StringBuffer();
        sb.append(day < 10 ? "0" + day : "" + day);
        sb.append(hour < 10 ? "0" + hour : "" + hour);
        sb.append(minute < 10 ? "0" + minute : "" + minute);
        sb.append(second < 10 ? "0" + second : "" + second);
        sb.append(millisecond < 10 ? "0" + millisecond : "" + millisecond);
        sb.append(millisecond < 100 ? "0" + millisecond : "" + millisecond);
        return (minute < 10 ? "0" + minute : "" + minute) + ":" + (second < 10 ? "0" + second : "" + second);
    }

    @Override
    public void postCheckSMSCodeSuccess() {
        closeLoadingDialog();
        // The next step receives the entered code as "checkCode" and the number as "phone".
        Intent intent = new Intent(this, ToFindThePassWordActivity.class);
        intent.putExtra("checkCode",et_activity_login_password_input.getText().toString());
        intent.putExtra("phone",et_activity_login_username_input.getText().toString());
        startActivity(intent);
    }

    @Override
    public void postCheckSMSCodeFail() {
        // Only the dialog is closed; the fields keep their input so the user can correct the code
        // and try again.
        closeLoadingDialog();
    }

    @Override
    public void postBindWechatSuccess() {

    }

    @Override
    public void postBindWechatFail() {

    }

    @Override
    public void getTcCodeSuccess(NormalListResult<Dict_data_TCCodeBean> tcCodeNewList) {

    }

    @Override
    public void getTcCodeFail() {

    }

    @Override
    public void getListAllRegionSuccess(Dictdata_AreaBean1 dictdataAreaBean) {

    }
}
