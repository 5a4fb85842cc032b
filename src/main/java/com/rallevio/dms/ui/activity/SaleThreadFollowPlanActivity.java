/*
 * Runs the follow-up screen for one sales lead. doBusiness asks the presenter for the lead's
 * details, and getSaleThreadFollowPlanSuccess stores them in followBean, fills the header views,
 * then requests the follow history and the per-level time limits. The picker and onActivityResult
 * handlers write the user's choices into followBean's data and into shared fields: mIntentLevel,
 * mLimitValue, nextFollowType, mNextFollowTime and mNextFollowMode. The continue button checks
 * these and either sends a ThreadFollowBean through commitData or opens EffectiveActivity. The
 * defeat button hands the record to ThreadDefeatReasonActivity, and effectiveThreadSuccess picks
 * the next screen from the launch type.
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
import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.presenter.ISaleThreadFollowPlanPresenter;
import com.rallevio.dms.presenter.impl.SaleThreadFollowPlanPresentImp;
import com.rallevio.dms.ui.adapter.MyFollowRecordAdapter;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 线索商机跟进
 */
public class SaleThreadFollowPlanActivity extends BaseActivity<SaleThreadFollowPlanPresentImp> implements MyScrollView.OnScrollListener, ISaleThreadFollowPlanPresenter.ISaleThreadFollowPlanView, AdapterView.OnItemClickListener {


    private FrameLayout fl_intent;
    private TextView tv_defeat;
    private TextView tv_continue;
    private MyListView lv_history_record;
    private LinearLayout ll_history_record;
    /**
     * True means the next tap on the history header expands the list. onViewClick flips it after
     * each toggle.
     */
    private boolean isShowHistoryRecord = true;
    private ImageView iv_down_blue;
    private ImageView iv_up_blue;
    private EditText et_sale_thread_follow;

    private String clueRecordId;
    private ImageView iv_edit_delete;
    private TextView tv_customer_name;
    private TextView tv_moblie_phone;
    private TextView tv_intent_level;
    private TextView tv_creat_time;
    private TextView tv_plan_time;
    private TextView tv_remark;
    private TextView tv_pay_date;
    private TextView tv_follow_mode;
    private ImageView iv_sex;

    private ThreadDetailsBean followBean;
    private ImageView iv_jump_details;
    private ImageView iv_header_icon;
    private LinearLayout rl_car_index;
    private TextView tv_intention_car_type;
    private CarTypeInnerColorBean carTypeInnerColorBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    private CarTypeBean carTypeBean;
    private SeriesBean seriesBean;
    private String intentSeriesId;
    private String intentModelId;
    private String intentOutColorId;
    private String intentInnerColorId;
    private LinearLayout ll_buy_car_time;
    private LinearLayout ll_follow_mode;
    /**
     * Holds either the dictionary name of the loaded level or the letter H/A/B/C set by the
     * purchase-date picker. selectTimeLimitByLevelSuccess matches limits against it, and it is
     * passed on to EffectiveActivity.
     */
    private String mIntentLevel = "";
    private TextView tv_length;
    /**
     * Request code for the follow-mode picker, matched in onActivityResult.
     */
    private final int FOLLOW_MODE = 100;
    private Dict_data_TCCodeBean followModeBean;
    private TextView tv_follow_type;
    private ImageView iv_msg;
    private ImageView iv_phone;
    /**
     * Launch type from initParam. "1", "2" and "5" choose how the lead is loaded in doBusiness and
     * where effectiveThreadSuccess goes afterwards; null loads by clueRecordId as the first
     * argument.
     */
    private String type;
    /**
     * 商机
     */
    private String clueId = ""; //线索id
    private String comeDate = ""; //到店时间
    private String continueRemark = ""; //跟进备注
    private String defeatReasonId = ""; //战败id
    private String inteInColour = ""; //意向内饰颜色
    private String inteOutColour = ""; //意向外饰颜色
    private String intentBrand = ""; //意向品牌
    private String intentModel = ""; //意向车型
    private String intentSeries = ""; //意向车系
    private String invalid = ""; // 商机是否有效 1是0否
    private String invalidReason = ""; //无效原因id
    private String invitationsResumeId = ""; //商机id
    private String nextContactDate = ""; //下次联系时间
    private String nextContinueRemark = ""; //下次联系备注
    private String nextTrackMode = ""; //下次跟进方式
    private String nextTrackType = ""; //下次跟进类型
    private String planExec = ""; //预计交定日期
    private int recordVersion = 0; //Integer 版本
    private String trackType = ""; //跟进类型
    private String undeterminedReason = ""; //待定原因
    private TextView et_arrive_time;
    private LinearLayout ll_arrive_time;
    private ImageView iv_arrive_time_delete;
    private ImageView iv_arrive_time_right;
    private String arriveTime = "";
    //跟进方式
    private String mNextFollowMode = "";
    /**
     * Set by the arrive-time picker or by an EffectiveActivity result. On continue, "到店提醒"/"到店确认"
     * submit directly and "常规跟进" opens EffectiveActivity.
     */
    private String nextFollowType = "";
    private String nextFollowTime = "";
    private String trackId;
    private String id;
    /**
     * Follow-up limit in days for the current level. It stays 0 until a time-limit response has an
     * entry matching mIntentLevel.
     */
    private int mLimitValue;
    private LinearLayout mTabViewLayout;
    private LinearLayout mTopView;
    private LinearLayout mTopTabViewLayout;
    /**
     * Next follow time text chosen in timePiceker1 or returned by EffectiveActivity. commitData
     * converts it to a timestamp.
     */
    private String mNextFollowTime = "";
    /**
     * Request code for EffectiveActivity, matched in onActivityResult.
     */
    private final int EFFECTIVE = 1001;
    /**
     * Follow history shown in the list. It stays null until getFollowRecordSuccess, and
     * onItemClick indexes into it.
     */
    private List<FollowRecordBean.DataBean> lists;
    /**
     * Collects the numeric type ids of the chosen series, model and exterior colour under
     * "intentSeriesId", "intentModelId" and "intentPackageId".
     */
    private Map<String, String> intentMap = new HashMap<>();

    @Override
    protected SaleThreadFollowPlanPresentImp getPresenter() {
        return new SaleThreadFollowPlanPresentImp(this);
    }

    @Override
    public void initParam(Bundle params) {
        // With no params, clueRecordId and type stay null, and doBusiness then calls the loader
        // with a null id as the first argument.
        if (params != null) {
            clueRecordId = params.getString("clueRecordId");
            type = params.getString("type");
        }

    }

    @Override
    public void finish() {
        // Only delegates to super. effectiveThreadSuccess calls it after starting the next screen.
        super.finish();
    }

    @Override
    public void initView(View view) {
        // The right title icon opens the call records for this lead's trackId, with business type
        // "1". trackId is null until the details have loaded.
        initTitleBar("线索跟进", R.mipmap.home_icon_notice_white, new OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("businessType", "1");
                bundle.putString("id", trackId);
                startActivity(CallRecordListActivity.class, bundle);
            }
        });
        tv_defeat = (TextView) findViewById(R.id.tv_defeat);
        tv_continue = (TextView) findViewById(R.id.tv_continue);
        lv_history_record = (MyListView) findViewById(R.id.lv_history_record);
        ll_history_record = (LinearLayout) findViewById(R.id.ll_history_record);
        iv_down_blue = (ImageView) findViewById(R.id.iv_down_blue);
        iv_up_blue = (ImageView) findViewById(R.id.iv_up_blue);
        et_sale_thread_follow = (EditText) findViewById(R.id.et_sale_thread_follow);
        iv_edit_delete = (ImageView) findViewById(R.id.iv_edit_delete);

        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_moblie_phone = (TextView) findViewById(R.id.tv_moblie_phone);
        tv_intent_level = (TextView) findViewById(R.id.tv_intent_level);
        tv_creat_time = (TextView) findViewById(R.id.tv_creat_time);
        tv_plan_time = (TextView) findViewById(R.id.tv_plan_time);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_pay_date = (TextView) findViewById(R.id.tv_pay_date);
        tv_follow_mode = (TextView) findViewById(R.id.tv_follow_mode);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        iv_jump_details = (ImageView) findViewById(R.id.iv_jump_details);//跳转潜客详情
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
        rl_car_index = (LinearLayout) findViewById(R.id.rl_car_index);
        tv_intention_car_type = (TextView) findViewById(R.id.tv_intention_car_type);
        ll_buy_car_time = (LinearLayout) findViewById(R.id.ll_buy_car_time);
        ll_follow_mode = (LinearLayout) findViewById(R.id.ll_follow_mode);
        tv_length = (TextView) findViewById(R.id.tv_length);
        tv_follow_type = (TextView) findViewById(R.id.tv_follow_type);
        iv_msg = (ImageView) findViewById(R.id.iv_msg);
        iv_phone = (ImageView) findViewById(R.id.iv_phone);
        fl_intent = (FrameLayout) findViewById(R.id.fl_intent);
        lv_history_record.setOnItemClickListener(this);
        // Emoji input is rejected by inputFilter before the 200-character cap applies.
        et_sale_thread_follow.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        et_sale_thread_follow.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the remaining characters. For example, 150 characters typed gives
                // "50/200".
                int length = 200 - et_sale_thread_follow.getText().toString().length();
                tv_length.setText(length + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the remark is non-empty.
                if (et_sale_thread_follow.getText().toString().length() == 0) {
                    iv_edit_delete.setVisibility(View.GONE);
                } else {
                    iv_edit_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        //这一块主要是为了使可以多次滑动而设置的不同的View
        MyScrollView scrollView = (MyScrollView) findViewById(R.id.my_scrollview);
        // mTopView moves between these two containers in onScroll.
        mTabViewLayout = (LinearLayout) findViewById(R.id.ll_tabView);
        mTopTabViewLayout = (LinearLayout) findViewById(R.id.ll_tabTopView);
        mTopView = (LinearLayout) findViewById(R.id.tv_topView);
        //使用我自定义的可以监听Scrollview的滑动的MyScrollView
        scrollView.setOnScrollListener(this);

        ll_arrive_time = (LinearLayout) findViewById(R.id.ll_arrive_time);
        et_arrive_time = (TextView) findViewById(R.id.et_arrive_time);
        iv_arrive_time_delete = (ImageView) findViewById(R.id.iv_arrive_time_delete);
        iv_arrive_time_right = (ImageView) findViewById(R.id.iv_arrive_time_right);
        // Default next follow mode until an EffectiveActivity result replaces it. commitData looks
        // the text up in the "FollowMode" dictionary by its Chinese description.
        mNextFollowMode = "打电话";
    }


    @Override
    public void onViewClick(View v) {
        // Single click dispatcher for every view registered in initListener.
        switch (v.getId()) {
            case R.id.iv_edit_delete:
                et_sale_thread_follow.setText("");
                iv_edit_delete.setVisibility(View.GONE);
                break;
            case R.id.iv_jump_details:
                // Detail navigation needs the loaded clue id, so taps before the load completes
                // are ignored.
                if (followBean == null || followBean.getData() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", followBean.getData().getClueRecordId());
                startActivity(SaleThreadDetailsActivity.class, bundle);
                break;
            // The avatar opens the same details screen as iv_jump_details.
            case R.id.iv_header_icon:
                if (followBean == null || followBean.getData() == null) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", followBean.getData().getClueRecordId());
                startActivity(SaleThreadDetailsActivity.class, bundle1);
                break;
            // Request code 0 is read in onActivityResult as the car series/model/colour selection.
            case R.id.rl_car_index:
                Intent intent = new Intent(this, CarSeriesActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_buy_car_time:
                timePiceker();
                break;
            case R.id.ll_follow_mode:
                Bundle bundle2 = new Bundle();
                bundle2.putString("data_dict_type", "FollowMode");
                startActivityForResult(ThreadFollowModeActivity.class, bundle2, FOLLOW_MODE);
                break;
            case R.id.iv_msg:
                if (followBean == null || followBean.getData() == null) {
                    return;
                }
                UIUtils.sendMessageByIntent(this, followBean.getData().getMobilePhone(), "");
                break;
            case R.id.iv_phone:
                if (followBean == null || followBean.getData() == null) {
                    return;
                }
                UIUtils.requestPermission(SaleThreadFollowPlanActivity.this, followBean.getData().getMobilePhone());
                break;
            case R.id.ll_arrive_time:
                timePiceker1();
                break;
            case R.id.iv_arrive_time_delete:
                // Restores the placeholder. The continue branch treats "请选择" as "no arrive time",
                // but nextFollowType and mNextFollowTime keep their last values.
                et_arrive_time.setText("请选择");
                iv_arrive_time_delete.setVisibility(View.GONE);
                iv_arrive_time_right.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_history_record:
                // Shows or hides the history list and swaps the arrow icons to match.
                if (isShowHistoryRecord) {
                    lv_history_record.setVisibility(View.VISIBLE);
                    iv_down_blue.setVisibility(View.GONE);
                    iv_up_blue.setVisibility(View.VISIBLE);
                } else {
                    lv_history_record.setVisibility(View.GONE);
                    iv_down_blue.setVisibility(View.VISIBLE);
                    iv_up_blue.setVisibility(View.GONE);
                }
                isShowHistoryRecord = !isShowHistoryRecord;
                break;
            case R.id.tv_continue:
                // The checks run in order and stop at the first failure, each showing its own
                // message.
                if (followBean == null || followBean.getData() == null) {
                    UIUtils.alertCenterMsg(this, "暂无数据无法继续处理");
                    return;
                }
                // The intent car is missing when the server gave no name and the label still shows
                // the placeholder. An empty label is rejected separately below.
                if (followBean.getData().getIntentCarName() == null && tv_intention_car_type.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "意向车型不能为空");
                    return;
                }
                if (tv_intention_car_type.getText().toString().length() == 0) {
                    UIUtils.alertCenterMsg(this, "意向车型不能为空");
                    return;
                }
                if (followBean.getData().getPreBuyDate() == null && tv_pay_date.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "预计购车日期不能为空");
                    return;
                }
                // A result of -1 means the purchase-date label falls before today's date.
                if (DateUtil.compareDate(tv_pay_date.getText().toString(), DateUtil.getPresentTime2()) == -1) {
                    UIUtils.alertCenterMsg(this, "预计购车日期不能小于当前日期");
                    return;
                }
                if (followBean.getData().getActionType() == null && tv_follow_mode.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "跟进方式不能为空");
                    return;
                }
                // This local shadows the field of the same name. The field is only assigned in
                // commitData.
                String nextContinueRemark = et_sale_thread_follow.getText().toString();
                Bundle bundle3 = new Bundle();
                if (nextContinueRemark.length() != 0) {
                    //商机
                    bundle3.putString("follow_record", nextContinueRemark);
                    if (type != null) {
                        bundle3.putString("followType", type);
                    }
                    // No arrive time picked, so EffectiveActivity collects the next follow details
                    // itself and is given only the level, date and bean.
                    if (et_arrive_time.getText().toString().equals("请选择")) {
                        String payDate = tv_pay_date.getText().toString();
                        bundle3.putString("type", "continue");
                        bundle3.putString("mIntentLevel", mIntentLevel);
                        bundle3.putString("payDate", payDate);
                        bundle3.putSerializable("followBean", followBean);
                        startActivityForResult(EffectiveActivity.class, bundle3, EFFECTIVE);
                    } else {
                        // Visit-driven follow types are already fully computed by timePiceker1, so
                        // they are submitted without another screen.
                        if (nextFollowType.equals("到店提醒") || nextFollowType.equals("到店确认")) {
                            commitData();
                        } else if (nextFollowType.equals("常规跟进")) {
                            String payDate = tv_pay_date.getText().toString();
                            bundle3.putString("type", "continue");
                            bundle3.putString("mIntentLevel", mIntentLevel);
                            bundle3.putString("payDate", payDate);
                            bundle3.putSerializable("followBean", followBean);
                            bundle3.putString("arriveTime", et_arrive_time.getText().toString());
                            bundle3.putString("nextFollowType", nextFollowType);
                            bundle3.putString("nextFollowTime", mNextFollowTime);
                            bundle3.putString("nextFollowMode", mNextFollowMode);
                            startActivityForResult(EffectiveActivity.class, bundle3, EFFECTIVE);
                        }
                    }
                } else {
                    UIUtils.alertCenterMsg(this, "跟进记录不能为空");
                    return;
                }
                break;

            case R.id.tv_defeat:
                // Runs the same checks as continue, except the purchase date is not compared with
                // today.
                if (followBean == null || followBean.getData() == null) {
                    UIUtils.alertCenterMsg(this, "暂无数据无法继续处理");
                    return;
                }
                if (followBean.getData().getIntentCarName() == null && tv_intention_car_type.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "意向车型不能为空");
                    return;
                }
                if (tv_intention_car_type.getText().toString().length() == 0) {
                    UIUtils.alertCenterMsg(this, "意向车型不能为空");
                    return;
                }
                if (followBean.getData().getPreBuyDate() == null && tv_pay_date.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "预计购车时间不能为空");
                    return;
                }
                if (followBean.getData().getActionType() == null && tv_follow_mode.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "跟进方式不能为空");
                    return;
                }
                String nextContinueRemark2 = et_sale_thread_follow.getText().toString();
                Bundle bundle4 = new Bundle();
                if (nextContinueRemark2.length() != 0) {
                    //商机
                    bundle4.putString("follow_record", nextContinueRemark2);
                    if (type != null) {
                        // The launch type goes under "type" here, while the continue path uses
                        // "followType".
                        bundle4.putString("type", type);
                    }
                    bundle4.putSerializable("followBean", followBean);
                    // Started without a request code, so this screen gets nothing back from the
                    // defeat flow.
                    startActivity(ThreadDefeatReasonActivity.class, bundle4);
                } else {
                    UIUtils.alertCenterMsg(this, "跟进记录不能为空");
                    return;
                }
                break;
        }
    }

    /**
     * 提交继续跟进
     */
    private void commitData() {
        // Called only from the continue branch after its followBean null check, so only the inner
        // data needs checking here.
        ThreadDetailsBean.DataBean bean = followBean.getData();
        if (bean == null) {
            showToast("暂无数据，无法继续跟进");
            return;
        }
        if (bean.getClueRecordId() != null) {
            clueId = bean.getClueRecordId(); //线索id
        }
        // Reads the label text, which is a formatted time once a visit time has been picked.
        arriveTime = et_arrive_time.getText().toString();
        // The arrive-time text is sent as a timestamp. A ParseException leaves comeDate empty.
        comeDate = "";
        if (arriveTime != null && arriveTime.length() > 0) {
            try {
                comeDate = DateUtil.dateToStamp(arriveTime);//到店时间
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // An empty remark would keep the field's previous value, but the continue branch already
        // requires a non-empty remark.
        if (et_sale_thread_follow.getText().toString().length() > 0) {
            continueRemark = et_sale_thread_follow.getText().toString();//跟进备注
        }
        defeatReasonId = ""; //战败id

        if (bean.getInteInColour() != null)  //意向内饰颜色
            inteInColour = bean.getInteInColour();

        if (bean.getInteOutColour() != null)
            inteOutColour = bean.getInteOutColour(); //意向外饰颜色

        if (bean.getInteBrand() != null) //意向品牌
            intentBrand = bean.getInteBrand();

        if (bean.getInteCarType() != null) //意向车型
            intentModel = bean.getInteCarType();

        if (bean.getInteCarSeries() != null) //意向车系
            intentSeries = bean.getInteCarSeries();

        // Always submitted as a valid lead ("0" is the value this code uses), with no invalid
        // reason.
        invalid = "0"; //商机是否有效 1是0否
        invalidReason = ""; //无效原因id

        if (bean.getTrackId() != null)
            invitationsResumeId = bean.getTrackId(); //商机id

        // If parsing fails, nextContactDate keeps its previous value, which starts as "".
        nextFollowTime = mNextFollowTime;
        try {
            nextContactDate = DateUtil.dateToStamp(nextFollowTime);//下次联系时间
        } catch (ParseException e) {
            e.printStackTrace();
        }

        nextContinueRemark = ""; //下次联系备注
        // Converts the mode's display text to its code id. The last matching entry wins, and no
        // match leaves nextTrackMode unchanged.
        List<Dict_data_TCCodeBean> leadsHead = SqlLiteUtil.getTcCodeListByType(this, "FollowMode");
        for (int i = 0; i < leadsHead.size(); i++) {
            if (leadsHead.get(i).getCodeCnDesc().equals(mNextFollowMode)) {
                nextTrackMode = leadsHead.get(i).getCodeId(); //下次跟进方式
            }
        }

        // The same lookup for the follow type against the "LACTIONTYPE" dictionary.
        List<Dict_data_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "LACTIONTYPE");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            if (tcCodeListByType.get(i).getCodeCnDesc().equals(nextFollowType)) {
                nextTrackType = tcCodeListByType.get(i).getCodeId(); //下次跟进类型
            }
        }

        // timePiceker stores the picked purchase date here as a stamp, so a fresh pick overrides
        // the loaded value.
        if (bean.getPreBuyDate() != null) planExec = bean.getPreBuyDate(); //预计交定日期

        recordVersion = 0; //Integer 版本

        if (bean.getActionType() != null) trackType = bean.getActionType();//上次跟进方式

        undeterminedReason = ""; //待定原因


        ThreadFollowBean threadFollowBean = new ThreadFollowBean();
        threadFollowBean.setClueId(clueId);//线索id
        threadFollowBean.setComeDate(comeDate);// 到店时间
        threadFollowBean.setContinueRemark(continueRemark);//跟进备注
        threadFollowBean.setDefeatReasonId(defeatReasonId);//  战败id
        threadFollowBean.setInteInColour(inteInColour);//  意向内饰颜色
        threadFollowBean.setInteOutColour(inteOutColour);//  意向外饰颜色
        threadFollowBean.setIntentBrand(intentBrand);// 意向品牌
        threadFollowBean.setIntentModel(intentModel);//    意向车型
        threadFollowBean.setIntentSeries(intentSeries);//  意向车系
        threadFollowBean.setInvalid(invalid);//   商机是否有效 1是0否
        threadFollowBean.setInvalidReason(invalidReason);//  无效原因id
        threadFollowBean.setInvitationsResumeId(invitationsResumeId);//     商机id
        threadFollowBean.setNextContactDate(nextContactDate);//下次联系时间
        threadFollowBean.setNextContinueRemark(nextContinueRemark);//下次联系备注
        threadFollowBean.setNextTrackMode(nextTrackMode);//下次跟进方式
        threadFollowBean.setNextTrackType(nextTrackType);//下次跟进类型
        threadFollowBean.setPlanExec(planExec);//预计交定日期
        threadFollowBean.setRecordVersion(recordVersion);//  Integer 版本
        threadFollowBean.setTrackType(trackType);//跟进类型
        threadFollowBean.setUndeterminedReason(undeterminedReason);// 待定原因
        // On failure effectiveThreadFail closes this dialog. On success the activity navigates
        // away and finishes.
        showLoadDialog(this);
        presenter.effectiveThread(threadFollowBean);
    }

    @Override
    public void initListener() {
        tv_defeat.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        ll_history_record.setOnClickListener(this);
        iv_edit_delete.setOnClickListener(this);
        iv_jump_details.setOnClickListener(this);
        rl_car_index.setOnClickListener(this);
        ll_buy_car_time.setOnClickListener(this);
        ll_follow_mode.setOnClickListener(this);
        iv_msg.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        iv_header_icon.setOnClickListener(this);
        ll_arrive_time.setOnClickListener(this);
        iv_arrive_time_delete.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // Types "1", "2" and "5" send clueRecordId as the second argument. Any other non-null type
        // loads nothing, so the screen stays empty.
        if (type != null) {
            if (type.equals("5") || type.equals("2") || type.equals("1")) {
                showLoadDialog(this);
                presenter.getSaleThreadFollowPlan("", clueRecordId);
            }
        } else {
            showLoadDialog(this);
            presenter.getSaleThreadFollowPlan(clueRecordId, "");
        }
    }


    @Override
    public void onScroll(int scrollY) {
        // Pins mTopView below the title once the scroll passes the tab row's top. For example,
        // with the tab top at 400, scrollY 450 pins it and scrollY 300 puts it back.
        int mTabViewHeight = mTabViewLayout.getTop();
        if (scrollY > 0 && scrollY >= mTabViewHeight) {
            // The parent check stops the view from being added twice. Android throws if addView
            // receives a view that already has a parent.
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        } else {
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);
            }
        }
    }


    @Override
    public void getSaleThreadFollowPlanSuccess(ThreadDetailsBean bean) {
        closeLoadingDialog();
        //跳转使用的
        this.followBean = bean;
        ThreadDetailsBean.DataBean data = bean.getData();
        if (data != null) {
            trackId = data.getTrackId();
            id = data.getClueRecordId();
            tv_customer_name.setText(data.getCustomerName());
            tv_moblie_phone.setText(data.getMobilePhone());
            // The dictionary name of the level becomes mIntentLevel, which the time-limit request
            // fired below matches against.
            if (data.getIntentLevel() != null) {
                String intentLevel = SqlLiteUtil.getTcNameByCode(mContext, "leadslevel", data.getIntentLevel());
                tv_intent_level.setText(intentLevel);
                mIntentLevel = intentLevel;
            }

            if (data.getGender() != null) {
                // Genders other than these two names keep the layout's default icons.
                String gender = getCodeName("SEX", data.getGender());
                if (gender.equals("男")) {
                    iv_sex.setImageResource(R.mipmap.hone_icon_boy);
                    iv_header_icon.setImageResource(R.mipmap.moren_boy);
                } else if (gender.equals("女")) {
                    iv_sex.setImageResource(R.mipmap.home_icon_girl);
                    iv_header_icon.setImageResource(R.mipmap.moren_girl);
                }
            } else {
                iv_sex.setVisibility(View.GONE);
                iv_header_icon.setImageResource(R.mipmap.icon_head_moren);
            }
            if (data.getCreatedAt() != null) {
                String creatTime = DateUtil.stampToDate2(data.getCreatedAt());
                tv_creat_time.setText(creatTime);
            }
            if (data.getPlanExec() != null) {
                String planTime = DateUtil.stampToDate2(data.getPlanExec());
                tv_plan_time.setText(planTime);
            }
            if (data.getTrackRemark() != null) tv_remark.setText(data.getTrackRemark());
            if (data.getPreBuyDate() != null) {
                String payDate = DateUtil.stampToDate1(data.getPreBuyDate());
                tv_pay_date.setText(payDate);
            }
            if (data.getActionType() != null) {
                String followMode = getCodeName("FollowMode", data.getActionType());
                tv_follow_mode.setText(followMode);
            }
            if (data.getIntentCarName() != null) {
                tv_intention_car_type.setText(data.getIntentCarName());
            }


            if (data.getTrackType() != null) {
                String followType = getCodeName("LACTIONTYPE", data.getTrackType());
                tv_follow_type.setText(followType);
            }
            // History and time limits are requested only after the details arrive, because they
            // need the clue id and mIntentLevel.
            presenter.getFollowRecord(data.getClueRecordId());
            presenter.selectTimeLimitByLevel();
        } else {
            // With no data, followBean still holds the response object, so the button handlers
            // report "暂无数据".
            showToast("暂无数据显示");
        }


    }

    @Override
    public void getSaleThreadFollowPlanFail() {
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled pickers or results without data are ignored.
        if (resultCode == RESULT_OK && intent != null) {
            if (requestCode == 0) {
                // A non-empty "anyway" means the user stopped at an "any" option. Otherwise "come"
                // names the deepest level chosen. The series is read in every case.
                String anyway = intent.getStringExtra("anyway"); //点击的是哪个
                String come = intent.getStringExtra("come");
                seriesBean = (SeriesBean) intent.getSerializableExtra("series_bean");
                intentSeriesId = String.valueOf(seriesBean.getType());
                intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));
                if (!TextUtils.isEmpty(anyway)) {
                    // "Any model": only the series is known.
                    if (anyway.equals("车型不限")) {
                        tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()));
                        followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                    } else if (anyway.equals("外饰色不限")) {
                        carTypeBean = (CarTypeBean) intent.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                        followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                        followBean.getData().setInteCarType(carTypeBean.getCodeId());
                    } else if (anyway.equals("内饰颜色不限")) {
                        carTypeBean = (CarTypeBean) intent.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        carTypeOutColorBean = (CarTypeOutColorBean) intent.getSerializableExtra("car_index_bean");
                        intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                        intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                        tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) +
                                " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                        followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                        followBean.getData().setInteCarType(carTypeBean.getCodeId());
                        followBean.getData().setInteOutColour(carTypeOutColorBean.getCodeId());


                    }
                } else {
                    // The chosen codes are written into followBean's data, where commitData reads
                    // them as the intent fields.
                    if ("CarTypeBean".equals(come)) {
                        carTypeBean = (CarTypeBean) intent.getSerializableExtra("car_type_bean");
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                        tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                        followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                        followBean.getData().setInteCarType(carTypeBean.getCodeId());
                    } else if ("CarTypeOutColorBean".equals(come)) {
                        //车型
                        carTypeBean = (CarTypeBean) intent.getSerializableExtra("car_type_bean");
                        // Model chosen together with an exterior colour.
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));

                        //外饰色
                        carTypeOutColorBean = (CarTypeOutColorBean) intent.getSerializableExtra("car_index_bean");
                        intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                        intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                        tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) +
                                " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                        followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                        followBean.getData().setInteCarType(carTypeBean.getCodeId());
                        followBean.getData().setInteOutColour(carTypeOutColorBean.getCodeId());
                    } else if ("CarInnerColorBean".equals(come)) {
                        //车型
                        carTypeBean = (CarTypeBean) intent.getSerializableExtra("car_type_bean");
                        // Full selection, four names joined by spaces. The interior colour id is
                        // kept only in intentInnerColorId, not in intentMap.
                        intentModelId = String.valueOf(carTypeBean.getType());
                        intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));

                        //外饰色
                        carTypeOutColorBean = (CarTypeOutColorBean) intent.getSerializableExtra("car_index_bean");
                        intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                        intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));

                        //内饰色
                        carTypeInnerColorBean = (CarTypeInnerColorBean) intent.getSerializableExtra("car_color_bean");
                        intentInnerColorId = String.valueOf(carTypeInnerColorBean.getType());

                        tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) +
                                " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeInnerColorBean.getTypeName()));
                        followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                        followBean.getData().setInteCarType(carTypeBean.getCodeId());
                        followBean.getData().setInteOutColour(carTypeOutColorBean.getCodeId());
                        followBean.getData().setInteInColour(carTypeInnerColorBean.getCodeId());
                    }
                }
            } else if (requestCode == FOLLOW_MODE) {
                // Shows the picked mode's description and stores its code as the action type used
                // by the checks and by commitData.
                followModeBean = (Dict_data_TCCodeBean) intent.getSerializableExtra("DataDictPojo");
                String mode = followModeBean.getCodeCnDesc();
                tv_follow_mode.setText(mode);
                followBean.getData().setActionType(followModeBean.getCodeId());
            } else if (requestCode == EFFECTIVE) {
                // EffectiveActivity's result replaces the next follow type, time and mode, and its
                // "Time" extra replaces the arrive-time label.
                String nextTime1 = intent.getStringExtra("Time");
                String eFollowType = intent.getStringExtra("eFollowType");
                String eFollowTime = intent.getStringExtra("eFollowTime");
                String eFollowMode = intent.getStringExtra("eFollowMode");
                nextFollowType = eFollowType;
                mNextFollowTime = eFollowTime;
                mNextFollowMode = eFollowMode;
                et_arrive_time.setText(nextTime1);
            }
        }
    }

    @Override
    public void effectiveThreadSuccess() {
        // The launch type chooses the destination. With no match, the user returns to this lead's
        // details.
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
        } else if (type != null && type.equals("5")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startActivity(MainActivity.class, bundle);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", followBean.getData().getClueRecordId());
            startActivity(SaleThreadDetailsActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void effectiveThreadFail() {
        closeLoadingDialog();
    }

    @Override
    public void getFollowRecordSuccess(FollowRecordBean bean) {
        // Replaces the list each time, so onItemClick positions always match the current adapter.
        lists = new ArrayList<>();
        lists.addAll(bean.getData());
        lv_history_record.setAdapter(new MyFollowRecordAdapter(this, lists));
    }

    @Override
    public void getFollowRecordFail() {

    }

    @Override
    public void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean bean) {
        // The last entry whose clueLevel equals mIntentLevel sets the limit. If nothing matches,
        // mLimitValue keeps its earlier value.
        if (bean.getData() != null) {
            List<ThreadTimeLimitBean.DataBean> data = bean.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getClueLevel().equals(mIntentLevel)) {
                    mLimitValue = data.get(i).getLimitValue();
                }
            }
        }
    }

    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If any part of the inserted text matches, the whole insertion is dropped. For
            // example, pasting "ok" followed by a matching symbol inserts nothing.
            Matcher emojiMatcher = pattern.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;  //不过滤
        }
    };

    public String getCodeName(String codeType, String codeId) {
        // Resolves a dictionary code id to its display name for the given code type.
        return SqlLiteUtil.getTcNameByCode(SaleThreadFollowPlanActivity.this, codeType, codeId);
    }

    private void timePiceker1() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens one minute ahead, so accepting it as shown passes the not-in-the-past
        // check.
        calendar.add(Calendar.MINUTE, 1);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(SaleThreadFollowPlanActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String nextTime = DateUtil.getDataToString(date);
                String nextTime1 = DateUtil.getDataToString1(date);
                String currentTime = nextTime;

                /**
                 * 邀约到店时间不能小于当前时间, 也不能晚于预计购车日期
                 */
                int compareCurTime = DateUtil.compareDate1(currentTime, DateUtil.getPresentTime1());

                // A result of -1 means the picked date-time is earlier than now.
                if (compareCurTime == -1) {
                    UIUtils.alertCenterMsg(SaleThreadFollowPlanActivity.this, "邀约到店时间不能小于当前时间");
                    return;
                }
                String payDate = tv_pay_date.getText().toString();
                // The visit time is limited by the purchase date, so a date must be picked first.
                if (payDate.equals("请选择")) {
                    UIUtils.alertCenterMsg(SaleThreadFollowPlanActivity.this, "请先选择预计购车日期");
                    return;
                }
                // A result of -1 means the purchase date is before the visit date.
                int compareDate = DateUtil.compareDate(payDate, nextTime1);
                if (compareDate == -1) {
                    UIUtils.alertCenterMsg(SaleThreadFollowPlanActivity.this, "邀约到店时间不能晚于预计购车日期");
                    return;
                }

                //按意向级别的跟进时限算出常规下次跟进时间
                Calendar calendarTemp = Calendar.getInstance();
                // Converts the limit from days to hours from now. For example, a limit of 3 gives
                // now plus 72 hours.
                int sumHour = mLimitValue * 24;
                calendarTemp.add(Calendar.HOUR, sumHour);
                Date date1 = calendarTemp.getTime();
                String dataToString1 = DateUtil.getDataToString(date1);
                String dataToString2 = DateUtil.getDataToString1(date1);
                //比较直接下一跟进时间到店时间哪个大
                int compareDate2 = DateUtil.compareDate(nextTime1, dataToString2);
                Log.e("====", nextTime + ",,," + dataToString1);
                // This is the day gap between today and the visit date, e.g. day 12 to day 15
                // gives 3. A value of 1 or less takes the 到店确认
                // branch.
                int cha = (int) DateUtil.dateDiff(DateUtil.getPresentTime2(), nextTime1, "yyyy-MM-dd");
                Log.d("==cha", "" + cha);
                // Example: today is the 12th, the visit is on the 15th at 10:00 and the limit date
                // is the 15th. cha is 3 and compareDate2 is 0, so this is a reminder at 10:00 on
                // the 14th. A visit before the limit date also reminds one day earlier.
                if (cha > 1 && compareDate2 == -1) {
                    nextFollowType = "到店提醒";
                    calendarTemp.setTime(date);
                    calendarTemp.add(Calendar.HOUR, -24);
                    Date date2 = calendarTemp.getTime();
                    mNextFollowTime = DateUtil.getDataToString(date2);
                } else if (cha <= 1) {
                    //小于一天直接邀约到店时间然后为到店确认
                    nextFollowType = "到店确认";
                    // For a visit within a day, the follow-up is the visit itself.
                    mNextFollowTime = nextTime;
                } else if (cha > 1 && compareDate2 == 0) {
                    nextFollowType = "到店提醒";
                    calendarTemp.setTime(date);
                    //减去一天
                    calendarTemp.add(Calendar.HOUR, -24);
                    Date date2 = calendarTemp.getTime();
                    mNextFollowTime = DateUtil.getDataToString(date2);
                } else if (compareDate2 == 1) {
                    //到店时间晚于时限则为常规跟进
                    nextFollowType = "常规跟进";
                    mNextFollowTime = DateUtil.getDataToString(date1);
                } else {
                    nextFollowType = "到店提醒";
                    calendarTemp.setTime(date);
                    //减去一天
                    calendarTemp.add(Calendar.HOUR, -24);
                    Date date2 = calendarTemp.getTime();
                    mNextFollowTime = DateUtil.getDataToString(date2);
                }
                // The label changes only after every check passes. An early return keeps the
                // previous pick and next follow values.
                et_arrive_time.setText(nextTime);
                iv_arrive_time_right.setVisibility(View.GONE);
                iv_arrive_time_delete.setVisibility(View.VISIBLE);
            }
        })

                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")

                .build();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    private void timePiceker() {
        // The range starts today, and a past date is still rejected in the callback.
        TimePickerView pvTime = new TimePickerBuilder(SaleThreadFollowPlanActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String nextTime = DateUtil.getDataToString1(date);
                try {
                    if (DateUtil.compareDate(nextTime, DateUtil.getPresentTime2()) == -1) {
                        UIUtils.alertCenterMsg(SaleThreadFollowPlanActivity.this, "预计购车日期不能小于当前日期");
                        return;
                    }
                    fl_intent.setVisibility(View.VISIBLE);
                    // Maps the days until purchase to a level. For example, 0–6 days gives H, 10
                    // days gives A, 15–29 days gives B, and 30 or more gives C.
                    long day = DateUtil.dateDiff(DateUtil.getPresentTime2(), nextTime, "yyyy-MM-dd");
                    if (day < 7) {
                        mIntentLevel = "H";
                    } else if (day < 15 && day >= 7) {
                        mIntentLevel = "A";
                    } else if (day < 30 && day >= 15) {
                        mIntentLevel = "B";
                    } else if (day >= 30) {
                        mIntentLevel = "C";
                    }
                    // Asks for the limits again. mLimitValue changes only when the response
                    // arrives and an entry matches the new level.
                    presenter.selectTimeLimitByLevel();

                    Log.d("====", mIntentLevel);
                    tv_intent_level.setText(mIntentLevel);
                    String planStaTime = DateUtil.dateToStamp1(nextTime);
                    followBean.getData().setPreBuyDate(planStaTime);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The label is updated even when a ParseException skips the level and stamp
                // updates above.
                tv_pay_date.setText(nextTime);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows whose record flag is "1" open their call records, using the row's own business
        // type and id.
        if ("1".equals(lists.get(position).getRecord())) {
            Bundle bundle = new Bundle();
            bundle.putString("businessType", lists.get(position).getBusinessType());
            bundle.putString("id", lists.get(position).getBusinessId());
            startActivity(CallRecordListActivity.class, bundle);
        }
    }

    @Override
    public int bindLayout() {
        // Layout that holds every view id looked up in initView.
        return R.layout.activity_sale_thread_follow_plan;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_blue;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.base_blue;
    }
}
