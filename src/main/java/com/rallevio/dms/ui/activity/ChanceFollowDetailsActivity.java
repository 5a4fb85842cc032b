/*
 * Runs the screen for recording a follow-up on a sales opportunity, identified by the
 * trackingPlanId passed in. doBusiness asks the presenter for details, and
 * getChanceFollowDetailsSuccess keeps the returned bean in data, fills the header and form, and
 * requests the history list, which getChanceFollowRecordSuccess binds to the list view. The car,
 * purchase date and follow mode pickers report back through onActivityResult or the picker
 * callback, and they write each choice both to its label and into data. That way the click
 * validation and the next screen see the same values. Submitting either opens the defeat or
 * continue-follow screen, or, for abandoned opportunities, sends the follow-up at once through
 * commitData, after which chanceContinueFollowSuccess routes according to the type extra.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.bean.ChanceFollowDetailsBean;
import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.presenter.IChanceFollowDetailsPresenter;
import com.rallevio.dms.presenter.impl.ChanceFollowDetailsPresentImp;
import com.rallevio.dms.ui.adapter.ChanceFollowRecordAdapter;
import com.rallevio.dms.utils.UIUtils;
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
import com.galnovex.sh.common.views.MyListView;
import com.galnovex.sh.common.views.MyScrollView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Serves as the presenter's view callback target, the scroll listener that pins the header, and
 * the item click listener for history rows; clicks on the views registered in initListener are
 * handled by the switch in onViewClick.
 */
public class ChanceFollowDetailsActivity extends BaseActivity<ChanceFollowDetailsPresentImp>
        implements MyScrollView.OnScrollListener, IChanceFollowDetailsPresenter.IChanceFollowDetailsView,
        AdapterView.OnItemClickListener {
    private TextView tv_chance_follow_defeat;//跟进战败
    private TextView tv_chance_follow_continue;//继续跟进
    private LinearLayout ll_chance_history_record;//展示历史跟进
    private MyListView lv_chance_history_record;//历史跟进记录
    private EditText et_chance_follow_details;//跟进记录输入框
    private ImageView iv_edit_delete;//清空跟进记录
    /**
     * The down and up arrows are swapped together by the history header click, so exactly one of
     * them is visible after each toggle.
     */
    private ImageView iv_down_blue; //跟进记录是否展示
    private ImageView iv_up_blue; //跟进记录是否展示
    private ImageView iv_jump_details; //jump  to机会详情
    private ImageView iv_header_icon;  //客户性别头像
    private TextView tv_length; //170/200
    private ImageView iv_phone;  //电话
    private ImageView iv_msg; //短信
    private FrameLayout fl_intent; //意向级别解释


    /**
     * Request codes for startActivityForResult: each must differ from the others and from the 0
     * used for the car series picker, because onActivityResult tells results apart only by this
     * number.
     */
    private final int JUMP_TO_DEFEAT = 103;  //跳转到战败原因页面
    private final int JUMP_TO_FOLLOW = 102;
    /**
     * True means the history list is currently collapsed, so the next tap on its header expands
     * it; the click handler flips the flag after each toggle.
     */
    private boolean isShowHistoryRecord = true; //是否展示
    private final int FOLLOW_MODE = 100;
    /**
     * Holds either the dictionary name of the loaded intent level or a letter from H to C worked
     * out in the date picker, and is forwarded to the continue-follow screen.
     */
    private String mIntentLevel = "";  //意向级别


    /**
     * mTopView is the header block that onScroll moves between mTabViewLayout, its place in the
     * scroll content, and mTopTabViewLayout, the container it is moved into while the content is
     * scrolled past it.
     */
    private LinearLayout mTopView, mTopTabViewLayout, mTabViewLayout;
    private TextView tv_customer_name;//客户姓名
    private ImageView iv_sex;//客户性别
    private TextView tv_intent_level; //客户意向级别
    private TextView tv_moblie_phone; //客户手机号
    private TextView tv_creat_time;  //创建时间
    private TextView tv_plan_follow_time;  //计划跟进时间
    private TextView tv_follow_type;  //跟进类型
    private TextView tv_follow_task;  //跟进任务
    private TextView tv_intention_car_type; //意向车型
    private TextView tv_buy_car_time;  //预计购车时间
    private TextView tv_follow_mode;  //跟进方式
    private LinearLayout rl_car_index; //跳转进入车型系列  rl_car_index

    private LinearLayout ll_buy_car_time;
    private LinearLayout ll_follow_mode;
    private final int JUMP_TO_TEST_DRIVER_DETAILS = 101;  //跳转到试驾详情界面

    private ChanceFollowRecordAdapter chanceFollowRecordAdapter;

    /**
     * Last entry returned by the follow mode picker; its code id is copied into data.
     */
    private Dict_data_TCCodeBean followModeBean;  //获取到跟进方式

    /**
     * Opportunity bean from the server; null until getChanceFollowDetailsSuccess runs, or when the
     * response has no data, which is why most click branches stop on null. Picker results modify
     * it in place and it is passed whole to the next screen.
     */
    private ChanceFollowDetailsBean.DataBean data;
    /**
     * Read from the launch bundle and sent with the details request; commitData replaces it with
     * the id held by data.
     */
    private String trackingPlanId;
    /**
     * Route marker from the caller; forwarded to the defeat and continue screens and compared with
     * "1", "2" and "3" in chanceContinueFollowSuccess.
     */
    private String type;

    @Override
    protected ChanceFollowDetailsPresentImp getPresenter() {
        // The presenter is given this activity as its view, so its results arrive in the Success
        // and Fail callbacks below.
        return new ChanceFollowDetailsPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_chance_follow_details;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.base_blue;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_blue;
    }


    @Override
    public void initParam(Bundle bundle) {
        // A missing bundle leaves trackingPlanId and type null; the null id is then passed as it
        // is to the details request.
        if (bundle != null) {
            trackingPlanId = bundle.getString("trackingPlanId");
            type = bundle.getString("type");
        }
    }

    @Override
    public void initView(View v) {
        // The title bar's right icon opens the call record list for this plan, with businessType
        // "2" and the tracking plan id.
        initTitleBar("机会跟进", R.mipmap.home_icon_notice_white, new OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("businessType", "2");
                bundle.putString("id", trackingPlanId);
                startActivity(CallRecordListActivity.class, bundle);
            }
        });
        tv_chance_follow_defeat = (TextView) findViewById(R.id.tv_chance_follow_defeat);
        tv_chance_follow_continue = (TextView) findViewById(R.id.tv_chance_follow_continue);
        ll_chance_history_record = (LinearLayout) findViewById(R.id.ll_chance_history_record);

        lv_chance_history_record = (MyListView) findViewById(R.id.lv_chance_history_record);
        lv_chance_history_record.setOnItemClickListener(this);
        et_chance_follow_details = (EditText) findViewById(R.id.et_chance_follow_details);
        iv_edit_delete = (ImageView) findViewById(R.id.iv_edit_delete);
        iv_down_blue = (ImageView) findViewById(R.id.iv_down_blue);
        iv_up_blue = (ImageView) findViewById(R.id.iv_up_blue);
        iv_jump_details = (ImageView) findViewById(R.id.iv_jump_details);
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
        tv_length = (TextView) findViewById(R.id.tv_length);
        iv_phone = findViewById(R.id.iv_phone);
        iv_msg = findViewById(R.id.iv_msg);
        fl_intent = findViewById(R.id.fl_intent);

        // The emoji filter and the 200-character cap are both applied to each edit; either can
        // shorten or reject an insertion before it reaches the text.
        et_chance_follow_details.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        et_chance_follow_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left: with 45 characters typed the label reads 155/200.
                int curCount = 200 - et_chance_follow_details.getText().toString().length();
                tv_length.setText(curCount + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the editor holds text.
                if (et_chance_follow_details.getText().toString().length() == 0) {
                    iv_edit_delete.setVisibility(View.GONE);
                } else {
                    iv_edit_delete.setVisibility(View.VISIBLE);
                }
            }
        });


        // The scroll view reports each position to onScroll, which pins or releases the header.
        MyScrollView myScrollView = (MyScrollView) findViewById(R.id.my_scrollview);
        mTabViewLayout = (LinearLayout) findViewById(R.id.ll_tabView);
        mTopTabViewLayout = (LinearLayout) findViewById(R.id.ll_tabTopView);
        mTopView = (LinearLayout) findViewById(R.id.tv_topView);
        myScrollView.setOnScrollListener(this);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        iv_sex = findViewById(R.id.iv_sex);
        tv_intent_level = findViewById(R.id.tv_intent_level);
        tv_moblie_phone = findViewById(R.id.tv_moblie_phone);
        tv_creat_time = findViewById(R.id.tv_creat_time);
        tv_plan_follow_time = findViewById(R.id.tv_plan_follow_time);
        tv_follow_type = findViewById(R.id.tv_follow_type);
        tv_follow_task = findViewById(R.id.tv_follow_task);
        tv_intention_car_type = findViewById(R.id.tv_intention_car_type);
        tv_buy_car_time = findViewById(R.id.tv_buy_car_time);
        tv_follow_mode = findViewById(R.id.tv_follow_mode);
        rl_car_index = findViewById(R.id.rl_car_index);


        ll_buy_car_time = findViewById(R.id.ll_buy_car_time);
        ll_follow_mode = findViewById(R.id.ll_follow_mode);

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chance_follow_defeat:
                // Both submit buttons do nothing until the details have loaded into data.
                if (data == null) {
                    break;
                }
                // Checks run in a fixed order and stop at the first failure with one centred
                // message: car, then purchase date, then whether that date is before today, then
                // follow mode, then the record text. A car, date or mode counts as missing only
                // when the bean field is null and the label still shows the placeholder text.
                if ((data.getCarName() == null) && tv_intention_car_type.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "意向车型不能为空");
                } else if (tv_intention_car_type.getText().toString().equals("")) {
                    UIUtils.alertCenterMsg(this, "意向车型不能为空");
                } else if (data.getExpectedPurchaseDate() == null && tv_buy_car_time.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "预计购车日期不能为空");
                } else if (DateUtil.compareDate(tv_buy_car_time.getText().toString(), DateUtil.getPresentTime2()) == -1) {
                    UIUtils.alertCenterMsg(this, "预计购车日期不能小于当前日期");
                } else if (data.getFollowUpMode() == null && tv_follow_mode.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "跟进方式不能为空");
                } else {
                    String str_followRecord = et_chance_follow_details.getText().toString();
                    if (str_followRecord.length() == 0) {
                        UIUtils.alertCenterMsg(this, "跟进记录不能为空");
                    } else {
                        // The typed record is written into data before the bean is serialized, so
                        // the next screen receives it.
                        data.setFollowUpRecord(str_followRecord);
                        Bundle bundle = new Bundle();
                        if (type != null) {
                            bundle.putString("type", type);
                        }
                        bundle.putSerializable("data", data);
                        // Its result returns under JUMP_TO_DEFEAT, where RESULT_OK also finishes
                        // this screen.
                        startActivityForResult(ChanceDefeatReasonActivity.class, bundle, JUMP_TO_DEFEAT);

                    }
                }
                break;
            case R.id.tv_chance_follow_continue:
                if (data == null) {
                    break;
                }
                // Same checks as the defeat path, except that the purchase date is not compared
                // with today.
                if ((data.getCarName() == null) && tv_intention_car_type.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "意向车型不能为空");
                } else if (tv_intention_car_type.getText().toString().equals("")) {
                    UIUtils.alertCenterMsg(this, "意向车型不能为空");
                } else if (data.getExpectedPurchaseDate() == null && tv_buy_car_time.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "预计购车时间不能为空");
                } else if (data.getFollowUpMode() == null && tv_follow_mode.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "跟进方式不能为空");
                } else {
                    final String str_followRecord = et_chance_follow_details.getText().toString();
                    if (str_followRecord.length() == 0) {
                        UIUtils.alertCenterMsg(this, "跟进记录不能为空");
                    } else {
                        data.setFollowUpRecord(str_followRecord);
                        Bundle bundle = new Bundle();
                        if (type != null) {
                            bundle.putString("type", type);
                        }
                        // The label text, not the timestamp in the bean, is passed on as payDate.
                        String payDate = tv_buy_car_time.getText().toString();
                        // An abandon flag of "1" or "2" submits the follow-up here through
                        // commitData without opening the continue-follow screen; any other value,
                        // or null, opens that screen with the bean, the intent level and the date.
                        if (data.getcAbandon() != null) {
                            String ability = data.getcAbandon();
                            if (ability.equals("1") || ability.equals("2")) {
                                //弃用
                                commitData();
                            } else {
                                bundle.putSerializable("data", data);
                                bundle.putString("mIntentLevel", mIntentLevel);
                                bundle.putString("payDate", payDate);
                                startActivityForResult(ChanceContinueFollowActivity.class, bundle, JUMP_TO_FOLLOW);
                            }
                        } else {
                            bundle.putSerializable("data", data);
                            bundle.putString("mIntentLevel", mIntentLevel);
                            bundle.putString("payDate", payDate);
                            startActivityForResult(ChanceContinueFollowActivity.class, bundle, JUMP_TO_FOLLOW);
                        }
                    }
                }
                break;
            case R.id.ll_chance_history_record:
                // Expands or collapses the history list and swaps the arrow icons to match.
                if (isShowHistoryRecord) {
                    lv_chance_history_record.setVisibility(View.VISIBLE);
                    iv_down_blue.setVisibility(View.GONE);
                    iv_up_blue.setVisibility(View.VISIBLE);
                } else {
                    lv_chance_history_record.setVisibility(View.GONE);
                    iv_down_blue.setVisibility(View.VISIBLE);
                    iv_up_blue.setVisibility(View.GONE);
                }
                isShowHistoryRecord = !isShowHistoryRecord;
                break;

            case R.id.iv_edit_delete:
                // setText also fires the watcher, which resets the counter to 200/200.
                et_chance_follow_details.setText("");
                iv_edit_delete.setVisibility(View.GONE);
                break;
            case R.id.iv_jump_details:
                if (data == null) {
                    break;
                }
                // Opens the opportunity details screen for the loaded project id.
                Bundle bundle = new Bundle();
                bundle.putString("projectId", data.getProjectId());
                startActivity(ChanceDetailsActivity.class, bundle);
                break;
            case R.id.rl_car_index:
                // Request code 0 marks the car series picker; onActivityResult reads the series,
                // model and colour extras for it.
                Intent intent = new Intent(ChanceFollowDetailsActivity.this, CarSeriesActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_buy_car_time:
                // Opens the date picker, whose callback validates the date, derives the intent
                // level and fills the label.
                timePiceker();
                break;
            case R.id.ll_follow_mode:
                Bundle bundle1 = new Bundle();
                // data_dict_type tells the picker which dictionary to list; the chosen entry
                // returns under FOLLOW_MODE.
                bundle1.putString("data_dict_type", "FollowMode");
                startActivityForResult(ThreadFollowModeActivity.class, bundle1, FOLLOW_MODE);
                break;

            case R.id.iv_phone:
                // Calling and messaging both use the customer's mobile number from data and need
                // the details to be loaded first.
                if (data == null) {
                    break;
                }
                //打电话
                UIUtils.requestPermission(ChanceFollowDetailsActivity.this, data.getMobilePhone());
                break;
            case R.id.iv_msg:
                if (data == null) {
                    break;
                }
                //发短信
                UIUtils.sendMessageByIntent(ChanceFollowDetailsActivity.this, data.getMobilePhone(), "");
                break;

            case R.id.iv_header_icon:
                if (data == null) {
                    break;
                }
                // The header icon opens the same details screen as iv_jump_details.
                Bundle b = new Bundle();
                b.putString("projectId", data.getProjectId());
                startActivity(ChanceDetailsActivity.class, b);
                break;
            default:
                break;
        }
    }

    /**
     * 决定是否弃车时要用到
     */
    private String carBuyingTime = "";
    /**
     * Staging values that commitData copies from data before putting them on the request; its null
     * checks leave these empty-string defaults in place when the bean lacks a value.
     */
    private String continueRemark = "";
    private String customerId = "";
    private String defeatReason = "";
    private String inColor = "";
    private String intentModel = "";
    private String intentSeries = "";
    private String operateType = "";
    private String outColor = "";
    /**
     * Unlike the others it has no default; it is also set when the details load.
     */
    private String projectId;
    private int recordVersion = 0;
    private String trackWay = "";
    /**
     * contactDate, trackTask, trackType and trackTypeNext are not assigned in this code, so the
     * follow-up DTO carries their empty initial values.
     */
    private String contactDate = "";
    private String trackTask = "";
    private String trackType = "";
    private String trackTypeNext = "";

    /**
     * Builds a continue-follow request straight from data for abandoned opportunities. It copies
     * fields into the staging members and fixes operateType to "1", recordVersion and isNextPlan
     * to 0 and defeatReason to empty. It then shows the loading dialog and hands the bean to the
     * presenter, and the outcome arrives in chanceContinueFollowSuccess or
     * chanceContinueFollowFail, which both close the dialog.
     */
    private void commitData() {
        // carBuyingTime, continueRemark and trackWay are copied without a null check, unlike
        // customerId, the colours and the intent ids below.
        carBuyingTime = data.getExpectedPurchaseDate();
        continueRemark = data.getFollowUpRecord();
        if (data.getCustomerId() != null) {
            customerId = data.getCustomerId();
        }
        defeatReason = "";
        if (data.getInColor() != null) {
            inColor = data.getInColor();
        }
        if (data.getIntentModelId() != null) {
            intentModel = data.getIntentModelId();
        }
        if (data.getIntentSeriesId() != null) {
            intentSeries = data.getIntentSeriesId();
        }
        operateType = "1";
        if (data.getOutColor() != null) {
            outColor = data.getOutColor();
        }
        projectId = data.getProjectId();
        recordVersion = 0;
        trackWay = data.getFollowUpMode();
        // trackingPlanId is replaced by the id from data rather than the one from the launch
        // bundle.
        trackingPlanId = data.getTrackingPlanId();
        ChanceFollowBean chanceFollowBean = new ChanceFollowBean();
        ChanceFollowBean.FollowUpDTOBean followUpDTOBean = new ChanceFollowBean.FollowUpDTOBean();
        followUpDTOBean.setContactDate(contactDate);
        followUpDTOBean.setTrackTask(trackTask);
        followUpDTOBean.setTrackType(trackType);
        followUpDTOBean.setTrackTypeNext(trackTypeNext);
        chanceFollowBean.setFollowUpDTO(followUpDTOBean);
        chanceFollowBean.setCarBuyingTime(carBuyingTime);
        chanceFollowBean.setContinueRemark(continueRemark);
        chanceFollowBean.setDefeatReason(defeatReason);
        chanceFollowBean.setInColor(inColor);
        chanceFollowBean.setIntentModel(intentModel);
        chanceFollowBean.setIntentSeries(intentSeries);
        chanceFollowBean.setOperateType(operateType);
        chanceFollowBean.setOutColor(outColor);
        chanceFollowBean.setProjectId(projectId);
        chanceFollowBean.setRecordVersion(recordVersion);
        chanceFollowBean.setTrackWay(trackWay);
        chanceFollowBean.setTrackingPlanId(trackingPlanId);
        chanceFollowBean.setCustomerId(customerId);
        chanceFollowBean.setIsNextPlan(0);
        // The dialog stays open until one of the presenter callbacks closes it.
        showLoadDialog(this);
        presenter.chanceContinueFollow(chanceFollowBean);
    }

    @Override
    public void initListener() {
        // Every view registered here is handled by a case in onViewClick; a view added there also
        // needs a line here.
        tv_chance_follow_defeat.setOnClickListener(this);
        tv_chance_follow_continue.setOnClickListener(this);
        ll_chance_history_record.setOnClickListener(this);
        iv_edit_delete.setOnClickListener(this);
        iv_jump_details.setOnClickListener(this);
        rl_car_index.setOnClickListener(this);
        ll_buy_car_time.setOnClickListener(this);
        ll_follow_mode.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        iv_msg.setOnClickListener(this);
        iv_header_icon.setOnClickListener(this);
    }

    /**
     * 限定输入字符
     */
    InputFilter inputFilter = new InputFilter() {
        // Compiled once with the filter and reused for every edit of the follow-up text.
        Pattern enjoy = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A match anywhere in the inserted text rejects all of it: under the InputFilter
            // contract, returning an empty string drops the insertion, while null accepts it
            // unchanged.
            if (enjoy.matcher(source).find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void doBusiness() {
        // Uses the trackingPlanId read in initParam; the dialog opened here is closed by either
        // details callback.
        showLoadDialog(this);
        presenter.getChanceFollowDetails(trackingPlanId);
    }


    //滑动事件
    @Override
    public void onScroll(int scrollY) {
        // mTabViewLayout.getTop()得到TabView距离顶部位置，且该值不会改变
        int mTabTop = mTabViewLayout.getTop();
        // The parent checks stop the header from being removed and added again on every scroll
        // event. Example: with the header's top at 300, a scrollY of 320 pins it and a scrollY of
        // 120 puts it back.
        if (scrollY > 0 && scrollY >= mTabTop) { //当滑动ScrollView的值大于tabview距离顶部值，即将TabView移动到顶部
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        } else if (mTopView.getParent() != mTabViewLayout) { //否则，tabview移回原位
            mTopTabViewLayout.removeView(mTopView);
            mTabViewLayout.addView(mTopView);
        }
    }


    //成功回调
    @Override
    public void getChanceFollowDetailsSuccess(ChanceFollowDetailsBean chanceFollowDetailsBean) {
        closeLoadingDialog();
        data = chanceFollowDetailsBean.getData();
        // projectId is updated before the null check, so a response without data clears it.
        projectId = data != null ? data.getProjectId() : null;
        if (data == null) {
            showToast("暂无跟进信息");
        } else {
            tv_customer_name.setText(data.getCustomerName());
            // The gender code is turned into a name through the SEX dictionary; any name other
            // than the male label, including one for an unknown code, gets the female icons.
            if (getCodeName("SEX", data.getGender()).equals("男")) {
                iv_sex.setImageResource(R.mipmap.hone_icon_boy);
                iv_header_icon.setImageResource(R.mipmap.moren_boy);
            } else {
                iv_sex.setImageResource(R.mipmap.home_icon_girl);
                iv_header_icon.setImageResource(R.mipmap.moren_girl);
            }
            // Intent level, follow type and follow mode are shown through the leadslevel,
            // PACTIONTYPE and FollowMode dictionaries; a null field leaves its label's existing
            // text, which the click validation relies on.
            if (data.getIntentLevel() != null) {
                String intent_level = getCodeName("leadslevel", data.getIntentLevel());
                tv_intent_level.setText(intent_level);
                mIntentLevel = intent_level;
            }
            tv_moblie_phone.setText(data.getMobilePhone());

            if (data.getCreatedAt() != null) {
                String obtain_sales_time = data.getCreatedAt();
                // The created and planned times use stampToDate2, while the expected purchase date
                // uses stampToDate1, the label that the defeat validation later compares with
                // DateUtil.getPresentTime2.
                String sale_time = DateUtil.stampToDate2(obtain_sales_time);
                tv_creat_time.setText(sale_time);
            }
            if (data.getPlanDate() != null) {
                String obtain_plan_time = data.getPlanDate();
                String plan_time = DateUtil.stampToDate2(obtain_plan_time);
                tv_plan_follow_time.setText(plan_time);
            }
            if (data.getFollowUpType() != null) {
                String followupType = getCodeName("PACTIONTYPE", data.getFollowUpType());
                tv_follow_type.setText(followupType);
            }
            if (data.getFollowUpTask() != null) {
                tv_follow_task.setText(data.getFollowUpTask());
            }
            if (data.getCarName() != null) {
                tv_intention_car_type.setText(data.getCarName());
            }
            if (data.getExpectedPurchaseDate() != null) {
                String exp_buy_car = data.getExpectedPurchaseDate();
                String time = DateUtil.stampToDate1(exp_buy_car);
                tv_buy_car_time.setText(time);
            }
            if (data.getFollowUpMode() != null) {
                String followType = getCodeName("FollowMode", data.getFollowUpMode());
                tv_follow_mode.setText(followType);
            }

            if (data.getFollowUpRecord() != null) {
                // A record saved earlier is preloaded into the editor, which also updates the
                // counter and the clear icon through the watcher.
                et_chance_follow_details.setText(data.getFollowUpRecord());
            }
            if (data.getProjectId() != null) {
                // History is requested only when a project id exists; otherwise no adapter is set
                // on the list.
                presenter.getChanceFollowRecord(data.getProjectId());
            }
            // An abandon flag of "1" or "2" disables the purchase date row, so its click no longer
            // opens the picker.
            if (data.getcAbandon() != null) {
                String ability = data.getcAbandon();
                if (ability.equals("1") || ability.equals("2")) {
                    //弃用
                    ll_buy_car_time.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void getChanceFollowDetailsFail() {
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Intent parameter shadows the field data, so below this.data is the opportunity bean
        // and data is the returned intent.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Car picker result: anyway names the level left open (any model, any outer
                // colour, any inner colour); otherwise come names the deepest type chosen. Each
                // branch reads the matching serialized beans, rebuilds the label and copies their
                // code ids into the bean.
                if (requestCode == 0) {
                    String anyway = data.getStringExtra("anyway");
                    String come = data.getStringExtra("come");
                    seriesBean = (SeriesBean) data.getSerializableExtra("series_bean");
                    // intentSeriesId and the map hold the bean's type value as a string, while the
                    // code id is what goes into data.
                    intentSeriesId = String.valueOf(seriesBean.getType());
                    intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));
                    if (!TextUtils.isEmpty(anyway)) {
                        // Only the series is kept, and the label shows the series name alone.
                        if (anyway.equals("车型不限")) {
                            tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()));
                            this.data.setIntentSeriesId(this.seriesBean.getCodeId());
                        } else if (anyway.equals("外饰色不限")) {
                            CarTypeBean carTypeBean1 = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                            carTypeBean = carTypeBean1;
                            intentModelId = String.valueOf(carTypeBean.getType());
                            intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                            // Names are joined with single spaces after
                            // StringUtil.toValidateString: a series named X with a model named Y
                            // gives the label "X Y".
                            tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                            this.data.setIntentSeriesId(this.seriesBean.getCodeId());
                            this.data.setIntentModelId(this.carTypeBean.getCodeId());
                        } else if (anyway.equals("内饰颜色不限")) {
                            CarTypeBean carTypeBean2 = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                            carTypeBean = carTypeBean2;
                            intentModelId = String.valueOf(carTypeBean.getType());
                            intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                            CarTypeOutColorBean carTypeOutColorBean1 = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                            carTypeOutColorBean = carTypeOutColorBean1;
                            intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                            intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                            tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                            this.data.setIntentSeriesId(this.seriesBean.getCodeId());
                            this.data.setIntentModelId(this.carTypeBean.getCodeId());
                            this.data.setOutColor(this.carTypeOutColorBean.getCodeId());
                        }
                    } else if ("CarTypeBean".equals(come)) {
                        CarTypeBean carTypeBean3 = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        carTypeBean = carTypeBean3;
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                        this.data.setIntentSeriesId(this.seriesBean.getCodeId());
                        this.data.setIntentModelId(this.carTypeBean.getCodeId());
                    } else if ("CarTypeOutColorBean".equals(come)) {
                        CarTypeBean carTypeBean4 = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        carTypeBean = carTypeBean4;
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        CarTypeOutColorBean carTypeOutColorBean2 = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                        carTypeOutColorBean = carTypeOutColorBean2;
                        intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                        intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                        tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                        this.data.setIntentSeriesId(this.seriesBean.getCodeId());
                        this.data.setIntentModelId(this.carTypeBean.getCodeId());
                        this.data.setOutColor(this.carTypeOutColorBean.getCodeId());
                    } else if ("CarInnerColorBean".equals(come)) {
                        CarTypeBean carTypeBean5 = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                        carTypeBean = carTypeBean5;
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        CarTypeOutColorBean carTypeOutColorBean3 = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                        carTypeOutColorBean = carTypeOutColorBean3;
                        intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                        intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                        CarTypeInnerColorBean carTypeInnerColorBean1 = (CarTypeInnerColorBean) data.getSerializableExtra("car_color_bean");
                        carTypeInnerColorBean = carTypeInnerColorBean1;
                        intentInnerColorId = String.valueOf(carTypeInnerColorBean.getType());
                        tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeInnerColorBean.getTypeName()));
                        this.data.setIntentSeriesId(this.seriesBean.getCodeId());
                        this.data.setIntentModelId(this.carTypeBean.getCodeId());
                        this.data.setOutColor(this.carTypeOutColorBean.getCodeId());
                        this.data.setInColor(this.carTypeInnerColorBean.getCodeId());
                    }
                } else if (requestCode == FOLLOW_MODE) {
                    // The dictionary entry's description is shown and its code id is stored in
                    // data as the follow mode.
                    followModeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                    String tcName = followModeBean.getCodeCnDesc();
                    tv_follow_mode.setText(tcName);
                    this.data.setFollowUpMode(followModeBean.getCodeId());
                }
            } else {
                // A result without an intent still matters for three requests: the test drive
                // screen triggers a history reload, and the follow and defeat screens make this
                // one finish with RESULT_OK so its caller also sees the follow-up as done.
                if (requestCode == JUMP_TO_TEST_DRIVER_DETAILS) {
                    presenter.getChanceFollowRecord(this.data.getProjectId());
                    chanceFollowRecordAdapter.notifyDataSetChanged();
                }
                if (requestCode == JUMP_TO_FOLLOW) {
                    setResult(RESULT_OK);
                    ChanceFollowDetailsActivity.this.finish();
                }
                if (requestCode == JUMP_TO_DEFEAT) {
                    setResult(RESULT_OK);
                    ChanceFollowDetailsActivity.this.finish();
                }
            }
        }
    }

    //获取历史跟进记录
    List<FollowRecordBean.DataBean> dataLists;

    @Override
    public void getChanceFollowRecordSuccess(FollowRecordBean followRecordBean) {
        closeLoadingDialog();
        // A new adapter is built on each load, so a reload after a test drive replaces the rows
        // instead of appending to them.
        dataLists = followRecordBean.getData();
        chanceFollowRecordAdapter = new ChanceFollowRecordAdapter(this, dataLists);
        lv_chance_history_record.setAdapter(chanceFollowRecordAdapter);
        chanceFollowRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void getChanceFollowRecordFail() {
        closeLoadingDialog();
    }

    @Override
    public void chanceContinueFollowSuccess() {
        closeLoadingDialog();
        if (type != null && type.equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startActivity(SalesFollowUpPlanActivity.class, bundle);
            finish();
        } else if (type != null && type.equals("2")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startActivity(NetsFollowUpPlanActivity.class, bundle);
            finish();
        } else if (type != null && type.equals("3")) {
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
            finish();
        } else {
            showToast("处理成功");
            setResult(RESULT_OK);
            ChanceFollowDetailsActivity.this.finish();
        }
    }

    @Override
    public void chanceContinueFollowFail() {
        closeLoadingDialog();
    }

    /**
     * Resolves a code to its display name through SqlLiteUtil.getTcNameByCode under the given
     * dictionary type; used for gender, intent level, follow type and follow mode.
     */
    public String getCodeName(String tcType, String tcCode) {
        return SqlLiteUtil.getTcNameByCode(this, tcType, tcCode);
    }

    /**
     * Shows a year, month and day picker limited to the range from now to DateUtil.getYear2100,
     * reset to the current time just before it opens.
     */
    private void timePiceker() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String selectTime1 = DateUtil.getDataToString1(date);
                try {
                    // A date before today shows a message and returns before anything else is
                    // changed, so the label and bean keep their old values.
                    if (DateUtil.compareDate(selectTime1, DateUtil.getPresentTime2()) == -1) {
                        UIUtils.alertCenterMsg(ChanceFollowDetailsActivity.this, "预计购车日期不能小于当前日期");
                        return;
                    } else {
                        //弹窗
                        fl_intent.setVisibility(View.VISIBLE);
                        // The day difference between today and the chosen date, as
                        // DateUtil.dateDiff counts it, sets the intent letter: under 7 gives H, 7
                        // to 14 A, 15 to 29 B, and 30 or more C. Example: a difference of 20 gives
                        // B.
                        long dateDiff = DateUtil.dateDiff(DateUtil.getPresentTime2(), selectTime1, "yyyy-MM-dd");
                        if (dateDiff < 7) {
                            mIntentLevel = "H";
                        } else if (dateDiff < 15 && dateDiff >= 7) {
                            mIntentLevel = "A";
                        } else if (dateDiff < 30 && dateDiff >= 15) {
                            mIntentLevel = "B";
                        } else if (dateDiff >= 30) {
                            mIntentLevel = "C";
                        }
                        Log.d("====", mIntentLevel);
                        tv_intent_level.setText(mIntentLevel);
                        // The date is stored as a timestamp, the same form the loaded purchase
                        // date has before stampToDate1 formats it.
                        String payTime_Stamp = DateUtil.dateToStamp1(selectTime1);
                        data.setExpectedPurchaseDate(payTime_Stamp);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The label is updated even when a ParseException cuts the block short; only the
                // earlier-than-today branch returns before this line.
                tv_buy_car_time.setText(selectTime1);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").setSubmitText("确定").setCancelText("取消").setTitleText("请选择")
                .setRangDate(Calendar.getInstance(), DateUtil.getYear2100())
                .build();
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pvTime.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rows are dispatched by activeType, test drive first and then quote, and otherwise by a
        // record value of "1"; other rows do nothing. Only the test drive screen is started for a
        // result, which is what makes the history reload on return.
        if (dataLists.get(i).getActiveType().equals("试驾")) {
            Bundle bundle = new Bundle();
            bundle.putString("cusId", data.getCustomerId());
            bundle.putString("vId", dataLists.get(i).getRecordId());
            bundle.putString("projectId", data.getProjectId());
            startActivityForResult(TestDriverDetailsActivity.class, bundle, JUMP_TO_TEST_DRIVER_DETAILS);
        } else if (dataLists.get(i).getActiveType().equals("报价")) {
            Bundle bundle = new Bundle();
            bundle.putString("uID", dataLists.get(i).getRecordId());
            startActivity(CustomerOneOfferHistoryActivity.class, bundle);
        } else if ("1".equals(dataLists.get(i).getRecord())) {
            Bundle bundle = new Bundle();
            bundle.putString("businessType", dataLists.get(i).getBusinessType());
            bundle.putString("id", dataLists.get(i).getBusinessId());
            startActivity(CallRecordListActivity.class, bundle);
        }
    }

    /**
     * 交互的数据
     */
    private CarTypeBean carTypeBean;
    private SeriesBean seriesBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    private CarTypeInnerColorBean carTypeInnerColorBean;
    /**
     * These four ids hold the picked beans' type values as strings, separate from the code ids
     * written into data.
     */
    private String intentModelId;         //车型
    private String intentSeriesId;        //车系
    private String intentOutColorId;      //外饰色
    private String intentInnerColorId;    //内饰色
    private Map<String, String> intentMap = new HashMap<>();


}
