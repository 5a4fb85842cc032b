/*
 * Collects a new sales lead on one form screen, optionally prefilled from launch extras when the
 * lead comes from a chat conversion, and hands the checked fields to a follow-up screen. initView
 * reads the extras, binds the views and attaches listeners that turn radio choices into dictionary
 * code ids held in fields. doBusiness then loads those dictionaries from local SQLite tables or
 * asks the presenter for them, whose callbacks land in the methods near the end. Picker screens
 * return through onActivityResult and fill the car, source and customer-type fields. On save,
 * initdata validates the form in a fixed order, packs an EditThreadBean and opens
 * CreatSaleThreadFollowActivity; this screen forwards that screen's success result to its own
 * caller and finishes.
 */
package com.rallevio.dms.ui.activity;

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
import com.rallevio.dms.bean.CreatThreadBackBean;
import com.rallevio.dms.bean.EditThreadBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.presenter.ICreatThreadPresenter;
import com.rallevio.dms.presenter.impl.CreatThreadPresentImp;
import com.rallevio.dms.utils.CreatSaleThreadInstance;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.StringUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.utils.Util;
import com.galnovex.sh.common.views.IosAlertDialog;
import com.galnovex.sh.common.views.ToggleRadioButton;
import com.fenvilio.extend.bean.ChatUserInfoDataEntity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreatSaleThreadActivity extends BaseActivity<CreatThreadPresentImp> implements ICreatThreadPresenter.ICreatThreadView {
    /**
     * Points at the live screen from initView until onDestroy. onDestroy clears it only if it
     * still refers to this object, so a newer screen that has already replaced it keeps its
     * reference.
     */
    public static CreatSaleThreadActivity instance;
    private ToggleRadioButton radioButtonMail,radioButtonFemail,radioButtonFirst,radioButtonAgain,radioButtonReplace;
    private ToggleRadioButton radioButtonSome,radioButtonAll,radioButtonLinkMail,radioButtonLinkFemail;
    private LinearLayout rbtSaveAdd,rl_company_landline;
    private RadioGroup radioGroupSex,radioGroupLinkSex,radioGroupBuy,radioGroupPay;
    private EditText etUserName,edLinkName,etPhone,etCompleteOne,etCompleteTwo,etRemark,et_custel;
    private ImageView userNameDelete,linkNameDelete,completeOneDelete,phoneDelete,completeTwoDelete,iv_custel_num,iv_remark_delete;
    private RelativeLayout rlCarIndex,rlClientResource,rl_buy_car_time,rl_coustomer_type,rl_company_name,rl_company_sex,rl_personal_sex;
    private TextView tvCarSelect,tvUserCome,tv_right,tv_length,tv_customer_type,tv_buy_car_time;
    /**
     * Dictionary ids of the first and second source level sent on save. They start empty and are
     * filled either from the picker result or by matching the source text shown on screen.
     */
    private String clueSourceOne="",clueSourceTwo="";
    private String imClueRecordId = "";//微信转线索记录id
    private String  buyType,clueRecordId;
    private int recordVersion;
    private String comeDate;
    private String competitor1,competitor2,contactName,cusTel,customerName,customerType,expectSaleTime;
    private String gender,headUrl,inteBrand,inteCarSeries,inteCarType,inteInColour,inteOutColour,intentCarName;
    private String mobilePhone,nextContactDate,nextContinueRemark,nextTrackMode,nextTrackType,paymentMethod,remark;
    /**
     * Dictionary lists behind the radio groups. They stay null until doBusiness or a presenter
     * callback fills them, and each group listener skips its work while its list is null.
     */
    private List<Dict_data_TCCodeBean> sexData,buyTypeData,payTypeData;
    private String customerFrom;
    /**
     * Source levels returned by the picker for request code 1. initdata reads both ids only when
     * the second-level entry is set; otherwise it derives the ids from the text shown.
     */
    private Dict_data_TCCodeBean clientResourceData,clientResourceData2;
    /**
     * Customer type returned by its picker. While null, initdata resolves the type id by matching
     * the label shown in tv_customer_type.
     */
    private Dict_data_TCCodeBean customerTypeData;
    /**
     * Request codes for the customer-type picker and the follow-up screen. The car picker uses 0
     * and the source picker uses 1, so these values must stay clear of those two.
     */
    private final int CUSTOMER_TYPE = 100,CREAT_SALE_THREAD_FOLLOW = 101;
    private SeriesBean seriesBean;
    private CarTypeBean carTypeBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    private CarTypeInnerColorBean carTypeInnerColorBean;
    private ChatUserInfoDataEntity chatUserInfoData;
    /**
     * Set from the day gap between today and the expected purchase date: under 7 days gives H, 7
     * to 14 gives A, 15 to 29 gives B, and 30 or more gives C.
     */
    private String mIntentLevel = "";//线索级别
    /**
     * Description of the customer type picked on the other screen. It stays null until a pick, so
     * initdata enforces the contact name only after one; a local variable in initdata shadows this
     * field.
     */
    private String type;
    /**
     * Keyed copies of the getType values of the picked series, model and exterior colour, written
     * in onActivityResult alongside the matching id fields.
     */
    private Map<String,String> intentMap = new HashMap<>();
    private String intentSeriesId, intentModelId,intentOutColorId,intentInnerColorId;

    @Override
    protected CreatThreadPresentImp getPresenter() {
        // The presenter gets this screen as its view, so its results arrive in the
        // select...Success and ...Fail methods below.
        return new CreatThreadPresentImp(this);
    }

    /**
     * Prefill values read from the launching intent's extras in initView. Each stays null when its
     * extra is absent, and only non-null ones are copied into the form; cyxType is 0 without an
     * extra and 1 for a chat conversion.
     */
    private String cyxMobilePhone,cyxCustomerName,cyxSex,cyxIntentCarName,cyxInterestedSeries,cyxInterestedModels,cyxInterestedColor,cyxInterestedInColor,cyxExpectSaleTime;
    private int cyxType;



    @Override
    public void initView(View view) {
        // Reads every prefill extra before any view is bound. The values are applied at the end of
        // initView, once the fields exist.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                cyxMobilePhone = bundle.getString("mobilePhone");   //手机号
                cyxCustomerName = bundle.getString("customerName"); //客户姓名
                chatUserInfoData = (ChatUserInfoDataEntity) bundle.getSerializable("chatUserInfoData"); //微信用户信息
                cyxType = bundle.getInt("type");      //类别:1 微信聊天中转线索
                cyxExpectSaleTime = bundle.getString("expectSaleTime");            //预计购车时间
                cyxIntentCarName = bundle.getString("intentCarName");              //意向车型
                cyxInterestedSeries = bundle.getString("interestedSeries");            //互动车系
                cyxInterestedModels = bundle.getString("interestedModels");            //互动车型
                cyxInterestedColor = bundle.getString("interestedColor");              //互动车色(外饰颜色)
                cyxInterestedInColor = bundle.getString("interestedInColor");              //内饰颜色
                cyxSex = bundle.getString("sex");              //性别
            }
        }

        initTitleBar(getString(R.string.add_thread));
        radioGroupSex = (RadioGroup) findViewById(R.id.radio_group_sex);
        radioButtonMail = (ToggleRadioButton) findViewById(R.id.radio_button_mail);
        radioButtonFemail = (ToggleRadioButton) findViewById(R.id.radio_button_femail);

        rbtSaveAdd = (LinearLayout) findViewById(R.id.rbt_save_add);
        tvCarSelect = (TextView) findViewById(R.id.tv_car_select);
        rlClientResource = (RelativeLayout) findViewById(R.id.rl_client_resource);
        tvUserCome = (TextView) findViewById(R.id.tv_user_come);
        tv_length = (TextView) findViewById(R.id.tv_length);
        iv_remark_delete = (ImageView)findViewById(R.id.iv_remark_delete);
        tv_right = (TextView)findViewById(R.id.tv_right);

        // Publishes the running screen through the static field.
        instance = this;

        // The customer and contact gender groups both write the same gender field, so whichever
        // group changed last decides the value sent. Each branch scans sexData for the entry whose
        // description matches the button and keeps the code id of the last match.
        radioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.radio_button_mail:
                    if(sexData!=null){
                        for(int i=0;i<sexData.size();i++) {
                            if (sexData.get(i).getCodeCnDesc().equals("男")) {
                                gender = sexData.get(i).getCodeId();
                            }
                        }
                    }
                    break;
                case R.id.radio_button_femail:
                    if(sexData!=null) {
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
        radioButtonLinkMail = (ToggleRadioButton)findViewById(R.id.radio_button_link_mail);
        radioButtonLinkFemail = (ToggleRadioButton)findViewById(R.id.radio_button_link_femail);
        // The default is checked before the listener below is attached, so it does not fire. That
        // listener does nothing while sexData is null.
        radioGroupLinkSex.check(R.id.radio_button_link_mail);
        radioGroupLinkSex.setOnCheckedChangeListener((group, checkedId) -> {
            if (sexData == null) return;
            switch (checkedId){
                case R.id.radio_button_link_mail:
                    for(int i=0;i<sexData.size();i++) {
                        if (sexData.get(i).getCodeCnDesc().equals("男")) {
                            gender = sexData.get(i).getCodeId();
                        }
                    }
                    break;
                case R.id.radio_button_link_femail:
                    for(int i=0;i<sexData.size();i++) {
                        if (sexData.get(i).getCodeCnDesc().equals("女")) {
                            gender = sexData.get(i).getCodeId();
                        }
                    }
                    break;
            }
        });

        radioGroupBuy = (RadioGroup) findViewById(R.id.radio_group_buy);
        radioButtonFirst = (ToggleRadioButton) findViewById(R.id.radio_button_first);
        radioButtonAgain = (ToggleRadioButton) findViewById(R.id.radio_button_again);
        radioButtonReplace = (ToggleRadioButton) findViewById(R.id.radio_button_replace);
        // Maps each button to a fixed position in buyTypeData: first to index 0, second to 1,
        // third to 2. The order of the dictionary list therefore decides the ids, while doBusiness
        // sets the labels by code id.
        radioGroupBuy.setOnCheckedChangeListener((group, checkedId) -> {
            if (buyTypeData == null) return;
            switch (checkedId){
                case R.id.radio_button_first:
                    buyType = buyTypeData.get(0).getCodeId();
                    break;
                case R.id.radio_button_again:
                    buyType = buyTypeData.get(1).getCodeId();
                    break;
                case R.id.radio_button_replace:
                    buyType = buyTypeData.get(2).getCodeId();
                    break;
            }
        });
        radioGroupPay = (RadioGroup) findViewById(R.id.radio_group_pay);
        radioButtonSome = (ToggleRadioButton)findViewById(R.id.radio_button_some);
        radioButtonAll = (ToggleRadioButton)findViewById(R.id.radio_button_all);
        // Looks entries up by code id rather than by position: the first button takes the entry
        // with id 01 and the second the one with 02. If no entry has that id, paymentMethod keeps
        // its earlier value.
        radioGroupPay.setOnCheckedChangeListener((group, checkedId) -> {
            if (payTypeData == null) return;
            switch (checkedId){
                case R.id.radio_button_some:
                    for(int i=0;i<payTypeData.size();i++) {
                        if (payTypeData.get(i).getCodeId().equals("01")) {
                            paymentMethod = payTypeData.get(i).getCodeId();
                        }
                    }
                    break;
                case R.id.radio_button_all:
                    for(int i=0;i<payTypeData.size();i++) {
                        if (payTypeData.get(i).getCodeId().equals("02")) {
                            paymentMethod = payTypeData.get(i).getCodeId();
                        }
                    }
                    break;
            }
        });
        etUserName = findViewById(R.id.et_user_name);
        // Every text field gets the shared inputFilter plus a length cap, and the new array
        // replaces any filters set earlier. Names are capped at 15 characters.
        etUserName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)});
        userNameDelete = findViewById(R.id.user_name_delete);
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. The same pattern repeats for
                // the other fields below.
                if (s.length() == 0) {

                    userNameDelete.setVisibility(View.GONE);
                } else {

                    userNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        edLinkName = findViewById(R.id.ed_link_name);
        edLinkName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)});
        linkNameDelete = findViewById(R.id.link_name_delete);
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
        etPhone = findViewById(R.id.et_phone);
        phoneDelete = findViewById(R.id.phone_delete);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cap is 13 while the field is empty, so an 86 prefix plus an 11-digit number
                // fits; once the number reaches 11 characters the cap drops to 11.
                if (s.length() == 0) {
                    phoneDelete.setVisibility(View.GONE);
                    etPhone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(13)});
                } else {
                    String phoneNum = s.toString();
                    // Strips a leading 86 and writes the shorter text back, and that setText fires
                    // this watcher again with the new value. Example: 86 followed by 11 digits (13
                    // characters) becomes the 11-digit number.
                    if (phoneNum.startsWith("86")) {
                        phoneNum = phoneNum.substring(2, s.length());
                        etPhone.setText(phoneNum);
                    }
                    // Only an 11-character number is checked. A failed format check shows a
                    // message and returns before the clear icon is updated; a valid number goes to
                    // the presenter to look for an existing lead, answered in selectPhoneSuccss.
                    if (phoneNum.length() == 11) {
                        etPhone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(11)});
                        if (!Util.isMobileNO(phoneNum)) {
                            UIUtils.alertCenterMsg(CreatSaleThreadActivity.this, "请输入正确手机号");
                            return;
                        }
                        presenter.selectPhone(phoneNum);
                    }
                    phoneDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etCompleteOne = findViewById(R.id.et_complete_one);
        etCompleteOne.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)});
        completeOneDelete = findViewById(R.id.complete_one_delete);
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
        etCompleteTwo = findViewById(R.id.et_complete_two);
        etCompleteTwo.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)});
        completeTwoDelete = findViewById(R.id.complete_two_delete);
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
        etRemark = (EditText)findViewById(R.id.et_remark);
        // The 200 cap here matches the maximum used by the remaining-characters counter below.
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        rlCarIndex = (RelativeLayout) findViewById(R.id.rl_car_index);

        rl_coustomer_type = (RelativeLayout)findViewById(R.id.rl_coustomer_type);
        rl_company_name = (RelativeLayout)findViewById(R.id.rl_company_name);
        rl_company_sex = (RelativeLayout)findViewById(R.id.rl_company_sex);
        rl_company_landline = (LinearLayout)findViewById(R.id.rl_company_landline);
        rl_personal_sex = (RelativeLayout)findViewById(R.id.rl_personal_sex);
        // Starts in the personal-customer layout: the personal gender row is shown and the company
        // name, gender and landline rows are hidden. This matches the default customer type set at
        // the end of this method; onActivityResult swaps the rows when another type is picked.
        rl_personal_sex.setVisibility(View.VISIBLE);
        rl_company_name.setVisibility(View.GONE);
        rl_company_sex.setVisibility(View.GONE);
        rl_company_landline.setVisibility(View.GONE);
        et_custel = (EditText)findViewById(R.id.et_custel);
        iv_custel_num = (ImageView)findViewById(R.id.iv_custel_num);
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
        tv_customer_type = (TextView)findViewById(R.id.tv_customer_type);
        rl_buy_car_time = (RelativeLayout)findViewById(R.id.rl_buy_car_time);
        tv_buy_car_time = (TextView)findViewById(R.id.tv_buy_car_time);
        etRemark.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows how many of the 200 characters are left; for example, 50 typed characters
                // give 150/200.
                int max = 200;
                int number = etRemark.getText().toString().length();
                int remain = max - number;
                tv_length.setText(remain+"/200");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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

        // Prefill runs after the watchers are attached. Setting the phone therefore runs the phone
        // watcher and can start the presenter lookup for an 11-character number.
        if (cyxMobilePhone != null) etPhone.setText(cyxMobilePhone);
        if (cyxCustomerName != null) etUserName.setText(cyxCustomerName);

        /*  cyxType 1 聊天中转线索,客户来源取默认值     */
      if (cyxType == 1) {
          // For a chat conversion the source is fixed. It takes the first-level CONTACTROAD entry
          // with id 01 and, under it, the second-level entry with id 02, and shows them as
          // first/second in gray. initListener then leaves the source row without a click
          // listener, and initdata later parses this text back into ids.
          List<Dict_data_TCCodeBean> mList = SqlLiteUtil.getTcCodeListByType(this,"CONTACTROAD");
          if (mList.size() > 0) {
              for(int i = 0; i < mList.size(); i++){
                  if (mList.get(i).getCodeId().equals("01")){
                      List<Dict_data_TCCodeBean> mList2 = SqlLiteUtil.getSecondListByType(this,"CONTACTROAD2",mList.get(i).getCodeId());
                      if (mList2.size() > 0){
                          for(int j = 0; j < mList2.size(); j++){
                              if (mList2.get(j).getCodeId().equals("02")){
                                  tvUserCome.setText(mList.get(i).getCodeCnDesc()+"/"+mList2.get(j).getCodeCnDesc());
                                  tvUserCome.setTextColor(getResources().getColor(R.color.thread_text_gray));
                              }
                          }
                      }
                  }
              }
          }
      }
        // Copies the prefilled car codes straight into the fields sent on save. The display name
        // only goes to tvCarSelect, and save only checks that this label is not a placeholder.
        if (cyxIntentCarName != null) tvCarSelect.setText(cyxIntentCarName);          //意向车型
        if (cyxInterestedModels != null) inteCarType = cyxInterestedModels;           //车型
        if (cyxInterestedSeries != null) inteCarSeries = cyxInterestedSeries;         //车系
        if (cyxInterestedInColor != null)  inteInColour = cyxInterestedInColor;          //内饰颜色
        if (cyxInterestedColor != null)  inteOutColour = cyxInterestedColor;          //外饰颜色
        if (cyxExpectSaleTime != null) {
            tv_buy_car_time.setText(cyxExpectSaleTime);
            // Sets the lead level from the prefilled date with the same thresholds as the date
            // picker; for example, a gap of 20 days reported by DateUtil.dateDiff gives B.
            long mDay = DateUtil.dateDiff(DateUtil.getPresentTime2(),cyxExpectSaleTime,"yyyy-MM-dd");
            if (mDay < 7) mIntentLevel = "H";
            else if(mDay < 15 && mDay >= 7) mIntentLevel = "A";
            else if (mDay < 30 && mDay >= 15) mIntentLevel = "B";
            else if (mDay >= 30) mIntentLevel = "C";
        }
        if (cyxSex != null) {
            String sex = "";
            // Turns the code into its description through getCodeName and checks the matching
            // button, then finds the code id again by that description in the SEX table. If the
            // description matches neither button, no button is checked here and doBusiness checks
            // the first one by default.
            if ("男".equals(getCodeName("SEX",cyxSex))) {
                sex = "男";
                radioButtonMail.setChecked(true);
            }
            else if ("女".equals(getCodeName("SEX",cyxSex))) {
                sex = "女";
                radioButtonFemail.setChecked(true);
            }
            List<Dict_data_TCCodeBean>  mList = SqlLiteUtil.getTcCodeListByType(this,"SEX");
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getCodeCnDesc().equals(sex)) {
                    gender = mList.get(i).getCodeId();
                }
            }
        }

        // Shows the description of CUSCLASS id 01 as the starting customer type. initdata matches
        // this label back to an id when no type was picked.
        List<Dict_data_TCCodeBean>  mList = SqlLiteUtil.getTcCodeListByType(this,"CUSCLASS");
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getCodeId().equals("01")) {
                tv_customer_type.setText(mList.get(i).getCodeCnDesc());
            }
        }

    }


    @Override
    public void onViewClick(View view) {
        // Handles the clicks registered in initListener. The source row's case runs only when
        // cyxType is not 1, because only then does the row get a listener.
        switch (view.getId()) {
            case R.id.rbt_save_add://保存并创建信息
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
                // Clearing the phone also restores the 13-character cap, since the watcher may
                // have lowered it to 11.
                etPhone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(13)});
                break;
            case R.id.complete_one_delete:
                etCompleteOne.setText("");
                break;
            case R.id.complete_two_delete:
                etCompleteTwo.setText("");
                break;
            case R.id.rl_car_index://车型选择
                // The car picker answers with request code 0, handled in onActivityResult.
                Intent intent = new Intent(CreatSaleThreadActivity.this,CarSeriesActivity.class);
                startActivityForResult(intent,0);
                break;
            case R.id.rl_client_resource:
                Bundle bundleTwo = new Bundle();
                bundleTwo.putString("data_dict_type","CONTACTROAD");
                // The source picker uses request code 1; its two-level result is read in
                // onActivityResult.
                startActivityForResult(ClientResourceActivity.class, bundleTwo,1);
                break;
            case R.id.rl_coustomer_type:
                Bundle bundle = new Bundle();
                bundle.putString("data_dict_type","CUSCLASS");
                startActivityForResult(CustomerTypeActivity.class,bundle,CUSTOMER_TYPE);
                break;
            case R.id.iv_custel_num:
                    et_custel.setText("");
                    iv_custel_num.setVisibility(View.GONE);
                break;
            case R.id.rl_buy_car_time:
                timePiceker();
                break;
            case R.id.iv_remark_delete:
                etRemark.setText("");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("====","onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("====","onStop");
        // Clears the shared CreatSaleThreadInstance data every time this screen stops, including
        // when another screen such as the follow-up screen covers it.
        CreatSaleThreadInstance.getInstance();
        CreatSaleThreadInstance.clearData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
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
        rlCarIndex.setOnClickListener(this);
        // For a chat conversion the source row gets no click listener and tv_right is hidden, so
        // the prefilled source cannot be changed.
        if (cyxType != 1) {
            rlClientResource.setOnClickListener(this);
        }else {
            tv_right.setVisibility(View.GONE);
        }
        rl_coustomer_type.setOnClickListener(this);
        iv_custel_num.setOnClickListener(this);
        rl_buy_car_time.setOnClickListener(this);
        iv_remark_delete.setOnClickListener(this);
    }

    private void initdata() {
        // Checks the form in this order and stops at the first failure with a centred message:
        // source chosen, contact name for non-personal types, landline format, customer name,
        // intended car, purchase date, phone present, phone format. clueRecordId is sent empty.
        clueRecordId = "";
        String userCome =  tvUserCome.getText().toString();
        if (userCome.equals("请选择")) {
            UIUtils.alertCenterMsg(CreatSaleThreadActivity.this, "客户来源不能为空,请填写完成后再保存");
            return;
        }
        // A picker result supplies both source ids directly. Otherwise the text shown, such as the
        // prefilled first/second, is split at the slash and each half is matched by description
        // against the first- and second-level tables. The last match wins, and text without a
        // slash leaves the earlier ids in place.
        if (clientResourceData2 != null) {
            clueSourceOne = clientResourceData.getCodeId(); //一级id
            clueSourceTwo = clientResourceData2.getCodeId(); //二级id
        }else {
            List<Dict_data_TCCodeBean>  mList1 = SqlLiteUtil.getTcCodeListByType(this,"CONTACTROAD");
            List<Dict_data_TCCodeBean>  mList2 = SqlLiteUtil.getTcCodeListByType(this,"CONTACTROAD2");

            String client = userCome;
            String[] sourceNames = client.split("/");
            if (sourceNames.length > 1) {
                for(int i=0;i<mList1.size();i++) {
                    if (mList1.get(i).getCodeCnDesc().equals(sourceNames[0])) {
                        clueSourceOne = mList1.get(i).getCodeId();
                    }
                }
                for (int j=0;j<mList2.size();j++){
                    if (mList2.get(j).getCodeCnDesc().equals(sourceNames[1])) {
                        clueSourceTwo = mList2.get(j).getCodeId();
                    }
                }
            }
        }

        comeDate = "";   //来店时间
        String randomNameStr = etCompleteOne.getText().toString();
        String randomNameStrTwo = etCompleteTwo.getText().toString();
        if(randomNameStr.length()!=0) {
            competitor1 = randomNameStr; //竞品1
        }else {
            competitor1 = "";
        }

        if(randomNameStrTwo.length()!=0) {
            competitor2 = randomNameStrTwo; //竞品2
        }else {
            competitor2 = "";
        }

        String contact = edLinkName.getText().toString();//联系人
        //判断客户类型,非个人客户联系人不能为空

        List<Dict_data_TCCodeBean> mList = SqlLiteUtil.getTcCodeListByType(this,"CUSCLASS");
        String type = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getCodeId().equals("01")) {
                type = mList.get(i).getCodeCnDesc();
            }
        }
        if (this.type != null) {
            if (!this.type.equals(type)) {
                if(contact.length() == 0) {
                    UIUtils.alertCenterMsg(CreatSaleThreadActivity.this, "联系人名称不能为空,请填写完成后再保存");
                    return;
                }
            }
        }
        contactName = contact; //  联系人姓名

        String cusTels = et_custel.getText().toString();
        // A non-empty landline must pass Util.isGuPhone; an empty one is sent as an empty string.
        if(cusTels.length()!=0) {
            cusTel = cusTels; //固定电话
            boolean number = Util.isGuPhone(cusTels);
            if (!number) {
                UIUtils.alertCenterMsg(this,"请输入正确固定电话号");
                return;
            }
        }else {
            cusTel = ""; //固定电话
        }

        String userNameStr = etUserName.getText().toString();
        if(userNameStr.length() == 0) {
            UIUtils.alertCenterMsg(CreatSaleThreadActivity.this, "客户名称不能为空,请填写完成后再保存");
            return;
        }

        customerName = userNameStr; //用户姓名
        // Without a picked type, the id comes from matching the label in tv_customer_type, which
        // initView set to the entry with id 01; the last matching entry wins.
        if (customerTypeData == null) {
            List<Dict_data_TCCodeBean>  mList2 = SqlLiteUtil.getTcCodeListByType(CreatSaleThreadActivity.this,"CUSCLASS");
            for(int i=0;i<mList2.size();i++) {
                if (mList2.get(i).getCodeCnDesc().equals(tv_customer_type.getText().toString())) {
                    customerType = mList2.get(i).getCodeId();
                }
            }
        } else {
            customerType = customerTypeData.getCodeId();
        }

        String carIntent = tvCarSelect.getText().toString();
        // The two placeholder labels count as no choice. Any other label passes, including one
        // prefilled from the extras.
        if(carIntent.equals("请选择") || carIntent.equals("暂无意向车型")) {
            UIUtils.alertCenterMsg(CreatSaleThreadActivity.this, "意向车型不能为空");
            return;
        }
        String payDate = tv_buy_car_time.getText().toString();
        if(payDate.equals("请选择") || payDate.equals("暂无购车时间")) {
            UIUtils.alertCenterMsg(CreatSaleThreadActivity.this, "预计购车时间不能为空");
            return;
        }
        String time;
        try {
            // Converts the displayed date with DateUtil.dateToStamp1 into the value sent on save.
            // A null result is sent as empty, while a ParseException is only printed and leaves
            // expectSaleTime as it was.
            time = DateUtil.dateToStamp1(payDate);
            if(time != null){
                expectSaleTime = time;
            } else {
                expectSaleTime = ""; // 预计购车时间
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // These fields are sent empty from this screen.
        headUrl = "";   //客户头像url
        inteBrand = "";   //意向品牌
            intentCarName = "";  //意向车名称



        String phone = etPhone.getText().toString();
        // An empty phone gets the missing-phone message rather than the format message, because
        // the length test comes first.
        boolean number = Util.isMobileNO(phone);
        if(phone.length() == 0) {
            UIUtils.alertCenterMsg(CreatSaleThreadActivity.this, "手机号不能为空,请填写完成后再保存");
            return;
        }
        mobilePhone  = phone;//手机号
        if (!number) {
            UIUtils.alertCenterMsg(this,"请输入正确手机号");
            return;
        }
        // The follow-up fields are sent empty and the record version as 0.
        nextContactDate = "";  //下次联系时间  nextContactDate
        nextContinueRemark = ""; //下次联系备注 nextContinueRemark
        nextTrackMode = "";      //下次联系方式 nextTrackMode
        nextTrackType = "";       //下次联系类型 nextTrackType
        recordVersion = 0;      //数据版本号

        String remarkStr = etRemark.getText().toString();
        if(remarkStr.length()!=0) {
            remark = remarkStr;   //备注
        }else {
            remark = "";
        }

        // Adds the chat lead id only when the extra was passed and carries one; otherwise the
        // field keeps its empty default.
        if (chatUserInfoData != null) {
            if (chatUserInfoData.getImClueRecordId() != null) {
                imClueRecordId = "" + chatUserInfoData.getImClueRecordId();
            }
        }

        // Every collected field goes into one EditThreadBean. gender, buyType and paymentMethod
        // hold whatever the radio listeners last wrote and may be null.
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
        editThreadBean.setImClueRecordId(imClueRecordId);

        // payDate goes as the displayed text, next to the converted value in the bean. openId is
        // added only for chat leads that carry one, and the follow-up result comes back under
        // CREAT_SALE_THREAD_FOLLOW.
        Bundle bundle = new Bundle();
        bundle.putSerializable("editThreadBean", editThreadBean);
        bundle.putString("mIntentLevel", mIntentLevel); //线索级别
        bundle.putString("payDate",payDate);
        bundle.putInt("type",cyxType);
        if (chatUserInfoData != null) {
            if (chatUserInfoData.getOpenid() != null) {
                bundle.putString("openId", chatUserInfoData.getOpenid());
            }
        }
        startActivityForResult(CreatSaleThreadFollowActivity.class,bundle,CREAT_SALE_THREAD_FOLLOW);
    }



    @Override
    public void doBusiness() {
        // Each dictionary is read from its local table first. SEX and PAYTYPE fall back to the
        // presenter when the table is empty, and their callbacks fill the lists later; BuyType has
        // no fallback, so buyTypeData then stays null. Sex labels are matched by description, pay
        // and buy labels by code id.
        if (SqlLiteUtil.getTcCodeListByType(this,"SEX").size() > 0) {
            sexData = SqlLiteUtil.getTcCodeListByType(this,"SEX");
            for (int i = 0; i < sexData.size(); i++) {
                if (sexData.get(i).getCodeCnDesc().equals("男")) {
                    radioButtonMail.setText(sexData.get(i).getCodeCnDesc());
                }else if (sexData.get(i).getCodeCnDesc().equals("女")) {
                    radioButtonFemail.setText(sexData.get(i).getCodeCnDesc());
                }
            }
        }else{
            presenter.selectSex("SEX");
        }
        // Defaults the customer gender to the first button unless the prefill checked the second.
        // If sexData is already loaded, this also fills gender through the listener.
        if (!radioButtonFemail.isChecked()) {
            radioButtonMail.setChecked(true);
        }
        radioButtonLinkMail.setChecked(true);

        if (SqlLiteUtil.getTcCodeListByType(this,"PAYTYPE").size() > 0) {
            payTypeData = SqlLiteUtil.getTcCodeListByType(this,"PAYTYPE");
            for (int i = 0; i < payTypeData.size(); i++) {
                if (payTypeData.get(i).getCodeId().equals("01")) {
                    radioButtonSome.setText(payTypeData.get(i).getCodeCnDesc());
                }else if (payTypeData.get(i).getCodeId().equals("02")) {
                    radioButtonAll.setText(payTypeData.get(i).getCodeCnDesc());
                }
            }
        }else{
            presenter.selectPayType("PAYTYPE");
        }

        if (SqlLiteUtil.getTcCodeListByType(this,"BuyType").size() > 0) {
            buyTypeData = SqlLiteUtil.getTcCodeListByType(this,"BuyType");
            for (int i = 0; i < buyTypeData.size(); i++) {
                if (buyTypeData.get(i).getCodeId().equals("01")) {
                    radioButtonFirst.setText(buyTypeData.get(i).getCodeCnDesc());
                }else if (buyTypeData.get(i).getCodeId().equals("02")) {
                    radioButtonAgain.setText(buyTypeData.get(i).getCodeCnDesc());
                }else if (buyTypeData.get(i).getCodeId().equals("03")) {
                    radioButtonReplace.setText(buyTypeData.get(i).getCodeCnDesc());
                }
            }
        }
        // A label longer than 4 characters widens its button to a fixed 300 pixels, while shorter
        // labels keep the layout width. The same rule repeats for the other two buy buttons.
        if (radioButtonFirst.getText().toString().length() > 4) {
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) radioButtonFirst.getLayoutParams();
            int widthPixels = 300;
            params2.width = widthPixels;
            radioButtonFirst.setLayoutParams(params2);
        }
        if (radioButtonAgain.getText().toString().length() > 4) {
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) radioButtonAgain.getLayoutParams();
            int widthPixels = 300;
            params2.width = widthPixels;
            radioButtonAgain.setLayoutParams(params2);
        }
        if (radioButtonReplace.getText().toString().length() > 4) {
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) radioButtonReplace.getLayoutParams();
            int widthPixels = 300;
            params2.width = widthPixels;
            radioButtonReplace.setLayoutParams(params2);
        }

        if (SqlLiteUtil.getTcCodeListByType(this,"CONTACTROAD").size() > 0) {

        }

    }

    @Override
    public void initParam(Bundle param) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so a cancelled picker leaves the form unchanged. For the
        // car picker, a non-empty anyway extra means the user stopped at a level marked as
        // unrestricted; otherwise the come extra names the bean type of the deepest level picked.
        // Each branch shows the picked names joined by spaces and clears the codes below that
        // level.
        if (resultCode == RESULT_OK && requestCode == 0) {
            String intentCarWay = data.getStringExtra("anyway");
            String intentCarCome = data.getStringExtra("come");
            seriesBean = (SeriesBean) data.getSerializableExtra("series_bean");



            //  意向车系id
            intentSeriesId = String.valueOf(seriesBean.getType());
            intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));
            if (!TextUtils.isEmpty(intentCarWay)) {
                // Series only: a series named S shows S, sends its code as inteCarSeries and
                // blanks the model and both colours.
                if (intentCarWay.equals("车型不限")) { // 车系
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = "";            //车型
                    inteInColour = "";             //内饰颜色
                    inteOutColour = "";            //外饰颜色
                } else if (intentCarWay.equals("外饰色不限")) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");

                    //  车型id
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();          //车型
                    inteInColour = "";            //内饰颜色
                    inteOutColour = "";            //外饰颜色
                } else if (intentCarWay.equals("内饰颜色不限")) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");

                    //  车型id
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));

                    carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");

                    //  颜色id
                    intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));

                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();           //车型
                    inteInColour = "";           //内饰颜色
                    inteOutColour = carTypeOutColorBean.getCodeId();         //外饰颜色
                }
            } else {
                // come names the class of the last level picked: a model, an exterior colour, or
                // an interior colour, which brings the full series, model, exterior and interior
                // chain.
                if ("CarTypeBean".equals(intentCarCome)) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");

                    //  车型id
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();
                    inteInColour = "";
                    inteOutColour = "";
                } else if ("CarTypeOutColorBean".equals(intentCarCome)) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");

                    //  车型id
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));

                    carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");

                    //颜色id
                    intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));

                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();
                    inteInColour = "";
                    inteOutColour = carTypeOutColorBean.getCodeId();
                } else if ("CarInnerColorBean".equals(intentCarCome)) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");

                    //  车型id
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));

                    carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");

                    //颜色id
                    intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));

                    // Only this branch sets an interior colour. Its id goes into
                    // intentInnerColorId but is not added to intentMap.
                    carTypeInnerColorBean = (CarTypeInnerColorBean) data.getSerializableExtra("car_color_bean");
                    //内饰 颜色id
                    intentInnerColorId = String.valueOf(carTypeInnerColorBean.getType());
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeInnerColorBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();         //车型
                    inteInColour = carTypeInnerColorBean.getCodeId(); //内饰颜色
                    inteOutColour = carTypeOutColorBean.getCodeId();    //外饰颜色
                }
            }

        }else if (resultCode == RESULT_OK && requestCode == 1){
            // Both levels arrive together and are shown as first/second; initdata later reads
            // their ids directly.
            clientResourceData2= (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo2");
            clientResourceData = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
            tvUserCome.setText(StringUtil.toValidateString(clientResourceData.getCodeCnDesc()+"/"+clientResourceData2.getCodeCnDesc()));
        }else if (resultCode == RESULT_OK && requestCode == CUSTOMER_TYPE) {
            customerTypeData = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
            type = customerTypeData.getCodeCnDesc();
            String clientType= customerTypeData.getCodeId();//客户类别
            tv_customer_type.setText(type);
            List<Dict_data_TCCodeBean> mList = SqlLiteUtil.getTcCodeListByType(this,"CUSCLASS");
            // Id 01 keeps the personal layout. Any other id shows the company name, gender and
            // landline rows and hides the personal gender row, and the type set above then makes
            // initdata require a contact name.
            if (clientType.equals("01")){
                rl_personal_sex.setVisibility(View.VISIBLE);
                rl_company_name.setVisibility(View.GONE);
                rl_company_sex.setVisibility(View.GONE);
                rl_company_landline.setVisibility(View.GONE);
            }else {
                rl_personal_sex.setVisibility(View.GONE);
                rl_company_name.setVisibility(View.VISIBLE);
                rl_company_sex.setVisibility(View.VISIBLE);
                rl_company_landline.setVisibility(View.VISIBLE);
            }
        }else if (resultCode == RESULT_OK && requestCode == CREAT_SALE_THREAD_FOLLOW) {
            // Passes the follow-up screen's isSuccess flag up to this screen's caller and closes,
            // so a finished lead returns straight to the screen that opened this one.
            Intent intent = new Intent();
            intent.putExtra("isSuccess", data.getExtras().getBoolean("isSuccess"));
            setResult(RESULT_OK, intent);
            finish();
        }

    }




    @Override
    public int bindLayout() {
        return R.layout.activity_creat_sale_thread;
    }

    /**
     * Shared by every text field. When the incoming text contains any character in the pattern's
     * ranges, the whole insertion is rejected by returning an empty string and a toast is shown;
     * returning null accepts the input unchanged. The search covers the whole inserted text, so
     * pasting a long string with one such character drops all of it.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher enjoyMatcher = enjoy.matcher(source);
            if (enjoyMatcher.find()) {// 将要输入的是表情

                ToastUtils.showShort(ContextHelper.getContext(),"不支持输入表情");

                return "";
            }
            return null;
        }
    };
    @Override
    public void creatThreadSuccess(CreatThreadBackBean bean) {

    }

    @Override
    public void creatThreadFailure(HttpResponse result) {
    }

    @Override
    public void selectSexSuccess(NormalListResult<Dict_data_TCCodeBean> dictDataResponse) {
        // Presenter fallback for the SEX dictionary. Buttons checked before this arrives left
        // gender unset, since the gender listeners skip their work while sexData is null.
        sexData = dictDataResponse.getData();
        for (int i = 0; i < sexData.size(); i++) {
            if (sexData.get(i).getCodeCnDesc().equals("男")) {
                radioButtonMail.setText(sexData.get(i).getCodeCnDesc());
            }else if (sexData.get(i).getCodeCnDesc().equals("女")) {
                radioButtonFemail.setText(sexData.get(i).getCodeCnDesc());
            }
        }
    }

    @Override
    public void selectSexFail() {

    }

    @Override
    public void selectPayTypeSuccess(NormalListResult<Dict_data_TCCodeBean> dictDataResponse) {
        // Presenter fallback for PAYTYPE. Labels are matched by code ids 01 and 02, as in
        // doBusiness.
        payTypeData = dictDataResponse.getData();
        for (int i = 0; i < payTypeData.size(); i++) {
            if (payTypeData.get(i).getCodeId().equals("01")) {
                radioButtonSome.setText(payTypeData.get(i).getCodeCnDesc());
            }else if (payTypeData.get(i).getCodeId().equals("02")) {
                radioButtonAll.setText(payTypeData.get(i).getCodeCnDesc());
            }
        }
    }

    @Override
    public void selectPayTypeFail() {

    }

    @Override
    public void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean timeLimitBean) {

    }

    @Override
    public void selectTimeLimitByLevelFail() {

    }

    @Override
    public void selectPhoneSuccss(CreatThreadBackBean bean) {
        // Handles the lookup started by the phone watcher. Result 502 offers to open the existing
        // lead whose id is in getData: confirming clears the shared data, opens EditThreadActivity
        // with that id and closes this screen, while declining leaves the form as it is. Result
        // 503 shows the server message and returns before the cap is reset; 502 and any other
        // result end by setting the phone cap to 11.
        closeLoadingDialog();
        if(bean.getResultCode().equals("502")) {
            final String id = bean.getData();
            new IosAlertDialog(this).builder().setCancelable(false).setTitle("提示")
                    .setMsg("是否编辑此线索？")
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CreatSaleThreadInstance.getInstance();
                            CreatSaleThreadInstance.clearData();
                            Bundle bundle = new Bundle();
                            bundle.putString("clueRecordId", id);
                            startActivity(EditThreadActivity.class,bundle);
                            finish();
                        }
                    })
                    .setNegativeButton("否", null).show();
        }else if(bean.getResultCode().equals("503")){
            UIUtils.alertCenterMsg(this, bean.getErrMsg());
            return;
        }
        etPhone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(11)});
    }

    @Override
    public void selectPhoneFail() {

        // Only closes the loading dialog; the form stays as it is.
        closeLoadingDialog();
    }


    @Override
    public void addConvertSuccess() {

    }

    private void timePiceker() {
        // Opens a year-month-day picker that ranges from now to the end date from
        // DateUtil.getYear2100 and starts on today. A picked date before today, as judged by
        // DateUtil.compareDate, is refused with a message and leaves both the label and the level
        // unchanged; otherwise the level is set from the day gap and the date is shown.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String enterData = DateUtil.getDataToString1(date);

                int flag = DateUtil.compareDate(enterData, DateUtil.getPresentTime2());
                if (flag == -1) {
                    UIUtils.alertCenterMsg(CreatSaleThreadActivity.this,"预计购车日期不能小于当前日期");
                    return;

                }
                long day = DateUtil.dateDiff(DateUtil.getPresentTime2(), enterData, "yyyy-MM-dd");

                // Example: a gap of 10 days fails the first test and passes the second, giving A;
                // a gap of exactly 30 gives C.
                if (day <7) { //小于7天

                    mIntentLevel = "H";

                }
                else if (day <15 && day >= 7) {
                    mIntentLevel = "A";

                }
                else if (day <30 && day >= 15) { //15至30天
                    mIntentLevel = "B";

                }else if (day >= 30) { //30天及以上
                    mIntentLevel = "C";

                }

                Log.d("====",mIntentLevel);
                tv_buy_car_time.setText(enterData);

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setSubmitText("确定").setCancelText("取消")
                .setTitleText("请选择")
                .setRangDate(Calendar.getInstance(), DateUtil.getYear2100())

                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public String getCodeName(String dataCode,String codeId){
        // Returns the dictionary description of codeId within the dataCode table. initView uses it
        // to turn a prefilled sex code into the label compared with the buttons.
        String name = SqlLiteUtil.getTcNameByCode(this,dataCode,codeId);

        return name;

    }
}
