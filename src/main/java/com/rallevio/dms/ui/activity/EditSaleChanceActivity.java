/*
 * Edits an existing sales opportunity. It fills a form from a details record, lets the user change
 * the customer, contact, vehicle, region and purchase fields, validates them, and sends an
 * EditSaleChanceBean through the presenter. The record comes from one of two places: the
 * "detailsBean" bundle extra, which initData shows during initView, or presenter.getChanceDetails
 * when a "projectId" extra is present, whose result getChanceDetailsSuccess shows. doBusiness
 * reads dictionary lists and uses them to label the radio buttons. The radio group listeners turn
 * the checked button back into a code id, so restoring a saved choice means checking the button
 * whose label equals that code's name. Pickers, child activities and text fields all write into
 * plain fields, which saveData copies into the request. The presenter callbacks close the loading
 * dialog.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChanceDetailsBean;
import com.rallevio.dms.bean.EditSaleChanceBean;
import com.rallevio.dms.presenter.IEditSaleChancePresenter;
import com.rallevio.dms.presenter.impl.EditSaleChancePresentImp;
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

public class EditSaleChanceActivity extends BaseActivity<EditSaleChancePresentImp> implements IEditSaleChancePresenter.IEditSaleChanceView {

    /**
     * Indices that the area picker returns into areaBeanList: province, then city, then a district
     * when the array has three entries. It stays null until the user confirms a pick, and saveData
     * only overrides the region codes while it is non-null.
     */
    private int[] selectedIndex;
    /**
     * Built by initProvince, which doBusiness calls. The rl_city click handler uses it directly,
     * so it must exist before that row can be tapped.
     */
    private AreaPickerView areaPickerView;

    @Override
    protected EditSaleChancePresentImp getPresenter() {
        return new EditSaleChancePresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_sale_chance;
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            ChanceDetailsBean detailsBean = (ChanceDetailsBean) bundle.getSerializable("detailsBean");
            if (detailsBean != null) {
                data = detailsBean.getData();
            }
            projectId1 = bundle.getString("projectId");
        }
    }

    private RadioGroup radioGroupSex;
    private ToggleRadioButton radioButtonMail;
    private ToggleRadioButton radioButtonFemail;
    private LinearLayout rbtSaveAdd;
    private ToggleRadioButton radioButtonFirst;
    private ToggleRadioButton radioButtonAgain;
    private ToggleRadioButton radioButtonReplace;
    private RadioGroup radioGroupBuy;
    private RelativeLayout rl_car_index;
    private RadioGroup radioGroupLinkSex;
    private ToggleRadioButton radioButtonLinkMail;
    private ToggleRadioButton radioButtonLinkFemail;
    /**
     * Request values that saveData copies one by one into EditSaleChanceBean. They start as empty
     * strings, so a choice the user never touches is sent as "". Some of them are later
     * overwritten from the loaded record, a picker result or the form.
     */
    private String address = "";
    private String area = "";
    private String buyType = "";
    private String city = "";
    private String competitor1 = "";
    private String competitor2 = "";
    private String contactName = "";
    private String contactSex = "";
    private String customerFrom1 = "";
    private String customerFrom2 = "";
    private String customerName = "";
    private String customerType = "";
    private String dPreBuy = "";
    private String gender = "";
    private String inColor = "";
    private String intentModel = "";
    private String intentSeries = "";
    private String landlineNumber = "";
    private String mobilePhone = "";
    private String outColor = "";
    private String passengerFlowId = "";
    private String paymentMethod = "";
    private String projectId = "";
    private String province = "";
    /**
     * Taken from the loaded record on every save and sent back unchanged with the edit.
     */
    private int recordVersion = 0;
    private String remark = "";
    private String contactDate = "";
    private String trackTask = "";
    private String trackType = "";
    private String trackTypeNext = "";
    private String vLkMobile = "";
    /**
     * The dictionary entry returned by CustomerTypeActivity. While it is null, saveData keeps the
     * customer type code that came with the loaded record.
     */
    private Dict_data_TCCodeBean customerTypeData;
    private RadioGroup radioGroupPay;
    private ToggleRadioButton radioButtonSome;
    private ToggleRadioButton radioButtonAll;
    private EditText etUserName;
    private EditText edLinkName;
    private EditText etPhone;
    private TextView tv_city;
    private EditText etCompleteOne;
    private RelativeLayout rl_city;
    private EditText etCompleteTwo;
    private EditText etAddress;
    /**
     * Description of a customer type picked on this screen. It is non-null only after such a pick,
     * and from then on saveData requires a contact name.
     */
    private String type;
    private ImageView iv_custel_num;
    private ImageView iv_remark_delete;
    private TextView tv_user_come;
    private RelativeLayout rl_coustomer_type;
    private TextView tv_customer_type;
    private EditText et_custel;
    private RelativeLayout rl_buy_car_time;
    private TextView tv_buy_car_time;
    private TextView tvCarSelect;
    private EditText etRemark;
    private String intentSeriesId;
    private String intentModelId;
    private String intentOutColorId;
    private RelativeLayout rl_company_name;
    private RelativeLayout rl_company_sex;
    private RelativeLayout rl_personal_sex;
    /**
     * Latest selections returned by CarSeriesActivity. onActivityResult overwrites them for each
     * car result, and only the levels the result contains are refreshed.
     */
    private SeriesBean seriesBean;
    private CarTypeBean carTypeBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    /**
     * Province list with nested cities and districts. initProvince replaces it with the database
     * copy, and selectedIndex indexes into it.
     */
    private List<AddressBean> areaBeanList = new ArrayList<>();
    /**
     * Request code for CustomerTypeActivity. The car picker uses request code 0, and
     * onActivityResult tells the two results apart by these values.
     */
    private final int CUSTOMER_TYPE = 100;
    /**
     * Customer type code from whichever record was loaded last. Besides seeding customerType, a
     * non-null value makes the contact name required in saveData.
     */
    private String cType;
    /**
     * Record passed in through the bundle. Wherever both records could supply a value, saveData
     * prefers this one over dataBean.
     */
    private ChanceDetailsBean.DataBean data;
    /**
     * Record fetched by project id and set in getChanceDetailsSuccess. saveData falls back to it
     * only when data is null.
     */
    private ChanceDetailsBean.DataBean dataBean;
    /**
     * SEX, PAYTYPE and BuyType dictionary entries, loaded in doBusiness. The radio listeners leave
     * their fields unchanged while these lists are null.
     */
    private List<Dict_data_TCCodeBean> sexData;
    private List<Dict_data_TCCodeBean> payTypeData;
    private List<Dict_data_TCCodeBean> buyTypeData;
    /**
     * Project id from the bundle, used only to fetch the details. The id sent on save is
     * projectId, which is read from the loaded record instead.
     */
    private String projectId1;
    private TextView tv_chance_creat_time;
    private EditText et_link_phone;
    private String intentInnerColorId;
    private CarTypeInnerColorBean carTypeInnerColorBean;
    private ImageView phoneDelete;
    private ImageView linkNameDelete;
    private ImageView userNameDelete;
    private ImageView completeOneDelete;
    private ImageView completeTwoDelete;
    private RelativeLayout rl_company_landline;
    private TextView tv_length;
    private ImageView userAddressDelete;
    private ImageView link_phone_delete;
    /**
     * Collects the string forms of the series, model and package type ids picked in
     * onActivityResult, under fixed keys.
     */
    private Map<String, String> intentMap = new HashMap<>();

    @Override
    public void initView(View bindView) {
        initTitleBar(getString(R.string.edit_sale_chance));
        radioGroupSex = (RadioGroup) findViewById(R.id.radio_group_sex);
        radioButtonMail = (ToggleRadioButton) findViewById(R.id.radio_button_mail);
        radioButtonFemail = (ToggleRadioButton) findViewById(R.id.radio_button_femail);
        rbtSaveAdd = (LinearLayout) findViewById(R.id.rbt_save_add);
        tv_length = (TextView) findViewById(R.id.tv_length);
        iv_remark_delete = (ImageView) findViewById(R.id.iv_remark_delete);

        // Maps the checked sex button to its SEX code by matching the description "男" or "女". The
        // loop has no break, so with duplicate descriptions the last match wins. If no entry
        // matches, gender keeps its previous value.
        radioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_mail:
                    if (sexData != null) {
                        for (int i = 0; i < sexData.size(); i++) {
                            if (sexData.get(i).getCodeCnDesc().equals("男")) {
                                gender = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                case R.id.radio_button_femail:
                    if (sexData != null) {
                        for (int i = 0; i < sexData.size(); i++) {
                            if (sexData.get(i).getCodeCnDesc().equals("女")) {
                                gender = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
            }
        });

        radioGroupLinkSex = (RadioGroup) findViewById(R.id.radio_group_link_sex);
        radioButtonLinkMail = (ToggleRadioButton) findViewById(R.id.radio_button_link_mail);
        radioButtonLinkFemail = (ToggleRadioButton) findViewById(R.id.radio_button_link_femail);
        // This default is checked before the listener below is attached, so it does not set
        // contactSex; doBusiness checks it again once the listener is attached, which sets it.
        radioGroupLinkSex.check(R.id.radio_button_link_mail);


        // Same lookup as the customer sex group, but it writes contactSex. saveData refuses to
        // save while contactSex is still empty, so this listener firing is required.
        radioGroupLinkSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_link_mail:
                    if (sexData != null) {
                        for (int i = 0; i < sexData.size(); i++) {
                            if (sexData.get(i).getCodeCnDesc().equals("男")) {
                                contactSex = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                case R.id.radio_button_link_femail:
                    if (sexData != null) {
                        for (int i = 0; i < sexData.size(); i++) {
                            if (sexData.get(i).getCodeCnDesc().equals("女")) {
                                contactSex = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
            }
        });

        radioGroupBuy = (RadioGroup) findViewById(R.id.radio_group_buy);
        radioButtonFirst = (ToggleRadioButton) findViewById(R.id.radio_button_first);
        radioButtonAgain = (ToggleRadioButton) findViewById(R.id.radio_button_again);
        radioButtonReplace = (ToggleRadioButton) findViewById(R.id.radio_button_replace);

        // Unlike the sex and payment groups, this picks the buy type by position: the first,
        // second and third BuyType entries in the order the database returns them. doBusiness
        // labels these buttons by code ids "01", "02" and "03". The label and the stored code
        // therefore agree only when the list comes back in that order.
        radioGroupBuy.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_first:
                    if (buyTypeData != null) {
                        buyType = buyTypeData.get(0).getCodeId();
                    }
                    break;
                case R.id.radio_button_again:
                    if (buyTypeData != null) {
                        buyType = buyTypeData.get(1).getCodeId();
                    }
                    break;
                case R.id.radio_button_replace:
                    if (buyTypeData != null) {
                        buyType = buyTypeData.get(2).getCodeId();
                    }
                    break;
            }
        });

        radioGroupPay = (RadioGroup) findViewById(R.id.radio_group_pay);
        radioButtonSome = (ToggleRadioButton) findViewById(R.id.radio_button_some);
        radioButtonAll = (ToggleRadioButton) findViewById(R.id.radio_button_all);

        // Picks the payment code by description: "按揭" for radio_button_some and "全款" for
        // radio_button_all. doBusiness labels the same buttons by code ids "02" and "01" instead,
        // so both ways of pairing must describe the same entries.
        radioGroupPay.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_some:
                    if (payTypeData != null) {
                        for (int i = 0; i < payTypeData.size(); i++) {
                            if (payTypeData.get(i).getCodeCnDesc().equals("按揭")) {
                                paymentMethod = payTypeData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                case R.id.radio_button_all:
                    if (payTypeData != null) {
                        for (int i = 0; i < payTypeData.size(); i++) {
                            if (payTypeData.get(i).getCodeCnDesc().equals("全款")) {
                                paymentMethod = payTypeData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
            }
        });

        etUserName = (EditText) findViewById(R.id.et_user_name);
        // Every text field with filters gets the shared emoji inputFilter first and a LengthFilter
        // second. The customer name is capped at 50 characters. Filters also apply to setText, so
        // values restored from a record are cut to the same cap.
        etUserName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(50)});
        userNameDelete = (ImageView) findViewById(R.id.user_name_delete);
        // Shows the clear icon only while the field has text. The same watcher repeats for the
        // other fields below. Tapping an icon clears its field in onViewClick, which fires this
        // watcher again and hides the icon.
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
        edLinkName = (EditText) findViewById(R.id.ed_link_name);
        // The contact name and both competitor fields are capped at 15 characters, the address at
        // 30 and the remark at 200.
        edLinkName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)});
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
        // No input filter is set on the customer mobile field, so the emoji filter and length caps
        // do not apply. saveData checks the value with Util.isMobileNO instead.
        etPhone = (EditText) findViewById(R.id.et_phone);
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
                if (s.length() == 0) {
                    phoneDelete.setVisibility(View.GONE);
                } else {
                    phoneDelete.setVisibility(View.VISIBLE);
                }
            }
        });


        etCompleteOne = (EditText) findViewById(R.id.et_complete_one);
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
        etAddress = (EditText) findViewById(R.id.et_address);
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
        etRemark = (EditText) findViewById(R.id.et_remark);
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining-character counter. onTextChanged already sees the edited text, so 37
                // characters gives 200 - 37 = 163 and the view shows "163/200". The LengthFilter
                // uses the same 200 limit, so the count stays between 0 and 200.
                int i = 200 - etRemark.getText().toString().length();
                tv_length.setText(i + "/" + 200);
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
        /*****  公共部分    *****/
        rl_company_name = (RelativeLayout) findViewById(R.id.rl_company_name);
        rl_company_sex = (RelativeLayout) findViewById(R.id.rl_company_sex);
        rl_personal_sex = (RelativeLayout) findViewById(R.id.rl_personal_sex);
        tv_user_come = (TextView) findViewById(R.id.tv_user_come);
        rl_coustomer_type = (RelativeLayout) findViewById(R.id.rl_coustomer_type);
        tv_customer_type = (TextView) findViewById(R.id.tv_customer_type);
        et_custel = (EditText) findViewById(R.id.et_custel);
        iv_custel_num = (ImageView) findViewById(R.id.iv_custel_num);
        // Clear icon for the landline field. The landline itself is optional and is only validated
        // in saveData when non-empty.
        et_custel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_custel_num.setVisibility(View.GONE);
                } else {
                    iv_custel_num.setVisibility(View.VISIBLE);
                }
            }
        });
        rl_buy_car_time = (RelativeLayout) findViewById(R.id.rl_buy_car_time);
        tv_buy_car_time = (TextView) findViewById(R.id.tv_buy_car_time);
        rl_car_index = (RelativeLayout) findViewById(R.id.rl_car_index);
        tvCarSelect = (TextView) findViewById(R.id.tv_car_select);
        rl_city = (RelativeLayout) findViewById(R.id.rl_city);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_chance_creat_time = (TextView) findViewById(R.id.tv_chance_creat_time);
        // Contact mobile field. saveData requires it and checks its format.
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
        // initData runs here only when initParam found a bundle record. A record fetched by
        // project id is shown later by getChanceDetailsSuccess instead.
        if (data != null) {
            initData();
        }
    }

    /**
     * Copies the bundle record into the views. It also sets the request fields that have no
     * editable view: region codes, series, model and both colours. Radio buttons are not restored
     * here because their labels are set in doBusiness, which restores them for the same record
     * afterwards.
     */
    private void initData() {
        String customerFrom = data.getCustomerFrom();
        String customerFrom2 = data.getCustomerFrom2();
        // The two source codes are shown as names joined by "/", for example "name1/name2".
        // Nothing turns the label back into codes, so saveData resends the record's original
        // codes.
        String customerFrom1 = getCodeName("CONTACTROAD", customerFrom);
        String customerFrom3 = getCodeName("CONTACTROAD2", customerFrom2);
        tv_user_come.setText(customerFrom1 + "/" + customerFrom3);

        // The customer type name decides which sex row is shown: the personal row for "私人" and the
        // company row for any other name. onActivityResult applies the same rule after a new pick.
        cType = data.getCustomerType();
        String customerTypeName = getCodeName("CUSCLASS", cType);
        tv_customer_type.setText(customerTypeName);
        if (customerTypeName.equals("私人")) {
            rl_personal_sex.setVisibility(View.VISIBLE);
            rl_company_sex.setVisibility(View.GONE);
        } else {
            rl_personal_sex.setVisibility(View.GONE);
            rl_company_sex.setVisibility(View.VISIBLE);
        }
        if (data.getCreatedAt() != null) {
            String createdAt = data.getCreatedAt();
            // The creation time is formatted with stampToDate2 and is display only. The purchase
            // date uses stampToDate1, and saveData parses that text back with dateToStamp1. That
            // format therefore has to match what dateToStamp1 and the time picker's
            // getDataToString1 produce.
            String creattime = DateUtil.stampToDate2(createdAt);
            tv_chance_creat_time.setText(creattime);
        }
        etUserName.setText(data.getCustomerName());
        etPhone.setText(data.getMobilePhone());
        if (data.getContactName() != null) {
            edLinkName.setText(data.getContactName());
        }
        if (data.getvLkMobile() != null) {
            et_link_phone.setText(data.getvLkMobile());
        }
        if (data.getSeatNumber() != null) {
            et_custel.setText(data.getSeatNumber());
        }
        tvCarSelect.setText(data.getCarName());
        if (data.getExpectedPurchaseDate() != null) {
            String expectedPurchaseDate = data.getExpectedPurchaseDate();
            String buy_time = DateUtil.stampToDate1(expectedPurchaseDate);
            tv_buy_car_time.setText(buy_time);
        }
        if (data.getCompetingProducts1() != null) {
            etCompleteOne.setText(data.getCompetingProducts1());
        }
        if (data.getCompetingProducts2() != null) {
            etCompleteTwo.setText(data.getCompetingProducts2());
        }
        if (data.getRemark() != null) {
            etRemark.setText(data.getRemark());
        }
        /**区域**/
        if ((data.getProvince() != null) && (data.getCity() != null) && (data.getArea() != null)) {
            String provinceName = SqlLiteUtil.getProvinceNameByCode(data.getProvince());
            String cityName = SqlLiteUtil.getCityNameByCode(data.getProvince(), data.getCity());
            String areaName = SqlLiteUtil.getAreaNameByCode(data.getProvince(), data.getCity(), data.getArea());
            tv_city.setText(provinceName + cityName + areaName);
            province = data.getProvince();
            city = data.getCity();
            area = data.getArea();
        } else if ((data.getProvince() != null) && (data.getCity() != null)) {
            String provinceName = SqlLiteUtil.getProvinceNameByCode(data.getProvince());
            String cityName = SqlLiteUtil.getCityNameByCode(data.getProvince(), data.getCity());
            tv_city.setText(provinceName + cityName);
            province = data.getProvince();
            city = data.getCity();
        } else if (data.getProvince() != null) {
            String provinceName = SqlLiteUtil.getProvinceNameByCode(data.getProvince());
            tv_city.setText(provinceName);
            province = data.getProvince();
        }
        if (data.getAddress() != null) {
            etAddress.setText(data.getAddress());
            address = data.getAddress();
        }
        // Only a car picker result changes these codes again, so a vehicle the user leaves
        // untouched is resent exactly as loaded.
        if (data.getSeries() != null) {
            intentSeries = data.getSeries();
        }
        if (data.getModel() != null) {
            intentModel = data.getModel();
        }
        if (data.getInColor() != null) {
            inColor = data.getInColor();
        }
        if (data.getOutColor() != null) {
            outColor = data.getOutColor();
        }
        // customerType starts as the loaded code. saveData replaces it only when a new type was
        // picked through CustomerTypeActivity.
        customerType = cType;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rbt_save_add:
                saveData();
                break;
            case R.id.user_name_delete:
                etUserName.setText("");
                break;
            case R.id.link_name_delete:
                edLinkName.setText("");
                break;
            case R.id.phone_delete:
                etPhone.setText("");
                break;
            case R.id.complete_one_delete:
                etCompleteOne.setText("");
                break;
            case R.id.complete_two_delete:
                etCompleteTwo.setText("");
                break;
            case R.id.user_address_delete:
                etAddress.setText("");
                break;
            case R.id.rl_coustomer_type://客户类型
                // Tells CustomerTypeActivity which dictionary type to list. Its answer arrives
                // with request code CUSTOMER_TYPE.
                Bundle bundle = new Bundle();
                bundle.putString("data_dict_type", "CUSCLASS");
                startActivityForResult(CustomerTypeActivity.class, bundle, CUSTOMER_TYPE);
                break;
            case R.id.rl_buy_car_time:
                timePiceker();
                break;
            case R.id.rl_car_index:
                // The car series picker answers with request code 0, which onActivityResult
                // handles as the vehicle selection.
                startActivityForResult(new Intent(this, CarSeriesActivity.class), 0);
                break;
            case R.id.iv_remark_delete:
                etRemark.setText("");
                break;
            case R.id.rl_city:
                // Passes the last confirmed indices, or null before the first pick. The picker's
                // callback in initProvince then stores the new choice.
                areaPickerView.setSelect(selectedIndex);
                areaPickerView.show();
                break;
            case R.id.link_phone_delete:
                et_link_phone.setText("");
                break;
            case R.id.iv_custel_num:
                et_custel.setText("");
                break;


        }
    }

    @Override
    public void initListener() {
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
        iv_remark_delete.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        link_phone_delete.setOnClickListener(this);
        iv_custel_num.setOnClickListener(this);
    }

    /**
     * Checks the form in a fixed order: contact name, contact mobile, contact sex, customer name,
     * customer type, landline and customer mobile. It stops at the first failure with a centred
     * message. Fields assigned earlier in the same call keep their new values, but nothing is
     * sent. When every check passes, it fills the request bean and hands it to the presenter.
     */
    private void saveData() {
        // A loaded record is needed for the project id, record version and customer sources.
        // Without one, the user is asked to retry once the details have loaded.
        if (data == null && dataBean == null) {
            UIUtils.alertCenterMsg(this, "商机详情未加载,请稍后再试");
            return;
        }
        //地址
        String address1 = etAddress.getText().toString();
        // Address, competitors and remark are sent exactly as typed, or as "" when blank.
        if (address1.length() != 0) {
            address = address1;
        } else {
            address = "";
        }
        //区域
        if (areaBeanList != null && selectedIndex != null) {
            if (areaBeanList.get(selectedIndex[0]).getProvinceCode() != null) {
                province = areaBeanList.get(selectedIndex[0]).getProvinceCode();
            }
            if (areaBeanList.get(selectedIndex[0]).getCity().get(selectedIndex[1]).getCityCode() != null) {
                city = areaBeanList.get(selectedIndex[0]).getCity().get(selectedIndex[1]).getCityCode();
            }
            // the picker may return only province and city, without a district
            if (selectedIndex.length == 3 && areaBeanList.get(selectedIndex[0]).getCity().get(selectedIndex[1]).getDist().get(selectedIndex[2]).getDistCode() != null) {
                area = areaBeanList.get(selectedIndex[0]).getCity().get(selectedIndex[1]).getDist().get(selectedIndex[2]).getDistCode();

            } else if (selectedIndex.length != 3) {
                area = "";
            }
        }
        //竞品1
        String et_competitor1 = etCompleteOne.getText().toString();
        //竞品2
        String et_competitor2 = etCompleteTwo.getText().toString();
        if (et_competitor1.length() != 0) {
            competitor1 = et_competitor1;
        } else {
            competitor1 = "";
        }
        if (et_competitor2.length() != 0) {
            competitor2 = et_competitor2;
        } else {
            competitor2 = "";
        }
        //联系人姓名
        String contactName1 = edLinkName.getText().toString();
        // A contact name is required when a customer type was picked here (type) or came with the
        // record (cType). It may be empty only when both are null.
        if (type != null && contactName1.length() == 0) {
            UIUtils.alertCenterMsg(this, "联系人名称不能为空,请填写完成后再保存");
            return;
        } else if (cType != null && contactName1.length() == 0) {
            UIUtils.alertCenterMsg(this, "联系人名称不能为空,请填写完成后再保存");
            return;
        } else {
            contactName = contactName1;
        }
        //联系人电话
        String link_phone = et_link_phone.getText().toString();
        // The contact mobile gives one message when empty and another when Util.isMobileNO rejects
        // it. vLkMobile is assigned before the format check.
        boolean linkPhoneTrue = Util.isMobileNO(link_phone);
        if (link_phone.length() == 0) {
            UIUtils.alertCenterMsg(this, "联系人手机不能为空,请填写完成后再保存");
            return;
        } else {
            vLkMobile = link_phone;
        }
        if (!linkPhoneTrue) {
            UIUtils.alertCenterMsg(this, "请输入正确联系人手机号");
            return;
        }
        //联系人性别
        if (contactSex.length() == 0) {
            UIUtils.alertCenterMsg(this, "联系人性别不能为空");
            return;
        }
        //客户来源1
        if (data != null) {
            String customerFrom = data.getCustomerFrom();
            customerFrom1 = customerFrom;
        } else {
            customerFrom1 = dataBean.getCustomerFrom();
        }
        //客户来源2
        if (data != null) {
            customerFrom2 = data.getCustomerFrom2();
        } else {
            customerFrom2 = dataBean.getCustomerFrom2();
        }
        //客户姓名
        String customerName1 = etUserName.getText().toString();
        if (customerName1.length() == 0) {
            UIUtils.alertCenterMsg(this, "客户名称不能为空,请填写完成后再保存");
            return;
        } else {
            customerName = customerName1;
        }
        //客户类型
        if (customerTypeData == null) {
            String customer = tv_customer_type.getText().toString();
            if (customer.equals("请选择")) {
                UIUtils.alertCenterMsg(this, "客户类型不能为空,请填写完成后再保存");
                return;
            }
        } else {
            customerType = customerTypeData.getCodeId();
        }
        //预计购车时间
        String buy_car_time = tv_buy_car_time.getText().toString();
        try {
            String buyTime = DateUtil.dateToStamp1(buy_car_time);
            if (buyTime != null) {
                dPreBuy = buyTime;
            } else {
                dPreBuy = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //固定电话
        String custel = et_custel.getText().toString();
        if (custel.length() != 0) {
            landlineNumber = custel;
            boolean phoneFalse = Util.isGuPhone(custel);
            if (!phoneFalse) {
                UIUtils.alertCenterMsg(this, "请输入正确固定电话号");
                return;
            }
        } else {
            landlineNumber = "";
        }
        //客户手机
        String customeMobile = etPhone.getText().toString();
        boolean customeMobileTrue = Util.isMobileNO(customeMobile);
        if (customeMobile.length() == 0) {
            UIUtils.alertCenterMsg(this, "客户手机不能为空,请填写完成后再保存");
            return;
        } else {
            mobilePhone = customeMobile;
        }
        if (!customeMobileTrue) {
            UIUtils.alertCenterMsg(this, "请输入正确客户手机号");
            return;
        }
        //客流id
        passengerFlowId = "";
        //项目id
        if (data != null) {
            projectId = data.getProjectId();
        } else {
            projectId = dataBean.getProjectId();
        }
        //存储版本
        if (data != null) {
            recordVersion = data.getRecordVersion();
        } else {
            recordVersion = dataBean.getRecordVersion();
        }
        String remark_save = etRemark.getText().toString();
        if (remark_save.length() != 0) {
            remark = remark_save;
        } else {
            remark = "";
        }
        // The follow-up values are reset to empty strings on every save before the follow-up
        // object is built.
        contactDate = "";
        trackTask = "";
        trackType = "";
        trackTypeNext = "";
        // Every value passed to the follow-up object below is one of the empty strings set just
        // above.
        EditSaleChanceBean editSaleChanceBean = new EditSaleChanceBean();
        EditSaleChanceBean.FollowUpDTOBean followRecordBean = new EditSaleChanceBean.FollowUpDTOBean();
        followRecordBean.setContactDate(contactDate);
        followRecordBean.setContactDate(trackTask);
        followRecordBean.setContactDate(trackType);
        followRecordBean.setContactDate(trackTypeNext);
        editSaleChanceBean.setFollowUpDTO(followRecordBean);
        editSaleChanceBean.setAddress(address);
        editSaleChanceBean.setArea(area);
        editSaleChanceBean.setBuyType(buyType);
        editSaleChanceBean.setCity(city);
        editSaleChanceBean.setCompetitor1(competitor1);
        editSaleChanceBean.setCompetitor2(competitor2);
        editSaleChanceBean.setContactName(contactName);
        editSaleChanceBean.setContactSex(contactSex);
        editSaleChanceBean.setCustomerFrom1(customerFrom1);
        editSaleChanceBean.setCustomerFrom2(customerFrom2);
        editSaleChanceBean.setCustomerName(customerName);
        editSaleChanceBean.setCustomerType(customerType);
        editSaleChanceBean.setDPreBuy(dPreBuy);
        editSaleChanceBean.setGender(gender);
        editSaleChanceBean.setInColor(inColor);
        editSaleChanceBean.setIntentModel(intentModel);
        editSaleChanceBean.setIntentSeries(intentSeries);
        editSaleChanceBean.setLandlineNumber(landlineNumber);
        editSaleChanceBean.setMobilePhone(mobilePhone);
        editSaleChanceBean.setOutColor(outColor);
        editSaleChanceBean.setPassengerFlowId(passengerFlowId);
        editSaleChanceBean.setPaymentMethod(paymentMethod);
        editSaleChanceBean.setProjectId(projectId);
        editSaleChanceBean.setProvince(province);
        editSaleChanceBean.setRecordVersion(recordVersion);
        editSaleChanceBean.setRemark(remark);
        editSaleChanceBean.setvLkMobile(vLkMobile);
        // The loading dialog stays open until editSaleChanceSuccess or editSaleChanceFail closes
        // it.
        showLoadDialog(this);
        presenter.editSaleChance(editSaleChanceBean);
    }

    @Override
    public void doBusiness() {
        // Each dictionary is queried twice, once for the size and once for the list. When the
        // result is empty, the list field stays null and the buttons keep their layout labels.
        int size = SqlLiteUtil.getTcCodeListByType(this, "SEX").size();
        if (size > 0) {
            sexData = SqlLiteUtil.getTcCodeListByType(this, "SEX");
            for (int i = 0; i < sexData.size(); i++) {
                if (sexData.get(i).getCodeCnDesc().equals("男")) {
                    radioButtonMail.setText(sexData.get(i).getCodeCnDesc());
                    radioButtonLinkMail.setText(sexData.get(i).getCodeCnDesc());
                } else if (sexData.get(i).getCodeCnDesc().equals("女")) {
                    radioButtonFemail.setText(sexData.get(i).getCodeCnDesc());
                    radioButtonLinkFemail.setText(sexData.get(i).getCodeCnDesc());
                }
            }
        }
        // RadioGroup.check ignores the id that is already checked, so clearing first makes this
        // check fire the listener again. The clear itself reports -1, which matches no case.
        radioGroupLinkSex.clearCheck();
        radioGroupLinkSex.check(R.id.radio_button_link_mail);
        int size1 = SqlLiteUtil.getTcCodeListByType(this, "PAYTYPE").size();
        if (size1 > 0) {
            payTypeData = SqlLiteUtil.getTcCodeListByType(this, "PAYTYPE");
            for (int i = 0; i < payTypeData.size(); i++) {
                // Payment buttons are labelled by code id: "02" for radio_button_some and "01" for
                // radio_button_all.
                if (payTypeData.get(i).getCodeId().equals("02")) {
                    radioButtonSome.setText(payTypeData.get(i).getCodeCnDesc());
                } else if (payTypeData.get(i).getCodeId().equals("01")) {
                    radioButtonAll.setText(payTypeData.get(i).getCodeCnDesc());
                }
            }
        }
        int size2 = SqlLiteUtil.getTcCodeListByType(this, "BuyType").size();
        if (size2 > 0) {
            buyTypeData = SqlLiteUtil.getTcCodeListByType(this, "BuyType");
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

        // widen buy-type buttons whose label is longer than four characters
        if (radioButtonFirst.getText().toString().length() > 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButtonFirst.getLayoutParams();
            layoutParams.width = 300;
            radioButtonFirst.setLayoutParams(layoutParams);
        }
        if (radioButtonAgain.getText().toString().length() > 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButtonAgain.getLayoutParams();
            layoutParams.width = 300;
            radioButtonAgain.setLayoutParams(layoutParams);
        }
        if (radioButtonReplace.getText().toString().length() > 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButtonReplace.getLayoutParams();
            layoutParams.width = 300;
            radioButtonReplace.setLayoutParams(layoutParams);
        }

        // Restoring works through names. getCodeName turns a code into its description, which is
        // compared with the button labels. A match checks the button, and the group listener turns
        // it back into a code. With no match, nothing is checked and the field keeps its earlier
        // value.
        if (data != null) {//商机详情页面跳过来不为空 要回显
            String buy = data.getBuyType();
            String buyType = getCodeName("BuyType", buy);
            if (buyType.equals(radioButtonFirst.getText().toString())) {
                radioButtonFirst.setChecked(true);
            } else if (buyType.equals(radioButtonAgain.getText().toString())) {
                radioButtonAgain.setChecked(true);

            } else if (buyType.equals(radioButtonReplace.getText().toString())) {
                radioButtonReplace.setChecked(true);
            }
            String pay = data.getPayType();
            String payType = getCodeName("PAYTYPE", pay);
            if (payType.equals(radioButtonSome.getText().toString())) {
                radioButtonSome.setChecked(true);
            } else if (payType.equals(radioButtonAll.getText().toString())) {
                radioButtonAll.setChecked(true);
            }
            String gender = data.getGender();
            String sex = getCodeName("SEX", gender);
            if (sex.equals(radioButtonMail.getText().toString())) {
                radioButtonMail.setChecked(true);
            } else if (sex.equals(radioButtonFemail.getText().toString())) {
                radioButtonFemail.setChecked(true);
            }
            // When the record has no contact sex, the default radio_button_link_mail check made
            // above stays, and its code is what gets sent.
            if (data.getContactSex() != null) {
                String contactSexName = getCodeName("SEX", data.getContactSex());
                if (contactSexName.equals(radioButtonLinkMail.getText().toString())) {
                    radioButtonLinkMail.setChecked(true);
                } else if (contactSexName.equals(radioButtonLinkFemail.getText().toString())) {
                    radioButtonLinkFemail.setChecked(true);
                }
            }
        }
        // The picker must exist before rl_city is clicked, because onViewClick uses areaPickerView
        // without a null check.
        initProvince();
        // The fetch runs even when a bundle record was also given. Its result fills dataBean and
        // updates the views, but saveData still prefers data for the values it reads from a
        // record.
        if (projectId1 != null) {
            showLoadDialog(this);
            presenter.getChanceDetails(projectId1);
        }
    }

    /**
     * Loads the full address tree and builds the picker over it. The callback stores the confirmed
     * indices and shows the names joined without separators. Three indices include a district, and
     * two stop at the city.
     */
    private void initProvince() {
        areaBeanList = SqlLiteUtil.getAddressData();
        areaPickerView = new AreaPickerView(this, R.style.Dialog, areaBeanList);
        areaPickerView.setAreaPickerViewCallback(selectedIndex -> {
            this.selectedIndex = selectedIndex;
            if (selectedIndex.length == 3) {
                tv_city.setText(areaBeanList.get(selectedIndex[0]).getProvinceName() + areaBeanList.get(selectedIndex[0]).getCity().get(selectedIndex[1])
                        .getCityName() + areaBeanList.get(selectedIndex[0]).getCity().get(selectedIndex[1]).getDist().get(selectedIndex[2]).getDistName());
            } else {
                tv_city.setText(areaBeanList.get(selectedIndex[0]).getProvinceName() + areaBeanList.get(selectedIndex[0]).getCity().get(selectedIndex[1])
                        .getCityName());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case CUSTOMER_TYPE://客户类型
                // This entry later supplies customerType in saveData, and the non-null type makes
                // the contact name required.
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
                break;
            case 0:
                // "anyway" names the level the user left unrestricted and is checked before
                // "come", which names the deepest level picked. Each branch sets the series, model
                // and both colour codes, clearing the levels below the pick to "". This keeps a
                // stale code from the loaded record from being sent. For example, "外饰色不限" keeps
                // series and model and clears both colours.
                String anyway = data.getStringExtra("anyway");
                String come = data.getStringExtra("come");
                seriesBean = (SeriesBean) data.getSerializableExtra("series_bean");
                // The series bean is read before any branch, so every car result is expected to
                // include "series_bean".
                intentSeriesId = String.valueOf(seriesBean.getType());
                intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));
                if (!TextUtils.isEmpty(anyway)) {
                    if (anyway.equals("车型不限")) {
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()));
                        intentSeries = seriesBean.getCodeId();
                        intentModel = "";
                        inColor = "";
                        outColor = "";
                    } else if (anyway.equals("外饰色不限")) {
                        carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                        intentSeries = seriesBean.getCodeId();
                        intentModel = carTypeBean.getCodeId();
                        inColor = "";
                        outColor = "";
                    } else if (anyway.equals("内饰颜色不限")) {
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
                } else if ("CarTypeBean".equals(come)) {
                    // A model-level pick sends the series and model codes with both colours
                    // cleared, the same as the "外饰色不限" case.
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                    intentSeries = seriesBean.getCodeId();
                    intentModel = carTypeBean.getCodeId();
                    inColor = "";
                    outColor = "";
                } else if ("CarTypeOutColorBean".equals(come)) {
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
                } else if ("CarInnerColorBean".equals(come)) {
                    // The deepest pick fills all four codes: series, model, outer colour from
                    // "car_index_bean" and inner colour from "car_color_bean".
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                    intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                    carTypeInnerColorBean = (CarTypeInnerColorBean) data.getSerializableExtra("car_color_bean");
                    intentInnerColorId = String.valueOf(carTypeInnerColorBean.getType());
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeInnerColorBean.getTypeName()));
                    intentSeries = seriesBean.getCodeId();
                    intentModel = carTypeBean.getCodeId();
                    inColor = carTypeInnerColorBean.getCodeId();
                    outColor = carTypeOutColorBean.getCodeId();
                }
                break;
        }

    }


    @Override
    public void editSaleChanceSuccess() {
        closeLoadingDialog();
        showToast("编辑成功");
        setResult(RESULT_OK);

        finish();
    }

    @Override
    public void editSaleChanceFail() {
        closeLoadingDialog();
    }

    @Override
    public void getChanceDetailsSuccess(ChanceDetailsBean bean) {
        closeLoadingDialog();
        dataBean = bean.getData();
        if (dataBean != null) {
            String customerFrom = dataBean.getCustomerFrom();
            String customerFrom2 = dataBean.getCustomerFrom2();
            String customerFrom1 = getCodeName("CONTACTROAD", customerFrom);
            String customerFrom3 = getCodeName("CONTACTROAD2", customerFrom2);
            tv_user_come.setText(customerFrom1 + "/" + customerFrom3);

            cType = dataBean.getCustomerType();
            String customerTypeName = getCodeName("CUSCLASS", cType);
            tv_customer_type.setText(customerTypeName);
            if (customerTypeName.equals("私人")) {
                rl_personal_sex.setVisibility(View.VISIBLE);
                rl_company_sex.setVisibility(View.GONE);
            } else {
                rl_personal_sex.setVisibility(View.GONE);
                rl_company_sex.setVisibility(View.VISIBLE);
            }
            etUserName.setText(dataBean.getCustomerName());
            etPhone.setText(dataBean.getMobilePhone());
            if (dataBean.getContactName() != null) {
                edLinkName.setText(dataBean.getContactName());
            }
            if (dataBean.getvLkMobile() != null) {
                et_link_phone.setText(dataBean.getvLkMobile());
            }
            if (dataBean.getSeatNumber() != null) {
                et_custel.setText(dataBean.getSeatNumber());
            }
            tvCarSelect.setText(dataBean.getCarName());
            if (dataBean.getExpectedPurchaseDate() != null) {
                String expectedPurchaseDate = dataBean.getExpectedPurchaseDate();
                String buy_time = DateUtil.stampToDate1(expectedPurchaseDate);
                tv_buy_car_time.setText(buy_time);
            }
            if (dataBean.getCompetingProducts1() != null) {
                etCompleteOne.setText(dataBean.getCompetingProducts1());
            }
            if (dataBean.getCompetingProducts2() != null) {
                etCompleteTwo.setText(dataBean.getCompetingProducts2());
            }
            // Restores the buy type by comparing its name with the button labels, the same rule
            // doBusiness uses for the bundle record.
            String buy_type = dataBean.getBuyType();
            String buyType = getCodeName("BuyType", buy_type);
            if (buyType.equals(radioButtonFirst.getText().toString())) {
                radioButtonFirst.setChecked(true);
            } else if (buyType.equals(radioButtonAgain.getText().toString())) {
                radioButtonAgain.setChecked(true);
            } else if (buyType.equals(radioButtonReplace.getText().toString())) {
                radioButtonReplace.setChecked(true);
            }
            if (dataBean.getRemark() != null) {
                etRemark.setText(dataBean.getRemark());
            }
            /**区域**/
            if ((dataBean.getProvince() != null) && (dataBean.getCity() != null) && (dataBean.getArea() != null)) {
                String provinceName = SqlLiteUtil.getProvinceNameByCode(dataBean.getProvince());
                String cityName = SqlLiteUtil.getCityNameByCode(dataBean.getProvince(), dataBean.getCity());
                String areaName = SqlLiteUtil.getAreaNameByCode(dataBean.getProvince(), dataBean.getCity(), dataBean.getArea());
                tv_city.setText(provinceName + cityName + areaName);
                province = dataBean.getProvince();
                city = dataBean.getCity();
                area = dataBean.getArea();
            } else if ((dataBean.getProvince() != null) && (dataBean.getCity() != null)) {
                String provinceName = SqlLiteUtil.getProvinceNameByCode(dataBean.getProvince());
                String cityName = SqlLiteUtil.getCityNameByCode(dataBean.getProvince(), dataBean.getCity());
                tv_city.setText(provinceName + cityName);
                province = dataBean.getProvince();
                city = dataBean.getCity();
            } else if (dataBean.getProvince() != null) {
                String provinceName = SqlLiteUtil.getProvinceNameByCode(dataBean.getProvince());
                tv_city.setText(provinceName);
                province = dataBean.getProvince();
            }
            if (dataBean.getAddress() != null) {
                etAddress.setText(dataBean.getAddress());
                address = dataBean.getAddress();
            }
            if (dataBean.getSeries() != null) {
                intentSeries = dataBean.getSeries();
            }
            if (dataBean.getModel() != null) {
                intentModel = dataBean.getModel();
            }
            if (dataBean.getInColor() != null) {
                inColor = dataBean.getInColor();
            }
            if (dataBean.getOutColor() != null) {
                outColor = dataBean.getOutColor();
            }
            customerType = cType;
            if (dataBean.getCreatedAt() != null) {
                String createdAt = dataBean.getCreatedAt();
                String creattime = DateUtil.stampToDate2(createdAt);
                tv_chance_creat_time.setText(creattime);
            }
            String pay = dataBean.getPayType();
            String payType = getCodeName("PAYTYPE", pay);
            if (payType.equals(radioButtonSome.getText().toString())) {
                radioButtonSome.setChecked(true);
            } else if (payType.equals(radioButtonAll.getText().toString())) {
                radioButtonAll.setChecked(true);
            }
            String gender = dataBean.getGender();
            String sex = getCodeName("SEX", gender);
            if (sex.equals(radioButtonMail.getText().toString())) {
                radioButtonMail.setChecked(true);
            } else if (sex.equals(radioButtonFemail.getText().toString())) {
                radioButtonFemail.setChecked(true);
            }
            if (dataBean.getContactSex() != null) {
                String contactSexName = getCodeName("SEX", dataBean.getContactSex());
                if (contactSexName.equals(radioButtonLinkMail.getText().toString())) {
                    radioButtonLinkMail.setChecked(true);
                } else if (contactSexName.equals(radioButtonLinkFemail.getText().toString())) {
                    radioButtonLinkFemail.setChecked(true);
                }
            }
        }
    }

    @Override
    public void getChanceDetailsFail() {
        closeLoadingDialog();
    }

    /**
     * 通过type code 获取name
     *
     * @param codeType
     * @param codeId
     */
    public String getCodeName(String codeType, String codeId) {
        return SqlLiteUtil.getTcNameByCode(this, codeType, codeId);
    }

    /**
     * 展示时间选择器
     */
    private void timePiceker() {
        // Only the year, month and day wheels are shown, and the range runs from now to
        // DateUtil.getYear2100(). The picked date is formatted with getDataToString1 and compared
        // with today from getPresentTime2. A result of -1, meaning earlier, is rejected with a
        // message. Any other result, including today, is written to the purchase date view.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String data = DateUtil.getDataToString1(date);
                String dat = DateUtil.getPresentTime2();
                int compareResult = DateUtil.compareDate(data, dat);
                if (compareResult == -1) {
                    UIUtils.alertCenterMsg(EditSaleChanceActivity.this, "预计购车日期不能小于当前日期");
                } else {
                    tv_buy_car_time.setText(data);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setRangDate(Calendar.getInstance(), DateUtil.getYear2100())
                .build();
        // The picker opens on the current date each time, not on the purchase date currently
        // shown.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }


    /**
     * Shared first filter for the text fields set up in initView. If any inserted character
     * matches, the whole insertion is dropped and a toast is shown. Returning null keeps the input
     * unchanged. For example, pasting ten characters where one matches inserts nothing at all.
     */
    InputFilter inputFilter = new InputFilter() {
        // The pattern lists three character ranges, and find() rejects the insertion on the first
        // character that falls in any of them.
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };
}
