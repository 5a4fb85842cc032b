/*
 * Shows one passenger-flow record so that staff can edit it and submit it in one of several ways.
 * The flow is: initParam reads the record id and the finish/effective flags, initView uses those
 * flags to pick which inputs are editable, doBusiness asks the presenter for the record, and
 * getFlowIndexDataSuccess fills the form. Customer, car and colour values are held in shared
 * String fields. These fields can be overwritten by the loaded record, by a SearchClientBean
 * posted over EventBus, or by the car-series result in onActivityResult; whichever came last is
 * sent. The three action buttons validate name and phone and then call UpdateStatus, and
 * postFlowAddDataSuccess decides from the server reply where to navigate next.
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
import com.rallevio.dms.bean.FlowAddTransSuccessBean;
import com.rallevio.dms.bean.FlowIndexBean;
import com.rallevio.dms.bean.GetPhoneBackData;
import com.rallevio.dms.bean.SearchClientBean;
import com.rallevio.dms.presenter.IFlowIndexPresenter;
import com.rallevio.dms.presenter.impl.FlowIndexPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.StringUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.utils.Util;
import com.galnovex.sh.common.views.IosAlertDialog;
import com.galnovex.sh.common.views.ToggleRadioButton;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter built in getPresenter is reached through the inherited presenter field, and it
 * answers through the IFlowIndexView callbacks further down.
 */
public class FlowAddActivity extends BaseActivity<FlowIndexPresentImp> implements IFlowIndexPresenter.IFlowIndexView {

    private TextView arriveTvPeopleNum, flowIndexTvArriveDate, tvCarSelect, flowAddTvTwo, flowAddTvLeaveTime, flowAddTvOne;
    private EditText etPhone, etUserName, etRemark;
    private ImageView phoneDelete, edUserNameSearch, imgCarIndexRight, flowAddLeaveTime;
    private RadioGroup radioGroupSex;
    private ToggleRadioButton radioButtonMail, radioButtonFeMail;
    private RelativeLayout rlCarIndex;
    private LinearLayout flowAddLlOne, flowAddLlTwo, flowAddLlThree;
    /**
     * True while the icon next to the name field starts a client search; UpData sets it to false
     * once a search result has filled and locked the fields, and the same icon then clears them
     * through isDelete.
     */
    private boolean isNameSearch = true;
    /**
     * The customer and car fields are written by getFlowIndexDataSuccess, UpData and
     * onActivityResult, and UpdateStatus reads them into the request. finish and effective are
     * compared as the string pairs "0"/"1", "0"/"0", "1"/"0" and "0"/"2"; any other pair,
     * including null, matches none of the branches in initView or the text watcher.
     */
    private String flowId, status, mobilePhone, customerName, gender, remark, leaveTime,
            intentSeries, intentModel, inColor, outColor,
            finish, effective;
    /**
     * Selections returned by the car-series screen; onActivityResult reassigns them on each result
     * and reads their names and code ids.
     */
    private SeriesBean seriesBean;
    private CarTypeBean carTypeBean;
    private CarTypeInnerColorBean carTypeInnerColorBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    /**
     * Attached to the remark field only. A character matching the pattern anywhere in the inserted
     * text rejects the whole insertion.
     */
    InputFilter inputFilter = new InputFilter() {
        // The pattern covers two surrogate-pair ranges and the range U+2600 to U+27FF. The case
        // flags have no effect on these characters.
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // Returning "" replaces the inserted text with nothing, and returning null keeps it
        // unchanged. find() scans the whole source sequence rather than only start..end, so
        // pasting "ok" together with one matching character drops all three characters.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emoji = enjoy.matcher(source);
            if (emoji.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };
    private TextView tvSex;
    /**
     * Stores the type values of the chosen series, model and exterior colour under fixed keys,
     * overwritten on each car selection.
     */
    private Map<String, String> intentMap = new HashMap<>();

    @Override
    protected FlowIndexPresentImp getPresenter() {
        return new FlowIndexPresentImp(this);
    }

    @Override
    public void initParam(Bundle extras) {
        // Bundle.getString returns null for a missing key. A missing finish or effective therefore
        // leaves the layout in its default state.
        flowId = extras.getString("flowId");
        finish = extras.getString("finish");
        effective = extras.getString("effective");
    }

    @Override
    public void initView(View view) {
        // Registration must happen before SearchClientActivity can post its result; it is paired
        // with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initTitleBar(getString(R.string.flow_add));
        edUserNameSearch = (ImageView) findViewById(R.id.ed_user_name_search);
        etUserName = (EditText) findViewById(R.id.et_user_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        phoneDelete = (ImageView) findViewById(R.id.phone_delete);
        etRemark = (EditText) findViewById(R.id.et_remark);
        arriveTvPeopleNum = (TextView) findViewById(R.id.arrive_tv_people_num);
        flowIndexTvArriveDate = (TextView) findViewById(R.id.flow_index_tv_arrive_date);
        tvCarSelect = (TextView) findViewById(R.id.tv_car_select);
        flowAddTvTwo = (TextView) findViewById(R.id.flow_add_tv_two);
        rlCarIndex = (RelativeLayout) findViewById(R.id.rl_car_index);
        flowAddLeaveTime = (ImageView) findViewById(R.id.flow_add_leave_time);
        flowAddTvLeaveTime = (TextView) findViewById(R.id.flow_add_tv_leave_time);
        flowAddLlOne = (LinearLayout) findViewById(R.id.flow_add_ll_one);
        flowAddLlTwo = (LinearLayout) findViewById(R.id.flow_add_ll_two);
        flowAddLlThree = (LinearLayout) findViewById(R.id.flow_add_ll_three);
        flowAddTvOne = (TextView) findViewById(R.id.flow_add_tv_one);
        imgCarIndexRight = (ImageView) findViewById(R.id.img_car_index_right);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon appears only in the two editable modes ("0"/"0" and "1"/"0") and
                // only while the phone field has text. In the read-only modes "0"/"1" and "0"/"2"
                // it stays hidden whatever the length.
                if ("0".equals(finish) && "1".equals(effective)) {

                    if (s.length() == 0) {
                        phoneDelete.setVisibility(View.GONE);
                    } else {
                        phoneDelete.setVisibility(View.GONE);
                    }
                } else if ("0".equals(finish) && "0".equals(effective)) {

                    if (s.length() == 0) {
                        phoneDelete.setVisibility(View.GONE);
                    } else {
                        phoneDelete.setVisibility(View.VISIBLE);
                    }
                } else if ("1".equals(finish) && "0".equals(effective)) {

                    if (s.length() == 0) {
                        phoneDelete.setVisibility(View.GONE);
                    } else {
                        phoneDelete.setVisibility(View.VISIBLE);
                    }
                } else if ("0".equals(finish) && "2".equals(effective)) {
                    if (s.length() == 0) {
                        phoneDelete.setVisibility(View.GONE);
                    } else {
                        phoneDelete.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Filters run in array order, so the character check happens first and the length filter
        // then caps the remark at 100 characters.
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(100)});
        radioGroupSex = (RadioGroup) findViewById(R.id.radio_group_sex);
        radioButtonMail = (ToggleRadioButton) findViewById(R.id.radio_button_mail);
        radioButtonFeMail = (ToggleRadioButton) findViewById(R.id.radio_button_femail);
        // Keeps gender in step with the radio buttons. clearCheck, called from isDelete, reports
        // -1, which maps to an empty string.
        radioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_mail:
                    gender = "0";//0是男 1是女
                    break;
                case R.id.radio_button_femail:
                    gender = "1";
                    break;
                case -1:
                    gender = "";
                    break;
            }
        });
        // Picks one of four editing modes. "0"/"1" locks every input. "0"/"0" and "1"/"0" unlock
        // every input and enable only the second action button. "0"/"2" locks everything except
        // the leave-time picker. The first action button is disabled in all four modes.
        if ("0".equals(finish) && "1".equals(effective)) {
            //禁止输入框做任何操作
            etUserName.setFocusable(false);
            etUserName.setFocusableInTouchMode(false);
            //搜索按钮不显示
            edUserNameSearch.setVisibility(View.GONE);
            //禁止输入框做任何操作
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
            //phoneDelete不显示
            phoneDelete.setVisibility(View.GONE);
            //禁止意向车系选择框做任何操作
            rlCarIndex.setEnabled(false);
            //意向车系选择框小图不显示
            imgCarIndexRight.setVisibility(View.GONE);
            //禁止输入框做任何操作
            etRemark.setFocusable(false);
            etRemark.setFocusableInTouchMode(false);
            //已设置不能点击样式
            flowAddTvOne.setTextColor(getResources().getColor(R.color.main_text_color));
            flowAddLlOne.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            //禁止点击不跟进按钮
            flowAddLlOne.setEnabled(false);
            flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
            flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            //禁止点击我来跟进按钮
            flowAddLlTwo.setEnabled(false);
            // In the locked modes the gender is shown as text in tvSex instead of the radio group;
            // getFlowIndexDataSuccess fills that text.
            radioGroupSex.setVisibility(View.GONE);
            tvSex.setVisibility(View.VISIBLE);
            flowAddLeaveTime.setEnabled(false);

        } else if ("0".equals(finish) && "0".equals(effective)) {
            //允许输入框做任何操作
            etUserName.setFocusableInTouchMode(true);
            etUserName.setFocusable(true);
            etUserName.requestFocus();
            //搜索按钮显示
            edUserNameSearch.setVisibility(View.VISIBLE);
            //允许输入框做任何操作
            etPhone.setFocusableInTouchMode(true);
            etPhone.setFocusable(true);
            etPhone.requestFocus();
            //phoneDelete显示
            phoneDelete.setVisibility(View.VISIBLE);
            //允许意向车系选择框做任何操作
            rlCarIndex.setEnabled(true);
            //意向车系选择框小图显示
            imgCarIndexRight.setVisibility(View.VISIBLE);
            //允许输入框做任何操作
            etRemark.setFocusableInTouchMode(true);
            etRemark.setFocusable(true);
            // The last requestFocus call wins, so in this mode the name field ends up focused even
            // though the phone field asked for focus in between.
            etUserName.requestFocus();
            //已设置不能点击样式
            flowAddTvOne.setTextColor(getResources().getColor(R.color.main_text_color));
            flowAddLlOne.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            //禁止点击不跟进按钮
            flowAddLlOne.setEnabled(false);
            flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
            flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
            //允许点击我来跟进按钮
            flowAddLlTwo.setEnabled(true);
            radioGroupSex.setVisibility(View.VISIBLE);
            tvSex.setVisibility(View.GONE);
            flowAddLeaveTime.setEnabled(true);

        } else if ("1".equals(finish) && "0".equals(effective)) {
            //允许输入框做任何操作
            etUserName.setFocusableInTouchMode(true);
            etUserName.setFocusable(true);
            etUserName.requestFocus();
            //搜索按钮显示
            edUserNameSearch.setVisibility(View.VISIBLE);
            //允许输入框做任何操作
            etPhone.setFocusableInTouchMode(true);
            etPhone.setFocusable(true);
            etPhone.requestFocus();
            //phoneDelete显示
            phoneDelete.setVisibility(View.VISIBLE);
            //允许意向车系选择框做任何操作
            rlCarIndex.setEnabled(true);
            //意向车系选择框小图显示
            imgCarIndexRight.setVisibility(View.VISIBLE);
            //允许输入框做任何操作
            etRemark.setFocusableInTouchMode(true);
            etRemark.setFocusable(true);
            // In this mode the remark field is the last to request focus, so it ends up focused.
            etRemark.requestFocus();
            //已设置不能点击样式
            flowAddTvOne.setTextColor(getResources().getColor(R.color.main_text_color));
            flowAddLlOne.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            //禁止点击不跟进按钮
            flowAddLlOne.setEnabled(false);
            flowAddTvTwo.setTextColor(getResources().getColor(R.color.base_blue));
            flowAddLlTwo.setBackgroundResource(R.drawable.btn_radio_select_line);
            //允许点击我来跟进按钮
            flowAddLlTwo.setEnabled(true);
            radioGroupSex.setVisibility(View.VISIBLE);
            tvSex.setVisibility(View.GONE);
            flowAddLeaveTime.setEnabled(true);

        } else if ("0".equals(finish) && "2".equals(effective)) {
            //禁止输入框做任何操作
            etUserName.setFocusable(false);
            etUserName.setFocusableInTouchMode(false);
            //搜索按钮不显示
            edUserNameSearch.setVisibility(View.GONE);
            //禁止输入框做任何操作
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
            //phoneDelete不显示
            phoneDelete.setVisibility(View.GONE);
            //禁止意向车系选择框做任何操作
            rlCarIndex.setEnabled(false);
            //意向车系选择框小图不显示
            imgCarIndexRight.setVisibility(View.GONE);
            //禁止输入框做任何操作
            etRemark.setFocusable(false);
            etRemark.setFocusableInTouchMode(false);
            //已设置不能点击样式
            flowAddTvOne.setTextColor(getResources().getColor(R.color.main_text_color));
            flowAddLlOne.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            //禁止点击不跟进按钮
            flowAddLlOne.setEnabled(false);
            flowAddTvTwo.setTextColor(getResources().getColor(R.color.main_text_color));
            flowAddLlTwo.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            //禁止点击我来跟进按钮
            flowAddLlTwo.setEnabled(false);
            //按钮界面不显示
            radioGroupSex.setVisibility(View.GONE);
            tvSex.setVisibility(View.VISIBLE);
            //可以选择离店时间
            flowAddLeaveTime.setEnabled(true);
        }

    }

    //EventBus返回信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpData(SearchClientBean searchClientBean) {
        // Receives the client chosen in SearchClientActivity, delivered on the main thread so the
        // views can be touched. The search is started from onViewClick with the current name text.
        Log.e("==返回名字", searchClientBean.getClientName() + "");
        Log.e("==返回手机号", searchClientBean.getPhone() + "");
        Log.e("==返回意向车型", searchClientBean.getIntentCar() + "");
        Log.e("==返回客户来源", searchClientBean.getCustomerFrom() + "");
        Log.e("==返回性别", searchClientBean.getGender() + "");
        Log.e("==返回品牌", searchClientBean.getBrandId() + "");
        Log.e("==返回车系", searchClientBean.getSeriesId() + "");
        Log.e("==返回车型", searchClientBean.getModelId() + "");
        Log.e("==返回外饰颜色", searchClientBean.getOutColor() + "");
        Log.e("==返回内饰颜色", searchClientBean.getInColor() + "");
        // The fields are copied before the emptiness check below, so a result with a blank name or
        // phone still replaces gender, series, model, colours, phone and name.
        gender = searchClientBean.getGender();
        intentSeries = searchClientBean.getSeriesId();
        intentModel = searchClientBean.getModelId();
        inColor = searchClientBean.getInColor();
        outColor = searchClientBean.getOutColor();
        mobilePhone = searchClientBean.getPhone();
        customerName = searchClientBean.getClientName();
        //返回信息不为空
        if (!TextUtils.isEmpty(searchClientBean.getClientName()) &&
                !TextUtils.isEmpty(searchClientBean.getPhone())) {
            // The two fields are filled and locked only when both name and phone are present;
            // otherwise they keep whatever the user typed.
            etUserName.setText(searchClientBean.getClientName());
            etPhone.setText(searchClientBean.getPhone());
            //禁止输入框做任何操作
            etUserName.setFocusable(false);
            etUserName.setFocusableInTouchMode(false);
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
            //图标改为删除按钮
            edUserNameSearch.setImageResource(R.mipmap.icon_close_fill);
            isNameSearch = false;
        }
    }

    /**
     * One click handler serves every view registered in initListener, and it dispatches on the
     * view id.
     */
    @Override
    public void onViewClick(View v) {
        int i = v.getId();
        // Read on every click so that the validation below and UpdateStatus use the text currently
        // typed, not the value from the load or the search.
        customerName = etUserName.getText().toString();
        if (i == R.id.ed_user_name_search) {
            if (isNameSearch) {
                Bundle bundle = new Bundle();
                bundle.putString("search", etUserName.getText().toString());
                //搜索界面跳转
                startActivity(SearchClientActivity.class, bundle);
            } else {
                //返回信息不为空之后，点击图标清空信息
                isDelete();
            }
        } else if (i == R.id.phone_delete) {
            //清除手机号码
            etPhone.setText("");
        } else if (i == R.id.rl_car_index) {
            //选择车系
            startActivityForResult(new Intent(this, CarSeriesActivity.class), 0);
        } else if (i == R.id.flow_add_leave_time) {
            //选择离店时间
            timePicker();
        } else if (i == R.id.flow_add_ll_one) {
            //改为不跟进
            status = "0";
            // Checks run in order: the name must be non-empty, checkPhone requires exactly 11
            // characters, and Util.isMobileNO is then applied to the trimmed text. Each failure
            // shows a toast and sends nothing.
            if (TextUtils.isEmpty(customerName)) {
                ToastUtils.showShort(ContextHelper.getContext(), "客户名称不能为空");
            } else if (checkPhone(etPhone)) {
                if (Util.isMobileNO(etPhone.getText().toString().trim())) {
                    // The first button sends operationType 1, the second sends 2, and the save
                    // button sends 0. The dialog for result code 490 resends with 3.
                    UpdateStatus(1);
                } else {
                    ToastUtils.showShort(ContextHelper.getContext(), "请输入正确的手机号");
                }
            }
        } else if (i == R.id.flow_add_ll_two) {
            //改为我来跟进
            status = "1";
            if (TextUtils.isEmpty(customerName)) {
                ToastUtils.showShort(ContextHelper.getContext(), "客户名称不能为空");
            } else if (checkPhone(etPhone)) {
                if (Util.isMobileNO(etPhone.getText().toString().trim())) {
                    UpdateStatus(2);
                } else {
                    ToastUtils.showShort(ContextHelper.getContext(), "请输入正确的手机号");
                }
            }
        } else if (i == R.id.flow_add_ll_three) {
            //保存
            status = "2";
            if (TextUtils.isEmpty(customerName)) {
                ToastUtils.showShort(ContextHelper.getContext(), "客户名称不能为空");
            } else if (checkPhone(etPhone)) {
                if (Util.isMobileNO(etPhone.getText().toString().trim())) {
                    UpdateStatus(0);
                } else {
                    ToastUtils.showShort(ContextHelper.getContext(), "请输入正确的手机号");
                }
            }
        }
    }

    //修改信息
    private void UpdateStatus(int operationType) {
        // The placeholder text counts as no time chosen and is sent as an empty string.
        // getFlowIndexDataSuccess writes the same placeholder when the record has no leave time.
        leaveTime = flowAddTvLeaveTime.getText().toString();
        if ("请选择".equals(leaveTime)) {
            leaveTime = "";
        }
        // The phone is taken from the field, not from the field set by the load or the search, so
        // manual edits are sent.
        mobilePhone = etPhone.getText().toString();
        remark = etRemark.getText().toString();

        // The request mixes current field text (phone, remark, leave time) with the shared fields
        // last set by the load, the search or the car selection.
        Map<Object, Object> param = new HashMap<>();
        param.put("customerName", customerName);
        param.put("gender", gender);
        param.put("intentSeries", intentSeries);
        param.put("intentModel", intentModel);
        param.put("inColor", inColor);
        param.put("outColor", outColor);
        try {
            // If DateUtil.dateToStamp2 throws ParseException, the stack trace is printed and the
            // leaveTime key is left out of the map; the request is still sent.
            param.put("leaveTime", DateUtil.dateToStamp2(leaveTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        param.put("mobilePhone", mobilePhone);
        param.put("passengerFlowId", flowId);
        param.put("remark", remark);
        param.put("operationType", operationType);
        Log.e("==名字", customerName);
        Log.e("==手机号", mobilePhone);
        Log.e("==性别", gender + "");
        Log.e("==车系", intentSeries + "");
        Log.e("==车型", intentModel + "");
        Log.e("==外饰颜色", outColor + "");
        Log.e("==内饰颜色", inColor + "");
        Log.e("==备注", remark + "");
        try {
            Log.e("==离店时间", DateUtil.dateToStamp2(leaveTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("==operationType", operationType + "");
        Log.e("==passengerFlowId", flowId + "");
        // The loading dialog shown here is closed by either postFlowAddDataSuccess or
        // postFlowAddDataFail.
        showLoadDialog(this);
        presenter.postFlowAddIndex(param);
    }

    @Override
    public void initListener() {
        // All these views share onViewClick. The activity itself is passed as the listener, so it
        // must implement View.OnClickListener through BaseActivity.
        edUserNameSearch.setOnClickListener(this);
        phoneDelete.setOnClickListener(this);
        rlCarIndex.setOnClickListener(this);
        flowAddLeaveTime.setOnClickListener(this);
        flowAddLlOne.setOnClickListener(this);
        flowAddLlTwo.setOnClickListener(this);
        flowAddLlThree.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // Loads the record for flowId; the dialog is closed in getFlowIndexDataSuccess or
        // getFlowIndexDataFail.
        showLoadDialog(this);
        presenter.getFlowIndexData(flowId);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops UpData from being delivered to views of a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //清空信息
    private void isDelete() {
        // Reverses UpData: empties and unlocks both fields and turns the icon back into a search
        // button.
        etUserName.setText("");
        //允许输入框做任何操作
        etUserName.setFocusableInTouchMode(true);
        etUserName.setFocusable(true);
        etUserName.requestFocus();
        etPhone.setText("");
        //允许输入框做任何操作
        etPhone.setFocusableInTouchMode(true);
        etPhone.setFocusable(true);
        etPhone.requestFocus();
        //图标改为搜索图标
        edUserNameSearch.setImageResource(R.mipmap.search);
        isNameSearch = true;
        // Gender is reset here and the radio buttons are cleared. Series, model and colours taken
        // from a search result stay set.
        radioGroupSex.clearCheck();
        gender = "";
    }

    @Override
    public void getFlowIndexDataSuccess(FlowIndexBean flowIndexBean) {
        // Both getGender reads are the same value. Checking a radio button below fires the group
        // listener, which sets gender to the same code again.
        closeLoadingDialog();
        gender = flowIndexBean.getData().getGender();
        intentSeries = flowIndexBean.getData().getIntentSeries();
        intentModel = flowIndexBean.getData().getIntentModel();
        inColor = flowIndexBean.getData().getInColor();
        outColor = flowIndexBean.getData().getOutColor();
        mobilePhone = flowIndexBean.getData().getMobilePhone();
        customerName = flowIndexBean.getData().getCustomerName();
        remark = flowIndexBean.getData().getRemark();

        // Everything the form shows comes from the loaded data, and the shared fields are reset
        // from it, so any earlier search or car choice is overwritten when this arrives.
        arriveTvPeopleNum.setText(flowIndexBean.getData().getArrivePeopleNum());
        etUserName.setText(customerName);
        // The arrive date must be a numeric millisecond string; Long.valueOf throws
        // NumberFormatException otherwise. It is shown as "yyyy-MM-dd HH:mm", for example 2 p.m.
        // appears as "... 14:00".
        String currentDate = DateUtil.longToDateString(Long.valueOf(flowIndexBean.getData().getArriveDate()), "yyyy-MM-dd HH:mm");
        flowIndexTvArriveDate.setText(currentDate);
        gender = flowIndexBean.getData().getGender();
        // Only "0" and "1" check a button and set tvSex. Any other code leaves both buttons
        // unchecked and tvSex with its layout text.
        if ("0".equals(gender)) {
            radioButtonMail.setChecked(true);
            tvSex.setText("先生");
        } else if ("1".equals(gender)) {
            radioButtonFeMail.setChecked(true);
            tvSex.setText("女士");
        }
        etPhone.setText(mobilePhone);
        // An empty car name shows the placeholder text instead.
        if (TextUtils.isEmpty(flowIndexBean.getData().getCarName())) {
            tvCarSelect.setText("请选择");
        } else {
            tvCarSelect.setText(flowIndexBean.getData().getCarName());
        }
        etRemark.setText(remark);
        leaveTime = flowIndexBean.getData().getLeaveTime();
        // A stored stamp is turned back into display text with DateUtil.stampToDate2; UpdateStatus
        // later converts that text with dateToStamp2.
        if (!TextUtils.isEmpty(leaveTime)) {
            flowAddTvLeaveTime.setText(DateUtil.stampToDate2(leaveTime));
        } else {
            flowAddTvLeaveTime.setText("请选择");
        }
    }

    @Override
    public void getFlowIndexDataFail() {
        closeLoadingDialog();
    }

    @Override
    public void postFlowAddDataSuccess(FlowAddTransSuccessBean flowAddTransSuccessBean) {
        closeLoadingDialog();
        // With result code 200 and non-null data, navigation is chosen by projectId and
        // projectOrClue. With an empty projectId, an empty projectOrClue refreshes and closes, and
        // "0" opens ChanceConversionActivity. With a projectId, "1" opens EditSaleChanceActivity
        // and "2" opens ChanceDetailsActivity. Any other combination, or null data, keeps this
        // screen open.
        if (flowAddTransSuccessBean.getResultCode() == 200) {
            if (flowAddTransSuccessBean.getData() != null) {
                if (TextUtils.isEmpty(flowAddTransSuccessBean.getData().getProjectId())) {
                    if (TextUtils.isEmpty(flowAddTransSuccessBean.getData().getProjectOrClue())) {
                        //发送刷新广播
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                        intent.putExtra("data", "refresh");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                        // The same intent goes out on both the local bus and the system bus, so a
                        // receiver registered in either way sees the refresh.
                        sendBroadcast(intent);
                        finish();
                    } else if ("0".equals(flowAddTransSuccessBean.getData().getProjectOrClue())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("passengerFlowId", flowId);
                        startActivity(ChanceConversionActivity.class, bundle);
                        finish();
                    }
                } else if ("1".equals(flowAddTransSuccessBean.getData().getProjectOrClue())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId", flowAddTransSuccessBean.getData().getProjectId());
                    startActivity(EditSaleChanceActivity.class, bundle);
                    finish();
                } else if ("2".equals(flowAddTransSuccessBean.getData().getProjectOrClue())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId", flowAddTransSuccessBean.getData().getProjectId());
                    startActivity(ChanceDetailsActivity.class, bundle);
                    finish();
                }
            }
        } else if (flowAddTransSuccessBean.getResultCode() == 490) {
            // Code 490 asks for confirmation with the server's message. The positive button
            // resubmits the current form with operationType 3, and the negative button only
            // dismisses the dialog.
            new IosAlertDialog(FlowAddActivity.this)
                    .builder().setCancelable(false)
                    .setMsg(flowAddTransSuccessBean.getErrMsg() + "")
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UpdateStatus(3);
                        }
                    })
                    .setNegativeButton("否", null).show();
        }
    }

    @Override
    public void postFlowAddDataFail(String message) {
        // Only the dialog is closed; the message is not shown and the form keeps its values for a
        // retry.
        closeLoadingDialog();
    }

    @Override
    public void getPhoneBackIndexSuccess(GetPhoneBackData getPhoneBackData) {
        // Closes the loading dialog; the returned phone data is not read.
        closeLoadingDialog();
    }

    @Override
    public void getPhoneBackIndexFail() {
        closeLoadingDialog();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_flow_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the car-series pick started from rl_car_index, is handled, and only
        // when the result is RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // A non-empty "anyway" value takes priority over "come". seriesBean is read
                    // for every result, so the picker must always return "series_bean".
                    String anyway = data.getStringExtra("anyway");
                    String come = data.getStringExtra("come");
                    seriesBean = (SeriesBean) data.getSerializableExtra("series_bean");
                    intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));
                    // Each case rewrites all four intent fields and blanks the levels that were
                    // not chosen. For example, the exterior-colour case keeps series and model but
                    // sets both colours to "".
                    if (!TextUtils.isEmpty(anyway)) {
                        switch (anyway) {
                            //车型不限
                            case "车型不限":
                                // Choosing only a series shows just the series name and clears
                                // model and both colours.
                                tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()));
                                intentSeries = seriesBean.getCodeId();
                                intentModel = "";
                                inColor = "";
                                outColor = "";
                                break;
                            //外饰色不限
                            case "外饰色不限":
                                carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                                intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                                tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                                intentSeries = seriesBean.getCodeId();
                                intentModel = carTypeBean.getCodeId();
                                inColor = "";
                                outColor = "";
                                break;
                            //内饰颜色不限
                            case "内饰颜色不限":
                                carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                                intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                                carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                                intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                                tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                                intentSeries = seriesBean.getCodeId();
                                intentModel = carTypeBean.getCodeId();
                                inColor = "";
                                outColor = carTypeOutColorBean.getCodeId();
                                break;
                        }
                    } else if ("CarTypeBean" .equals(come)) {//车型
                        carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                        intentSeries = seriesBean.getCodeId();
                        intentModel = carTypeBean.getCodeId();
                        inColor = "";
                        outColor = "";
                    } else if ("CarTypeOutColorBean" .equals(come)) {//外饰色
                        carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                        intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                        tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                        intentSeries = seriesBean.getCodeId();
                        intentModel = carTypeBean.getCodeId();
                        inColor = "";
                        outColor = carTypeOutColorBean.getCodeId();
                    } else if ("CarInnerColorBean" .equals(come)) {//内饰色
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
                    break;
                default:
                    break;
            }
        }
    }

    //时间选择
    private void timePicker() {
        // The picker opens at the current time on every call, not at the previously chosen time.
        TimePickerView pvTime = new TimePickerBuilder(FlowAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text written here must be in a form DateUtil.dateToStamp2 can parse;
                // otherwise UpdateStatus sends the request without leaveTime.
                String date2 = DateUtil.getDataToString2(date);
                flowAddTvLeaveTime.setText(date2);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .build();
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    //校验手机号是否为空及长度是否为11位
    private boolean checkPhone(TextView editText) {
        // The length counts the raw text, spaces included. "138 0000 000" has 12 characters and
        // fails here, while an 11-character value with a space passes and is then checked by
        // Util.isMobileNO after trimming.
        if (editText.getText().length() == 0) {
            ToastUtils.showShort(ContextHelper.getContext(), "请输入手机号码！");
            return false;
        } else if (editText.getText().length() != 11) {
            ToastUtils.showShort(ContextHelper.getContext(), "请填写正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public int getTitleBarId() {
        // The blue title bar layout and the background colour below are picked up by BaseActivity
        // when it builds the screen.
        return R.layout.layout_base_titlebar_blue;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.base_blue;
    }
}
