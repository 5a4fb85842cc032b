/*
 * Registers a customer's store visit, or edits an existing one. The screen collects the visitor
 * count, name, phone, arrival and leave times, a sales consultant and a memo, then builds a
 * CustomerRegisterAddBean and passes it to the presenter. The passengerFlowId from the launch
 * bundle sets the mode. When it is null, each complete phone number is checked through the
 * presenter and submission calls registerCustomer. When it is set, doBusiness loads the record,
 * getReceptionDetailsuccess fills and locks most fields, and submission calls updateCustomer. Each
 * request opens a loading dialog that its presenter callback closes. Both success callbacks send a
 * local refresh broadcast and finish the screen.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.CustomerCheckPhoneBean;
import com.rallevio.dms.bean.CustomerDetailsBean;
import com.rallevio.dms.bean.CustomerRegisterAddBean;
import com.rallevio.dms.presenter.impl.CustomerRegisterPresentImp;
import com.rallevio.dms.presenter.impl.ICustomerRegisterPresenter;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.ImageLoaderUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.utils.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description 客户登记
 */
public class CustomerRegisterActivity extends BaseActivity<CustomerRegisterPresentImp> implements
        ICustomerRegisterPresenter.ICustomerRegisterView {

    private ImageView img_car_index_right;
    private RelativeLayout rl_xiaoshouguwen;
    private EditText etRemark;
    private TextView tv_xiaoshouguwen;
    private TextView tv_length;
    private LinearLayout flow_add_ll_one, flow_add_ll_two;
    private TextView flow_add_tv_one, flow_add_tv_two;
    private RelativeLayout rl_arrive_time;
    private TextView flow_index_tv_arrive_date;
    private RelativeLayout rl_leave_time;
    private TextView flow_add_tv_leave_time;
    private EditText et_user_name;
    private EditText et_phone;
    private ImageView iv_remark_delete;
    private ImageView iv_num_add, iv_num_delete;
    private EditText et_num;
    /**
     * Last counter value read by the plus and minus buttons. It is only re-read from the text when
     * a button is pressed, so typed edits don't update it; commitData reads the text instead.
     */
    private int num = 1;
    private ImageView user_name_delete, phone_delete;
    /**
     * Request code for ChooseSalerActivity; onActivityResult only accepts results that carry this
     * code.
     */
    private final int JUMP_TO_CHOOSE_SALER = 100;
    private Dict_data_TCCodeBean dictDataTCCodeBean;
    /**
     * Chosen consultant id. It is empty until a consultant is picked or loaded, and commitData
     * treats empty as "no consultant chosen".
     */
    private String salemanid = "";
    /**
     * Timestamps produced by DateUtil.dateToStamp2. These are fields, so after a failed parse, or
     * a valid submit with no leave time, they keep the value from the previous submit ("" on the
     * first).
     */
    private String dBegin = "";
    private String dEnd = "";
    /**
     * Request values that commitData rebuilds on every submit; isValid becomes "1" or "0" from the
     * button pressed.
     */
    private String vCusMobile = "";
    private String vCusName = "";
    private String vMemo = "";
    private String vPeerNum = "";
    private String vSaleman = "";
    private String isValid = "";
    private ImageView iv_header_icon;
    /**
     * Null means create mode; a value means this screen edits that record.
     */
    private String passengerFlowId;

    /**
     * Builds the presenter with this activity as its view, so its results arrive through the
     * ICustomerRegisterView callbacks below.
     */
    @Override
    protected CustomerRegisterPresentImp getPresenter() {
        return new CustomerRegisterPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        // Without a bundle, passengerFlowId stays null and the screen stays in create mode.
        if (bundle != null) {
            passengerFlowId = bundle.getString("passengerFlowId");
        }
    }

    @Override
    public void initView(View mView) {
        initTitleBar("客流登记");
        iv_num_add = (ImageView) findViewById(R.id.iv_num_add);
        iv_num_delete = (ImageView) findViewById(R.id.iv_num_delete);
        et_num = (EditText) findViewById(R.id.et_num);
        // The counter starts at num's initial 1; setSelection moves the cursor to the end of the
        // text.
        et_num.setText(num + "");
        et_num.setSelection(et_num.length());
        //来店人数限制在1到20之间
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Keeps the count in 1..20 and greys the minus icon at 1 and the plus icon at 20.
            // setText inside this method calls the watcher again with the new text. For example,
            // typing "25" fails every exact match, parses above 20 and is rewritten to "20"; the
            // nested call then takes the "20" branch and greys the plus icon.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("0")) {
                    et_num.setText("1");
                    et_num.setSelection(et_num.length());
                    ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_gray);
                    ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add);
                } else if (s.toString().equals("1")) {
                    ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_gray);
                    ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add);
                } else if (s.toString().equals("20")) {
                    ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add_gray);
                    ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_white);
                } else if (s.toString().equals("020")) {
                    et_num.setText("20");
                    et_num.setSelection(et_num.length());
                    ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add_gray);
                    ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_white);
                } else if (s.toString().length() > 0 && Integer.parseInt(s.toString()) > 20) {
                    et_num.setText("20");
                    et_num.setSelection(et_num.length());
                    ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add_gray);
                    ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_white);
                } else if (s.toString().startsWith("0")) {
                    // Any text starting with "0" that reached this branch has its leading zeros
                    // removed, and the result is written back, which re-enters this watcher.
                    et_num.setText(s.toString().replaceFirst("^0+", ""));
                    et_num.setSelection(et_num.length());
                } else {
                    ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_white);
                    ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add);
                }
            }
        });
        // The text watcher allows an empty field, so when focus leaves an empty counter this puts
        // back "1" and the matching icons.
        et_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (et_num.getText().toString().length() == 0) {
                        et_num.setText("1");
                        et_num.setSelection(et_num.length());
                        ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_gray);
                        ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add);
                    }
                }
            }
        });
        flow_add_ll_one = (LinearLayout) findViewById(R.id.flow_add_ll_one);
        flow_add_ll_two = (LinearLayout) findViewById(R.id.flow_add_ll_two);
        flow_add_tv_one = (TextView) findViewById(R.id.flow_add_tv_one);
        flow_add_tv_two = (TextView) findViewById(R.id.flow_add_tv_two);

        et_user_name = (EditText) findViewById(R.id.et_user_name);
        // The name rejects inserts that match the emoji filter and is capped at 50 characters.
        et_user_name.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(50)});
        user_name_delete = (ImageView) findViewById(R.id.user_name_delete);
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    user_name_delete.setVisibility(View.GONE);
                } else {
                    user_name_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        rl_arrive_time = (RelativeLayout) findViewById(R.id.rl_arrive_time);
        rl_leave_time = (RelativeLayout) findViewById(R.id.rl_leave_time);
        flow_index_tv_arrive_date = (TextView) findViewById(R.id.flow_index_tv_arrive_date);
        flow_add_tv_leave_time = (TextView) findViewById(R.id.flow_add_tv_leave_time);

        et_phone = (EditText) findViewById(R.id.et_phone);
        phone_delete = (ImageView) findViewById(R.id.phone_delete);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty field resets the cap to 13, leaving room for an "86"-prefixed number. A
            // leading "86" is stripped and written back; that setText calls the watcher again with
            // the shorter text, and this call then goes on with the same stripped value. For
            // example, "86" plus eleven digits becomes an 11-character string.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    phone_delete.setVisibility(View.GONE);
                    et_phone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(13)});
                } else {
                    String phone = s.toString();
                    if (phone.startsWith("86")) {
                        phone = phone.substring(2, s.length());
                        et_phone.setText(phone);
                    }
                    // At exactly 11 characters the cap tightens to 11. An invalid number shows an
                    // alert and returns before the delete icon is shown. A valid number is checked
                    // through the presenter only in create mode.
                    if (phone.length() == 11) {
                        et_phone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(11)});
                        if (!Util.isMobileNO(phone)) {
                            UIUtils.alertCenterMsg(CustomerRegisterActivity.this, "请输入正确手机号");
                            return;
                        } else {
                            if (passengerFlowId == null) {
                                showLoadDialog(CustomerRegisterActivity.this);
                                presenter.checkPoneNum(phone);
                            }
                        }
                    }
                    phone_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        rl_xiaoshouguwen = (RelativeLayout) findViewById(R.id.rl_xiaoshouguwen);
        tv_xiaoshouguwen = (TextView) findViewById(R.id.tv_xiaoshouguwen);
        img_car_index_right = (ImageView) findViewById(R.id.img_car_index_right);

        etRemark = (EditText) findViewById(R.id.et_remark);
        tv_length = (TextView) findViewById(R.id.tv_length);
        iv_remark_delete = (ImageView) findViewById(R.id.iv_remark_delete);
        // The memo takes the emoji filter and a 200-character cap; the counter below shows how
        // many characters are left.
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text rather than s. For example, 150 typed characters
                // show "50/200".
                int length = etRemark.getText().toString().length();
                int i = 200 - length;
                tv_length.setText(i + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_remark_delete.setVisibility(View.GONE);
                } else {
                    iv_remark_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        // The arrival time defaults to the current time; in edit mode the loaded value replaces
        // it.
        flow_index_tv_arrive_date.setText(DateUtil.getPresentTime3());
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
    }

    /**
     * 禁止输入表情
     */
    InputFilter inputFilter = new InputFilter() {

        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // find() scans the whole inserted source, not only start..end. Returning "" drops the
            // entire insertion, including ordinary characters pasted with a match. Returning null
            // keeps the input as typed.
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                //输入的字符是表情
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * Looks up the second-level dictionary list for type and parentCode; the size check runs the
     * same query twice. Returns the description of the last entry whose codeId matches, or "" when
     * none matches.
     */
    private String getCustomerFromTwoName(String parentCode, String codeId, String type) {
        List<Dict_data_TCCodeBean> careerList = new ArrayList<>();
        String name = "";
        if (SqlLiteUtil.getSecondListByType(this, type, parentCode).size() > 0) {
            careerList = SqlLiteUtil.getSecondListByType(this, type, parentCode);
        }
        for (int i = 0; i < careerList.size(); i++) {
            if (careerList.get(i).getCodeId().equals(codeId)) {
                name = careerList.get(i).getCodeCnDesc();
            }
        }
        return name;
    }

    /**
     * Same lookup over the top-level list for type: the last match's description, or "" if there
     * is none.
     */
    private String getCustomerFromOneName(String codeId, String type) {
        List<Dict_data_TCCodeBean> careerList = new ArrayList<>();
        String name = "";
        careerList = SqlLiteUtil.getTcCodeListByType(this, type);
        for (int i = 0; i < careerList.size(); i++) {
            if (careerList.get(i).getCodeId().equals(codeId)) {
                name = careerList.get(i).getCodeCnDesc();
            }
        }
        return name;
    }


    /**
     * Routes every click registered in initListener with this activity as the listener.
     */
    @Override
    public void onViewClick(View mView) {
        switch (mView.getId()) {
            // "invaild" and "vaild" are the exact state strings commitData compares, so any change
            // must match in both places.
            case R.id.flow_add_ll_one://不生成无效
                commitData("invaild");
                break;
            case R.id.flow_add_ll_two://生成有效
                commitData("vaild");
                break;
            case R.id.rl_arrive_time://进店时间
                Util.hideSoftKeyboard(this);
                timePickerArrive();
                break;
            case R.id.rl_leave_time://离店时间
                Util.hideSoftKeyboard(this);
                timePickerLeave();
                break;
            case R.id.user_name_delete://用户名
                et_user_name.setText("");
                break;
            case R.id.phone_delete://手机号
                et_phone.setText("");
                // Restores the 13-character cap so a prefixed number can be typed again after
                // clearing.
                et_phone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(13)});
                break;
            case R.id.rl_xiaoshouguwen://销售顾问
                // The chosen consultant comes back through onActivityResult under
                // JUMP_TO_CHOOSE_SALER.
                startActivityForResult(ChooseSalerActivity.class, new Bundle(), JUMP_TO_CHOOSE_SALER);
                break;
            case R.id.iv_remark_delete://备注
                etRemark.setText("");
                break;
        }
    }

    /**
     * 提交数据
     */
    private void commitData(String state) {
        //判断进店时间
        String arrivetime = flow_index_tv_arrive_date.getText().toString();
        // If parsing fails, the stack trace is printed and dBegin keeps its previous value.
        if (arrivetime.length() > 0) {
            try {
                dBegin = DateUtil.dateToStamp2(arrivetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //判断离店时间
        String leave_time = flow_add_tv_leave_time.getText().toString();
        // The placeholder prompt counts as "no leave time". On an invalid submit, dEnd becomes the
        // current time plus 30 minutes, formatted and parsed back. For example, submitting at
        // 10:00 sends 10:30. A valid submit with no leave time leaves dEnd unchanged.
        if (leave_time.length() > 0 && !leave_time.equals("请在客户离店后选择")) {
            try {
                dEnd = DateUtil.dateToStamp2(leave_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            if (state.equals("invaild")) {
                Calendar nowTime = Calendar.getInstance();
                nowTime.add(Calendar.MINUTE, 30);
                String dateToString2 = DateUtil.getDataToString2(nowTime.getTime());
                try {
                    dEnd = DateUtil.dateToStamp2(dateToString2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        //判断客户电话
        String phone = et_phone.getText().toString();
        // An invalid or empty phone is sent as "". The length check keeps an empty value from
        // being taken.
        if (!Util.isMobileNO(phone)) {
            vCusMobile = "";
        } else if (phone.length() > 0) {
            vCusMobile = phone;
        }
        //判断客户姓名
        String custName = et_user_name.getText().toString();
        if (custName.length() > 0) {
            vCusName = custName;
        } else {
            vCusName = "";
        }
        //判断备注
        String remark = etRemark.getText().toString();
        if (remark.length() > 0) {
            vMemo = remark;
        } else {
            vMemo = "";
        }
        //判断来店人数
        String num = et_num.getText().toString();
        if (num.length() > 0) {
            vPeerNum = num;
        } else {
            vPeerNum = "";
        }

        //判断顾问
        if (salemanid.length() > 0) {//选顾问了
            if (state.equals("vaild")) {
                vSaleman = salemanid;
            } else {
                vSaleman = AccountUtils.getUserId();
            }
        } else {//未选
            if (state.equals("vaild")) {
                UIUtils.alertCenterMsg(this, "请选择销售顾问");
                return;
            } else if (state.equals("invaild")) {
                vSaleman = AccountUtils.getUserId();
            }
        }
        if (state.equals("vaild")) {
            this.isValid = "1";
        } else if (state.equals("invaild")) {
            isValid = "0";
        }
        CustomerRegisterAddBean registerAddBean = new CustomerRegisterAddBean();
        registerAddBean.setDBegin(dBegin);
        registerAddBean.setDEnd(dEnd);
        registerAddBean.setVCusMobile(vCusMobile);
        registerAddBean.setVCusName(vCusName);
        registerAddBean.setVMemo(vMemo);
        registerAddBean.setVPeerNum(vPeerNum);
        registerAddBean.setVSaleman(vSaleman);
        registerAddBean.setValid(isValid);
        // The dialog opens only after validation has passed; each presenter success or failure
        // callback closes it.
        showLoadDialog(this);
        // Edit mode adds the record id and updates; create mode registers a new record.
        if (passengerFlowId != null) {
            registerAddBean.setPassengerFlowId(passengerFlowId);
            presenter.updateCustomer(registerAddBean);
        } else {
            presenter.registerCustomer(registerAddBean);
        }
    }

    @Override
    public void registerCustomerSuccess() {
        closeLoadingDialog();
        // Any receiver registered with LocalBroadcastManager for this action gets "refresh" in the
        // "data" extra and can reload its list before this screen finishes.
        Intent intent=new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data","refresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        showToast("登记成功");
        finish();
    }

    @Override
    public void registerCustomerFail() {
        closeLoadingDialog();
    }

    @Override
    public void updateCustomerSuccess() {
        // Besides the broadcast, RESULT_OK reaches the caller's onActivityResult. finish() does
        // not destroy the activity at once, so the dialog still closes afterward.
        Intent intent=new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data","refresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        setResult(RESULT_OK);
        finish();
        closeLoadingDialog();
    }

    @Override
    public void updateCustomerFail() {
        closeLoadingDialog();
    }

    /**
     * A non-empty message from the phone check is shown as an alert, and the phone cap is set to
     * 11.
     */
    @Override
    public void checkPoneNumSuccess(CustomerCheckPhoneBean bean) {
        closeLoadingDialog();
        if (bean.getData() != null && !bean.getData().equals("")) {
            UIUtils.alertCenterMsg(this, bean.getData());
        }
        et_phone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(11)});
    }

    /**
     * Required because View.setBackground, used at the end of this method, needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void getReceptionDetailsuccess(CustomerDetailsBean bean) {
        closeLoadingDialog();
        if (bean.getData() != null) {
            CustomerDetailsBean.DataBean data = bean.getData();
            //来店人数
            if (data.getArrivePeopleNum() != null) {
                et_num.setText(data.getArrivePeopleNum());
            }
            //客户姓名
            if (data.getCustomerName() != null && !data.getCustomerName().equals("")) {
                et_user_name.setText(data.getCustomerName());
            } else {
                // An empty value clears the hint, so the locked field shows blank instead of a
                // prompt.
                et_user_name.setHint("");
            }

            //进店时间
            if (data.getArriveDate() != null) {
                flow_index_tv_arrive_date.setText(DateUtil.stampToDate2(data.getArriveDate()));
            }
            //离店时间
            if (data.getLeaveTime() != null) {
                flow_add_tv_leave_time.setText(DateUtil.stampToDate2(data.getLeaveTime()));
            }
            //手机号码
            if (data.getCustomerMobile() != null && !data.getCustomerMobile().equals("")) {
                et_phone.setText(data.getCustomerMobile());
            } else {
                et_phone.setHint("");
            }
            //顾问
            if (data.getSalemanName() != null) {
                tv_xiaoshouguwen.setText(data.getSalemanName());
            }
            //备注
            if (data.getVMemo() != null && !data.getVMemo().equals("")) {
                etRemark.setText(data.getVMemo());
            } else {
                etRemark.setHint("");
                // With no memo, the counter is set to show all 200 characters left.
                tv_length.setText("200/200");
            }

            //顾问变换
            if (data.getvSaleman() != null) {
                // Carrying the stored consultant id lets a valid resubmit pass commitData's
                // consultant check without picking again.
                salemanid = data.getvSaleman();
            }

            //头像
            if (data.getSex() != null){
                // The sex code is resolved through the "SEX" dictionary; any other name leaves the
                // default header image.
                String customerFromSex = getCodeName("SEX",data.getSex());
                if(customerFromSex.equals("男")){
                    iv_header_icon.setImageResource(R.mipmap.moren_boy);
                }else if(customerFromSex.equals("女")){
                    iv_header_icon.setImageResource(R.mipmap.moren_girl);
                }
            }

            //判断是否不能修改
            if (data.getCusStatus() != null && data.getEffective() != null ) {
                if(data.getCusStatus().equals("0") && data.getEffective().equals("0")){//可以修改
                }else{//不可以修改
                    rl_xiaoshouguwen.setClickable(false);
                    img_car_index_right.setVisibility(View.GONE);
                }
            }
            //设为不可编辑
            et_user_name.setFocusable(false);
            et_user_name.setFocusableInTouchMode(false);
            user_name_delete.setVisibility(View.GONE);
            rl_arrive_time.setClickable(false);
            et_phone.setFocusable(false);
            et_phone.setFocusableInTouchMode(false);
            phone_delete.setVisibility(View.GONE);
            etRemark.setFocusable(false);
            etRemark.setFocusableInTouchMode(false);
            iv_remark_delete.setVisibility(View.GONE);
            iv_num_add.setVisibility(View.GONE);
            iv_num_delete.setVisibility(View.GONE);
            et_num.setFocusable(false);
            et_num.setFocusableInTouchMode(false);
            et_num.setBackground(null);
        }
    }

    @Override
    public void getReceptionDetailsFail() {
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the consultant's name for display and id for submission from the extras that
        // ChooseSalerActivity returns.
        if (resultCode == RESULT_OK && requestCode == JUMP_TO_CHOOSE_SALER) {
            if (data != null) {
                String salemanname = data.getStringExtra("salemanname");
                salemanid = data.getStringExtra("salemanid");
                tv_xiaoshouguwen.setText(salemanname);
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_blue;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.base_blue;
    }

    @Override
    public void initListener() {
        // These views share onViewClick; the counter buttons below have their own listeners.
        flow_add_ll_one.setOnClickListener(this);//不生成无效
        flow_add_ll_two.setOnClickListener(this);//生成有效
        rl_arrive_time.setOnClickListener(this);
        rl_leave_time.setOnClickListener(this);
        user_name_delete.setOnClickListener(this);
        phone_delete.setOnClickListener(this);
        rl_xiaoshouguwen.setOnClickListener(this);
        iv_remark_delete.setOnClickListener(this);

        //增加数量
        iv_num_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_num.getText().toString().equals("")) {
                    et_num.setText("1");
                    et_num.setSelection(et_num.length());
                    ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_gray);
                    ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add);
                } else {
                    num = Integer.parseInt(et_num.getText().toString());
                    if (num < 20) {
                        num = num + 1;
                        et_num.setText(num + "");
                        et_num.setSelection(et_num.length());
                        if (num > 1) {
                            ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_white);
                        }
                        if (num == 20) {
                            ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add_gray);
                        }
                    }
                }
            }
        });

        //减少数量
        iv_num_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_num.getText().toString().equals("")) {
                    et_num.setText("1");
                    et_num.setSelection(et_num.length());
                    ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_gray);
                    ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add);
                } else {
                    num = Integer.parseInt(et_num.getText().toString());
                    if (num > 1) {
                        num = num - 1;
                        et_num.setText(num + "");
                        et_num.setSelection(et_num.length());
                        if (num == 1) {
                            ImageLoaderUtils.setImage1(iv_num_delete, "", R.mipmap.icon_delete_gray);
                        }
                        if (num < 20) {
                            ImageLoaderUtils.setImage1(iv_num_add, "", R.mipmap.icon_add);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        // Edit mode hides the "invalid" button, so only a valid submit is offered, and then loads
        // the record.
        if (passengerFlowId != null) {//编辑
            flow_add_ll_one.setVisibility(View.GONE);
            showLoadDialog(CustomerRegisterActivity.this);
            presenter.getReceptionDetails(passengerFlowId);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_customer_register;
    }

    /**
     * 进店的时间选择器
     */
    private void timePickerArrive() {
        // Rejects an arrival after the set leave time, or after now; compareDate2 returning 1 is
        // treated as the first time being later. A rejected pick leaves the field unchanged.
        TimePickerView pvTime = new TimePickerBuilder(CustomerRegisterActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dataToString = DateUtil.getDataToString2(date);
                String leaveTime = flow_add_tv_leave_time.getText().toString();
                if (leaveTime.length() > 0 && !leaveTime.equals("请在客户离店后选择")) {
                    if (DateUtil.compareDate2(dataToString, leaveTime) == 1) {
                        UIUtils.alertCenterMsg(CustomerRegisterActivity.this, "进店时间不能晚于离店时间");
                        return;
                    }
                }
                if (DateUtil.compareDate2(dataToString, DateUtil.getPresentTime3()) == 1) {
                    UIUtils.alertCenterMsg(CustomerRegisterActivity.this, "进店时间不能晚于当前时间");
                    return;
                }
                flow_index_tv_arrive_date.setText(dataToString);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setRangDate(DateUtil.getYear1900(), Calendar.getInstance())
                .build();
        // The picker always opens at the current time, not at the field's value.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * 离店的时间选择器
     */
    private void timePickerLeave() {
        // Rejects a leave time earlier than the arrival time; the picker's range already stops
        // future times.
        TimePickerView pvTime = new TimePickerBuilder(CustomerRegisterActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dataToString = DateUtil.getDataToString2(date);
                String arrivetime = flow_index_tv_arrive_date.getText().toString();
                if (DateUtil.compareDate2(arrivetime, dataToString) == 1) {
                    UIUtils.alertCenterMsg(CustomerRegisterActivity.this, "离店时间不能早于进店时间");
                    return;
                }
                flow_add_tv_leave_time.setText(dataToString);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setRangDate(DateUtil.getYear1900(), Calendar.getInstance())
                .build();
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * 根据数据库的type来获取对应的名字
     */
    public String getCodeName(String code,String name){
        String nameText= SqlLiteUtil.getTcNameByCode(this,code,name);

        return nameText;
    }
}
