/*
 * Sets a new password as the last step of password recovery, using the phone and checkCode passed
 * in the Intent extras. The confirm tap validates the two fields and rates strength through
 * checkPass, then posts phone, checkCode and the new password to the updatePassword endpoint. On
 * success it closes itself and the earlier FindThePassWordActivity through that class's static
 * instance field. While typing, a strength toast appears when the new password is exactly 8
 * characters long.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;
import com.galnovex.sh.common.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements TextWatcher so it can be attached directly to the new-password field in initListener.
 */
public class ToFindThePassWordActivity extends BaseActivity implements TextWatcher {
    private EditText et_new_password;
    private EditText et_confirm_new_password;
    private TextView tv_confirm_pwd;
    /**
     * Read from Intent extras in initView; getStringExtra yields null when an extra is absent, and
     * the values are sent unchanged in the request.
     */
    private String checkCode;
    private String phone;

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white  ;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white ;
    }

    @Override
    public void initView(View view) {
        initTitleBar("找回密码");
        View mizView = findViewById(R.id.view) ;
        mizView.setVisibility(View.GONE);

        et_new_password = view.findViewById(R.id.et_new_password);
        et_confirm_new_password = view.findViewById(R.id.et_confirm_new_password);
        tv_confirm_pwd = view.findViewById(R.id.tv_confirm_pwd);
        checkCode = getIntent().getStringExtra("checkCode");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_pwd:
                // Checks run in order: empty new password, empty confirmation, mismatch, then strength.
                // checkPass shows its own toast in every case, so a failed strength check needs no
                // extra message.
                if (TextUtils.isEmpty(et_new_password.getText().toString())) {
                    Toast.makeText(ToFindThePassWordActivity.this, "新密码不能为空", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(et_confirm_new_password.getText().toString())) {
                    Toast.makeText(ToFindThePassWordActivity.this, "重复密码不能为空", Toast.LENGTH_SHORT).show();
                }else if (!et_new_password.getText().toString().equals(et_confirm_new_password.getText().toString())) {
                    Toast.makeText(ToFindThePassWordActivity.this, "确认密码与新密码不一致", Toast.LENGTH_SHORT).show();
                }else if (!checkPass(et_new_password.getText().toString())){
                }else {
                    doUpadatePassword();
                }
                break;

        }
    }

    private void doUpadatePassword() {
        // The loading dialog opened here is closed in both onSuccess and onFailure.
        showLoadDialog(ToFindThePassWordActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("checkCode",checkCode );
        map.put("newPassword", et_new_password.getText().toString());
        // The old password and record version are sent as empty strings in this recovery flow.
        map.put("oldPassword", "");
        map.put("recordVersion", "");
        HttpHelper.getInstance().postJson(Api.HTTP_BASE_URL + "api/auth/login/updatePassword", map, "", new HttpCallback() {
                @Override
                public void onSuccess(Object t) {
                    closeLoadingDialog();
                    Toast.makeText(ToFindThePassWordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                    // Closes the preceding recovery screen as well, so the user leaves both
                    // screens at once.
                    FindThePassWordActivity.instance.finish();

                }

                @Override
                public void onFailure(HttpResponse httpResponse) {
                    // Failure only closes the dialog and leaves the user on this screen with the
                    // fields filled.
                    closeLoadingDialog();
                }
            });
        }

        @Override
    public void initListener() {
        tv_confirm_pwd.setOnClickListener(this);
        et_new_password.addTextChangedListener(this);
    }
    /**
     * Each pattern is wrapped in .* because String.matches must match the whole string, so it
     * tests for at least one character of the class anywhere.
     */
    public static final String REG_NUMBER = ".*\\d+.*";
    public static final String REG_UPPERCASE = ".*[A-Z]+.*";
    public static final String REG_LOWERCASE = ".*[a-z]+.*";
    /**
     * Only the listed symbols count; a space, a hyphen or "=" does not.
     */
    public static final String REG_SYMBOL = ".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*";

    /**
     * Returns true when at least two of lowercase, uppercase and digits are present; symbols raise
     * the rating to strong only alongside all three. "Aa1!" gives strong, "Aa1" medium, "abc12345"
     * weak, while "abcdefgh" and "abc!@#" return false. Empty input also returns false.
     */
    public boolean checkPass(String pass) {

        //同时包含大小写字母，数字和特殊符号为强
        if (pass.matches(REG_LOWERCASE) && pass.matches(REG_UPPERCASE) && pass.matches(REG_NUMBER) && pass.matches(REG_SYMBOL)) {
            Toast.makeText(ToFindThePassWordActivity.this, "密码强度强", Toast.LENGTH_SHORT).show();
            return true;
        }else  if (pass.matches(REG_LOWERCASE) && pass.matches(REG_UPPERCASE) && pass.matches(REG_NUMBER)) {
            Toast.makeText(ToFindThePassWordActivity.this, "密码强度中", Toast.LENGTH_SHORT).show();

            return true;
        }else if (pass.matches(REG_NUMBER) && pass.matches(REG_LOWERCASE)) {
            Toast.makeText(ToFindThePassWordActivity.this, "密码强度弱", Toast.LENGTH_SHORT).show();
            return true;
        }else if (pass.matches(REG_NUMBER) && pass.matches(REG_UPPERCASE)) {
            Toast.makeText(ToFindThePassWordActivity.this, "密码强度弱", Toast.LENGTH_SHORT).show();
            return true;
        } else if (pass.matches(REG_LOWERCASE) && pass.matches(REG_UPPERCASE)) {
            Toast.makeText(ToFindThePassWordActivity.this, "密码强度弱", Toast.LENGTH_SHORT).show();
            return true;
        }
        Toast.makeText(ToFindThePassWordActivity.this, "密码需包含大小写字母、数字或特殊字符", Toast.LENGTH_SHORT).show();
        return false;

    }

    @Override
    public int bindLayout() {
        return R.layout.to_find_password_activity;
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignores an emptied field so no "must contain" toast appears after deleting.
        if (TextUtils.isEmpty(s.toString()))
            return;

        // Fires only at exactly 8 characters, whether typing up to 8 or deleting back to it; the
        // boolean result is not used here.
        if (s.length() == 8){
            checkPass(s.toString());
        }

    }
}
