/*
 * Edits one visitor record named by the flowId intent extra. doBusiness asks the presenter for the
 * record, and getFlowIndexDataSuccess fills the form, then locks or unlocks controls from the
 * record's effective and finish codes. The three action rows validate the form and send it through
 * UpdateStatus with operation type 1, 2 or 0. Customer data can also come from a name search
 * (request 2 or an EventBus SearchClientBean), a phone lookup shown in a bottom sheet, the car
 * picker (request 0) and the second-level source picker (request 1); each path overwrites shared
 * String fields such as gender, bSecond, intentSeries and customerFromSecond, which UpdateStatus
 * then reads. The submit response picks the next screen, asks a yes/no question that resubmits
 * with type 3 or 4, or closes with a refresh broadcast or RESULT_OK. Each presenter request shows
 * the loading dialog first, and each Success and Fail callback starts by closing it.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.FlowAddTransSuccessBean;
import com.rallevio.dms.bean.FlowIndexBean;
import com.rallevio.dms.bean.GetPhoneBackData;
import com.rallevio.dms.bean.SearchClientBean;
import com.rallevio.dms.presenter.IFlowIndexPresenter;
import com.rallevio.dms.presenter.impl.FlowIndexPresentImp;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.ImageLoaderUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.StringUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.utils.Util;
import com.galnovex.sh.common.views.IosAlertDialog;
import com.galnovex.sh.common.views.ToggleRadioButton;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：基本信息信息
 *
 */
public class SpreadFlowAddActivity extends BaseActivity<FlowIndexPresentImp> implements IFlowIndexPresenter.IFlowIndexView {
    private RadioGroup radioGroupSex;
    private ToggleRadioButton radioButtonMail;
    private ToggleRadioButton radioButtonFeMail;
    private RelativeLayout rlCarFrom;
    private EditText etPhone;
    private TextView arriveTvPeopleNum;
    private TextView flowIndexTvArriveDate;
    private TextView tvCarSelect;
    private TextView tvCarFrom;
    /**
     * Raw arrival timestamp string from the loaded record, or an empty string when the record has
     * none; timePicker compares a picked leave time against it only when it is non-empty, and the
     * label formatting needs it to parse as a long millisecond value.
     */
    private String arriveDate;
    private EditText etRemark;
    private ImageView phoneDelete;
    private ImageView flowAddLeaveTime;
    private LinearLayout flowAddLlOne;
    private LinearLayout flowAddLlTwo;
    private LinearLayout flowAddLlThree;
    private TextView flowAddTvLeaveTime;
    private TextView flowAddTvOne;
    private TextView flowAddTvTwo;
    private TextView flowAddTvThree;
    private RelativeLayout rlCarIndex;
    private EditText etUserName;
    private ImageView edUserNameSearch;
    /**
     * Record id from the flowId intent extra; it keys the initial load in doBusiness and goes back
     * as passengerFlowId on every submit and to the conversion screen.
     */
    private String flowId;
    private String intentSeries;
    private String intentModel;
    private String inColor;
    private String outColor;
    /**
     * Phone last taken from the record, a search result or the form. The phone watcher re-enables
     * action row one only while this is still null, so once a record or search has supplied a
     * phone, editing the number no longer brings row one back.
     */
    private String mobilePhone;
    private String customerName;
    /**
     * Gender code sent on submit. The sex radio listener writes "0" or "1", or an empty string
     * when the selection is cleared, and the load and search paths overwrite it with the code they
     * receive.
     */
    private String gender;
    /**
     * Status code passed in by the caller; initView, UpData and the phone-search pick choose their
     * read-only or editable layout from it together with finish, while effective1 holds the
     * server's own copy.
     */
    private String effective;
    /**
     * Effective code from the loaded record. It drives the status label and button states in
     * getFlowIndexDataSuccess and, when "2", makes action row three require a leave time instead
     * of name and phone.
     */
    private String effective1;
    /**
     * Finish code passed in by the caller; "1" makes the layout branches disable the leave-time
     * icon, "0" chooses among the effective cases, and a null or other value skips the layout
     * blocks entirely.
     */
    private String finish;
    /**
     * Finish code from the loaded record; "1" disables the leave-time row, and "0" decides which
     * effective values produce a status label.
     */
    private String finish1;
    private String remark;
    private SeriesBean seriesBean;
    private CarTypeBean carTypeBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    private CarTypeInnerColorBean carTypeInnerColorBean;
    /**
     * Collects picker type ids under intentSeriesId, intentModelId and intentPackageId as car
     * choices come back in onActivityResult; the submit map is built from the code fields instead.
     */
    private Map<String, String> intentMap = new HashMap<>();
    /**
     * Caller flag read only when a submit response has no projectOrClue: "0" broadcasts a refresh
     * and closes, "1" returns RESULT_OK and closes, anything else keeps the screen open.
     */
    private String isCome;
    private LinearLayout ll_youxiaoxing;
    private TextView flow_index_tv_flow_valid;
    private TextView tvSex;
    private RelativeLayout rl_leave_time;
    private ImageView iv_header_icon;
    private ImageView iv_remark_delete;
    /**
     * Second-network flag, "1" for yes and "0" otherwise; it starts at "0" so a submit made before
     * the radios are touched still sends a value.
     */
    private String bSecond = "0";
    /**
     * First-level customer-source code from the record. It is passed to the second-level picker as
     * codeId so that list belongs to it, and isDelete resets it to an empty string.
     */
    private String customerFromFirst = "";
    /**
     * Second-level customer-source code; action row two refuses to submit while it is null or
     * empty, and a request 1 result sets it.
     */
    private String customerFromSecond = "";
    private Dict_data_TCCodeBean dictDataTCCodeBean;
    private RadioGroup two_web;
    private ToggleRadioButton two_web_button_yes;
    private ToggleRadioButton two_web_button_no;
    private TextView tv_length;
    /**
     * Chosen leave time in epoch milliseconds, set by the time picker or from the record;
     * UpdateStatus sends it only while the leave-time label shows a time rather than the "请选择"
     * placeholder.
     */
    private long leaveTimeC;
    /**
     * Optional caller extra, forwarded unchanged to the conversion screen when the submit response
     * asks for a new lead.
     */
    private String type;
    /**
     * Display text of the customer source, either a first-level name or "first/second", sent as
     * customerFrom; set from dictionary names on load or from a search result.
     */
    private String customerFrom;
    private ImageView imgCarIndexRight;

    @Override
    public int bindLayout() {
        return R.layout.activity_spread_flow_add;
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
    public void initParam(Bundle params) {

    }

    /**
     * Builds the presenter around this activity, which implements the view interface whose Success
     * and Fail methods below handle each request's outcome.
     */
    @Override
    protected FlowIndexPresentImp getPresenter() {
        return new FlowIndexPresentImp(this);
    }

    /**
     * Reads the caller's extras, binds the views, installs input filters and text watchers, and
     * sets the first read-only or editable layout from the finish and effective extras.
     * getFlowIndexDataSuccess can later override this layout with the codes the server returns for
     * the record.
     */
    @Override
    public void initView(View v) {
        // Any of these extras may be absent and then stays null; the comparisons below put the
        // literal first, so a null finish skips the layout block and a null effective takes the
        // default editable branch.
        flowId = getIntent().getStringExtra("flowId");
        effective = getIntent().getStringExtra("effective");
        finish = getIntent().getStringExtra("finish");
        isCome = getIntent().getStringExtra("isCome");
        type = getIntent().getStringExtra("type");
        //标题
        initTitleBar(getString(R.string.flow_add));
        edUserNameSearch = (ImageView) findViewById(R.id.ed_user_name_search);
        etUserName = (EditText) findViewById(R.id.et_user_name);
        // Name input runs the emoji filter first and the 50-character cap second, since
        // InputFilters apply in array order; an insertion holding an emoji is dropped before any
        // length trimming.
        etUserName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(50)});
        etPhone = (EditText) findViewById(R.id.et_phone);
        phoneDelete = (ImageView) findViewById(R.id.phone_delete);
        etRemark = (EditText) findViewById(R.id.et_remark);
        tv_length = (TextView) findViewById(R.id.tv_length);
        iv_remark_delete = (ImageView) findViewById(R.id.iv_remark_delete);
        arriveTvPeopleNum = (TextView) findViewById(R.id.arrive_tv_people_num);
        flowIndexTvArriveDate = (TextView) findViewById(R.id.flow_index_tv_arrive_date);
        tvCarSelect = (TextView) findViewById(R.id.tv_car_select);
        tvCarFrom = (TextView) findViewById(R.id.tv_car_from);
        rlCarIndex = (RelativeLayout) findViewById(R.id.rl_car_index);
        rlCarFrom = (RelativeLayout) findViewById(R.id.rl_car_from);

        flowAddLeaveTime = (ImageView) findViewById(R.id.flow_add_leave_time);
        flowAddTvLeaveTime = (TextView) findViewById(R.id.flow_add_tv_leave_time);
        flowAddLlOne = (LinearLayout) findViewById(R.id.flow_add_ll_one);
        flowAddLlTwo = (LinearLayout) findViewById(R.id.flow_add_ll_two);
        flowAddLlThree = (LinearLayout) findViewById(R.id.flow_add_ll_three);
        flowAddTvThree = (TextView) findViewById(R.id.flow_add_tv_three);
        flowAddTvOne = (TextView) findViewById(R.id.flow_add_tv_one);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        imgCarIndexRight = (ImageView) findViewById(R.id.img_car_index_right);
        flowAddTvTwo = (TextView) findViewById(R.id.flow_add_tv_two);

        ll_youxiaoxing = (LinearLayout) findViewById(R.id.ll_youxiaoxing);
        flow_index_tv_flow_valid = (TextView) findViewById(R.id.flow_index_tv_flow_valid);
        rl_leave_time = (RelativeLayout) findViewById(R.id.rl_leave_time);
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);

        //备注禁止录入表情并限制长度
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        //备注监听
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            // Recomputes the remaining-character counter on every edit; with the 200-character
            // LengthFilter the value runs from 200 down to 0, so a 37-character remark shows
            // "163/200".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int number = 200 - etRemark.getText().toString().length();
                tv_length.setText(number + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark clear icon only while there is text; because setText also fires
                // this watcher, the icon follows programmatic changes such as the remark filled
                // after the record loads.
                if (s.length() == 0) {
                    iv_remark_delete.setVisibility(View.GONE);
                } else {
                    iv_remark_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        //手机号监听
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Keeps the three action rows in step with the phone text: a valid mobile number greys
            // and disables row one and enables rows two and three, while an invalid or empty
            // number disables rows two and three.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    phoneDelete.setVisibility(View.VISIBLE);
                    // Util.isMobileNO decides validity; colour, background and enabled state
                    // change together, so a greyed row is also not clickable.
                    if (Util.isMobileNO(s.toString())) {
                        flowAddTvOne.setTextColor(getResources().getColor(R.color.main_text_color));
                        flowAddLlOne.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                        flowAddLlOne.setEnabled(false);
                        flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                        flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                        flowAddLlTwo.setEnabled(true);
                        flowAddTvThree.setTextColor(getResources().getColor(R.color.common_color_white));
                        flowAddLlThree.setBackgroundResource(R.drawable.title_pressed_rec);
                        flowAddLlThree.setEnabled(true);
                    } else {
                        // Row one is re-enabled only while mobilePhone is still null; after a
                        // record or search has set it, breaking the number leaves row one in
                        // whatever state it was.
                        if (mobilePhone == null) {
                            flowAddTvOne.setTextColor(getResources().getColor(R.color.base_blue));
                            flowAddLlOne.setBackgroundResource(R.drawable.btn_select_empty_line);
                            flowAddLlOne.setEnabled(true);

                        }
                        flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                        flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                        flowAddLlTwo.setEnabled(false);
                        flowAddTvThree.setTextColor(getResources().getColor(R.color.main_text_color));
                        flowAddLlThree.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                        flowAddLlThree.setEnabled(false);
                    }
                } else {
                    // Empty field: the clear icon is hidden and rows two and three are disabled
                    // exactly as for an invalid number.
                    phoneDelete.setVisibility(View.GONE);
                    if (mobilePhone == null) {
                        flowAddTvOne.setTextColor(getResources().getColor(R.color.base_blue));
                        flowAddLlOne.setBackgroundResource(R.drawable.btn_select_empty_line);
                        flowAddLlOne.setEnabled(true);
                    }

                    flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                    flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                    flowAddLlTwo.setEnabled(false);
                    flowAddTvThree.setTextColor(getResources().getColor(R.color.main_text_color));
                    flowAddLlThree.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                    flowAddLlThree.setEnabled(false);
                }

            }
        });
        //备注禁止录入表情并限制长度
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});

        //软键盘回车搜素
        etPhone.setOnEditorActionListener((TextView textView, int actionId, KeyEvent event) -> {
            // Handles the keyboard's search action on the phone field. checkPhone requires exactly
            // 11 characters, Util.isMobileNO then checks the format, and only a number passing
            // both starts the phone lookup shown by getPhoneBackIndexSuccess.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (checkPhone(etPhone)) {
                    if (Util.isMobileNO(etPhone.getText().toString().trim())) {
                        showLoadDialog(this);
                        //获取搜索条件
                        presenter.getPhoneBackIndex(etPhone.getText().toString().trim());
                    } else {
                        ToastUtils.showShort(ContextHelper.getContext(), "请输入正确的手机号");
                    }
                }
                // Returning true consumes the search action even when validation fails, so the
                // keyboard does not apply its own handling; any other action returns false and
                // keeps the default.
                return true;
            }
            return false;
        });
        radioGroupSex = (RadioGroup) findViewById(R.id.radio_group_sex);
        radioButtonMail = (ToggleRadioButton) findViewById(R.id.radio_button_mail);
        radioButtonFeMail = (ToggleRadioButton) findViewById(R.id.radio_button_femail);
        two_web = (RadioGroup) findViewById(R.id.two_web);
        two_web_button_yes = (ToggleRadioButton) findViewById(R.id.two_web_button_yes);
        two_web_button_no = (ToggleRadioButton) findViewById(R.id.two_web_button_no);

        // Turns the sex radio choice into the gender code and the matching large header image; a
        // check(-1) elsewhere clears the group and arrives here as the -1 case, blanking gender.
        radioGroupSex.setOnCheckedChangeListener(((group, checkedId) -> {
            switch (checkedId) {
                case -1:
                    gender = "";
                    break;
                case R.id.radio_button_femail:
                    gender = "1";
                    ImageLoaderUtils.setImage1(iv_header_icon, "", R.mipmap.moren_girl_big);
                    break;
                case R.id.radio_button_mail:
                    gender = "0";
                    ImageLoaderUtils.setImage1(iv_header_icon, "", R.mipmap.moren_boy_big);
                    break;
            }
        }));

        // Maps the second-network radios to bSecond; both "no" and a cleared group give "0", so
        // only an explicit yes sends "1".
        two_web.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case -1:
                    bSecond = "0";
                    break;
                case R.id.two_web_button_yes:
                    bSecond = "1";
                    break;
                case R.id.two_web_button_no:
                    bSecond = "0";
                    break;
            }
        });
        //根据是否留档、是否转化状态设置控件
        if ("0".equals(finish)) {
            // Under finish "0", effective "2" and "1" get the same read-only layout while "0" and
            // any other value get the editable one. The editable branches call requestFocus on
            // name, phone and remark in turn, so the remark field ends up holding focus.
            if ("2".equals(effective)) {
                edUserNameSearch.setVisibility(View.GONE);
                etUserName.setFocusable(false);
                etUserName.setFocusableInTouchMode(false);
                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);
                flowAddLeaveTime.setEnabled(true);
                radioGroupSex.setVisibility(View.GONE);
                tvSex.setVisibility(View.VISIBLE);
                etRemark.setFocusable(false);
                etRemark.setFocusableInTouchMode(false);
                flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                flowAddLlTwo.setEnabled(false);
            } else if ("0".equals(effective)) {
                // Editable layout: besides the fields, the car and source rows, the car arrow and
                // the name search icon are made available, and row two is enabled in blue.
                edUserNameSearch.setVisibility(View.VISIBLE);
                etUserName.setFocusableInTouchMode(true);
                etUserName.setFocusable(true);
                etUserName.requestFocus();
                etPhone.setFocusableInTouchMode(true);
                etPhone.setFocusable(true);
                etPhone.requestFocus();
                flowAddLeaveTime.setEnabled(true);
                radioGroupSex.setVisibility(View.VISIBLE);
                tvSex.setVisibility(View.GONE);
                rlCarIndex.setEnabled(true);
                rlCarFrom.setEnabled(true);
                imgCarIndexRight.setVisibility(View.VISIBLE);
                etRemark.setFocusableInTouchMode(true);
                etRemark.setFocusable(true);
                etRemark.requestFocus();
                flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                flowAddLlTwo.setEnabled(true);
            } else if ("1".equals(effective)) {
                edUserNameSearch.setVisibility(View.GONE);
                etUserName.setFocusable(false);
                etUserName.setFocusableInTouchMode(false);
                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);
                flowAddLeaveTime.setEnabled(true);
                radioGroupSex.setVisibility(View.GONE);
                tvSex.setVisibility(View.VISIBLE);
                etRemark.setFocusable(false);
                etRemark.setFocusableInTouchMode(false);
                flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                flowAddLlTwo.setEnabled(false);
            } else {
                edUserNameSearch.setVisibility(View.VISIBLE);
                etUserName.setFocusableInTouchMode(true);
                etUserName.setFocusable(true);
                etUserName.requestFocus();
                etPhone.setFocusableInTouchMode(true);
                etPhone.setFocusable(true);
                etPhone.requestFocus();
                flowAddLeaveTime.setEnabled(true);
                radioGroupSex.setVisibility(View.VISIBLE);
                tvSex.setVisibility(View.GONE);
                rlCarIndex.setEnabled(true);
                rlCarFrom.setEnabled(true);
                imgCarIndexRight.setVisibility(View.VISIBLE);
                etRemark.setFocusableInTouchMode(true);
                etRemark.setFocusable(true);
                etRemark.requestFocus();
                flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                flowAddLlTwo.setEnabled(true);
            }
        } else if ("1".equals(finish)) {
            // With finish "1" both effective branches set the same editable layout; the one
            // difference from the finish "0" editable layout is that the leave-time icon is
            // disabled.
            if ("0".equals(effective)) {
                edUserNameSearch.setVisibility(View.VISIBLE);
                etUserName.setFocusableInTouchMode(true);
                etUserName.setFocusable(true);
                etUserName.requestFocus();
                etPhone.setFocusableInTouchMode(true);
                etPhone.setFocusable(true);
                etPhone.requestFocus();
                flowAddLeaveTime.setEnabled(false);
                radioGroupSex.setVisibility(View.VISIBLE);
                tvSex.setVisibility(View.GONE);
                rlCarIndex.setEnabled(true);
                rlCarFrom.setEnabled(true);
                imgCarIndexRight.setVisibility(View.VISIBLE);
                etRemark.setFocusableInTouchMode(true);
                etRemark.setFocusable(true);
                etRemark.requestFocus();
                flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                flowAddLlTwo.setEnabled(true);
            } else {
                edUserNameSearch.setVisibility(View.VISIBLE);
                etUserName.setFocusableInTouchMode(true);
                etUserName.setFocusable(true);
                etUserName.requestFocus();
                etPhone.setFocusableInTouchMode(true);
                etPhone.setFocusable(true);
                etPhone.requestFocus();
                flowAddLeaveTime.setEnabled(false);
                radioGroupSex.setVisibility(View.VISIBLE);
                tvSex.setVisibility(View.GONE);
                rlCarIndex.setEnabled(true);
                rlCarFrom.setEnabled(true);
                imgCarIndexRight.setVisibility(View.VISIBLE);
                etRemark.setFocusableInTouchMode(true);
                etRemark.setFocusable(true);
                etRemark.requestFocus();
                flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                flowAddLlTwo.setEnabled(true);
            }
        }
    }

    /**
     * Applies a client chosen in the name search, delivered either over EventBus or from
     * onActivityResult for request 2. Every code in the bean is copied into the shared fields
     * first, but the form itself is only filled and relaid out when the bean has both a name and a
     * phone.
     */
    @Subscribe
    public void UpData(SearchClientBean bean) {
        Log.e("==返回名字", "" + bean.getClientName());
        Log.e("==返回手机号", "" + bean.getPhone());
        Log.e("==返回意向车型", "" + bean.getIntentCar());
        Log.e("==返回客户来源", "" + bean.getCustomerFrom());
        Log.e("==返回性别", "" + bean.getGender());
        Log.e("==返回是否二网", "" + bean.getbSecond());
        Log.e("==返回品牌", "" + bean.getBrandId());
        Log.e("==返回车系", "" + bean.getSeriesId());
        Log.e("==返回车型", "" + bean.getModelId());
        Log.e("==返回外饰颜色", "" + bean.getOutColor());
        Log.e("==返回内饰颜色", "" + bean.getInColor());
        // These assignments happen even when the bean lacks a name or phone, so a later submit
        // sends the bean's codes although the form text was not replaced.
        gender = bean.getGender();
        bSecond = bean.getbSecond();
        customerFrom = bean.getCustomerFrom();
        intentSeries = bean.getSeriesId();
        intentModel = bean.getModelId();
        inColor = bean.getInColor();
        outColor = bean.getOutColor();
        mobilePhone = bean.getPhone();
        customerName = bean.getClientName();
        // With name and phone present, the name becomes read-only, the icon switches to the close
        // image and isNameSearch turns false, so the next tap on that icon clears the customer
        // through isDelete instead of searching again.
        if (!TextUtils.isEmpty(bean.getClientName()) && !TextUtils.isEmpty(bean.getPhone())) {
            etUserName.setText(bean.getClientName());
            etPhone.setText(bean.getPhone());
            etUserName.setFocusable(false);
            etUserName.setFocusableInTouchMode(false);
            etPhone.setFocusableInTouchMode(true);
            etPhone.setFocusable(true);
            etPhone.requestFocus();
            edUserNameSearch.setImageResource(R.mipmap.icon_close_fill);
            isNameSearch = false;
            // An empty car or source value leaves the label with the "请选择" hint; a non-empty one
            // is written as text.
            if (TextUtils.isEmpty(bean.getIntentCar())) {
                tvCarSelect.setHint("请选择");
            } else {
                tvCarSelect.setText(bean.getIntentCar());
            }
            if (TextUtils.isEmpty(bean.getCustomerFrom())) {
                tvCarFrom.setHint("请选择");
            } else {
                tvCarFrom.setText(bean.getCustomerFrom());
            }
            // Re-applies the finish/effective layout from the intent extras, this time also
            // filling the sex radios or sex label and the second-network radios from the bean's
            // codes.
            if ("0".equals(finish)) {
                if ("2".equals(effective)) {
                    edUserNameSearch.setVisibility(View.GONE);
                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);
                    etPhone.setFocusable(false);
                    etPhone.setFocusableInTouchMode(false);
                    flowAddLeaveTime.setEnabled(true);
                    radioGroupSex.setVisibility(View.GONE);
                    tvSex.setVisibility(View.VISIBLE);
                    // Read-only layouts show sex as text: the code is looked up in the SEX
                    // dictionary, a name of "男" shows "先生", "女" shows "女士", and anything else
                    // shows nothing.
                    if ("男".equals(getCodeName("SEX", gender))) {
                        tvSex.setText("先生");
                    } else if ("女".equals(getCodeName("SEX", gender))) {
                        tvSex.setText("女士");
                    } else {
                        tvSex.setText("");
                    }
                    etRemark.setFocusable(false);
                    etRemark.setFocusableInTouchMode(false);
                    flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                    flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                    flowAddLlTwo.setEnabled(false);
                } else if ("0".equals(effective)) {
                    edUserNameSearch.setVisibility(View.VISIBLE);
                    etUserName.setFocusableInTouchMode(true);
                    etUserName.setFocusable(true);
                    etUserName.requestFocus();
                    etPhone.setFocusableInTouchMode(true);
                    etPhone.setFocusable(true);
                    etPhone.requestFocus();
                    flowAddLeaveTime.setEnabled(true);
                    radioGroupSex.setVisibility(View.VISIBLE);
                    // Editable layouts check the radio straight from the code, "0" for the male
                    // button and "1" for the female one; any other code clears the group, whose
                    // listener then sets gender to an empty string.
                    if ("0".equals(gender)) {
                        radioButtonMail.setChecked(true);
                    } else if ("1".equals(gender)) {
                        radioButtonFeMail.setChecked(true);
                    } else {
                        radioGroupSex.check(-1);
                    }
                    tvSex.setVisibility(View.GONE);
                    // A null flag, or any value other than "1", checks the "no" button.
                    if (bSecond != null) {
                        if (bSecond.equals("1")) {
                            two_web_button_yes.setChecked(true);
                        } else {
                            two_web_button_no.setChecked(true);
                        }
                    } else {
                        two_web_button_no.setChecked(true);
                    }
                    rlCarIndex.setEnabled(true);
                    rlCarFrom.setEnabled(true);
                    imgCarIndexRight.setVisibility(View.VISIBLE);
                    etRemark.setFocusableInTouchMode(true);
                    etRemark.setFocusable(true);
                    etRemark.requestFocus();
                    flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                    flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                    flowAddLlTwo.setEnabled(true);
                } else if ("1".equals(effective)) {
                    edUserNameSearch.setVisibility(View.GONE);
                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);
                    etPhone.setFocusable(false);
                    etPhone.setFocusableInTouchMode(false);
                    flowAddLeaveTime.setEnabled(true);
                    radioGroupSex.setVisibility(View.GONE);
                    tvSex.setVisibility(View.VISIBLE);
                    if ("男".equals(getCodeName("SEX", gender))) {
                        tvSex.setText("先生");
                    } else if ("女".equals(getCodeName("SEX", gender))) {
                        tvSex.setText("女士");
                    } else {
                        tvSex.setText("");
                    }
                    etRemark.setFocusable(false);
                    etRemark.setFocusableInTouchMode(false);
                    flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                    flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                    flowAddLlTwo.setEnabled(false);
                } else {
                    edUserNameSearch.setVisibility(View.VISIBLE);
                    etUserName.setFocusableInTouchMode(true);
                    etUserName.setFocusable(true);
                    etUserName.requestFocus();
                    etPhone.setFocusableInTouchMode(true);
                    etPhone.setFocusable(true);
                    etPhone.requestFocus();
                    flowAddLeaveTime.setEnabled(true);
                    radioGroupSex.setVisibility(View.VISIBLE);
                    if ("0".equals(gender)) {
                        radioButtonMail.setChecked(true);
                    } else if ("1".equals(gender)) {
                        radioButtonFeMail.setChecked(true);
                    } else {
                        radioGroupSex.check(-1);
                    }
                    tvSex.setVisibility(View.GONE);
                    if (bSecond != null) {
                        if (bSecond.equals("1")) {
                            two_web_button_yes.setChecked(true);
                        } else {
                            two_web_button_no.setChecked(true);
                        }
                    } else {
                        two_web_button_no.setChecked(true);
                    }
                    rlCarIndex.setEnabled(true);
                    rlCarFrom.setEnabled(true);
                    imgCarIndexRight.setVisibility(View.VISIBLE);
                    etRemark.setFocusableInTouchMode(true);
                    etRemark.setFocusable(true);
                    etRemark.requestFocus();
                    flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                    flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                    flowAddLlTwo.setEnabled(true);
                }
            } else if ("1".equals(finish)) {
                // Under finish "1" both effective cases repeat the editable layout with the bean's
                // sex and second-network values, and the leave-time icon is disabled.
                if ("0".equals(effective)) {
                    edUserNameSearch.setVisibility(View.VISIBLE);
                    etUserName.setFocusableInTouchMode(true);
                    etUserName.setFocusable(true);
                    etUserName.requestFocus();
                    etPhone.setFocusableInTouchMode(true);
                    etPhone.setFocusable(true);
                    etPhone.requestFocus();
                    flowAddLeaveTime.setEnabled(false);
                    radioGroupSex.setVisibility(View.VISIBLE);
                    if ("0".equals(gender)) {
                        radioButtonMail.setChecked(true);
                    } else if ("1".equals(gender)) {
                        radioButtonFeMail.setChecked(true);
                    } else {
                        radioGroupSex.check(-1);
                    }
                    tvSex.setVisibility(View.GONE);
                    if (bSecond != null) {
                        if (bSecond.equals("1")) {
                            two_web_button_yes.setChecked(true);
                        } else {
                            two_web_button_no.setChecked(true);
                        }
                    } else {
                        two_web_button_no.setChecked(true);
                    }
                    rlCarIndex.setEnabled(true);
                    rlCarFrom.setEnabled(true);
                    imgCarIndexRight.setVisibility(View.VISIBLE);
                    etRemark.setFocusableInTouchMode(true);
                    etRemark.setFocusable(true);
                    etRemark.requestFocus();
                    flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                    flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                    flowAddLlTwo.setEnabled(true);
                } else {
                    edUserNameSearch.setVisibility(View.VISIBLE);
                    etUserName.setFocusableInTouchMode(true);
                    etUserName.setFocusable(true);
                    etUserName.requestFocus();
                    etPhone.setFocusableInTouchMode(true);
                    etPhone.setFocusable(true);
                    etPhone.requestFocus();
                    flowAddLeaveTime.setEnabled(false);
                    radioGroupSex.setVisibility(View.VISIBLE);
                    if ("0".equals(gender)) {
                        radioButtonMail.setChecked(true);
                    } else if ("1".equals(gender)) {
                        radioButtonFeMail.setChecked(true);
                    } else {
                        radioGroupSex.check(-1);
                    }
                    tvSex.setVisibility(View.GONE);
                    if (bSecond != null) {
                        if (bSecond.equals("1")) {
                            two_web_button_yes.setChecked(true);
                        } else {
                            two_web_button_no.setChecked(true);
                        }
                    } else {
                        two_web_button_no.setChecked(true);
                    }
                    rlCarIndex.setEnabled(true);
                    rlCarFrom.setEnabled(true);
                    imgCarIndexRight.setVisibility(View.VISIBLE);
                    etRemark.setFocusableInTouchMode(true);
                    etRemark.setFocusable(true);
                    etRemark.requestFocus();
                    flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                    flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                    flowAddLlTwo.setEnabled(true);
                }
            }

        }
    }

    /**
     * Routes taps from the views registered in initListener by view id. customerName is refreshed
     * from the name field before any branch runs.
     */
    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        customerName = etUserName.getText().toString();
        if (id == R.id.ed_user_name_search) {
            // The name icon has two roles: while isNameSearch is true it opens the client search
            // with the typed name, whose request 2 result goes to UpData; otherwise it clears the
            // chosen customer.
            if (isNameSearch) {
                startActivityForResult(new Intent(ContextHelper.getContext(), SearchClientActivity.class).putExtra("search", etUserName.getText().toString()), 2);
            } else {
                isDelete();
            }

        } else if (id == R.id.phone_delete) {
            etPhone.setText("");
        } else if (id == R.id.iv_remark_delete) {
            etRemark.setText("");
        } else if (id == R.id.rl_car_index) {
            Intent intent = new Intent(SpreadFlowAddActivity.this, CarSeriesActivity.class);
            startActivityForResult(intent, 0);

        } else if (id == R.id.rl_car_from) {
            // Opens the second-level source picker for the current first-level code under
            // dictionary type CONTACTROAD2; its request 1 result changes only the second level.
            Bundle bundle = new Bundle();
            bundle.putString("codeId", customerFromFirst);
            bundle.putString("data_dict_type", "CONTACTROAD2");
            startActivityForResult(ClientResourceTwoActivity.class, bundle, 1);
        } else if (id == R.id.rl_leave_time) {
            timePicker();
        } else if (id == R.id.flow_add_ll_one) {
            // Row one needs a chosen car and a chosen source; a blank label and the "请选择"
            // placeholder both count as missing.
            if (tvCarSelect.getText().toString().equals("") || tvCarSelect.getText().toString().equals("请选择")) {
                ToastUtils.showShort(ContextHelper.getContext(), "意向车型不能为空！");
            } else if (tvCarFrom.getText().toString().equals("") || tvCarFrom.getText().toString().equals("请选择")) {
                ToastUtils.showShort(ContextHelper.getContext(), "客户来源不能为空！");

            } else {
                String phone = etPhone.getText().toString();
                // Row one submits, as operation type 1, only when the phone field is empty; a
                // typed number failing Util.isMobileNO gets an error toast, and the phone watcher
                // keeps this row disabled while the number is valid.
                if (phone.length() > 0) {
                    if (!Util.isMobileNO(phone)) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请输入正确的手机号");
                    }

                } else {
                    UpdateStatus(1);
                }
            }
        } else if (id == R.id.flow_add_ll_two) {
            // Row two checks car, first-level source, second-level source and name in that order,
            // stopping at the first gap with its toast, and submits as operation type 2 only when
            // all are present.
            if (tvCarSelect.getText().toString().equals("") || tvCarSelect.getText().toString().equals("请选择")) {
                ToastUtils.showShort(ContextHelper.getContext(), "意向车型不能为空！");
            } else if (tvCarFrom.getText().toString().equals("") || tvCarFrom.getText().toString().equals("请选择")) {
                ToastUtils.showShort(ContextHelper.getContext(), "客户来源不能为空！");

            } else if (customerFromSecond == null || customerFromSecond.equals("")) {
                ToastUtils.showShort(ContextHelper.getContext(), "请选择客户来源二级");
            } else if (etUserName.getText().toString().length() == 0) {
                ToastUtils.showShort(ContextHelper.getContext(), "请输入用户名");
            } else {
                UpdateStatus(2);
            }
        } else if (id == R.id.flow_add_ll_three) {
            // The "保存" toast appears on every tap, before any validation.
            Toast.makeText(SpreadFlowAddActivity.this, "保存", Toast.LENGTH_LONG).show();
            if (tvCarSelect.getText().toString().equals("") || tvCarSelect.getText().toString().equals("请选择")) {
                ToastUtils.showShort(ContextHelper.getContext(), "意向车型不能为空！");
            } else if (tvCarFrom.getText().toString().equals("") || tvCarFrom.getText().toString().equals("请选择")) {
                ToastUtils.showShort(ContextHelper.getContext(), "客户来源不能为空！");
            } else {
                // When the loaded record's effective code is "2" only a leave time is required;
                // otherwise name and phone must be filled, with the literal "请填写" also treated as
                // empty. Both paths submit as operation type 0.
                if ("2".equals(effective1)) {
                    String leaveTimeText = flowAddTvLeaveTime.getText().toString();
                    if (leaveTimeText.length() == 0 || leaveTimeText.equals("请选择")) {
                        showToast("请选择离店时间");
                        return;
                    } else {
                        UpdateStatus(0);
                    }

                } else {
                    String name = etUserName.getText().toString();
                    String phone = etPhone.getText().toString();
                    if (name.length() == 0 || name.equals("请填写")) {
                        showToast("请填写客户名称");
                        return;
                    } else if (phone.length() == 0 || phone.equals("请填写")) {
                        showToast("请填写手机号");
                        return;
                    } else {
                        UpdateStatus(0);
                    }
                }
            }
        }
    }

    /**
     * Collects the current form and the shared fields into the request map and posts it. Callers
     * have done their own validation and pass the operation type: 0, 1 or 2 from the action rows,
     * 3 or 4 from the confirmation dialog.
     */
    private void UpdateStatus(int operationType) {
        mobilePhone = etPhone.getText().toString();
        remark = etRemark.getText().toString();
        customerName = etUserName.getText().toString();
        String leaveTimeText = flowAddTvLeaveTime.getText().toString();
        String leaveTime = "";
        // The label, not leaveTimeC, decides whether a leave time goes out: a blank or "请选择" label
        // sends an empty string, otherwise leaveTimeC is sent as its decimal text.
        if (leaveTimeText.length() == 0 || leaveTimeText.equals("请选择")) {
            leaveTime = "";
        } else {
            leaveTime = leaveTimeC + "";
        }
        // Values go in as they are, so unset fields such as a null intentModel become null
        // entries; operationType is stored as an Integer and the rest as Strings.
        Map<Object, Object> map = new HashMap<>();
        map.put("customerName", customerName);
        map.put("gender", gender);
        map.put("intentSeries", intentSeries);
        map.put("intentModel", intentModel);
        map.put("inColor", inColor);
        map.put("outColor", outColor);
        map.put("leaveTime", leaveTime);
        map.put("mobilePhone", mobilePhone);
        map.put("passengerFlowId", flowId);
        map.put("remark", remark);
        map.put("operationType", operationType);
        map.put("customerFromFirst", customerFromFirst);
        map.put("customerFromSecond", customerFromSecond);
        map.put("customerFrom", customerFrom);
        map.put("bSecond", bSecond);
        Log.e("==名字", customerName);
        Log.e("==手机号", mobilePhone);
        Log.e("==性别", gender + "");
        Log.e("==车系", intentSeries + "");
        Log.e("==车型", intentModel + "");
        Log.e("==外饰颜色", outColor + "");
        Log.e("==内饰颜色", inColor + "");
        Log.e("==备注", remark + "");
        Log.e("==离店时间", leaveTimeC + "");
        Log.e("==operationType", operationType + "");
        Log.e("==passengerFlowId", flowId + "");
        Log.e("==客户来源一级", customerFromFirst + "");
        Log.e("==客户来源二级", customerFromSecond + "");
        Log.e("==二网", bSecond + "");
        // Both submit callbacks close this loading dialog before acting on the response.
        showLoadDialog(this);
        presenter.postFlowAddIndex(map);
    }


    /**
     * Registers this activity as the click handler of every tappable view; onViewClick dispatches
     * on the view id.
     */
    @Override
    public void initListener() {
        edUserNameSearch.setOnClickListener(this);
        phoneDelete.setOnClickListener(this);
        rlCarIndex.setOnClickListener(this);
        rlCarFrom.setOnClickListener(this);
        rl_leave_time.setOnClickListener(this);
        flowAddLlOne.setOnClickListener(this);
        flowAddLlTwo.setOnClickListener(this);
        flowAddLlThree.setOnClickListener(this);
        iv_remark_delete.setOnClickListener(this);
    }


    /**
     * Starts the load of the record named by flowId; a null flowId is passed on unchanged.
     */
    @Override
    public void doBusiness() {
        //发送数据请求
        showLoadDialog(this);
        presenter.getFlowIndexData(flowId);
    }

    /**
     * True while the name icon acts as search and shows the search image; UpData and the
     * phone-search pick set it false along with the close image, and isDelete sets it back.
     */
    private boolean isNameSearch = true;

    //输入表情特殊字符
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The filter sees only the inserted text, not the whole field; one matching character
            // rejects the entire insertion, so pasting a sentence that holds a single emoji
            // inserts nothing.
            Matcher enjoyMatcher = enjoy.matcher(source);
            if (enjoyMatcher.find()) {//是否是emoji表情
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                // Per the InputFilter contract, returning an empty string drops the insertion,
                // while the null below keeps it unchanged.
                return "";//不支持输入表情
            }
            return null;
        }
    };

    /**
     * Resets the chosen customer so another can be typed or searched. Name and phone are emptied
     * and made editable, the phone keeps focus as the last request, and the icon returns to
     * search. Emptying the phone fires the phone watcher, which disables rows two and three.
     */
    private void isDelete() {
        etUserName.setText("");
        etUserName.setFocusableInTouchMode(true);
        etUserName.setFocusable(true);
        etUserName.requestFocus();
        etPhone.setText("");
        etPhone.setFocusableInTouchMode(true);
        etPhone.setFocusable(true);
        etPhone.requestFocus();
        edUserNameSearch.setImageResource(R.mipmap.search);
        isNameSearch = true;

        // Gender, car and both source levels are blanked to empty strings and the two labels fall
        // back to the "请选择" hint, so the action rows treat car and source as missing again.
        gender = "";
        tvCarSelect.setText("");
        tvCarSelect.setHint("请选择");
        tvCarFrom.setText("");
        tvCarFrom.setHint("请选择");
        intentSeries = "";
        intentModel = "";
        inColor = "";
        outColor = "";
        customerFromFirst = "";
        customerFromSecond = "";
    }

    /**
     * Fills the form from the loaded record, then locks controls from the record's own effective
     * and finish codes, overriding what initView set from the intent extras. Step order matters:
     * setting the phone and remark text fires their watchers, and the lines after each setText
     * correct what the watcher changed.
     */
    @Override
    public void getFlowIndexDataSuccess(FlowIndexBean mBean) {
        closeLoadingDialog();
        // With no data object only the loading dialog closes and the form keeps its initView
        // state.
        if (mBean.getData() != null) {
            if (mBean.getData().getGender() != null) {
                gender = mBean.getData().getGender();
            }
            intentSeries = mBean.getData().getIntentSeries();
            intentModel = mBean.getData().getIntentModel();
            inColor = mBean.getData().getInColor();
            outColor = mBean.getData().getOutColor();
            mobilePhone = mBean.getData().getMobilePhone();
            customerName = mBean.getData().getCustomerName();
            remark = mBean.getData().getRemark();
            arriveTvPeopleNum.setText(mBean.getData().getArrivePeopleNum());
            effective1 = mBean.getData().getEffective();
            finish1 = mBean.getData().getFinish();
            etUserName.setText(customerName);
            customerFromFirst = mBean.getData().getCustomerFromFirst();
            customerFromSecond = mBean.getData().getCustomerFromSecond();
            if (mBean.getData().getArriveDate() != null) {
                arriveDate = mBean.getData().getArriveDate();
            } else {
                arriveDate = "";
            }

            // The arrival label is formatted only for a non-empty value, which must parse as a
            // long millisecond timestamp.
            if (!TextUtils.isEmpty(mBean.getData().getArriveDate())) {
                String arriveDateText = DateUtil.longToDateString(Long.valueOf(mBean.getData().getArriveDate()), "yyyy-MM-dd HH:mm");
                flowIndexTvArriveDate.setText(arriveDateText);
            }
            // A non-null gender is shown through its SEX dictionary name; a code whose name is
            // neither "男" nor "女" leaves both radios unchecked and blanks the sex label.
            if (mBean.getData().getGender() != null) {
                gender = mBean.getData().getGender();
                if ("男".equals(getCodeName("SEX", gender))) {
                    radioButtonMail.setChecked(true);
                    iv_header_icon.setBackgroundResource(R.mipmap.moren_boy);
                } else if ("女".equals(getCodeName("SEX", gender))) {
                    radioButtonFeMail.setChecked(true);
                    iv_header_icon.setBackgroundResource(R.mipmap.moren_girl);
                }

                if ("男".equals(getCodeName("SEX", gender))) {
                    tvSex.setText("先生");
                } else if ("女".equals(getCodeName("SEX", gender))) {
                    tvSex.setText("女士");
                } else {
                    tvSex.setText("");
                }

            } else {
                // No gender on the record defaults the radios to male with the small boy header
                // image.
                radioButtonMail.setChecked(true);
                iv_header_icon.setBackgroundResource(R.mipmap.moren_boy);
            }
            if (mBean.getData().getbSecond() != null) {
                if (mBean.getData().getbSecond().equals("1")) {
                    two_web_button_yes.setChecked(true);
                } else {
                    two_web_button_no.setChecked(true);
                }
            } else {
                two_web_button_no.setChecked(true);
            }
            // Setting the phone fires the phone watcher first; this block then sets row one by
            // whether any phone exists, and an empty phone also disables rows two and three.
            etPhone.setText(mobilePhone);
            if (!TextUtils.isEmpty(mobilePhone)) {
                flowAddTvOne.setTextColor(getResources().getColor(R.color.main_text_color));
                flowAddLlOne.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                flowAddLlOne.setEnabled(false);
            } else {
                flowAddTvOne.setTextColor(getResources().getColor(R.color.base_blue));
                flowAddLlOne.setBackgroundResource(R.drawable.btn_select_empty_line);
                flowAddLlOne.setEnabled(true);
                flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                flowAddLlTwo.setEnabled(false);
                flowAddTvThree.setTextColor(getResources().getColor(R.color.main_text_color));
                flowAddLlThree.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                flowAddLlThree.setEnabled(false);
            }
            // effective1 "2" leaves only row three enabled and makes name, phone and remark
            // read-only, overriding the row states the phone watcher just set.
            if (effective1.equals("2")) {
                flowAddTvOne.setTextColor(getResources().getColor(R.color.main_text_color));
                flowAddLlOne.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                flowAddLlOne.setEnabled(false);
                flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                flowAddLlTwo.setEnabled(false);
                flowAddTvThree.setTextColor(getResources().getColor(R.color.common_color_white));
                flowAddLlThree.setBackgroundResource(R.drawable.title_pressed_rec);
                flowAddLlThree.setEnabled(true);
                edUserNameSearch.setVisibility(View.GONE);
                etUserName.setFocusable(false);
                etUserName.setFocusableInTouchMode(false);
                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);
                flowAddLeaveTime.setEnabled(true);
                radioGroupSex.setVisibility(View.GONE);
                tvSex.setVisibility(View.VISIBLE);
                etRemark.setFocusable(false);
                etRemark.setFocusableInTouchMode(false);
            } else if (effective1.equals("1")) {
                // effective1 "1" disables row two, locks the phone and hides its clear icon; name
                // and remark keep the focus settings initView gave them.
                flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                flowAddLlTwo.setEnabled(false);
                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);
                phoneDelete.setVisibility(View.GONE);
            }
            // finish1 "1" disables the leave-time row, so its click never reaches timePicker; any
            // other value enables it.
            if (finish1.equals("1")) {
                rl_leave_time.setEnabled(false);
            } else {
                rl_leave_time.setEnabled(true);
            }
            // The status row shows "未留档" for finish1 "0" with effective1 "2", "已转化" for "1", and
            // "未转化" for effective1 "0" with a non-empty phone; for other finish1 values only the
            // last case applies, and an empty phone hides the row.
            if (finish1.equals("0")) {
                if (effective1.equals("2")) {
                    flow_index_tv_flow_valid.setText("未留档");
                    ll_youxiaoxing.setVisibility(View.VISIBLE);
                } else if (effective1.equals("1")) {
                    flow_index_tv_flow_valid.setText("已转化");
                    ll_youxiaoxing.setVisibility(View.VISIBLE);
                } else if (effective1.equals("0") && mobilePhone != null) {
                    if (mobilePhone.equals("") || mobilePhone == null) {
                        ll_youxiaoxing.setVisibility(View.GONE);
                    } else {
                        flow_index_tv_flow_valid.setText("未转化");
                        ll_youxiaoxing.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (effective1.equals("0") && mobilePhone != null) {
                    if (mobilePhone.equals("") || mobilePhone == null) {
                        ll_youxiaoxing.setVisibility(View.GONE);
                    } else {
                        flow_index_tv_flow_valid.setText("未转化");
                        ll_youxiaoxing.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The car label falls back to "请选择" set as text rather than hint, which the action
            // rows also treat as missing.
            if (TextUtils.isEmpty(mBean.getData().getCarName())) {
                tvCarSelect.setText("请选择");
            } else {
                tvCarSelect.setText(mBean.getData().getCarName());
            }
            // An empty first-level code shows "请选择"; otherwise names come from the local
            // dictionary, the first level from CONTACTROAD and, when a second code exists, the
            // second from CONTACTROAD2 within that first level.
            if (TextUtils.isEmpty(mBean.getData().getCustomerFromFirst())) {
                tvCarFrom.setText("请选择");
            } else {
                String customerFromOneName = getCustomerFromOneName(customerFromFirst, "CONTACTROAD");
                String customerFromTwoName = "";
                if (customerFromSecond != null && !customerFromSecond.equals("")) {
                    customerFromTwoName = getCustomerFromTwoName(customerFromFirst, customerFromSecond, "CONTACTROAD2");
                }
                // With only a first-level name the row stays enabled so a second level can still
                // be picked; with both names, e.g. "A" and "B", the label and customerFrom become
                // "A/B" and the row is locked.
                if (customerFromTwoName.equals("")) {
                    rlCarFrom.setEnabled(true);
                    tvCarFrom.setText(customerFromOneName);
                    customerFrom = customerFromOneName;
                } else {
                    rlCarFrom.setEnabled(false);
                    tvCarFrom.setText(customerFromOneName + "/" + customerFromTwoName);
                    customerFrom = customerFromOneName + "/" + customerFromTwoName;
                }

            }
            // Setting the remark fires its watcher, which shows the clear icon for non-empty text;
            // the check after it hides the icon again for finish1 "0" with effective1 "1".
            etRemark.setText(remark);
            if (finish1.equals("0") && effective1.equals("1")) {
                iv_remark_delete.setVisibility(View.GONE);
            }
            // leaveTimeC is taken from the record, so a submit without a new pick still sends the
            // stored time; an empty value shows the "请选择" placeholder and leaves leaveTimeC as it
            // was.
            if (!TextUtils.isEmpty(mBean.getData().getLeaveTime())) {
                leaveTimeC = Long.parseLong(mBean.getData().getLeaveTime());
                String leaveTimeText = DateUtil.longToDateString(leaveTimeC, "yyyy-MM-dd HH:mm");
                flowAddTvLeaveTime.setText(leaveTimeText);
            } else {
                flowAddTvLeaveTime.setText("请选择");
            }
        }
    }

    /**
     * Finds the display name of a second-level source code among the entries under the given
     * first-level code; it returns an empty string when the list is empty or no code matches, and
     * the last match wins if codes repeat.
     */
    private String getCustomerFromTwoName(String customerFromFirst, String customerFromSecond, String codeId) {
        String chanDesc = "";
        List<Dict_data_TCCodeBean> findCustomerStateSecTwo = new ArrayList<>();
        // The list is queried once for the size test and a second time to keep it.
        if (SqlLiteUtil.getSecondListByType(SpreadFlowAddActivity.this, codeId, customerFromFirst).size() > 0) {
            findCustomerStateSecTwo = SqlLiteUtil.getSecondListByType(SpreadFlowAddActivity.this, codeId, customerFromFirst);

        }
        for (int i = 0; i < findCustomerStateSecTwo.size(); i++) {
            if (findCustomerStateSecTwo.get(i).getCodeId().equals(customerFromSecond)) {
                chanDesc = findCustomerStateSecTwo.get(i).getCodeCnDesc();
            }
        }
        return chanDesc;
    }

    /**
     * Same lookup for a first-level code over all entries of the dictionary type; an unknown code
     * gives an empty string.
     */
    private String getCustomerFromOneName(String customerFromFirst, String codeId) {
        String chanDesc = "";
        List<Dict_data_TCCodeBean> findCustomerState = new ArrayList<>();
        findCustomerState = SqlLiteUtil.getTcCodeListByType(SpreadFlowAddActivity.this, codeId);
        for (int i = 0; i < findCustomerState.size(); i++) {
            if (findCustomerState.get(i).getCodeId().equals(customerFromFirst)) {
                chanDesc = findCustomerState.get(i).getCodeCnDesc();
            }
        }
        return chanDesc;
    }

    /**
     * Sends the refresh broadcast each time the activity stops, which also happens when a
     * full-screen child such as the car or source picker covers it, not only when it closes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Intent mIntent = new Intent("android.intent.action.CART_BROADCAST");
        mIntent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
        // The same intent goes out both through LocalBroadcastManager and as a system broadcast,
        // so receivers registered either way get it.
        sendBroadcast(mIntent);

    }

    /**
     * Only closes the loading dialog; the form keeps the state initView gave it.
     */
    @Override
    public void getFlowIndexDataFail() {
        closeLoadingDialog();
    }

    /**
     * Chooses the next step from the submit response's projectOrClue code; when that code is null,
     * the caller's isCome flag decides how to close.
     */
    @Override
    public void postFlowAddDataSuccess(FlowAddTransSuccessBean mBean) {
        closeLoadingDialog();
        if (mBean.getData().getProjectOrClue() != null) {
            String result = mBean.getData().getProjectOrClue();
            // Code "0" opens the conversion screen with only the form values that are actually
            // filled, skipping blanks and placeholders, plus the record id, then closes this
            // screen.
            if (result.equals("0")) {//新增线索
                Bundle bundle = new Bundle();
                if (etPhone.getText().toString().length() > 0 && !etPhone.getText().toString().equals("请填写")) {
                    bundle.putString("phone", etPhone.getText().toString());
                }
                if (gender != null && gender.length() > 0) {
                    bundle.putString("gender", gender);
                }
                if (bSecond != null && bSecond.length() > 0) {
                    bundle.putString("bSecond", bSecond);
                }
                if (etRemark.getText().toString().length() > 0) {
                    bundle.putString("remark", etRemark.getText().toString());
                }
                // Car codes are passed only when a car label is shown and source codes only when a
                // source label is shown, so the next screen never gets codes without their label.
                if (tvCarSelect.getText().toString().length() > 0 && !tvCarSelect.getText().toString().equals("请选择")) {
                    bundle.putString("carName", tvCarSelect.getText().toString());
                    if (intentSeries != null) {
                        bundle.putString("intentSeries", intentSeries);
                    }
                    if (intentModel != null) {
                        bundle.putString("intentModel", intentModel);
                    }
                    if (inColor != null) {
                        bundle.putString("inColor", inColor);
                    }
                    if (outColor != null) {
                        bundle.putString("outColor", outColor);
                    }
                }
                if (tvCarFrom.getText().toString().length() > 0 && !tvCarFrom.getText().toString().equals("请选择")) {
                    bundle.putString("customerFrom", tvCarFrom.getText().toString());
                    if (customerFromFirst != null) {
                        bundle.putString("customerFromFirst", customerFromFirst);
                    }
                    if (customerFromSecond != null) {
                        bundle.putString("customerFromSecond", customerFromSecond);
                    }
                }
                if (type != null) {
                    bundle.putString("type", type);
                }
                bundle.putString("passengerFlowId", flowId);
                startActivity(ChanceConversionActivity.class, bundle);
                finish();
            } else if (result.equals("1")) {//跳转到编辑销售机会页面
                // Codes "1" and "2" open the edit or the detail screen for the returned project id
                // and close this one; "3" just closes.
                Bundle bundle = new Bundle();
                bundle.putString("projectId", mBean.getData().getProjectId());
                startActivity(EditSaleChanceActivity.class, bundle);
                finish();
            } else if (result.equals("2")) {//跳转到销售机会详情
                Bundle bundle = new Bundle();
                bundle.putString("projectId", mBean.getData().getProjectId());
                startActivity(ChanceDetailsActivity.class, bundle);
                finish();
            } else if (result.equals("3")) {
                finish();
            } else if (result.equals("4")) {
                // Code "4" shows the server's question in a dialog that cannot be dismissed by
                // back or outside taps. "是" resubmits the same form as operation 3, whose response
                // comes back to this method; "否" resubmits as operation 4 after calling finish.
                new IosAlertDialog(SpreadFlowAddActivity.this).builder()
                        .setCancelable(false).setMsg(mBean.getData().getIsOperation())
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateStatus(3);
                            }
                        }).setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish only schedules the close, so the type 4 request on the next line
                        // is still sent.
                        finish();
                        UpdateStatus(4);
                    }
                }).show();
            }
        } else if ("0".equals(isCome)) {
            // isCome "0": notifies listeners with the same refresh broadcast as onStop, then
            // closes.
            Intent mIntent = new Intent("android.intent.action.CART_BROADCAST");
            mIntent.putExtra("data", "refresh");
            LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
            sendBroadcast(mIntent);
            finish();
        } else if ("1".equals(isCome)) {
            // isCome "1": reports success to the screen that started this one for a result, then
            // closes.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Only closes the loading dialog; the form keeps its values so the user can submit again.
     */
    @Override
    public void postFlowAddDataFail(String msg) {
        closeLoadingDialog();
    }

    /**
     * Shows the phone lookup result as a bottom sheet when it has data. Picking the customer fills
     * the name and gender, locks the name, turns the name icon into a clear button, and re-applies
     * the finish/effective layout from the intent extras.
     */
    @Override
    public void getPhoneBackIndexSuccess(GetPhoneBackData mBean) {
        closeLoadingDialog();
        if (mBean.getData() != null) {

            UIUtils.alertBottomClientIndex(SpreadFlowAddActivity.this, mBean, new UIUtils.OnBottomViewClick() {
                @Override
                public void onClick(GetPhoneBackData mBeans) {
                    etUserName.setText(mBeans.getData().getCustomerName());
                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);
                    etPhone.setFocusableInTouchMode(true);
                    etPhone.setFocusable(true);
                    etPhone.requestFocus();
                    edUserNameSearch.setImageResource(R.mipmap.icon_close_fill);
                    isNameSearch = false;
                    // Only name and gender are taken from the pick; car, source and second-network
                    // values stay as they were.
                    gender = mBeans.getData().getGender();
                    if ("0".equals(finish)) {
                        if ("2".equals(effective)) {
                            edUserNameSearch.setVisibility(View.GONE);
                            etUserName.setFocusable(false);
                            etUserName.setFocusableInTouchMode(false);
                            etPhone.setFocusable(false);
                            etPhone.setFocusableInTouchMode(false);
                            flowAddLeaveTime.setEnabled(true);
                            radioGroupSex.setVisibility(View.GONE);
                            tvSex.setVisibility(View.VISIBLE);
                            if ("男".equals(getCodeName("SEX", gender))) {
                                tvSex.setText("先生");
                            } else if ("女".equals(getCodeName("SEX", gender))) {
                                tvSex.setText("女士");
                            } else {
                                tvSex.setText("");
                            }
                            etRemark.setFocusable(false);
                            etRemark.setFocusableInTouchMode(false);
                            flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                            flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                            flowAddLlTwo.setEnabled(false);
                        } else if ("0".equals(effective)) {
                            edUserNameSearch.setVisibility(View.VISIBLE);
                            etUserName.setFocusableInTouchMode(true);
                            etUserName.setFocusable(true);
                            etUserName.requestFocus();
                            etPhone.setFocusableInTouchMode(true);
                            etPhone.setFocusable(true);
                            etPhone.requestFocus();
                            flowAddLeaveTime.setEnabled(true);
                            radioGroupSex.setVisibility(View.VISIBLE);
                            if ("0".equals(gender)) {
                                radioButtonMail.setChecked(true);
                            } else if ("1".equals(gender)) {
                                radioButtonFeMail.setChecked(true);
                            } else {
                                radioGroupSex.check(-1);
                            }
                            tvSex.setVisibility(View.GONE);
                            rlCarIndex.setEnabled(true);
                            imgCarIndexRight.setVisibility(View.VISIBLE);
                            etRemark.setFocusableInTouchMode(true);
                            etRemark.setFocusable(true);
                            etRemark.requestFocus();
                            flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                            flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                            flowAddLlTwo.setEnabled(true);
                        } else if ("1".equals(effective)) {
                            edUserNameSearch.setVisibility(View.GONE);
                            etUserName.setFocusable(false);
                            etUserName.setFocusableInTouchMode(false);
                            etPhone.setFocusable(false);
                            etPhone.setFocusableInTouchMode(false);
                            flowAddLeaveTime.setEnabled(true);
                            radioGroupSex.setVisibility(View.GONE);
                            tvSex.setVisibility(View.VISIBLE);
                            if ("男".equals(getCodeName("SEX", gender))) {
                                tvSex.setText("先生");
                            } else if ("女".equals(getCodeName("SEX", gender))) {
                                tvSex.setText("女士");
                            } else {
                                tvSex.setText("");
                            }
                            etRemark.setFocusable(false);
                            etRemark.setFocusableInTouchMode(false);
                            flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
                            flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                            flowAddLlTwo.setEnabled(false);
                        } else {
                            edUserNameSearch.setVisibility(View.VISIBLE);
                            etUserName.setFocusableInTouchMode(true);
                            etUserName.setFocusable(true);
                            etUserName.requestFocus();
                            etPhone.setFocusableInTouchMode(true);
                            etPhone.setFocusable(true);
                            etPhone.requestFocus();
                            flowAddLeaveTime.setEnabled(true);
                            radioGroupSex.setVisibility(View.VISIBLE);
                            if ("0".equals(gender)) {
                                radioButtonMail.setChecked(true);
                            } else if ("1".equals(gender)) {
                                radioButtonFeMail.setChecked(true);
                            } else {
                                radioGroupSex.check(-1);
                            }
                            tvSex.setVisibility(View.GONE);
                            rlCarIndex.setEnabled(true);
                            imgCarIndexRight.setVisibility(View.VISIBLE);
                            etRemark.setFocusableInTouchMode(true);
                            etRemark.setFocusable(true);
                            etRemark.requestFocus();
                            flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                            flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                            flowAddLlTwo.setEnabled(true);
                        }
                    } else if ("1".equals(finish)) {
                        if ("0".equals(effective)) {
                            edUserNameSearch.setVisibility(View.VISIBLE);
                            etUserName.setFocusableInTouchMode(true);
                            etUserName.setFocusable(true);
                            etUserName.requestFocus();
                            etPhone.setFocusableInTouchMode(true);
                            etPhone.setFocusable(true);
                            etPhone.requestFocus();
                            flowAddLeaveTime.setEnabled(false);
                            radioGroupSex.setVisibility(View.VISIBLE);
                            if ("0".equals(gender)) {
                                radioButtonMail.setChecked(true);
                            } else if ("1".equals(gender)) {
                                radioButtonFeMail.setChecked(true);
                            } else {
                                radioGroupSex.check(-1);
                            }
                            tvSex.setVisibility(View.GONE);
                            rlCarIndex.setEnabled(true);
                            imgCarIndexRight.setVisibility(View.VISIBLE);
                            etRemark.setFocusableInTouchMode(true);
                            etRemark.setFocusable(true);
                            etRemark.requestFocus();
                            flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                            flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                            flowAddLlTwo.setEnabled(true);
                        } else {
                            edUserNameSearch.setVisibility(View.VISIBLE);
                            etUserName.setFocusableInTouchMode(true);
                            etUserName.setFocusable(true);
                            etUserName.requestFocus();
                            etPhone.setFocusableInTouchMode(true);
                            etPhone.setFocusable(true);
                            etPhone.requestFocus();
                            flowAddLeaveTime.setEnabled(false);
                            radioGroupSex.setVisibility(View.VISIBLE);
                            if ("0".equals(gender)) {
                                radioButtonMail.setChecked(true);
                            } else if ("1".equals(gender)) {
                                radioButtonFeMail.setChecked(true);
                            } else {
                                radioGroupSex.check(-1);
                            }
                            tvSex.setVisibility(View.GONE);
                            rlCarIndex.setEnabled(true);
                            imgCarIndexRight.setVisibility(View.VISIBLE);
                            etRemark.setFocusableInTouchMode(true);
                            etRemark.setFocusable(true);
                            etRemark.requestFocus();
                            flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
                            flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
                            flowAddLlTwo.setEnabled(true);
                        }
                    }

                }
            });

        }
    }

    @Override
    public void getPhoneBackIndexFail() {
        closeLoadingDialog();
    }

    /**
     * Handles the three picker results; a cancelled picker, i.e. any result code other than
     * RESULT_OK, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 0 is the car picker. The series bean is always read; the anyway extra marks the
        // level left unlimited, otherwise the come extra names the deepest bean returned. Chosen
        // levels set their code fields and levels below them are cleared to empty strings.
        if (resultCode == RESULT_OK && requestCode == 0) {
            String anyway = data.getStringExtra("anyway");
            String comeFromCarSeries = data.getStringExtra("come");
            seriesBean = (SeriesBean) data.getSerializableExtra("series_bean");
            // intentMap records the series type id for every car result, before the deeper levels
            // are read.
            intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));
            if (!TextUtils.isEmpty(anyway)) {
                // "车型不限": series only, so a series named "S" shows "S"; model and both colours are
                // cleared.
                if (anyway.equals("车型不限")) {
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()));
                    intentSeries = seriesBean.getCodeId();
                    intentModel = "";
                    inColor = "";
                    outColor = "";

                } else if (anyway.equals("外饰色不限")) {
                    // "外饰色不限": series and model, shown as "S M"; both colours are cleared.
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));

                    intentSeries = seriesBean.getCodeId();
                    intentModel = carTypeBean.getCodeId();
                    inColor = "";
                    outColor = "";

                } else if (anyway.equals("内饰颜色不限")) {
                    // "内饰颜色不限": series, model and exterior colour, shown as "S M O"; only the
                    // interior colour is cleared.
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                    intentSeries = seriesBean.getCodeId();
                    intentModel = carTypeBean.getCodeId();
                    inColor = "";
                    outColor = carTypeOutColorBean.getCodeId();
                }
            } else {
                // Without anyway, come selects the depth: CarTypeBean gives series and model,
                // CarTypeOutColorBean adds the exterior colour, and CarInnerColorBean adds the
                // interior colour as well.
                if ("CarTypeBean".equals(comeFromCarSeries)) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                    intentSeries = seriesBean.getCodeId();
                    intentModel = carTypeBean.getCodeId();
                    inColor = "";
                    outColor = "";

                } else if ("CarTypeOutColorBean".equals(comeFromCarSeries)) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                    intentSeries = seriesBean.getCodeId();
                    intentModel = carTypeBean.getCodeId();
                    inColor = "";
                    outColor = carTypeOutColorBean.getCodeId();

                } else if ("CarInnerColorBean".equals(comeFromCarSeries)) {
                    // The deepest case reads four beans and fills all four codes, e.g. "S M O I"
                    // with inColor from car_color_bean.
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                    carTypeInnerColorBean = (CarTypeInnerColorBean) data.getSerializableExtra("car_color_bean");
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeInnerColorBean.getTypeName()));
                    intentSeries = seriesBean.getCodeId();
                    intentModel = carTypeBean.getCodeId();
                    inColor = carTypeInnerColorBean.getCodeId();
                    outColor = carTypeOutColorBean.getCodeId();

                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            // Request 1 returns the chosen second-level entry; the label joins the current
            // first-level name with it, e.g. "A/B", and of the codes only customerFromSecond
            // changes.
            dictDataTCCodeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo2");
            tvCarFrom.setText(getCustomerFromOneName(customerFromFirst, "CONTACTROAD") + "/" + dictDataTCCodeBean.getCodeCnDesc());
            customerFromSecond = dictDataTCCodeBean.getCodeId();
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            // Request 2 hands the chosen client to UpData, the same handler that takes the
            // EventBus event.
            UpData((SearchClientBean) data.getSerializableExtra("clientBean"));
        }
    }

    /**
     * 时间选取
     */
    private void timePicker() {
        // Opens a date-time picker; the chosen time is checked against the arrival time, stored in
        // leaveTimeC and shown on the leave-time label.
        TimePickerView pvTime = new TimePickerBuilder(SpreadFlowAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The picked date is turned into text by DateUtil and parsed back below, so
                // leaveTimeC keeps only what that text holds.
                String dataToString2 = DateUtil.getDataToString2(date);
                if (!TextUtils.isEmpty(arriveDate)) {
                    // When DateUtil.compareDate2 returns -1 for the picked time against the
                    // formatted arrival stamp, an alert is shown and neither leaveTimeC nor the
                    // label changes.
                    int i = DateUtil.compareDate2(dataToString2, DateUtil.stampToDate2(arriveDate));
                    if (i == -1) {
                        UIUtils.alertCenterMsg(SpreadFlowAddActivity.this, "离店日期不能小于当前日期");
                        return;
                    }
                }
                Date date2 = null;
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat
                        ("yyyy-MM-dd HH:mm");
                // Parsing with a ParsePosition ignores any text after the minutes instead of
                // throwing ParseException, and the pattern is read in the default time zone.
                ParsePosition pos1 = new ParsePosition(0);
                date2 = simpleDateFormat1.parse(dataToString2, pos1);
                leaveTimeC = date2.getTime();
                Log.e("==time", leaveTimeC + "");
                // The label is rebuilt from leaveTimeC in the same yyyy-MM-dd HH:mm pattern, so it
                // shows the minute value that UpdateStatus will send.
                if (!TextUtils.isEmpty(DateUtil.getDataToString2(date))) {
                    String leaveTimeText = DateUtil.longToDateString(leaveTimeC, "yyyy-MM-dd HH:mm");
                    flowAddTvLeaveTime.setText(leaveTimeText);
                } else {
                    flowAddTvLeaveTime.setText("请选择");
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定").setCancelText("取消").setTitleText("请选择").build();

        // setType above shows year through minute and hides seconds; the wheel opens at the
        // current time, not at a stored leave time.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    //校验手机号
    private boolean checkPhone(TextView editText) {
        // Checks length before format: an empty field prompts for a number, any length other than
        // 11 prompts for a correct one, so 10 digits fail here and never reach Util.isMobileNO.
        if (editText.getText().length() == 0) {
            ToastUtils.showShort(ContextHelper.getContext(), "请输入手机号码！");
            return false;
        } else if (editText.getText().length() != 11) {
            ToastUtils.showShort(ContextHelper.getContext(), "请填写正确的手机号码");
            return false;
        } else {

            return true;
        }
    }

    /**
     * 根据type 和 字段CODE获取值
     *
     * @param type
     * @param code
     * @return
     */
    public String getCodeName(String type, String code) {
        // Returns the dictionary name for a code of the given type from the local database; the
        // sex displays compare it with "男" and "女" for type SEX.
        return SqlLiteUtil.getTcNameByCode(SpreadFlowAddActivity.this, type, code);
    }
}
