/*
 * Edits a WeChat id. The value passed in the launch bundle prefills the field, the delete icon
 * clears it, and the title-bar save action returns the entered text to the caller as the extra
 * wechatNum with RESULT_OK, then closes the screen. An empty entry shows a prompt toast instead.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;

public class SettingWechatActivity extends BaseActivity {
    private ImageView iv_edit_delete;
    private EditText et_edit_wechat;

    private String wechat;


    @Override
    public void initParam(Bundle params) {
        if (params != null) {
            wechat = params.getString("wechat");
        }
    }

    @Override
    public void initView(View view) {
        // Only an empty entry is rejected; any other text is sent back unchanged.
        initTitleBar("编辑信息", "保存", v -> {
            String s = et_edit_wechat.getText().toString();
            if (s.length() == 0) {
                showToast("请输入微信号");
            } else {
                Intent mIntent = new Intent();
                mIntent.putExtra("wechatNum", s);
                // 设置结果，并进行传送
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        et_edit_wechat = (EditText) findViewById(R.id.et_edit_wechat);
        iv_edit_delete = (ImageView) findViewById(R.id.iv_edit_delete);

        // The literal "设置" is treated as no id having been set, so the field is left empty for new
        // input.
        if (!wechat.equals("设置")) {
            et_edit_wechat.setText(wechat);
        }
    }

    @Override
    public void initListener() {
        // Clicks reach onViewClick, where the delete icon clears the field.
        iv_edit_delete.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_delete:
                et_edit_wechat.setText("");
                break;
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_setting_wechat;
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

    /**
     * No presenter is used; nothing in this activity calls one.
     */
    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }
}
