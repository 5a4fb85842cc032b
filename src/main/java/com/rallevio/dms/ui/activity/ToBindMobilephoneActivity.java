/*
 * Binds a phone number by SMS code, with a one-minute resend countdown. Tapping the request link
 * checks the number and stores an end time in StatusRecordBiz under the key
 * "ToBindMobilephoneActivity". It then locks the number field and swaps the link for a
 * CountDownView. initCountDownTime reads that stored time back, both here and from initView, so it
 * resumes whatever countdown biz still reports and otherwise shows the link. The confirm button
 * only requires both fields to be non-empty before calling toCheckVerifyCode.
 */
package com.rallevio.dms.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rallevio.dms.R;
import com.rallevio.dms.utils.CountDownView;
import com.rallevio.dms.utils.StatusRecordBiz;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.NumberUtils;

public class ToBindMobilephoneActivity extends BaseActivity {

    /**
     * Countdown length in milliseconds: 1000 × 60 = 60000, one minute.
     */
    private static final int TIME_DIFF = 1000 * 60;
    private EditText et_activity_login_username_input;
    private EditText et_activity_login_password_input;
    private TextView btn_activity_login_login;

    /**
     * Clickable text that requests a code; it is hidden while the countdown view is shown and
     * re-enabled when the countdown ends.
     */
    private TextView mSignAward_timeLayout;// 获取验证码
    private StatusRecordBiz biz;
    /**
     * Countdown view shown in place of the request link while a code is pending.
     */
    private CountDownView tv_get_verify_code;

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }
    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView(View view) {
        biz = new StatusRecordBiz(ToBindMobilephoneActivity.this);

        et_activity_login_username_input = view.findViewById(R.id.et_activity_login_username_input);

        mSignAward_timeLayout = view.findViewById(R.id.mSignAward_timeLayout);
        tv_get_verify_code = view.findViewById(R.id.tv_get_verify_code);

        et_activity_login_password_input = view.findViewById(R.id.et_activity_login_password_input);


        btn_activity_login_login = view.findViewById(R.id.btn_activity_login_login);
        btn_activity_login_login.setText("确定");

        TextView tv_find_pwd = view.findViewById(R.id.tv_find_tips);
        tv_find_pwd.setVisibility(View.GONE);
        // Decides at startup whether a stored countdown is still running (show the timer) or not
        // (show the link).
        initCountDownTime();

    }

    //获取验证码
    private void toGetVerifyCodeAction() {
        if (TextUtils.isEmpty(et_activity_login_username_input.getText().toString())) {
            Toast.makeText(ToBindMobilephoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(et_activity_login_username_input.getText().toString())) {
            // Runs only on a non-empty number, since the empty case has already returned, so the
            // format check never sees blank input.
            if (!NumberUtils.isPhone(et_activity_login_username_input.getText().toString())) {
                Toast.makeText(ToBindMobilephoneActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The end time is stored before initCountDownTime runs, so that method finds a positive
        // remaining time and starts the timer.
        long endTimes = System.currentTimeMillis()+TIME_DIFF;
        biz.setEndTime(endTimes,"ToBindMobilephoneActivity");
        mSignAward_timeLayout.setEnabled(false);
        // The number is locked while a code is pending and unlocked in onTimeComplete or when no
        // countdown is running.
        et_activity_login_username_input.setEnabled(false);
        tv_get_verify_code.setTextColor(Color.parseColor("#C2C6CC"));
        initCountDownTime();

        doGetVerifyCode();
    }

    private void initCountDownTime() {
        // Both conditions must hold: a stored time above 0 and still in the future. A cleared (0)
        // or expired time falls to the reset branch.
        if (biz.getEndTime("ToBindMobilephoneActivity")>0 && biz.getEndTime("ToBindMobilephoneActivity") - System.currentTimeMillis()>0){
            // The remaining milliseconds become "mm:ss". For example, 45300 ms gives "00:45", so
            // minutes = 0 and second = 45.
            String time = formatTime(biz.getEndTime("ToBindMobilephoneActivity") - System.currentTimeMillis());

            if (! time.contains(":")) {
                return;
            }
            int minutes;
            int second;
            String[] split = time.split(":");
            if (split.length >= 1) {
                minutes = Integer.parseInt(split[0]);
                second = Integer.parseInt(split[1]);
            } else {
                minutes = 0;
                second = 0;
            }
            tv_get_verify_code.setVisibility(View.VISIBLE);
            mSignAward_timeLayout.setVisibility(View.GONE);
            // The timer starts from the parsed minutes and seconds. The completion listener is
            // attached after start and restores the link.
            tv_get_verify_code.initTime(0, minutes, second);
            tv_get_verify_code.start();
            tv_get_verify_code.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
                @Override
                public void onTimeComplete() {
                    tv_get_verify_code.setVisibility(View.GONE);
                    mSignAward_timeLayout.setVisibility(View.VISIBLE);
                    // Writes 0 so the next initCountDownTime call takes the reset branch instead
                    // of restarting the timer.
                    biz.setEndTime(0,"ToBindMobilephoneActivity");
                    mSignAward_timeLayout.setEnabled(true);
                    mSignAward_timeLayout.setText("重新获取");
                    et_activity_login_username_input.setEnabled(true);
                    mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
                }
            });
        }else {
            tv_get_verify_code.setVisibility(View.GONE);
            mSignAward_timeLayout.setVisibility(View.VISIBLE);
            // Also writes 0 here, clearing any end time that has already passed.
            biz.setEndTime(0,"ToBindMobilephoneActivity");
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
     * Breaks the milliseconds into days, hours, minutes, seconds and milliseconds, but returns
     * only two-digit minutes and seconds. The minutes are the remainder after whole hours, so
     * 3725000 ms (1 h 2 min 5 s) returns "02:05". Within one minute the minutes are always "00".
     */
    public static String formatTime(long times) {
        long days = times / (1000 * 60 * 60 * 24);
        long hours = (times - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (times - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))
                / (1000 * 60);
        long seconds = (times - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);
        long milliseconds = times - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60) - seconds * (1000);

        String DAY = days < 10 ? "0" + days : "" + days;
        String HOUR = hours < 10 ? "0" + hours : "" + hours;
        String MINUTE = minutes < 10 ? "0" + minutes : "" + minutes;
        String SECOND = seconds < 10 ? "0" + seconds : "" + seconds;
        String MILLISECOND = milliseconds < 10 ? "0" + milliseconds : "" + milliseconds;
        String threeMILLISECOND = milliseconds < 100 ? "0" + MILLISECOND : "" + MILLISECOND;
        return MINUTE + ":" + SECOND;
    }
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_login_login:
                // Only emptiness of the phone and code fields is checked here; the phone format is
                // checked only when a code is requested.
                if (TextUtils.isEmpty(et_activity_login_username_input.getText().toString())) {
                    Toast.makeText(ToBindMobilephoneActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (TextUtils.isEmpty(et_activity_login_password_input.getText().toString())) {
                    Toast.makeText(ToBindMobilephoneActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                toCheckVerifyCode();

                break;
            case R.id.mSignAward_timeLayout:
                toGetVerifyCodeAction();
                break;
        }
    }

    private void doGetVerifyCode() {

    }

    private void toCheckVerifyCode() {

    }

    @Override
    public void initListener() {
        // Both clickable views use the activity as their listener, and onViewClick tells them
        // apart by id.
        mSignAward_timeLayout.setOnClickListener(this);
        btn_activity_login_login.setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.to_bindmobilephone_activity;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initParam(Bundle params) {

    }
}
