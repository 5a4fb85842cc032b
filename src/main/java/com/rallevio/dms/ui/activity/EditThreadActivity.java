/*
 * Edits an existing customer lead and submits the changes through the presenter. The lead fields
 * are customer and contact names, mobile and landline numbers, customer type, buy type, payment
 * method, gender, expected purchase date, intended car, competitors and remark. Lead values reach
 * the form two ways: from the intent extras read in initParam, which initView displays at once
 * when present, and from the server details that doBusiness requests and getThreadDetailsSuccess
 * writes into the same views. Sex, payment-type and buy-type dictionaries label the radio buttons
 * and translate checked buttons into code ids. The customer-type and car pickers answer through
 * onActivityResult, and the save button runs initdata, which validates the form, builds an
 * EditThreadBean and hands it to the presenter; editThreadSuccess then opens the details screen
 * and closes this one.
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
import com.rallevio.dms.bean.EditThreadBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.presenter.IEditThreadPresenter;
import com.rallevio.dms.presenter.impl.EditThreadPresentImp;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.NormalListResult;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the view side of the edit-lead presenter: it sends requests through the presenter built
 * in getPresenter and receives results through the success and fail callbacks below. Form state is
 * kept in plain fields and copied into the bean only when initdata runs.
 */
public class EditThreadActivity extends BaseActivity<EditThreadPresentImp> implements
        IEditThreadPresenter.IEditThreadView {

    private ToggleRadioButton radioButtonFirst;
    private ToggleRadioButton radioButtonAgain;
    private ToggleRadioButton radioButtonAll;
    private ToggleRadioButton radioButtonSome;
    private RadioGroup radioGroupBuy;
    private RadioGroup radioGroupPay;
    private ToggleRadioButton radioButtonMail;
    private ToggleRadioButton radioButtonFemail;
    private RadioGroup radioGroupSex;
    private EditText etUserName;
    private EditText edLinkName;
    private TextView etPhone;
    private EditText etCompleteOne;
    private EditText etCompleteTwo;
    private ImageView completeOneDelete;
    private ImageView completeTwoDelete;
    private ImageView linkNameDelete;
    private LinearLayout rbtSaveAdd;
    private ImageView userNameDelete;
    private ImageView phoneDelete;
    private RelativeLayout rl_personal_sex;
    private RelativeLayout rl_company_name;
    private RelativeLayout rl_company_sex;
    private LinearLayout rl_company_landline;
    private TextView tv_thread_creat_time;
    private TextView tv_user_come;
    private RelativeLayout rl_coustomer_type;
    private TextView tv_customer_type;
    private RelativeLayout rl_buy_car_time;
    private TextView tv_buy_car_time;
    private EditText et_custel;
    private RelativeLayout rl_car_index;
    private TextView tvCarSelect;
    private ToggleRadioButton radioButtonReplace;
    private ImageView iv_remark_delete;
    private EditText etRemark;
    private TextView tv_length;
    private RadioGroup radioGroupLinkSex;
    private ToggleRadioButton radioButtonLinkMail;
    private ToggleRadioButton radioButtonLinkFemail;
    /**
     * Dictionary entries for the sex, payment-type and buy-type groups. They stay null until
     * doBusiness or a presenter callback fills them, and each radio listener checks for null
     * before looking up a code.
     */
    private List<Dict_data_TCCodeBean> sexData;
    private List<Dict_data_TCCodeBean> payTypeData;
    private List<Dict_data_TCCodeBean> buyTypeData;
    private String createdTime;
    /**
     * Lead passed in the launching Bundle. It is used only to prefill the form and is never sent
     * back.
     */
    private ThreadDetailsBean.DataBean data;
    /**
     * buyType, paymentMethod and gender are assigned only inside the radio-group listeners in
     * initView, so they stay null until a button in the matching group gets checked.
     */
    private String buyType;
    private String gender;
    private String clueSourceStatus;
    private String clueTwoSourceStatus;
    private String clueSourceOne = "";
    private String clueSourceTwo = "";
    /**
     * Lead id from the launching Bundle. It drives the details request in doBusiness, is copied
     * into clueRecordId on save, and is passed on to the details screen after a successful edit.
     */
    private String clueRecordId1;
    /**
     * Lead loaded from the server. initdata refuses to save while this is null because the record
     * version comes only from here.
     */
    private ThreadDetailsBean.DataBean dataBean;
    private String clueRecordId;
    private String comeDate;
    private String competitor1;
    private String competitor2;
    private String contactName;
    private String customerName;
    private String customerType;
    /**
     * Customer-type entry returned by the picker. When it is non-null, its code id replaces the
     * customerType loaded with the lead.
     */
    private Dict_data_TCCodeBean customerTypeData;
    private String expectSaleTime;//预计购车时间
    private String headUrl;//头像Url
    private String inteBrand;//意向品牌
    private String intentCarName;//意向车名
    private String mobilePhone;
    private String nextContactDate;//下次沟通日期
    private String nextContinueRemark;//下次沟通备注
    private String nextTrackMode;//下次跟踪方式
    private String nextTrackType;//下次跟踪类型
    private String paymentMethod;//付款方式
    /**
     * Copied from dataBean on every save and sent with the edit, so the submitted version is
     * always the one from the last details load.
     */
    private int recordVersion;//线索版本号
    private String remark;//备注
    /**
     * Label of the picked customer type. It is null until the picker returns, and only then does
     * initdata apply the rule that non-private customers need a contact name.
     */
    private String type;
    /**
     * Request code for the customer-type picker; the car picker uses request code 0, and
     * onActivityResult tells them apart by these values.
     */
    private final int CUSTOMER_TYPE = 100;
    private String cusTel;
    private String inteCarType;
    private String inteCarSeries;
    private String inteInColour;
    private String inteOutColour;
    private SeriesBean seriesBean;
    /**
     * Collects the series, model and exterior-colour ids chosen in the car picker under fixed
     * keys; the inner-colour id goes only into intentInnerColorId.
     */
    private Map<String,String> intentMap = new HashMap<>();
    private String intentSeriesId;
    private String intentModelId;
    private String intentOutColorId;
    private String intentInnerColorId;
    private CarTypeBean carTypeBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    private CarTypeInnerColorBean carTypeInnerColorBean;


    /**
     * Shared by every text field it is attached to. InputFilter semantics apply: returning ""
     * discards the whole inserted chunk, and returning null keeps it unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        // Matches any character in the listed ranges; the toast text says such input (emoji) is
        // not supported.
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            Matcher matcher = enjoy.matcher(source);
            // find() scans the whole inserted source, so a paste that contains one matching
            // character is rejected as a whole, not only that character.
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }

    };

    @Override
    protected EditThreadPresentImp getPresenter() {
        // Builds the presenter with this activity as its view, so presenter results come back
        // through the IEditThreadView callbacks below.
        return new EditThreadPresentImp(this);
    }

    @Override
    public void initParam(Bundle arg) {
        // A missing Bundle leaves every lead field null, which later skips initData in initView
        // and the details request in doBusiness.
        if (arg != null) {
            clueRecordId1 = arg.getString("clueRecordId");
            clueSourceStatus = arg.getString("clueSourceStatus");
            clueTwoSourceStatus = arg.getString("clueTwoSourceStatus");
            createdTime = arg.getString("createdTime");
            // The lead is read as a Serializable extra, so the cast only holds when the caller put
            // a ThreadDetailsBean.DataBean under "data".
            data = (ThreadDetailsBean.DataBean) arg.getSerializable("data");

        }

    }

    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.edit_thread));
        //性别
        radioGroupSex = (RadioGroup) findViewById(R.id.radio_group_sex);
        radioButtonMail = (ToggleRadioButton) findViewById(R.id.radio_button_mail);
        radioButtonFemail = (ToggleRadioButton) findViewById(R.id.radio_button_femail);
        rbtSaveAdd = (LinearLayout) findViewById(R.id.rbt_save_add);
        iv_remark_delete = (ImageView) findViewById(R.id.iv_remark_delete);
        tv_length = (TextView) findViewById(R.id.tv_length);
        // Maps the checked button to a sex code by finding the dictionary entry whose Chinese
        // description is "男" or "女". If sexData has not loaded yet, the checked state changes but
        // gender keeps its old value.
        radioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_mail:
                    if(sexData!=null){
                        for (int i = 0; i <sexData.size() ; i++) {
                            // The loop keeps going after a match, so if several entries share the
                            // description the last one's code id wins.
                            if(sexData.get(i).getCodeCnDesc().equals("男")){
                                gender = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                case R.id.radio_button_femail:
                    if(sexData!=null){
                        for (int i = 0; i <sexData.size() ; i++) {
                            if(sexData.get(i).getCodeCnDesc().equals("女")){
                                gender = sexData.get(i).getCodeId();

                            }
                        }
                    }
                    break;
            }

        });
        //联系人性别
        radioGroupLinkSex = (RadioGroup) findViewById(R.id.radio_group_link_sex);
        radioButtonLinkMail = (ToggleRadioButton) findViewById(R.id.radio_button_link_mail);
        radioButtonLinkFemail = (ToggleRadioButton) findViewById(R.id.radio_button_link_femail);
        // Checking the first button here runs before the listener below is attached, so it sets no
        // gender code.
        radioGroupLinkSex.check(R.id.radio_button_link_mail);
        radioGroupLinkSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_link_mail:
                    if(sexData!=null){
                        for (int i = 0; i <sexData.size() ; i++) {
                            if(sexData.get(i).getCodeCnDesc().equals("男")){
                                gender = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                case R.id.radio_button_link_femail:
                    if(sexData!=null){
                        for (int i = 0; i <sexData.size() ; i++) {
                            if(sexData.get(i).getCodeCnDesc().equals("女")){
                                gender = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
            }

        });

        //购车类型
        radioGroupBuy = (RadioGroup) findViewById(R.id.radio_group_buy);
        radioButtonFirst = (ToggleRadioButton) findViewById(R.id.radio_button_first);
        radioButtonAgain = (ToggleRadioButton) findViewById(R.id.radio_button_again);
        radioButtonReplace = (ToggleRadioButton) findViewById(R.id.radio_button_replace);


        // Picks buy-type codes by list position, not by code id: first button gives entry 0,
        // second entry 1, third entry 2. This needs buyTypeData to hold at least three entries in
        // the same order as the button labels set in doBusiness.
        radioGroupBuy.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_first:
                    if(buyTypeData!=null){
                        buyType = buyTypeData.get(0).getCodeId();
                    }
                    break;
                case R.id.radio_button_again:
                    if(buyTypeData!=null){
                        buyType = buyTypeData.get(1).getCodeId();
                    }
                    break;
                case R.id.radio_button_replace:
                    if(buyTypeData!=null){
                        buyType = buyTypeData.get(2).getCodeId();
                    }
                    break;
            }

        });

        radioGroupPay = (RadioGroup) findViewById(R.id.radio_group_pay);
        radioButtonSome = (ToggleRadioButton) findViewById(R.id.radio_button_some);
        radioButtonAll = (ToggleRadioButton) findViewById(R.id.radio_button_all);
        // Payment buttons are mapped by matching the Chinese descriptions "全款" and "按揭", while
        // doBusiness labels them by the code ids "02" and "01". Both stay in step only if the
        // dictionary pairs those ids with those descriptions.
        radioGroupPay.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_all:
                    if(payTypeData!=null){
                        for (int i = 0; i < payTypeData.size(); i++) {
                            if(payTypeData.get(i).getCodeCnDesc().equals("全款")){
                                paymentMethod = payTypeData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                case R.id.radio_button_some:
                    if(payTypeData!=null){
                        for (int i = 0; i < payTypeData.size(); i++) {
                            if(payTypeData.get(i).getCodeCnDesc().equals("按揭")){
                                paymentMethod = payTypeData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
            }

        });
        //client_user_name
        etUserName = (EditText) findViewById(R.id.et_user_name);
        // The same limit of 15 characters is used for the customer name, contact name and both
        // competitor fields.
        int maxLength = 15;
        // The emoji filter runs before the length filter, so rejected characters never count
        // against the limit.
        etUserName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(maxLength)});
        userNameDelete = (ImageView) findViewById(R.id.user_name_delete);
        etUserName.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the field has text; the same pattern repeats for
                // the contact name, competitor and remark fields.
                if (editable.length() == 0) {
                    userNameDelete.setVisibility(View.GONE);
                } else {
                    userNameDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        edLinkName = (EditText) findViewById(R.id.ed_link_name);
        edLinkName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(maxLength)});
        linkNameDelete = (ImageView) findViewById(R.id.link_name_delete);
        edLinkName.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    linkNameDelete.setVisibility(View.GONE);
                } else {
                    linkNameDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        // The phone field is a TextView and its watcher does nothing, so phoneDelete's visibility
        // is never toggled here.
        etPhone = (TextView) findViewById(R.id.et_phone);
        phoneDelete = (ImageView) findViewById(R.id.phone_delete);
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        etCompleteOne = (EditText) findViewById(R.id.et_complete_one);
        etCompleteOne.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(maxLength)});
        completeOneDelete = (ImageView) findViewById(R.id.complete_one_delete);
        etCompleteOne.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    completeOneDelete.setVisibility(View.GONE);
                } else {
                    completeOneDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        etCompleteTwo = (EditText) findViewById(R.id.et_complete_two);
        etCompleteTwo.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(maxLength)});
        completeTwoDelete = (ImageView) findViewById(R.id.complete_two_delete);
        etCompleteTwo.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    completeTwoDelete.setVisibility(View.GONE);
                } else {
                    completeTwoDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        etRemark = (EditText) findViewById(R.id.et_remark);
        // The remark allows 200 characters, matching the counter text built below.
        int max = 200;
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(max)});
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left, not the characters used; for example, a 38-character
                // remark displays "162/200". It reads the field's current text instead of the
                // callback arguments.
                int count1 = 200 - etRemark.getText().toString().length();
                tv_length.setText(count1 + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    iv_remark_delete.setVisibility(View.GONE);
                } else {
                    iv_remark_delete.setVisibility(View.VISIBLE);
                }

            }
        });


        rl_company_name = (RelativeLayout) findViewById(R.id.rl_company_name);
        rl_company_sex = (RelativeLayout) findViewById(R.id.rl_company_sex);
        rl_company_landline = (LinearLayout) findViewById(R.id.rl_company_landline);
        rl_personal_sex = (RelativeLayout) findViewById(R.id.rl_personal_sex);
        // Default layout shows the private-customer gender row and hides the company name, gender
        // and landline rows until the customer type is known.
        rl_personal_sex.setVisibility(View.VISIBLE);
        rl_company_name.setVisibility(View.GONE);
        rl_company_sex.setVisibility(View.GONE);
        rl_company_landline.setVisibility(View.GONE);


        tv_thread_creat_time = (TextView) findViewById(R.id.tv_thread_creat_time);
        tv_user_come = (TextView) findViewById(R.id.tv_user_come);
        rl_coustomer_type = (RelativeLayout) findViewById(R.id.rl_coustomer_type);
        tv_customer_type = (TextView) findViewById(R.id.tv_customer_type);
        et_custel = (EditText) findViewById(R.id.et_custel);
        rl_buy_car_time = (RelativeLayout) findViewById(R.id.rl_buy_car_time);
        tv_buy_car_time = (TextView) findViewById(R.id.tv_buy_car_time);
        rl_car_index = (RelativeLayout) findViewById(R.id.rl_car_index);
        tvCarSelect = (TextView) findViewById(R.id.tv_car_select);
        // Prefills from the intent only when the lead, its creation time and its second source
        // status were all supplied; otherwise the form waits for the server details.
        if (data != null && createdTime != null && clueTwoSourceStatus != null) {
            initData();
        }


    }

    /**
     * Fills the form from the intent lead. The creation time is shown as passed in, while
     * getThreadDetailsSuccess formats a timestamp instead; radio selection for this path happens
     * in doBusiness.
     */
    private void initData() {
        tv_thread_creat_time.setText(createdTime);
        // The source line is built as "first-level name/second-level name", each looked up in the
        // local code table by its dictionary type.
        String clueTwoSourceStatusName = getCodeName("CONTACTROAD2", clueTwoSourceStatus);
        String clue_source_name = getCodeName("CONTACTROAD", clueSourceStatus);
        tv_user_come.setText(clue_source_name + "/" + clueTwoSourceStatusName);
        customerType = data.getCustomerType();
        String customerTypeName = getCodeName("CUSCLASS", customerType);
        // Only the exact dictionary name "私人" (private) shows the personal layout; any other name,
        // including a failed lookup, shows the company rows.
        if (customerTypeName.equals("私人")) {
            rl_personal_sex.setVisibility(View.VISIBLE);
            rl_company_name.setVisibility(View.GONE);
            rl_company_sex.setVisibility(View.GONE);
            rl_company_landline.setVisibility(View.GONE);
        } else {
            rl_personal_sex.setVisibility(View.GONE);
            rl_company_name.setVisibility(View.VISIBLE);
            rl_company_sex.setVisibility(View.VISIBLE);
            rl_company_landline.setVisibility(View.VISIBLE);
        }
        tv_customer_type.setText(customerTypeName);
        // Car codes are kept in fields so that saving without opening the car picker sends the
        // lead's current intended car unchanged.
        etUserName.setText(data.getCustomerName());
        etPhone.setText(data.getMobilePhone());
        if (data.getContactName() != null) {
            edLinkName.setText(data.getContactName());
        }
        if (data.getCusTel() != null) {
            et_custel.setText(data.getCusTel());
        }
        tvCarSelect.setText(data.getIntentCarName());
        inteCarType = data.getInteCarType();
        inteCarSeries = data.getInteCarSeries();
        inteInColour = data.getInteInColour();
        inteOutColour = data.getInteOutColour();
        // The purchase date arrives as a timestamp string and is shown in the format produced by
        // DateUtil.stampToDate1; dateToStamp1 converts it back on save.
        if (data.getPreBuyDate() != null) {
            String preBuyDate = data.getPreBuyDate();
            String s = DateUtil.stampToDate1(preBuyDate);
            tv_buy_car_time.setText(s);
        }
        if (data.getCompetitor1() != null) {
            etCompleteOne.setText(data.getCompetitor1());
        }
        if (data.getCompetitor2() != null) {
            etCompleteTwo.setText(data.getCompetitor2());
        }
        if (data.getRemark() != null) {
            etRemark.setText(data.getRemark());
        }

    }

    @Override
    public void onViewClick(View v) {
        // Dispatches clicks by view id. initListener registers this activity on each of these
        // views, so a new clickable view needs both a case here and a registration there.
        switch (v.getId()) {


            // The save button validates the form and submits it; the name initdata differs from
            // initData, which only prefills the form.
            case R.id.rbt_save_add:
                initdata();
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
            case R.id.rl_coustomer_type:
                Bundle arg = new Bundle();
                arg.putString("data_dict_type", "CUSCLASS");
                // Opens the picker on the "CUSCLASS" dictionary, and the chosen entry comes back
                // in onActivityResult under CUSTOMER_TYPE.
                startActivityForResult(CustomerTypeActivity.class, arg, CUSTOMER_TYPE);
                break;
            case R.id.rl_buy_car_time:
                timePiceker();
                break;
            case R.id.rl_car_index:
                Intent intent = new Intent(this, CarSeriesActivity.class);
                // Request code 0 is what onActivityResult uses to recognise the car series result.
                startActivityForResult(intent,0);
                break;
            case R.id.iv_remark_delete:
                etRemark.setText("");
                break;

        }
    }

    @Override
    public void initListener() {
        // Binds every clickable view to this activity; phoneDelete is bound even though its
        // visibility is never changed in this class.
        rbtSaveAdd.setOnClickListener(this);
        userNameDelete.setOnClickListener(this);
        linkNameDelete.setOnClickListener(this);
        completeOneDelete.setOnClickListener(this);
        phoneDelete.setOnClickListener(this);
        completeTwoDelete.setOnClickListener(this);
        rl_coustomer_type.setOnClickListener(this);
        rl_buy_car_time.setOnClickListener(this);
        rl_car_index.setOnClickListener(this);
        iv_remark_delete.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {


        // Only an incoming lead id triggers the server load, and saving depends on it because it
        // is the only path that sets dataBean.
        if (null != clueRecordId1) {
            showLoadDialog(this);
            presenter.getThreadDetails(clueRecordId1);
        }

        // Sex labels come from the local code table when it has "SEX" rows; otherwise the
        // presenter fetches them and selectSexSuccess sets the labels.
        int size = SqlLiteUtil.getTcCodeListByType(this, "SEX").size();
        if (size > 0) {
            // Both the customer and contact gender buttons receive the same dictionary
            // descriptions, which the preselection below compares against.
            sexData = SqlLiteUtil.getTcCodeListByType(this, "SEX");
            for (int i = 0; i <sexData.size() ; i++) {
                if(sexData.get(i).getCodeCnDesc().equals("男")){
                    radioButtonMail.setText(sexData.get(i).getCodeCnDesc());
                    radioButtonLinkMail.setText(sexData.get(i).getCodeCnDesc());
                }else if(sexData.get(i).getCodeCnDesc().equals("女")){
                    radioButtonFemail.setText(sexData.get(i).getCodeCnDesc());
                    radioButtonLinkFemail.setText(sexData.get(i).getCodeCnDesc());
                }
            }
        }else {
            presenter.selectSex("SEX");
        }


        // Payment labels follow the same pattern: local rows when present, else a presenter
        // request answered by selectPayTypeSuccess. Code "02" labels radioButtonSome and "01"
        // labels radioButtonAll.
        int size1 = SqlLiteUtil.getTcCodeListByType(this, "PAYTYPE").size();
        if (size1 > 0) {
            payTypeData = SqlLiteUtil.getTcCodeListByType(this, "PAYTYPE");
            for (int i = 0; i < payTypeData.size(); i++) {
                if(payTypeData.get(i).getCodeId().equals("02")){
                    radioButtonSome.setText(payTypeData.get(i).getCodeCnDesc());
                }else if(payTypeData.get(i).getCodeId().equals("01")){
                    radioButtonAll.setText(payTypeData.get(i).getCodeCnDesc());
                }
            }
        }else {
            presenter.selectPayType("PAYTYPE");
        }


        // Buy-type labels come only from the local table; when it has no "BuyType" rows the
        // buttons keep their layout text and buyTypeData stays null.
        int size2 = SqlLiteUtil.getTcCodeListByType(this, "BuyType").size();
        if (size2 > 0) {
            buyTypeData = SqlLiteUtil.getTcCodeListByType(this, "BuyType");
            for (int i = 0; i < buyTypeData.size(); i++) {
                if(buyTypeData.get(i).getCodeId().equals("01")){
                    radioButtonFirst.setText(buyTypeData.get(i).getCodeCnDesc());
                }else if(buyTypeData.get(i).getCodeId().equals("02")){
                    radioButtonAgain.setText(buyTypeData.get(i).getCodeCnDesc());
                }else if(buyTypeData.get(i).getCodeId().equals("03")){
                    radioButtonReplace.setText(buyTypeData.get(i).getCodeCnDesc());
                }
            }
        }

        // Labels longer than four characters get a fixed width of 300 pixels; for example, a
        // five-character label widens that button while a four-character one keeps its layout
        // width.
        if(radioButtonFirst.getText().toString().length()>4){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButtonFirst.getLayoutParams();
            int width = 300;
            params.width = width;
            radioButtonFirst.setLayoutParams(params);
        }
        if(radioButtonAgain.getText().toString().length()>4){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButtonAgain.getLayoutParams();
            int width = 300;
            params.width = width;
            radioButtonAgain.setLayoutParams(params);
        }
        if(radioButtonReplace.getText().toString().length()>4){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButtonReplace.getLayoutParams();
            int width = 300;
            params.width = width;
            radioButtonReplace.setLayoutParams(params);
        }



        // For the intent path, preselects buttons by turning each stored code into its dictionary
        // name and comparing it with the button labels. Checking a button fires the group
        // listener, which is what fills buyType, paymentMethod and gender.
        if (data != null) {

            String buyTypeName = getCodeName("BuyType", data.getBuyType());
            if (buyTypeName.equals(radioButtonFirst.getText().toString())) {
                radioButtonFirst.setChecked(true);
            } else if (buyTypeName.equals(radioButtonAgain.getText().toString())) {
                radioButtonAgain.setChecked(true);
            } else if (buyTypeName.equals(radioButtonReplace.getText().toString())) {
                radioButtonReplace.setChecked(true);
            }


            String payTypeName = getCodeName("PAYTYPE", data.getPaymentMethod());
            if (payTypeName.equals(radioButtonSome.getText().toString())) {
                radioButtonSome.setChecked(true);
            } else if (payTypeName.equals(radioButtonAll.getText().toString())) {
                radioButtonAll.setChecked(true);
            }


            // One gender code checks both the customer and the contact buttons, so both groups
            // show the same selection after prefill.
            String sexName = getCodeName("SEX", data.getGender());
            if (sexName.equals(radioButtonMail.getText().toString())) {
                radioButtonMail.setChecked(true);
                radioButtonLinkMail.setChecked(true);

            } else if (sexName.equals(radioButtonFemail.getText().toString())) {
                radioButtonFemail.setChecked(true);
                radioButtonLinkFemail.setChecked(true);
            }

        }

    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a centred alert:
     * contact name, landline, customer name, customer type, mobile number, loaded details. Nothing
     * is sent unless every check passes, and fields assigned before a failed check keep their new
     * values.
     */
    private void initdata() {
        // Lead id and both source statuses are sent as received from the intent, not as returned
        // by the details request.
        clueRecordId = clueRecordId1;
        clueSourceOne = clueSourceStatus;
        clueSourceTwo = clueTwoSourceStatus;
        comeDate = "";//来店日期暂未给
        String competitor1Text = etCompleteOne.getText().toString();
        String competitor2Text = etCompleteTwo.getText().toString();
        // An empty competitor box is sent as an empty string.
        if (competitor1Text.length() != 0) {
            competitor1 = competitor1Text;

        } else {
            competitor1 = "";
        }
        if (competitor2Text.length() != 0) {
            competitor2 = competitor2Text;

        } else {
            competitor2 = "";
        }
        String contactNameText = edLinkName.getText().toString();
        // A contact name is required only after the customer-type picker has returned a
        // non-private type; a company type loaded from the lead does not set type.
        if (type != null && !type.equals("私人")) {
            if (contactNameText.length() == 0) {
                UIUtils.alertCenterMsg(this, "联系人名称不能为空,请填写完成后再保存");
                return;

            }
        }
        contactName = contactNameText;
        String cusTelText = et_custel.getText().toString();
        // The landline is optional, but a non-empty value must pass Util.isGuPhone or saving
        // stops.
        if (cusTelText.length()==0){
            cusTel="";
        }else {
            cusTel=cusTelText;
            if(!Util.isGuPhone(cusTelText)){
                UIUtils.alertCenterMsg(this, "请输入正确固定电话号");
                return;
            }
        }

        String customerNameText = etUserName.getText().toString();
        if (customerNameText.length() == 0) {
            UIUtils.alertCenterMsg(this, "客户名称不能为空,请填写完成后再保存");
            return;

        } else {
            customerName = customerNameText;
        }
        // With no picker result, the check only stops saving while the label still shows "请选择";
        // otherwise the customerType loaded with the lead is kept.
        if (customerTypeData == null) {
            if (tv_customer_type.getText().toString().equals("请选择")) {
                UIUtils.alertCenterMsg(this, "客户类型不能为空,请填写完成后再保存");
                return;

            }
        }
        if (customerTypeData != null) {
            customerType = customerTypeData.getCodeId();
        }


        String preBuyDate = tv_buy_car_time.getText().toString();






        String time1 = null;
        try {
            // Converts the displayed date back to a timestamp string; a null result is sent as "".
            // If parsing throws, the exception is only printed and expectSaleTime keeps its
            // previous value.
            time1 = DateUtil.dateToStamp1(preBuyDate);
            if(time1!=null){
                expectSaleTime = time1;
            }else {
                expectSaleTime = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Avatar, brand, car name and the next-contact fields are always sent as empty strings
        // from this screen.
        headUrl = "";
        inteBrand = "";
        intentCarName = "";
        String mobilePhoneText = etPhone.getText().toString();
        // The format check is computed before the empty check, but an empty number hits the
        // "cannot be empty" alert first because that branch returns earlier.
        boolean isMobileNO = Util.isMobileNO(mobilePhoneText);
        if (mobilePhoneText.length() == 0) {
            UIUtils.alertCenterMsg(this, "联系方式不能为空,请填写完成后再保存");
            return;

        } else {
            mobilePhone =mobilePhoneText;
        }
        if (!isMobileNO) {
            UIUtils.alertCenterMsg(this, "请输入正确手机号");
            return;
        }


        nextContactDate = "";//下次沟通
        nextContinueRemark = "";
        nextTrackMode = "";
        nextTrackType = "";
        // Saving needs the server details, because recordVersion is taken only from dataBean.
        if (dataBean == null) {
            UIUtils.alertCenterMsg(this, "数据未加载完成,请稍后再试");
            return;
        }
        recordVersion = dataBean.getRecordVersion();
        String remarkText = etRemark.getText().toString();
        if (remarkText.length() != 0) {
            remark = remarkText;

        } else {
            remark = "";
        }


        // Copies every collected field into the request bean. The car codes come from the last
        // prefill or car-picker result, and gender is whichever gender group changed last.
        EditThreadBean editThreadBean = new EditThreadBean();
        editThreadBean.setBuyType(buyType);
        editThreadBean.setClueRecordId(clueRecordId);
        editThreadBean.setClueSourceTwo(clueSourceTwo);
        editThreadBean.setClueSourceOne(clueSourceOne);
        editThreadBean.setComeDate(comeDate);
        editThreadBean.setCompetitor1(competitor1);
        editThreadBean.setCompetitor2(competitor2);


        editThreadBean.setContactName(contactName);
        editThreadBean.setCusTel(cusTel);
        editThreadBean.setCustomerName(customerName);
        editThreadBean.setCustomerType(customerType);
        editThreadBean.setExpectSaleTime(expectSaleTime);
        editThreadBean.setGender(gender);
        editThreadBean.setHeadUrl(headUrl);
        editThreadBean.setInteBrand(inteBrand);
        editThreadBean.setInteCarSeries(inteCarSeries);
        editThreadBean.setInteCarType(inteCarType);
        editThreadBean.setInteInColour(inteInColour);
        editThreadBean.setInteOutColour(inteOutColour);
        editThreadBean.setIntentCarName(intentCarName);
        editThreadBean.setMobilePhone(mobilePhone);
        editThreadBean.setNextContactDate(nextContactDate);
        editThreadBean.setNextContinueRemark(nextContinueRemark);
        editThreadBean.setNextTrackMode(nextTrackMode);
        editThreadBean.setNextTrackType(nextTrackType);
        editThreadBean.setPaymentMethod(paymentMethod);
        editThreadBean.setRecordVersion(recordVersion);
        editThreadBean.setRemark(remark);

        // The loading dialog shown here is closed in editThreadSuccess or editThreadFail.
        showLoadDialog(this);
        presenter.editThread(editThreadBean);


    }

    /**
     * Handles both pickers. Cancelled results and results without data are ignored, so the earlier
     * selection stays in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case CUSTOMER_TYPE://客户类型选择回调
                // The extra is cast without a null check, so the picker must return a
                // Dict_data_TCCodeBean under "DataDictPojo".
                customerTypeData = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                type = customerTypeData.getCodeCnDesc();
                tv_customer_type.setText(type);
                // Applies the same private-versus-company row switch as the prefill paths, using
                // the picked label.
                if (type.equals("私人")) {
                    rl_personal_sex.setVisibility(View.VISIBLE);
                    rl_company_name.setVisibility(View.GONE);
                    rl_company_sex.setVisibility(View.GONE);
                    rl_company_landline.setVisibility(View.GONE);
                } else {
                    rl_personal_sex.setVisibility(View.GONE);
                    rl_company_name.setVisibility(View.VISIBLE);
                    rl_company_sex.setVisibility(View.VISIBLE);
                    rl_company_landline.setVisibility(View.VISIBLE);
                }
                break;
            // Car series result. "anyway" marks a "not limited" choice, and "come" names the
            // deepest level picked. Each branch sets the series code and clears the levels below
            // the chosen one to "".
            case 0:
                String anyway = data.getStringExtra("anyway");
                String come = data.getStringExtra("come");
                //更新当前的车系
                seriesBean = (SeriesBean) data.getSerializableExtra("series_bean");
                // The series bean is read before any branch and used in all of them, so every car
                // result must carry "series_bean".
                intentSeriesId = String.valueOf(seriesBean.getType());
                intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));
                if (!TextUtils.isEmpty(anyway)) {
                    // "车型不限" (any model) keeps only the series: the label becomes the series name
                    // and model and both colours are cleared.
                    if (anyway.equals("车型不限")) {//车型不限
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()));

                        inteCarSeries = seriesBean.getCodeId();
                        inteCarType = "";
                        inteInColour = "";
                        inteOutColour = "";
                    } else if (anyway.equals("外饰色不限")) {//外饰色不限列表
                        carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                        inteCarSeries = seriesBean.getCodeId();
                        inteCarType = carTypeBean.getCodeId();
                        inteInColour = "";
                        inteOutColour = "";
                    } else if (anyway.equals("内饰颜色不限")) {//内饰颜色不限列表
                        carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                        intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                        intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                        inteCarSeries = seriesBean.getCodeId();
                        inteCarType = carTypeBean.getCodeId();
                        inteInColour = "";
                        inteOutColour = carTypeOutColorBean.getCodeId();
                    }
                } else if ("CarTypeBean".equals(come)) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();
                    inteInColour = "";
                    inteOutColour = "";
                } else if ("CarTypeOutColorBean".equals(come)) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                    intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();
                    inteInColour = "";
                    inteOutColour = carTypeOutColorBean.getCodeId();
                } else if ("CarInnerColorBean".equals(come)) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                    intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                    carTypeInnerColorBean = (CarTypeInnerColorBean) data.getSerializableExtra("car_color_bean");
                    intentInnerColorId = String.valueOf(carTypeInnerColorBean.getType());
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeInnerColorBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();
                    inteInColour = carTypeInnerColorBean.getCodeId();
                    inteOutColour = carTypeOutColorBean.getCodeId();
                }
                break;




        }
    }

    /**
     * Opens the details screen for the same lead id from the intent and finishes this activity, so
     * back navigation does not return to the edit form.
     */
    @Override
    public void editThreadSuccess() {
        closeLoadingDialog();
        showToast("保存成功");
        Bundle arg = new Bundle();
        arg.putString("id", clueRecordId1);
        startActivity(SaleThreadDetailsActivity.class, arg);
        finish();


    }

    /**
     * Only closes the dialog; the form keeps its values so the user can try again.
     */
    @Override
    public void editThreadFail() {
        closeLoadingDialog();

    }

    @Override
    public void selectSexSuccess(NormalListResult<Dict_data_TCCodeBean> result) {
        closeLoadingDialog();
        sexData = result.getData();
        for (int i = 0; i <sexData.size() ; i++) {
            if(sexData.get(i).getCodeCnDesc().equals("男")){
                radioButtonMail.setText(sexData.get(i).getCodeCnDesc());
            }else if(sexData.get(i).getCodeCnDesc().equals("女")){
                radioButtonFemail.setText(sexData.get(i).getCodeCnDesc());
            }
        }
    }

    @Override
    public void selectSexFail() {
        closeLoadingDialog();
    }

    @Override
    public void selectPayTypeSuccess(NormalListResult<Dict_data_TCCodeBean> result) {
        // Stores the fetched list so the payment listener can map labels to codes; labels use the
        // same "02"/"01" split as doBusiness.
        payTypeData = result.getData();
        for (int i = 0; i < payTypeData.size(); i++) {
            if(payTypeData.get(i).getCodeId().equals("02")){
                radioButtonSome.setText(payTypeData.get(i).getCodeCnDesc());
            }else if(payTypeData.get(i).getCodeId().equals("01")){
                radioButtonAll.setText(payTypeData.get(i).getCodeCnDesc());
            }
        }
    }

    @Override
    public void selectPayTypeFail() {

    }

    /**
     * Server-details path: stores the lead in dataBean, which enables saving, and refills every
     * view. It also preselects the radio groups, which depends on their labels already being set
     * from the dictionaries.
     */
    @Override
    public void getThreadDetailsSuccess(ThreadDetailsBean bean) {
        closeLoadingDialog();
        dataBean = bean.getData();
        // Creation time is formatted from the server timestamp with stampToDate2, unlike initData,
        // which shows the passed createdTime text as is.
        tv_thread_creat_time.setText(DateUtil.stampToDate2(dataBean.getCreatedAt()));
        String clueTwoSourceStatusName = getCodeName("CONTACTROAD2", dataBean.getClueTwoSourceStatus());
        String clue_source_name = getCodeName("CONTACTROAD", dataBean.getClueSourceStatus());
        tv_user_come.setText(clue_source_name + "/" + clueTwoSourceStatusName);
        customerType = dataBean.getCustomerType();
        String customerTypeName = getCodeName("CUSCLASS", customerType);
        if (customerTypeName.equals("私人")) {
            rl_personal_sex.setVisibility(View.VISIBLE);
            rl_company_name.setVisibility(View.GONE);
            rl_company_sex.setVisibility(View.GONE);
            rl_company_landline.setVisibility(View.GONE);
        } else {
            rl_personal_sex.setVisibility(View.GONE);
            rl_company_name.setVisibility(View.VISIBLE);
            rl_company_sex.setVisibility(View.VISIBLE);
            rl_company_landline.setVisibility(View.VISIBLE);
        }
        tv_customer_type.setText(customerTypeName);
        etUserName.setText(dataBean.getCustomerName());
        etPhone.setText(dataBean.getMobilePhone());
        if (dataBean.getContactName() != null) {
            edLinkName.setText(dataBean.getContactName());
        }
        if (dataBean.getCusTel() != null) {
            et_custel.setText(dataBean.getCusTel());
        }


        tvCarSelect.setText(dataBean.getIntentCarName());
        // Overwrites any car codes from the intent prefill, so the server values are what gets
        // saved unless the car picker is used afterwards.
        inteCarType = dataBean.getInteCarType();
        inteCarSeries = dataBean.getInteCarSeries();
        inteInColour = dataBean.getInteInColour();
        inteOutColour = dataBean.getInteOutColour();



        if (dataBean.getPreBuyDate() != null) {
            String preBuyDate = dataBean.getPreBuyDate();
            String s = DateUtil.stampToDate1(preBuyDate);
            tv_buy_car_time.setText(s);
        }
        if (dataBean.getCompetitor1() != null) {
            etCompleteOne.setText(dataBean.getCompetitor1());
        }
        if (dataBean.getCompetitor2() != null) {
            etCompleteTwo.setText(dataBean.getCompetitor2());
        }
        if (dataBean.getRemark() != null) {
            etRemark.setText(dataBean.getRemark());
        }

        // Same code-to-label matching as doBusiness; if a code's name matches no button label,
        // that group keeps its previous state and its code field is not updated.
        String buyTypeName = getCodeName("BuyType", dataBean.getBuyType());
        if (buyTypeName.equals(radioButtonFirst.getText().toString())) {
            radioButtonFirst.setChecked(true);
        } else if (buyTypeName.equals(radioButtonAgain.getText().toString())) {
            radioButtonAgain.setChecked(true);
        } else if (buyTypeName.equals(radioButtonReplace.getText().toString())) {
            radioButtonReplace.setChecked(true);
        }


        String payTypeName = getCodeName("PAYTYPE", dataBean.getPaymentMethod());
        if (payTypeName.equals(radioButtonSome.getText().toString())) {
            radioButtonSome.setChecked(true);
        } else if (payTypeName.equals(radioButtonAll.getText().toString())) {
            radioButtonAll.setChecked(true);
        }


        String sexName = getCodeName("SEX", dataBean.getGender());
        if (sexName.equals(radioButtonMail.getText().toString())) {
            radioButtonMail.setChecked(true);
            radioButtonLinkMail.setChecked(true);

        } else if (sexName.equals(radioButtonFemail.getText().toString())) {
            radioButtonFemail.setChecked(true);
            radioButtonLinkFemail.setChecked(true);
        }


    }

    @Override
    public void getThreadDetailsFail() {
        closeLoadingDialog();
    }


    /**
     * Looks up a dictionary entry's display name in the local code table by type and code; callers
     * compare the result with equals, so they expect a non-null name.
     */
    public String getCodeName(String code_type, String code) {
        return SqlLiteUtil.getTcNameByCode(this, code_type, code);
    }

    /**
     * Shows a year-month-day picker that cannot go before today or past the date returned by
     * DateUtil.getYear2100(), and writes the chosen date into the purchase-date label.
     */
    private void timePiceker() {

        TimePickerView pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted with getDataToString1 and compared with the current
                // time from getPresentTime2; a result of -1 leaves the label unchanged and shows
                // the "cannot be earlier than today" alert.
                String timeStr = DateUtil.getDataToString1(date);
                int compareDate = DateUtil.compareDate(timeStr, DateUtil.getPresentTime2());
                if (compareDate == -1) {
                    UIUtils.alertCenterMsg(EditThreadActivity.this, "预计购车日期不能小于当前日期");
                    return;
                }
                tv_buy_car_time.setText(timeStr);

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setRangDate(Calendar.getInstance(), DateUtil.getYear2100())
                .build();
        // The picker opens on the current moment, the earliest date its range allows.
        pvTime1.setDate(Calendar.getInstance());
        pvTime1.show();
    }

    @Override
    public int bindLayout() {
        // Layout whose view ids are looked up in initView and dispatched on in onViewClick.
        return R.layout.activity_edit_thread;
    }
}
