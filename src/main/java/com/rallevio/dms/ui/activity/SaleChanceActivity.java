/*
 * Shows the sale-chance form, with three radio groups identified as sex, buy and pay, under a blue
 * title bar and with no presenter. initView looks up each group and its ToggleRadioButton children
 * and attaches change listeners with empty bodies. Checking a button therefore changes only what
 * is on screen; nothing is read, stored or submitted from this class.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.views.ToggleRadioButton;

public class SaleChanceActivity extends BaseActivity {

    private RadioGroup radioGroupSex;
    private ToggleRadioButton radioButtonMail;
    private ToggleRadioButton radioButtonFemail;
    private RadioGroup radioGroupBuy;
    private ToggleRadioButton radioButtonFirst;
    private ToggleRadioButton radioButtonAgain;
    private ToggleRadioButton radioButtonReplace;
    private RadioGroup radioGroupPay;
    private ToggleRadioButton radioButtonSome;
    private ToggleRadioButton radioButtonAll;


    @Override
    public int bindLayout() {
        return R.layout.activity_sale_chance;
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected IBasePresenter getPresenter() {
        // Returns null, so this screen has no presenter, which matches the raw BaseActivity type
        // it extends.
        return null;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_blue;
    }

    @Override
    public void initParam(Bundle arg0) {

    }

    @Override
    public int getTitleBarBg() {
        return R.color.base_blue;
    }

    @Override
    public void initView(View view) {
        // The title comes from the sale_chance string resource. Every id looked up below must
        // exist in activity_sale_chance, or the field stays null and the listener calls that
        // follow fail.
        initTitleBar(getString(R.string.sale_chance));
        radioGroupSex = (RadioGroup) findViewById(R.id.radio_group_sex);
        radioButtonMail = (ToggleRadioButton) findViewById(R.id.radio_button_mail);
        radioButtonFemail = (ToggleRadioButton) findViewById(R.id.radio_button_femail);
        radioGroupBuy = (RadioGroup) findViewById(R.id.radio_group_buy);
        radioButtonFirst = (ToggleRadioButton) findViewById(R.id.radio_button_first);
        radioButtonAgain = (ToggleRadioButton) findViewById(R.id.radio_button_again);
        radioButtonReplace = (ToggleRadioButton) findViewById(R.id.radio_button_replace);
        radioGroupPay = (RadioGroup) findViewById(R.id.radio_group_pay);
        radioButtonSome = (ToggleRadioButton) findViewById(R.id.radio_button_some);
        radioButtonAll = (ToggleRadioButton) findViewById(R.id.radio_button_all);
        radioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
        });
        radioGroupBuy.setOnCheckedChangeListener((group, checkedId) -> {

        });
        radioGroupPay.setOnCheckedChangeListener((group, checkedId) -> {

        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {

    }
}
