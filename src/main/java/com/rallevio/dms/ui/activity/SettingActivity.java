/*
 * Shows a settings screen whose only action is logging out, and it uses no presenter, so
 * getPresenter returns null. Tapping the logout row opens a confirm dialog that cannot be
 * dismissed by tapping outside it. Confirming clears the stored account and opens LoginActivity
 * with NEW_TASK and CLEAR_TASK, which removes every existing activity from the task, so Back
 * cannot return to signed-in screens. The negative button passes a null listener and simply closes
 * the dialog.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.views.IosAlertDialog;

public class SettingActivity extends BaseActivity {

    private RelativeLayout reExitLogin;

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.setting));
        reExitLogin = (RelativeLayout) findViewById(R.id.re_exit_login);

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.re_exit_login:
                // setCancelable(false) forces the user to choose one of the two buttons.
                new IosAlertDialog(SettingActivity.this).builder().setCancelable(false).setTitle("提示")
                        .setMsg("确定退出吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears the account before starting the login screen, so that
                                // screen opens without a signed-in account.
                                AccountUtils.clearAccountInfo();
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }).setNegativeButton("不了，谢谢", null).show();
                break;

        }
    }

    @Override
    public void initListener() {
        reExitLogin.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }
}
