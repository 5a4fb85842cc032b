/*
 * Lets a signed-in user change their password through a presenter. Each of the three fields
 * accepts at most 32 characters and rejects inserted text containing characters matched by an
 * emoji pattern. Each field also has a clear icon that shows only while it holds text. Typing
 * exactly 8 characters into the new or confirm field triggers checkPass, which toasts a strength
 * grade. The confirm button validates the fields in order, shows a loading dialog and calls the
 * presenter; changePwdSuccess or changePwdFail closes the dialog, and a success code clears the
 * stored account and restarts at the login screen.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChangePwdBean;
import com.rallevio.dms.presenter.IChangePwdPresenter;
import com.rallevio.dms.presenter.impl.ChangePwdPresentImp;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class ChangePassWordActivity extends BaseActivity<ChangePwdPresentImp> implements IChangePwdPresenter.IChangePwdView {
    private EditText et_old_password,
            et_new_password,
            et_confirm_new_password;
    private TextView tv_confirm_pwd;
    private ImageView iv_edit_delete_old_pwd,
            iv_edit_delete_new_pwd,
            iv_edit_delete_confirm_new_pwd;

    @Override
    public int bindLayout() {
        return R.layout.activity_change_pass_word;
    }

    @Override
    public void initParam(Bundle parms) {
    }

    /**
     * Builds the presenter with this activity as its view, so results come back through
     * changePwdSuccess and changePwdFail.
     */
    @Override
    protected ChangePwdPresentImp getPresenter() {
        return new ChangePwdPresentImp(this);
    }

    @Override
    public void initView(View view) {
        initTitleBar("修改密码");
        tv_confirm_pwd = (TextView) findViewById(R.id.tv_confirm_pwd);
        et_old_password = (EditText) findViewById(R.id.et_old_password);
        // inputFilter runs before the length filter. All three fields share the same filter
        // instance, which holds only the compiled pattern and no per-field state.
        et_old_password.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(32)});
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_new_password.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(32)});
        et_confirm_new_password = (EditText) findViewById(R.id.et_confirm_new_password);
        et_confirm_new_password.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(32)});
        iv_edit_delete_old_pwd = (ImageView) findViewById(R.id.iv_edit_delete_old_pwd);
        iv_edit_delete_new_pwd = (ImageView) findViewById(R.id.iv_edit_delete_new_pwd);
        iv_edit_delete_confirm_new_pwd = (ImageView) findViewById(R.id.iv_edit_delete_confirm_new_pwd);
        et_old_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_old_password.getText().toString().length() == 0) {
                    iv_edit_delete_old_pwd.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_old_pwd.setVisibility(View.VISIBLE);
                }
            }
        });

        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Grades strength only at the moment the length reaches exactly 8, so typing a 9th
                // character or pasting a longer value shows no toast; the returned result is
                // ignored here.
                if (!TextUtils.isEmpty(s.toString()) && s.length() == 8) {
                    checkPass(s.toString());
                }
                if (et_new_password.getText().toString().length() == 0) {
                    iv_edit_delete_new_pwd.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_new_pwd.setVisibility(View.VISIBLE);
                }
            }
        });

        et_confirm_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same check on the confirm field, so the strength toast can appear a second time
                // while the user confirms.
                if (!TextUtils.isEmpty(s.toString()) && s.length() == 8) {
                    checkPass(s.toString());
                }
                if (et_confirm_new_password.getText().toString().length() == 0) {
                    iv_edit_delete_confirm_new_pwd.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_confirm_new_pwd.setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.view).setVisibility(View.GONE);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_pwd:
                String oldPwd = et_old_password.getText().toString();
                String newPwd = et_new_password.getText().toString();
                String confirmPwd = et_confirm_new_password.getText().toString();
                // Checks run in this order and stop at the first failure, each showing one centred
                // message: old empty, new empty, new shorter than 8, confirm empty, new equal to
                // old, confirm differs. For example, old "Abc12345" and new "Abc12345" pass the
                // length checks but stop at the equality check.
                if (oldPwd.length() == 0) {
                    UIUtils.alertCenterMsg(this, "原密码不能为空");
                    return;
                }
                if (newPwd.length() == 0) {
                    UIUtils.alertCenterMsg(this, "新密码不能为空");
                    return;
                }
                if (newPwd.length() < 8) {
                    UIUtils.alertCenterMsg(this, "新密码长度不能少于8位");
                    return;
                }
                if (confirmPwd.length() == 0) {
                    UIUtils.alertCenterMsg(this, "确认新密码不能为空");
                    return;
                }
                if (newPwd.equals(oldPwd)) {
                    UIUtils.alertCenterMsg(this, "新密码不能与原密码一致");
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    UIUtils.alertCenterMsg(this, "确认密码与新密码不一致");
                    return;
                }
                // Final gate: checkPass shows a strength toast and returns false only when none of
                // its letter and digit pairings match. For example, "abcdefgh" (lowercase only) is
                // refused, while "abcd1234" is graded weak and sent.
                if (checkPass(et_new_password.getText().toString())) {  //密码强度验证
                    showLoadDialog(this);
                    presenter.changePwd(newPwd, oldPwd);
                }
                break;
            case R.id.iv_edit_delete_old_pwd:
                et_old_password.setText("");
                iv_edit_delete_old_pwd.setVisibility(View.GONE);
                break;
            case R.id.iv_edit_delete_new_pwd:
                et_new_password.setText("");
                iv_edit_delete_new_pwd.setVisibility(View.GONE);
                break;
            case R.id.iv_edit_delete_confirm_new_pwd:
                et_confirm_new_password.setText("");
                iv_edit_delete_confirm_new_pwd.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Grades the password by which character classes appear anywhere in it, testing from strongest
     * down and returning at the first match. All four classes is strong; lower, upper and digit
     * together is medium; any two of lower, upper and digit is weak. Every branch shows a toast,
     * but only the last, reached when fewer than two of lower, upper and digit appear, returns
     * false. For example, "Abcdef1!" is strong, "ABCD1234" is weak, and "12345678!" fails.
     */
    public boolean checkPass(String password) {
        //同时包含大小字母,数字，特殊字符
        if (password.matches(".*[a-z]+.*") &&
                password.matches(".*[A-Z]+.*") &&
                password.matches(".*\\d+.*") &&
                password.matches(".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*")) {
            Toast.makeText(this, "密码强度强", Toast.LENGTH_SHORT).show();
            return true;
            //同时包含大小字母,数字
        } else if (password.matches(".*[a-z]+.*") && password.matches(".*[A-Z]+.*") &&
                password.matches(".*\\d+.*")) {
            Toast.makeText(this, "密码强度中", Toast.LENGTH_SHORT).show();
            return true;
            //同时包含数字，小写
        } else if (password.matches(".*\\d+.*") && password.matches(".*[a-z]+.*")) {
            Toast.makeText(this, "密码强度弱", Toast.LENGTH_SHORT).show();
            return true;
            //同时包含数字，大写，
        } else if (password.matches(".*\\d+.*") && password.matches(".*[A-Z]+.*")) {
            Toast.makeText(this, "密码强度弱", Toast.LENGTH_SHORT).show();
            return true;
            //同时包含大写，小写
        } else if (password.matches(".*[a-z]+.*") && password.matches(".*[A-Z]+.*")) {
            Toast.makeText(this, "密码强度弱", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            Toast.makeText(this, "密码需包含大小写字母、数字或特殊字符", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Rejects a whole insertion when any character in source matches the pattern, searching all of
     * source rather than only start to end. Per the InputFilter contract, returning "" drops the
     * inserted text, while null keeps it unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = enjoy.matcher(source);   //正则验证emoji表情
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void initListener() {
        // Needs the views found in initView; running this earlier would hit null fields.
        tv_confirm_pwd.setOnClickListener(this);
        iv_edit_delete_old_pwd.setOnClickListener(this);
        iv_edit_delete_new_pwd.setOnClickListener(this);
        iv_edit_delete_confirm_new_pwd.setOnClickListener(this);
    }

    @Override
    public void changePwdSuccess(ChangePwdBean changePwdBean) {
        closeLoadingDialog();
        // Only result code "200" counts as success: the saved account is cleared and login starts
        // in a fresh task, removing this screen and everything below it from the back stack. "502"
        // means the old password was rejected, and any other code only closes the dialog.
        if (changePwdBean.getResultCode().equals("200")) {
            AccountUtils.clearAccountInfo();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (changePwdBean.getResultCode().equals("502")) {
            UIUtils.alertCenterMsg(this, "原密码不正确");
        }

    }

    @Override
    public void changePwdFail() {
        // Only dismisses the loading dialog; no message is shown here and the entered text stays
        // in the fields.
        closeLoadingDialog();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

}
