/*
 * Turns a passenger-flow record into a sales-opportunity form: the user fills in and checks
 * customer, contact, intended car and purchase details, and the result is sent on to
 * ChanceConversionFollowActivity. initParam copies the launch extras into fields, initView wires
 * the widgets and pre-fills them from those extras, and doBusiness loads dictionary code lists
 * from SqlLiteUtil, builds the region picker and asks the presenter for the flow record.
 * getFlowIndexDataSuccess fills the form and then starts a history lookup by phone; that callback
 * fills the fields the flow record left null and overwrites several others outright. The picker
 * activities report back through onActivityResult, which writes the same string fields that
 * saveData later reads. saveData checks the inputs in a fixed order, stops at the first failure
 * with a centred alert, and otherwise packs every field into one EditSaleChanceBean.
 */
package com.rallevio.dms.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChanceConversionBean;
import com.rallevio.dms.bean.EditSaleChanceBean;
import com.rallevio.dms.bean.FlowIndexBean;
import com.rallevio.dms.bean.SelectHistoryProjectOrClueBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.presenter.IChanceConversionPresenter;
import com.rallevio.dms.presenter.impl.ChanceConversionPresentImp;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.address_pickview.AddressBean;
import com.galnovex.sh.common.address_pickview.AreaPickerView;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.StringUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.utils.Util;
import com.galnovex.sh.common.views.ToggleRadioButton;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 机会转化页面
 */

public class ChanceConversionActivity extends BaseActivity<ChanceConversionPresentImp> implements IChanceConversionPresenter.IChanceConcersionView {

    private ImageView userNameDelete;
    private ImageView linkNameDelete;
    private ImageView completeOneDelete;
    private ImageView phoneDelete;
    private ImageView completeTwoDelete;
    private ImageView userAddressDelete;
    private RelativeLayout rl_company_name;
    private RelativeLayout rl_company_sex;
    private RelativeLayout rl_personal_sex;
    private TextView tv_user_come;
    private RelativeLayout rl_coustomer_type;
    private TextView tv_customer_type;
    private RelativeLayout rl_buy_car_time;
    private TextView tv_buy_car_time;
    /**
     * Code list of type "SEX", loaded in doBusiness only when the table has entries. The sex radio
     * listeners find the entry whose Chinese description is 男 or 女 and store its code id, so while
     * this is null, checking a sex button changes neither gender nor contactSex.
     */
    private List<Dict_data_TCCodeBean> sexData;
    /**
     * Code list of type "PAYTYPE". The pay radio listener stores code "01" or "02" only if an
     * entry with that code id is present here.
     */
    private List<Dict_data_TCCodeBean> payTypeData;
    /**
     * Code list of type "BuyType". The buy radio listener reads it by position (0, 1, 2), not by
     * code id, so it needs at least three entries in the order that matches the buttons.
     */
    private List<Dict_data_TCCodeBean> buyTypeData;
    /**
     * Customer category returned by CustomerTypeActivity. While null, saveData only checks the
     * label text and sends whatever customerType already holds, either from history data or from
     * the "私人" default.
     */
    private Dict_data_TCCodeBean customerTypeData;
    /**
     * First-level customer source returned by ClientResourceActivity under request code 1. When it
     * is non-null, saveData takes both source codes from this field and clientResourceData2
     * instead of looking them up in the code tables.
     */
    private Dict_data_TCCodeBean clientResourceData;
    private Dict_data_TCCodeBean clientResourceData2;
    private RelativeLayout rl_car_index;
    private TextView tvCarSelect;
    private EditText et_custel;
    private EditText et_link_phone;
    private ImageView link_phone_delete;
    private RelativeLayout rl_client_resource;
    private RelativeLayout rl_city;
    private TextView tv_city;
    private RelativeLayout rl_company_landline;
    private ToggleRadioButton radioButtonAll;
    private ToggleRadioButton radioButtonSome;
    private ToggleRadioButton radioButtonMail;
    private ToggleRadioButton radioButtonFemail;
    private ToggleRadioButton radioButtonLinkMail;
    private ToggleRadioButton radioButtonLinkFemail;
    private ToggleRadioButton radioButtonFirst;
    private ToggleRadioButton radioButtonAgain;
    private ToggleRadioButton radioButtonReplace;
    private RadioGroup radioGroupPay;
    private RadioGroup radioGroupLinkSex;
    private RadioGroup radioGroupBuy;
    private RadioGroup radioGroupSex;
    private LinearLayout rbtSaveAdd;
    /**
     * Built in initProvince. Clicking rl_city calls setSelect and show on it, so that click relies
     * on doBusiness having run first.
     */
    private AreaPickerView areaPickerView;
    private CarTypeBean carTypeBean;
    private SeriesBean seriesBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    private CarTypeInnerColorBean carTypeInnerColorBean;
    private RadioGroup two_web;
    private ToggleRadioButton two_web_button_yes;
    private ToggleRadioButton two_web_button_no;
    /**
     * Province tree from SqlLiteUtil.getAddressData. Each element holds its cities, and each city
     * holds its districts, so an index path from the picker walks province, then city, then
     * district.
     */
    private List<AddressBean> areaBeanList = new ArrayList<>();
    /**
     * Index path last chosen in the region picker: two entries (province, city) or three
     * (province, city, district). It stays null until the user picks a region, and in that case
     * saveData leaves province, city and area unchanged.
     */
    private int[] areaIndexes;
    /**
     * History record found by phone number. Each non-null value it holds is used to fill the form.
     */
    private SelectHistoryProjectOrClueBean.DataBean historyDataBean;
    /**
     * Flow record loaded through the presenter. It stays null until getFlowIndexDataSuccess runs.
     * Its null fields decide which values the history callback may fill, and saveData reads
     * recordVersion and the source codes from it.
     */
    private FlowIndexBean.DataBean dataBean;
    //地址
    private String address = "";
    //区
    private String area = "";
    //购车类型
    private String buyType = "";
    //市
    private String city = "";
    //竞争车型(完整)
    private String competitor1 = "";
    //竞争车型(不完整)
    private String competitor2 = "";
    //联系人
    private String contactName = "";
    //联系人性别
    private String contactSex = "";
    //客户来源(一级)
    private String customerFrom1 = "";
    //客户来源(二级)
    private String customerFrom2 = "";
    /**
     * Display text for the customer source, passed in by the caller and shown in tv_user_come. It
     * is not sent in the saved message.
     */
    private String customerFrom = "";
    //客户名称
    private String customerName = "";
    //二网
    private String bSecond = "";
    //性别
    private String gender = "";
    //客户类别
    private String customerType = "";
    //意向车型内饰颜色
    private String inColor = "";
    //意向车型系列
    private String intentSeries = "";
    //意向车型外饰颜色
    private String outColor = "";
    //意向车型
    private String intentModel = "";
    //固定电话
    private String landlineNumber = "";
    //客户手机
    private String mobilePhone = "";
    //预计购车日期
    private String dPreBuy = "";
    /**
     * Filled from passengerFlowId1 at save time and sent in the message.
     */
    private String passengerFlowId = "";
    //付款方式
    private String paymentMethod = "";
    //项目编码
    private String projectId = "";
    //省
    private String province = "";
    //备注
    private String remark = "";
    /**
     * Flow id from the launch extras. doBusiness uses it to load the flow record and saveData
     * copies it into the message.
     */
    private String passengerFlowId1;
    /**
     * Sent as the record version. saveData resets it to the flow record's value, or to 0 when no
     * flow record was loaded.
     */
    private int recordVersion = 0;
    /**
     * Phone, gender and remark from the extras, used only by initView to pre-fill the form. Each
     * is null when its key is missing.
     */
    private String mPhoneNum;
    private String mGender;
    private String mRemark;
    private TextView tv_length;
    private ImageView iv_remark_delete;

    private EditText etUserName;
    private EditText edLinkName;
    private EditText etPhone;
    private EditText etCompleteOne;
    private EditText etCompleteTwo;
    private EditText etRemark;
    private EditText etAddress;
    /**
     * The four follow-up values below are reset to empty strings on every save before they are
     * placed in the follow-up DTO.
     */
    private String contactDate = "";
    private String trackTask = "";
    private String trackType = "";
    private String trackTypeNext = "";
    private String mCarName;
    private String mIntentSeries;
    private String mIntentModel;
    private String mInColor;
    private String mOutColor;
    /**
     * Numeric ids (the Type value) of the series, model and colour beans returned by the car
     * picker. They are stored both here and in intentMap, while the message carries the code ids
     * instead.
     */
    private String intentSeriesId;
    private String intentModelId;
    private String intentOutColorId;
    private String intentInnerColorId;
    /**
     * Chinese description of the customer category picked in this session. Once it is non-null,
     * saveData requires a contact name.
     */
    private String type;
    /**
     * Request code for the customer-type picker. The car picker uses 0 and the client-source
     * picker uses 1, so these three codes must stay distinct.
     */
    private final int CUSTOMER_TYPE = 100;
    /**
     * Contact mobile number sent in the message. saveData assigns it before it checks the number's
     * format.
     */
    private String vLkMobile = "";
    /**
     * Value of the "type" extra. When non-null it is passed unchanged to the follow-up page.
     */
    private String jumpType;
    private String mPhone;



    /**
     * Builds the presenter with this activity as its view, so its results come back through the
     * callback methods below.
     */
    @Override
    protected ChanceConversionPresentImp getPresenter() {
        return new ChanceConversionPresentImp(this);
    }


    /**
     * Copies the launch extras into fields. Bundle.getString returns null for a missing key, so
     * fields that start as "" (customerFrom, customerFrom1, customerFrom2, bSecond) become null
     * when the caller omits them. With a null bundle every field keeps its declared default.
     */
    @Override
    public void initParam(Bundle bundle) {
        if (null != bundle) {
            passengerFlowId1 = bundle.getString("passengerFlowId");
            mPhoneNum = bundle.getString("phone");
            mGender = bundle.getString("gender");
            mRemark = bundle.getString("remark");
            mCarName = bundle.getString("carName");
            mIntentSeries = bundle.getString("intentSeries");
            mIntentModel = bundle.getString("intentModel");
            mInColor = bundle.getString("inColor");
            mOutColor = bundle.getString("outColor");
            jumpType = bundle.getString("type");
            customerFrom = bundle.getString("customerFrom");
            customerFrom1 = bundle.getString("customerFromFirst");
            customerFrom2 = bundle.getString("customerFromSecond");
            bSecond = bundle.getString("bSecond");
        }
    }

    @Override
    public void initView(View view) {
        initTitleBar("转化机会");
        radioGroupSex = (RadioGroup) findViewById(R.id.radio_group_sex);
        radioButtonMail = (ToggleRadioButton) findViewById(R.id.radio_button_mail);
        radioButtonFemail = (ToggleRadioButton) findViewById(R.id.radio_button_femail);
        rbtSaveAdd = findViewById(R.id.rbt_save_add);
        iv_remark_delete = findViewById(R.id.iv_remark_delete);
        tv_length = findViewById(R.id.tv_length);
        // Maps the checked customer sex button to a SEX code id by matching the Chinese
        // description. If several entries share a description, the last one found wins.
        radioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_femail:
                    if (null != sexData) {
                        for (int i = 0; i < sexData.size(); i++) {
                            if (sexData.get(i).getCodeCnDesc().equals("女")) {
                                gender = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                case R.id.radio_button_mail:
                    if (null != sexData) {
                        for (int i = 0; i < sexData.size(); i++) {
                            if (sexData.get(i).getCodeCnDesc().equals("男")) {
                                gender = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        });
        radioGroupLinkSex = (RadioGroup) findViewById(R.id.radio_group_link_sex);
        radioButtonLinkMail = (ToggleRadioButton) findViewById(R.id.radio_button_link_mail);
        radioButtonLinkFemail = (ToggleRadioButton) findViewById(R.id.radio_button_link_femail);
        // This default check runs before the listener below is attached, so it does not set
        // contactSex. contactSex stays "" unless a pre-fill, a later check or a user click sets
        // it.
        radioGroupLinkSex.check(R.id.radio_button_link_mail);
        radioGroupLinkSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_link_femail:
                    if (null != sexData) {
                        for (int i = 0; i < sexData.size(); i++) {
                            if (sexData.get(i).getCodeCnDesc().equals("女")) {
                                contactSex = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                case R.id.radio_button_link_mail:
                    if (null != sexData) {
                        for (int i = 0; i < sexData.size(); i++) {
                            if (sexData.get(i).getCodeCnDesc().equals("男")) {
                                contactSex = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        });
        radioGroupBuy = (RadioGroup) findViewById(R.id.radio_group_buy);
        radioButtonFirst = (ToggleRadioButton) findViewById(R.id.radio_button_first);
        radioButtonAgain = (ToggleRadioButton) findViewById(R.id.radio_button_again);
        radioButtonReplace = (ToggleRadioButton) findViewById(R.id.radio_button_replace);
        // Maps the buttons to buyTypeData by position: first to index 0, again to index 1, replace
        // to index 2. doBusiness labels the buttons by code ids 01, 02 and 03, so the stored code
        // agrees with the label only when the list comes back in that order.
        radioGroupBuy.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_again:
                    if (null != buyTypeData) {
                        buyType = buyTypeData.get(1).getCodeId();
                    }
                    break;
                case R.id.radio_button_first:
                    if (null != buyTypeData) {
                        buyType = buyTypeData.get(0).getCodeId();
                    }
                    break;
                case R.id.radio_button_replace:
                    if (null != buyTypeData) {
                        buyType = buyTypeData.get(2).getCodeId();
                    }
                    break;
                default:
                    break;
            }
        });
        radioGroupPay = (RadioGroup) findViewById(R.id.radio_group_pay);
        radioButtonSome = (ToggleRadioButton) findViewById(R.id.radio_button_some);
        radioButtonAll = (ToggleRadioButton) findViewById(R.id.radio_button_all);
        // The "all" button stores code "02" and the "some" button stores "01", which matches how
        // doBusiness labels them. If the code id is not in the list, paymentMethod keeps its
        // previous value.
        radioGroupPay.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_all:
                    if (null != payTypeData) {
                        for (int i = 0; i < payTypeData.size(); i++) {
                            if (payTypeData.get(i).getCodeId().equals("02")) {
                                paymentMethod = payTypeData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                case R.id.radio_button_some:
                    if (null != payTypeData) {
                        for (int i = 0; i < payTypeData.size(); i++) {
                            if (payTypeData.get(i).getCodeId().equals("01")) {
                                paymentMethod = payTypeData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        });

        //客户姓名
        etUserName = (EditText) findViewById(R.id.et_user_name);
        // The emoji filter runs before the length cap of 50 characters. A pasted chunk that holds
        // a rejected character is dropped as a whole, so it does not count toward the cap.
        etUserName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(50)});
        userNameDelete = (ImageView) findViewById(R.id.user_name_delete);
        // The delete icon is shown only while the field has text. The same pattern repeats for the
        // contact name, competitor, address, remark and contact-phone fields.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    userNameDelete.setVisibility(View.GONE);
                } else {
                    userNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        //联系人姓名
        edLinkName = (EditText) findViewById(R.id.ed_link_name);
        // Contact name is capped at 15 characters, and emoji are rejected by the shared filter.
        edLinkName.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(15)});
        linkNameDelete = (ImageView) findViewById(R.id.link_name_delete);
        edLinkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    linkNameDelete.setVisibility(View.GONE);
                } else {
                    linkNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        //客户电话
        etPhone = (EditText) findViewById(R.id.et_phone);
        // The customer phone cannot be focused, so only code changes it: the extras, the flow
        // record, the history record or the phone delete icon. Its watcher does nothing, so the
        // delete icon's visibility is left to the layout.
        etPhone.setFocusable(false);
        etPhone.setFocusableInTouchMode(false);
        phoneDelete = (ImageView) findViewById(R.id.phone_delete);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //竞争车型(完整)
        etCompleteOne = (EditText) findViewById(R.id.et_complete_one);
        // Both competitor fields are capped at 15 characters and pass through the shared emoji
        // filter.
        etCompleteOne.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)});
        completeOneDelete = (ImageView) findViewById(R.id.complete_one_delete);
        etCompleteOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    completeOneDelete.setVisibility(View.GONE);
                } else {
                    completeOneDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        //竞争车型(不完整)
        etCompleteTwo = (EditText) findViewById(R.id.et_complete_two);
        etCompleteTwo.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)});
        completeTwoDelete = (ImageView) findViewById(R.id.complete_two_delete);
        etCompleteTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    completeTwoDelete.setVisibility(View.GONE);
                } else {
                    completeTwoDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        //用户地址
        etAddress = (EditText) findViewById(R.id.et_address);
        // Address is capped at 30 characters.
        etAddress.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(30)});
        userAddressDelete = (ImageView) findViewById(R.id.user_address_delete);
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    userAddressDelete.setVisibility(View.GONE);
                } else {
                    userAddressDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        //备注
        etRemark = (EditText) findViewById(R.id.et_remark);
        // Remark is capped at 200 characters. The counter below shows how many characters are
        // left.
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining characters are 200 minus the current length. For example, 150 typed
                // characters show "50/200". The counter is only refreshed on a text change, so it
                // shows nothing until the first edit.
                int len = 200 - etRemark.getText().toString().length();
                tv_length.setText(len + "/200");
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
        rl_company_name = (RelativeLayout) findViewById(R.id.rl_company_name);
        rl_company_sex = (RelativeLayout) findViewById(R.id.rl_company_sex);
        rl_personal_sex = (RelativeLayout) findViewById(R.id.rl_personal_sex);
        // The personal sex row starts hidden. onActivityResult shows it only when the chosen
        // customer category's description is "私人", and hides the company row in that case.
        rl_personal_sex.setVisibility(View.GONE);
        tv_user_come = (TextView) findViewById(R.id.tv_user_come);
        // customerFrom is null when the "customerFrom" extra is missing, and in that case the
        // layout's default text is kept.
        if (null != customerFrom) {
            tv_user_come.setText(customerFrom);
        }
        rl_coustomer_type = (RelativeLayout) findViewById(R.id.rl_coustomer_type);
        tv_customer_type = (TextView) findViewById(R.id.tv_customer_type);
        et_custel = (EditText) findViewById(R.id.et_custel);
        rl_buy_car_time = (RelativeLayout) findViewById(R.id.rl_buy_car_time);
        tv_buy_car_time = (TextView) findViewById(R.id.tv_buy_car_time);
        rl_car_index = (RelativeLayout) findViewById(R.id.rl_car_index);
        tvCarSelect = (TextView) findViewById(R.id.tv_car_select);
        rl_client_resource = (RelativeLayout) findViewById(R.id.rl_client_resource);
        rl_city = (RelativeLayout) findViewById(R.id.rl_city);
        tv_city = (TextView) findViewById(R.id.tv_city);
        et_link_phone = (EditText) findViewById(R.id.et_link_phone);
        link_phone_delete = (ImageView) findViewById(R.id.link_phone_delete);
        et_link_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    link_phone_delete.setVisibility(View.GONE);
                } else {
                    link_phone_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        // One extra phone pre-fills both the customer phone and the contact phone.
        if (null != mPhoneNum) {
            etPhone.setText(mPhoneNum);
            et_link_phone.setText(mPhoneNum);
        }
        // A gender code from the extras is stored as both the customer's and the contact's sex. It
        // is then turned into its SEX description to decide which buttons to check. A description
        // other than 男 or 女 leaves both groups as they are, but the codes are still stored.
        if (null != mGender) {
            gender = mGender;
            contactSex = mGender;
            String sex = getCodeName("SEX", mGender);
            if (sex.equals("男")) {
                radioButtonMail.setChecked(true);
                radioButtonLinkMail.setChecked(true);
            } else if (sex.equals("女")) {
                radioButtonFemail.setChecked(true);
                radioButtonLinkFemail.setChecked(true);
            }
        }
        if (null != mRemark) {
            etRemark.setText(mRemark);
        }
        // The intent codes are copied only when a car name was passed, and each code only when its
        // own extra is present. Otherwise the fields keep "".
        if (null != mCarName) {
            tvCarSelect.setText(mCarName);
            if (null != mIntentSeries) {
                intentSeries = mIntentSeries;
            }
            if (null != mIntentModel) {
                intentModel = mIntentModel;
            }
            if (null != mInColor) {
                inColor = mInColor;
            }
            if (null != mOutColor) {
                outColor = mOutColor;
            }

        }
        two_web = findViewById(R.id.two_web);
        two_web_button_yes = (ToggleRadioButton) findViewById(R.id.two_web_button_yes);
        two_web_button_no = (ToggleRadioButton) findViewById(R.id.two_web_button_no);
        // "1" checks yes. Any other value, null included, checks no. This runs before the listener
        // is attached, so bSecond keeps the raw extra value (possibly null) until the user or the
        // flow record changes the group.
        if (null != bSecond) {
            if (bSecond.equals("1")) {
                two_web_button_yes.setChecked(true);
            } else {
                two_web_button_no.setChecked(true);
            }
        } else {
            two_web_button_no.setChecked(true);
        }
        // Yes stores "1". No, or a cleared selection, stores "0", so after any user change bSecond
        // holds only these two values.
        two_web.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.two_web_button_yes:
                    bSecond = "1";
                    break;
                // -1: selection cleared
                case -1:
                case R.id.two_web_button_no:
                    bSecond = "0";
                    break;
                default:
                    break;
            }
        });

    }


    @Override
    public void onViewClick(View view) {
        // Dispatches every click registered in initListener. The delete icons clear their field,
        // which fires the matching watcher and hides the icon again.
        int id = view.getId();
        if (id == R.id.rbt_save_add) {
            saveData();
        } else if (id == R.id.user_name_delete) {
            etUserName.setText("");
        } else if (id == R.id.link_name_delete) {
            edLinkName.setText("");
        } else if (id == R.id.phone_delete) {
            etPhone.setText("");
        } else if (id == R.id.complete_one_delete) {
            etCompleteOne.setText("");
        } else if (id == R.id.complete_two_delete) {
            etCompleteTwo.setText("");
        } else if (id == R.id.user_address_delete) {
            etAddress.setText("");
        } else if (id == R.id.rl_coustomer_type) {
            // Opens the dictionary picker on type CUSCLASS. The result arrives in onActivityResult
            // under CUSTOMER_TYPE.
            Bundle bundle = new Bundle();
            bundle.putString("data_dict_type", "CUSCLASS");
            startActivityForResult(CustomerTypeActivity.class, bundle, CUSTOMER_TYPE);
        } else if (id == R.id.rl_buy_car_time) {
            timePiceker();
        } else if (id == R.id.rl_car_index) {
            // Request code 0 routes the car series/model/colour result to the car branch of
            // onActivityResult.
            Intent intent = new Intent(ChanceConversionActivity.this, CarSeriesActivity.class);
            startActivityForResult(intent, 0);
        } else if (id == R.id.rl_client_resource) {
            // Request code 1 opens the two-level source picker on CONTACTROAD. Its result fills
            // clientResourceData and clientResourceData2.
            Bundle bundle = new Bundle();
            bundle.putString("data_dict_type", "CONTACTROAD");
            startActivityForResult(ClientResourceActivity.class, bundle, 1);
        } else if (id == R.id.iv_remark_delete) {
            etRemark.setText("");
        } else if (id == R.id.rl_city) {
            // Restores the previous selection. Before any pick, areaIndexes is null and is passed
            // to setSelect as is.
            areaPickerView.setSelect(areaIndexes);
            areaPickerView.show();
        } else if (id == R.id.link_phone_delete) {
            et_link_phone.setText("");
        }

    }

    @Override
    public void initListener() {
        // Routes all these views to onViewClick. The remark counter and radio groups use their own
        // listeners from initView instead.
        rbtSaveAdd.setOnClickListener(this);
        userNameDelete.setOnClickListener(this);
        linkNameDelete.setOnClickListener(this);
        completeOneDelete.setOnClickListener(this);
        phoneDelete.setOnClickListener(this);
        completeTwoDelete.setOnClickListener(this);
        userAddressDelete.setOnClickListener(this);
        rl_coustomer_type.setOnClickListener(this);
        rl_buy_car_time.setOnClickListener(this);
        rl_car_index.setOnClickListener(this);
        rl_client_resource.setOnClickListener(this);
        iv_remark_delete.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        link_phone_delete.setOnClickListener(this);
    }

    /**
     * 校验并保存,跳转到机会跟进页面
     */
    private void saveData() {

        //地址
        String _address = etAddress.getText().toString();
        // An empty address field does not clear address, so a value saved earlier in this session
        // is sent again.
        if (_address.length() != 0) {
            address = _address;
        }
        //省市区
        if (null != areaBeanList && null != areaIndexes) {
            if (null != areaBeanList.get(areaIndexes[0]).getProvinceCode()) {
                province = areaBeanList.get(areaIndexes[0]).getProvinceCode();
            }
            if (null != areaBeanList.get(areaIndexes[0]).getCity().get(areaIndexes[1]).getCityCode()) {
                city = areaBeanList.get(areaIndexes[0]).getCity().get(areaIndexes[1]).getCityCode();
            }
            if (areaIndexes.length == 3 && null != areaBeanList.get(areaIndexes[0]).getCity().get(areaIndexes[1]).getDist().get(areaIndexes[2]).getDistCode()) {
                area = areaBeanList.get(areaIndexes[0]).getCity().get(areaIndexes[1]).getDist().get(areaIndexes[2]).getDistCode();
            }


        }

        //竞争车型(完整)
        String _competitor1 = etCompleteOne.getText().toString();
        //竞争车型(不完整)
        String _competitor2 = etCompleteTwo.getText().toString();

        // Unlike the address, the competitor fields are overwritten every time, so clearing a
        // field sends "".
        if (_competitor1.length() != 0) {
            competitor1 = _competitor1;
        } else {
            competitor1 = "";
        }
        if (_competitor2.length() != 0) {
            competitor2 = _competitor2;
        } else {
            competitor2 = "";
        }

        String linkName = edLinkName.getText().toString();
        // type is set only after the customer-type picker returns, so a contact name is required
        // only in that case. Otherwise an empty name leaves contactName at its previous value.
        if (null != type) {
            if (linkName.length() == 0) {
                UIUtils.alertCenterMsg(ChanceConversionActivity.this, "联系人姓名不能为空,请填写完成后再保存");
                return;
            }
        }
        if (linkName.length() > 0) {
            contactName = linkName;
        }
        String linkPhone = et_link_phone.getText().toString();
        // The contact phone is checked for emptiness first and then for mobile format with
        // Util.isMobileNO. The two cases show different alerts.
        boolean isMoblieLink = Util.isMobileNO(linkPhone);
        if (linkPhone.length() == 0) {
            UIUtils.alertCenterMsg(ChanceConversionActivity.this, "联系人手机不能为空,请填写完成后再保存");
            return;
        }
        vLkMobile = linkPhone;
        if (!isMoblieLink) {
            UIUtils.alertCenterMsg(ChanceConversionActivity.this, "请输入正确联系人手机号");
            return;
        }
        //客户来源(一级)
        if (null != clientResourceData) {
            customerFrom1 = clientResourceData.getCodeId();
            customerFrom2 = clientResourceData2.getCodeId();
        } else {
            if (tv_user_come.getText().toString().equals("请选择") || tv_user_come.getText().toString().equals("")) {
                UIUtils.alertCenterMsg(ChanceConversionActivity.this, "客户来源不能为空,请填写完成后再保存");
                return;
            }
            // When no flow record is loaded, or its code is not in the table, these loops change
            // nothing. customerFrom1 and customerFrom2 then keep whatever the extras or the
            // history record set.
            List<Dict_data_TCCodeBean> listCome1 = SqlLiteUtil.getTcCodeListByType(this, "CONTACTROAD");
            for (int i = 0; i < listCome1.size(); i++) {
                if (null != dataBean && listCome1.get(i).getCodeId().equals(dataBean.getCustomerFromFirst())) {
                    customerFrom1 = listCome1.get(i).getCodeId();
                }
            }
            List<Dict_data_TCCodeBean> listCome2 = SqlLiteUtil.getTcCodeListByType(this, "CONTACTROAD2");
            for (int i = 0; i < listCome2.size(); i++) {
                if (null != dataBean && listCome2.get(i).getCodeId().equals(dataBean.getCustomerFromSecond())) {
                    customerFrom2 = listCome2.get(i).getCodeId();
                }
            }
        }
        //客户名称
        String _customerName = etUserName.getText().toString();
        if (_customerName.length() == 0) {
            UIUtils.alertCenterMsg(ChanceConversionActivity.this, "客户名称不能为空,请填写完成后再保存");
            return;
        } else {
            customerName = _customerName;
        }
        // Without a picker result, only the placeholder text is checked. A label filled from
        // history or from the "私人" default passes, and the matching code already in customerType
        // is sent.
        if (null == customerTypeData) {
            if (tv_customer_type.getText().toString().equals("请选择")) {
                UIUtils.alertCenterMsg(ChanceConversionActivity.this, "客户类型不能为空,请填写完成后再保存");
                return;
            }
        } else {
            //客户类别
            customerType = customerTypeData.getCodeId();
        }
        // The date label is the source of the purchase date, whether it was set by the time picker
        // or by history data.
        String buyCar = tv_buy_car_time.getText().toString();
        if (buyCar.equals("请选择")) {
            UIUtils.alertCenterMsg(ChanceConversionActivity.this, "预计购车日期不能为空");
            return;
        }
        // On a ParseException the stack trace is printed, dPreBuy keeps its previous value
        // (initially ""), and the save continues.
        try {
            dPreBuy = DateUtil.dateToStamp1(buyCar);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Landline is optional. If it is given, it must pass Util.isGuPhone. landlineNumber is
        // assigned before that check.
        String busLandline = et_custel.getText().toString();
        if (busLandline.length() != 0) {
            landlineNumber = busLandline;
            boolean isGuPhone = Util.isGuPhone(busLandline);
            if (!isGuPhone) {
                UIUtils.alertCenterMsg(ChanceConversionActivity.this, "请输入正确固定电话号");
                return;
            }
        } else {
            landlineNumber = "";
        }
        // The customer phone gets the same empty check and then format check as the contact phone.
        // It is only reachable if the contact phone already passed.
        String phone = etPhone.getText().toString();
        boolean isMoblie = Util.isMobileNO(phone);
        if (phone.length() == 0) {
            UIUtils.alertCenterMsg(ChanceConversionActivity.this, "客户手机不能为空,请填写完成后再保存");
            return;
        } else {
            mobilePhone = phone;
        }
        if (!isMoblie) {
            UIUtils.alertCenterMsg(ChanceConversionActivity.this, "请输入正确客户手机号");
            return;
        }
        // Only the placeholder is rejected. The intent codes sent come from the flow record, the
        // history record, the extras or the car picker, whichever wrote last.
        if (tvCarSelect.getText().toString().equals("请选择")) {
            UIUtils.alertCenterMsg(ChanceConversionActivity.this, "意向车型不能为空,请填写完成后再保存");
            return;
        }
        passengerFlowId = passengerFlowId1;
        projectId = "";
        // Takes the record version from the loaded flow record, so the follow-up page works
        // against that version. Without a flow record, 0 is sent.
        recordVersion = null != dataBean ? dataBean.getRecordVersion() : 0;
        //备注
        String _remark = etRemark.getText().toString();
        if (_remark.length() != 0) {
            remark = _remark;
        } else {
            remark = "";
        }
        contactDate = "";
        trackTask = "";
        trackType = "";
        trackTypeNext = "";


        // Every check above has passed at this point. The message is filled from the fields that
        // the checks, the pickers and the pre-fill callbacks have set.
        EditSaleChanceBean message = new EditSaleChanceBean();
        EditSaleChanceBean.FollowUpDTOBean followUpDTOBean = new EditSaleChanceBean.FollowUpDTOBean();
        followUpDTOBean.setContactDate(contactDate);
        followUpDTOBean.setContactDate(trackTask);
        followUpDTOBean.setContactDate(trackType);
        followUpDTOBean.setContactDate(trackTypeNext);
        message.setFollowUpDTO(followUpDTOBean);

        message.setAddress(address);
        message.setArea(area);
        message.setBuyType(buyType);
        message.setCity(city);
        message.setCompetitor1(competitor1);
        message.setCompetitor2(competitor2);
        message.setContactName(contactName);
        message.setContactSex(contactSex);
        message.setCustomerFrom1(customerFrom1);
        message.setCustomerFrom2(customerFrom2);
        message.setCustomerName(customerName);
        message.setCustomerType(customerType);
        message.setDPreBuy(dPreBuy);
        message.setGender(gender);
        message.setInColor(inColor);
        message.setIntentModel(intentModel);
        message.setIntentSeries(intentSeries);
        message.setLandlineNumber(landlineNumber);
        message.setMobilePhone(mobilePhone);
        message.setOutColor(outColor);
        message.setPassengerFlowId(passengerFlowId);
        message.setPaymentMethod(paymentMethod);
        message.setProjectId(projectId);
        message.setProvince(province);
        message.setRecordVersion(recordVersion);
        message.setRemark(remark);
        message.setvLkMobile(vLkMobile);
        message.setbSecond(bSecond);
        // Besides the message, the follow-up page receives the intent level from the time picker
        // ("" if the user never opened it) and the date text as shown in the label.
        Bundle bundle = new Bundle();
        bundle.putSerializable("editSaleChanceBean", message);
        if (null != jumpType) {
            bundle.putString("type", jumpType);
        }
        bundle.putString("mIntentLevel", mIntentLevel);
        bundle.putString("payDate", buyCar);
        // Opens the follow-up page. This activity is not finished here, so going back returns to
        // the filled form.
        startActivity(ChanceConversionFollowActivity.class, bundle);
    }

    /**
     * Loads the code lists, labels the radio buttons from their descriptions, builds the region
     * picker and starts loading the flow record. Each list query runs twice: once for the size
     * check and once for the list itself.
     */
    @Override
    public void doBusiness() {

        int sex = SqlLiteUtil.getTcCodeListByType(ChanceConversionActivity.this, "SEX").size();
        // The sex buttons take their text from the SEX descriptions 男 and 女. If the table is
        // empty, sexData stays null and the layout labels remain.
        if (sex > 0) {
            sexData = SqlLiteUtil.getTcCodeListByType(ChanceConversionActivity.this, "SEX");
            for (int i = 0; i < sexData.size(); i++) {
                if (sexData.get(i).getCodeCnDesc().equals("男")) {
                    radioButtonMail.setText(sexData.get(i).getCodeCnDesc());
                } else if (sexData.get(i).getCodeCnDesc().equals("女")) {
                    radioButtonFemail.setText(sexData.get(i).getCodeCnDesc());
                }
            }
        }

        int payType = SqlLiteUtil.getTcCodeListByType(ChanceConversionActivity.this, "PAYTYPE").size();
        if (payType > 0) {
            payTypeData = SqlLiteUtil.getTcCodeListByType(ChanceConversionActivity.this, "PAYTYPE");
            for (int i = 0; i < payTypeData.size(); i++) {
                // Code "01" labels the "some" button and "02" labels the "all" button, which
                // matches the codes the pay listener stores.
                if (payTypeData.get(i).getCodeId().equals("01")) {
                    radioButtonSome.setText(payTypeData.get(i).getCodeCnDesc());
                } else if (payTypeData.get(i).getCodeId().equals("02")) {
                    radioButtonAll.setText(payTypeData.get(i).getCodeCnDesc());
                }
            }
        }

        int buyType = SqlLiteUtil.getTcCodeListByType(ChanceConversionActivity.this, "BuyType").size();
        if (buyType > 0) {
            buyTypeData = SqlLiteUtil.getTcCodeListByType(ChanceConversionActivity.this, "BuyType");
            for (int i = 0; i < buyTypeData.size(); i++) {
                if (buyTypeData.get(i).getCodeId().equals("01")) {
                    radioButtonFirst.setText(buyTypeData.get(i).getCodeCnDesc());
                } else if (buyTypeData.get(i).getCodeId().equals("02")) {
                    radioButtonAgain.setText(buyTypeData.get(i).getCodeCnDesc());
                } else if (buyTypeData.get(i).getCodeId().equals("03")) {
                    radioButtonReplace.setText(buyTypeData.get(i).getCodeCnDesc());
                }
            }
        }
        // A buy-type label longer than four characters gets a fixed width of 300 pixels. For
        // example, a five-character label is widened, while a four-character label keeps its
        // layout width.
        if (radioButtonFirst.getText().toString().length() > 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButtonFirst.getLayoutParams();
            layoutParams.width = 300;
            radioButtonFirst.setLayoutParams(layoutParams);
        }
        if (radioButtonAgain.getText().toString().length() > 4) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) radioButtonAgain.getLayoutParams();
            layoutParams1.width = 300;
            radioButtonAgain.setLayoutParams(layoutParams1);
        }
        if (radioButtonReplace.getText().toString().length() > 4) {
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) radioButtonReplace.getLayoutParams();
            layoutParams2.width = 300;
            radioButtonReplace.setLayoutParams(layoutParams2);
        }

        // The region picker has to exist before rl_city can be clicked, because onViewClick calls
        // it directly.
        initProvince();
        // The loading dialog is closed by getFlowIndexDataSuccess or getFlowIndexDataFail.
        showLoadDialog(this);
        presenter.getFlowIndexData(passengerFlowId1);
    }

    /**
     * 初始化省市区
     */
    private void initProvince() {
        // Builds the region picker over the local address tree. Its callback records the index
        // path for saveData and shows the joined names, for example province name + city name +
        // district name when three indexes come back.
        areaBeanList = SqlLiteUtil.getAddressData();
        areaPickerView = new AreaPickerView(this, R.style.Dialog, areaBeanList);
        areaPickerView.setAreaPickerViewCallback(indexes -> {
            areaIndexes = indexes;
            if (indexes.length == 3) {
                tv_city.setText(areaBeanList.get(indexes[0]).getProvinceName() + areaBeanList.get(indexes[0]).getCity().get(indexes[1]).getCityName() + areaBeanList.get(indexes[0]).getCity().get(indexes[1]).getDist().get(indexes[2]).getDistName());
            } else {
                tv_city.setText(areaBeanList.get(indexes[0]).getProvinceName() + areaBeanList.get(indexes[0]).getCity().get(indexes[1]).getCityName());
            }
        });

    }

    /**
     * Results that are not RESULT_OK, or that carry no data, are ignored. The request code then
     * selects the customer-type, car or client-source branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == CUSTOMER_TYPE) {
                // Stores the picked category. Its description also becomes type, which makes the
                // contact name mandatory in saveData, and it switches between the personal and
                // company sex rows.
                customerTypeData = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                type = customerTypeData.getCodeCnDesc();
                tv_customer_type.setText(type);
                if (type.equals("私人")) {
                    rl_personal_sex.setVisibility(View.VISIBLE);
                    rl_company_sex.setVisibility(View.GONE);
                } else {
                    rl_personal_sex.setVisibility(View.GONE);
                    rl_company_sex.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 0) {
                // The "anyway" extra names the level the user left unrestricted. When it is empty,
                // "come" names the deepest bean that was picked. Each branch sets the codes down
                // to that level and clears the deeper ones.
                String anyk = data.getStringExtra("anyway");
                String comeFrom = data.getStringExtra("come");
                seriesBean = (SeriesBean) data.getSerializableExtra("series_bean");
                intentSeriesId = String.valueOf(seriesBean.getType());
                intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));
                if (!TextUtils.isEmpty(anyk)) {
                    // Series only: model and both colours are cleared, and the label shows just
                    // the series name.
                    if (anyk.equals("车型不限")) {
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()));
                        intentSeries = seriesBean.getCodeId();
                        intentModel = "";
                        inColor = "";
                        outColor = "";
                    } else if (anyk.equals("外饰色不限")) {
                        carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                        intentSeries = seriesBean.getCodeId();
                        intentModel = carTypeBean.getCodeId();
                        inColor = "";
                        outColor = "";
                    } else if (anyk.equals("内饰颜色不限")) {
                        carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                        intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                        intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                        intentSeries = seriesBean.getCodeId();
                        intentModel = carTypeBean.getCodeId();
                        inColor = "";
                        outColor = carTypeOutColorBean.getCodeId();
                    }
                } else {
                    // The three branches below handle a full selection at model, exterior-colour
                    // or interior-colour depth. Each reads every bean down to its depth from the
                    // result extras.
                    if ("CarTypeBean".equals(comeFrom)) {
                        carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                        intentSeries = seriesBean.getCodeId();
                        intentModel = carTypeBean.getCodeId();
                        inColor = "";
                        outColor = "";
                    } else if ("CarTypeOutColorBean".equals(comeFrom)) {
                        carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                        intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                        intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                        intentSeries = seriesBean.getCodeId();
                        intentModel = carTypeBean.getCodeId();
                        inColor = "";
                        outColor = carTypeOutColorBean.getCodeId();
                    } else if ("CarInnerColorBean".equals(comeFrom)) {
                        carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                        intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                        intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                        // Only this branch receives an interior-colour bean, so it is the only
                        // path that sets a non-empty inColor from the car picker.
                        carTypeInnerColorBean = (CarTypeInnerColorBean) data.getSerializableExtra("car_color_bean");
                        intentInnerColorId = String.valueOf(carTypeInnerColorBean.getType());
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeInnerColorBean.getTypeName()));
                        intentSeries = seriesBean.getCodeId();
                        intentModel = carTypeBean.getCodeId();
                        inColor = carTypeInnerColorBean.getCodeId();
                        outColor = carTypeOutColorBean.getCodeId();
                    }

                }


            } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                // Stores both source levels. saveData reads clientResourceData2 whenever
                // clientResourceData is non-null.
                clientResourceData2 = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo2");
                clientResourceData = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
            }
        }
    }

    /**
     * 获取对应的码表名称
     */
    public String getCodeName(String codeType, String codeId) {
        return SqlLiteUtil.getTcNameByCode(ChanceConversionActivity.this, codeType, codeId);
    }

    /**
     * Shows a year-month-day picker limited to the range from now to DateUtil.getYear2100,
     * starting at today. A valid pick sets both the date label and mIntentLevel.
     */
    private void timePiceker() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String beginTime = DateUtil.getDataToString1(date);
                //预计购车日期不能早于当前日期
                int endTommowTime = DateUtil.compareDate(beginTime, DateUtil.getPresentTime2());
                // When compareDate returns -1, the pick is rejected with an alert, and the label
                // and mIntentLevel keep their old values.
                if (endTommowTime == -1) {
                    UIUtils.alertCenterMsg(ChanceConversionActivity.this, "预计购车日期不能小于当前日期");
                } else {
                    long days = DateUtil.dateDiff(DateUtil.getPresentTime2(), beginTime, "yyyy-MM-dd");
                    // The day count from DateUtil.dateDiff sets the level: under 7 gives H, 7 to
                    // 14 gives A, 15 to 29 gives B, and 30 or more gives C. For example, a count
                    // of 10 gives "A".
                    if (days < 7) {
                        mIntentLevel = "H";
                    } else if (days < 15 && days >= 7) {
                        mIntentLevel = "A";
                    } else if (days < 30 && days >= 15) {
                        mIntentLevel = "B";
                    } else if (days >= 30) {
                        mIntentLevel = "C";
                    }
                    Log.d("====", mIntentLevel);
                    tv_buy_car_time.setText(beginTime);

                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setRangDate(Calendar.getInstance(), DateUtil.getYear2100())
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }


    @Override
    public void chanceConversionSuccess(ChanceConversionBean chanceConversionBean) {

    }

    /**
     * Only closes the dialog. The form keeps the values it already holds.
     */
    @Override
    public void chanceConversionFail() {
        closeLoadingDialog();
    }

    /**
     * Fills the form from the flow record, then always chains the history lookup using whatever
     * the customer phone field now holds, from the record or from the extras.
     */
    @Override
    public void getFlowIndexDataSuccess(FlowIndexBean bean) {
        closeLoadingDialog();
        dataBean = bean.getData();
        if (dataBean != null) {
            //意向车型
            if (dataBean.getCarName() != null && !dataBean.getCarName().equals("")) {
                tvCarSelect.setText(dataBean.getCarName());
            }
            //客户来源
            if (dataBean.getCustomerFromSecond() != null) {
                // The source label shows the first and second level names joined by "/". The codes
                // are stored too, so saveData can use them without a picker result.
                tv_user_come.setText(getCodeName("CONTACTROAD", dataBean.getCustomerFromFirst()) + "/" + getCodeName("CONTACTROAD2", dataBean.getCustomerFromSecond()));
                customerFrom1 = dataBean.getCustomerFromFirst();
                customerFrom2 = dataBean.getCustomerFromSecond();
            }
            //客户姓名
            if (dataBean.getCustomerName() != null) {
                // The customer name also pre-fills the contact name field.
                etUserName.setText(dataBean.getCustomerName());
                edLinkName.setText(dataBean.getCustomerName());
            }
            //二网
            if (dataBean.getbSecond() != null) {
                // Re-checks the second-network group now that its listener is attached, so bSecond
                // becomes "1" or "0" here.
                if (dataBean.getbSecond().equals("1")) {
                    two_web_button_yes.setChecked(true);
                } else {
                    two_web_button_no.setChecked(true);
                }
            } else {
                two_web_button_no.setChecked(true);
            }

            //性别
            if (dataBean.getGender() != null) {
                gender = dataBean.getGender();
                contactSex = dataBean.getGender();
                String sexs = getCodeName("SEX", dataBean.getGender());
                if (sexs.equals("男")) {
                    radioButtonMail.setChecked(true);
                    radioButtonLinkMail.setChecked(true);
                } else if (sexs.equals("女")) {
                    radioButtonFemail.setChecked(true);
                    radioButtonLinkFemail.setChecked(true);
                }
            } else {
                radioButtonMail.setChecked(true);
                radioButtonLinkMail.setChecked(true);
            }
            //客户电话
            if (dataBean.getMobilePhone() != null) {
                etPhone.setText(dataBean.getMobilePhone());
                et_link_phone.setText(dataBean.getMobilePhone());
            }
            //备注
            if (dataBean.getRemark() != null) {
                etRemark.setText(dataBean.getRemark());
            }
            //意向车型详情
            if (null != dataBean.getIntentSeries()) {
                intentSeries = dataBean.getIntentSeries();
            }
            if (null != dataBean.getIntentModel()) {
                intentModel = dataBean.getIntentModel();
            }
            if (null != dataBean.getInColor()) {
                inColor = dataBean.getInColor();
            }
            if (null != dataBean.getOutColor()) {
                outColor = dataBean.getOutColor();
            }
        }
        // The history callback compares its data against dataBean, so dataBean must be assigned
        // before this call.
        presenter.selectHistoryChanceOrClueByPhone(etPhone.getText().toString());
    }


    @Override
    public void getFlowIndexDataFail() {
        // On failure, no history lookup is started, so the form keeps only the values from the
        // extras.
        closeLoadingDialog();
    }

    @Override
    public void selectHistoryChanceOrClueByPhoneSuccess(SelectHistoryProjectOrClueBean selectHistoryProjectOrClueBean) {
        // A null response changes nothing. A response with no data falls through to the default
        // customer-type branch.
        if (null != selectHistoryProjectOrClueBean) {
            historyDataBean = selectHistoryProjectOrClueBean.getData();
            if (null != historyDataBean) {
                // History data only fills fields the flow data left null, so server values keep
                // priority. When the flow-data callback left dataBean null, every field counts
                // as left null.
                if (dataBean == null || dataBean.getCarName() == null) {
                    if (historyDataBean.getCarName() != null) {
                        tvCarSelect.setText(historyDataBean.getCarName());
                        if (historyDataBean.getIntentSeries() != null) {
                            intentSeries = historyDataBean.getIntentSeries();
                        }
                        if (historyDataBean.getIntentModel() != null) {
                            intentModel = historyDataBean.getIntentModel();
                        }
                        if (historyDataBean.getInColor() != null) {
                            inColor = historyDataBean.getInColor();
                        }
                        if (historyDataBean.getOutColor() != null) {
                            outColor = historyDataBean.getOutColor();
                        }
                    }
                }
                // Both source codes are taken from history together, but only when the history
                // record has a second-level code.
                if (dataBean == null || dataBean.getCustomerFromSecond() == null) {
                    if (historyDataBean.getCustomerFrom2() != null) {
                        customerFrom1 = historyDataBean.getCustomerFrom();
                        customerFrom2 = historyDataBean.getCustomerFrom2();
                    }
                }
                // Customer and contact names are filled from separate history fields, unlike the
                // flow record, which copies one name into both.
                if (dataBean == null || dataBean.getCustomerName() == null) {
                    if (historyDataBean.getCustomerName() != null) {
                        etUserName.setText(historyDataBean.getCustomerName());
                    }

                    if (historyDataBean.getContactName() != null) {
                        edLinkName.setText(historyDataBean.getContactName());
                    }
                }
                if (dataBean == null || dataBean.getGender() == null) {
                    if (historyDataBean.getGender() != null) {
                        gender = historyDataBean.getGender();
                        // contactSex is copied even when the history contact sex is null. The
                        // contact buttons are updated only when it is non-null.
                        contactSex = historyDataBean.getContactSex();
                        String sexs = getCodeName("SEX", historyDataBean.getGender());
                        if (sexs.equals("男")) {
                            radioButtonMail.setChecked(true);
                        } else if (sexs.equals("女")) {
                            radioButtonFemail.setChecked(true);
                        }
                        if (historyDataBean.getContactSex() != null) {
                            sexs = getCodeName("SEX", historyDataBean.getContactSex());
                            if (sexs.equals("男")) {
                                radioButtonLinkMail.setChecked(true);
                            } else if (sexs.equals("女")) {
                                radioButtonLinkFemail.setChecked(true);
                            }
                        }
                    }
                }
                if (dataBean == null || dataBean.getMobilePhone() == null) {
                    if (historyDataBean.getMobilePhone() != null) {
                        etPhone.setText(historyDataBean.getMobilePhone());
                        et_link_phone.setText(historyDataBean.getMobilePhone());
                    }
                }
                if (dataBean == null || dataBean.getRemark() == null) {
                    if (historyDataBean.getMemo() != null) {
                        etRemark.setText(historyDataBean.getMemo());
                    }
                }
                // From here on, history values overwrite the form whenever they are non-null,
                // whatever the flow record held.
                if (historyDataBean.getAddress() != null) {
                    etAddress.setText(historyDataBean.getAddress());
                }
                if (historyDataBean.getBuyType() != null) {
                    String buyT = getCodeName("BuyType", historyDataBean.getBuyType());
                    // The code's description is matched against the button labels set in
                    // doBusiness. buyType is assigned after the check, so the raw history code
                    // replaces whatever the positional listener stored.
                    if (buyT.equals(radioButtonFirst.getText().toString())) {
                        radioButtonFirst.setChecked(true);
                    } else if (buyT.equals(radioButtonAgain.getText().toString())) {
                        radioButtonAgain.setChecked(true);
                    } else if (buyT.equals(radioButtonReplace.getText().toString())) {
                        radioButtonReplace.setChecked(true);
                    }
                    buyType = historyDataBean.getBuyType();
                }
                // Codes are turned into names only when all three levels are present. Otherwise
                // the raw values are concatenated. areaIndexes is not set here, so saveData sends
                // region codes only after a pick in the region picker.
                if (historyDataBean.getProvince() != null && historyDataBean.getCity() != null && historyDataBean.getDistrict() != null) {
                    String province = SqlLiteUtil.getProvinceNameByCode(historyDataBean.getProvince());
                    String city = SqlLiteUtil.getCityNameByCode(historyDataBean.getProvince(), historyDataBean.getCity());
                    String district = SqlLiteUtil.getAreaNameByCode(historyDataBean.getProvince(), historyDataBean.getCity(), historyDataBean.getDistrict());
                    tv_city.setText(province + city + district);
                } else {
                    if (historyDataBean.getProvince() != null && historyDataBean.getCity() != null) {
                        tv_city.setText(historyDataBean.getProvince() + historyDataBean.getCity());
                    } else {
                        if (historyDataBean.getProvince() != null) {
                            tv_city.setText(historyDataBean.getProvince());
                        }
                    }
                }
                if (historyDataBean.getCusTel() != null) {
                    et_custel.setText(historyDataBean.getCusTel());
                }
                // Sets the label and the code together, so saveData's placeholder check passes
                // without a picker result.
                if (historyDataBean.getCustomerType() != null) {
                    tv_customer_type.setText(getCodeName("CUSCLASS", historyDataBean.getCustomerType()));
                    customerType = historyDataBean.getCustomerType();
                }
                if (historyDataBean.getPayType() != null) {
                    String payN = getCodeName("PAYTYPE", historyDataBean.getPayType());
                    // Description "全款" checks radioButtonSome and "按揭" checks radioButtonAll.
                    // paymentMethod is then set to the history code, replacing what the pay
                    // listener stored when the button was checked.
                    if (payN.equals("全款")) {
                        radioButtonSome.setChecked(true);
                    } else if (payN.equals("按揭")) {
                        radioButtonAll.setChecked(true);
                    }
                    paymentMethod = historyDataBean.getPayType();
                }
                if (historyDataBean.getPreBuyDate() != null) {
                    // The label holds the converted date text. saveData turns it back into a
                    // timestamp with dateToStamp1.
                    tv_buy_car_time.setText(DateUtil.stampToDate1(historyDataBean.getPreBuyDate()));
                }
                if (historyDataBean.getVieModel1() != null) {
                    etCompleteOne.setText(historyDataBean.getVieModel1());
                }
                if (historyDataBean.getVieModel2() != null) {
                    etCompleteTwo.setText(historyDataBean.getVieModel2());
                }
            } else {
                // With no history, the customer type defaults to "私人": the label is set, and the
                // code id of the matching CUSCLASS entry is stored, the last match winning.
                tv_customer_type.setText("私人");
                List<Dict_data_TCCodeBean> listCome1 = SqlLiteUtil.getTcCodeListByType(this, "CUSCLASS");
                for (int i = 0; i < listCome1.size(); i++) {
                    if (listCome1.get(i).getCodeCnDesc().equals("私人")) {
                        customerType = listCome1.get(i).getCodeId();
                    }
                }
            }
        }

    }

    /**
     * No action is taken on this result.
     */
    @Override
    public void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean bean) {

    }

    @Override
    public void selectTimeLimitByLevelFail() {
        closeLoadingDialog();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_chance_conversion;
    }

    /**
     * Shared input filter for every text field above. It is initialised with the instance, before
     * initView runs, so the setFilters calls there already receive it.
     */
    InputFilter inputFilter = new InputFilter() {

        // The pattern is compiled once per activity and reused for every keystroke or paste in any
        // filtered field.
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If any part of the inserted text matches, the whole insertion is replaced by "" and
            // a toast is shown. Returning null keeps the insertion unchanged.
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * Intent level from the time picker (H, A, B or C). It stays "" when the date only came from
     * history, and is passed to the follow-up page as "mIntentLevel".
     */
    private String mIntentLevel = "";
    /**
     * Keys written by the car picker branches: intentSeriesId, intentModelId and intentPackageId,
     * each holding a bean's Type value as a string.
     */
    private Map<String, String> intentMap = new HashMap<>();
}
