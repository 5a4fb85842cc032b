/*
 * Displays the account's mobile phone number read from AccountUtils and registers a click listener
 * on the change-phone text, whose taps reach onViewClick.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.AccountUtils;

/**
 * 绑定手机
 */
public class BindMobilePhoneActivity extends BaseActivity {

    private TextView mobile_phone, tv_tochange_phone;

    @Override
    public int bindLayout() {
        return R.layout.bind_mobilephone_activity;
    }

    @Override
    public void initView(View view) {
        mobile_phone = view.findViewById(R.id.mobile_phone);
        tv_tochange_phone = view.findViewById(R.id.tv_tochange_phone);

        // Read once when the view is built; no other method here updates this text.
        mobile_phone.setText(AccountUtils.getMobilePhone());
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initListener() {
        tv_tochange_phone.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onViewClick(View v) {
        v.getId();
    }
}
