/*
 * Drives the follow-up screen for one sales lead: it loads the lead's details through the
 * presenter, shows them with the follow-up history, and lets the salesperson record a follow-up
 * note and then mark the lead invalid, effective or on hold. Details arrive in
 * getThreadDetailsSuccess, which fills the views and then asks the presenter for the follow
 * records and the per-level time limits. Pickers and child screens started for a result write the
 * chosen car, follow mode, purchase date and next-follow data back into followBean and into fields
 * such as nextFollowType and mNextFollowTime. The effective action reads that shared state and
 * either opens EffectiveActivity or calls commitData. commitData builds a ThreadFollowBean and
 * submits it, and effectiveThreadSuccess then leaves the screen.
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
import com.rallevio.dms.presenter.IThreadDetailsPresenter;
import com.rallevio.dms.presenter.impl.ThreadDetailsPresentImp;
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
 * 功能描述：销售个人客户的线索跟进，废弃、输入长度限制
 */
public class SaleThreadFollowActivity extends BaseActivity<ThreadDetailsPresentImp> implements MyScrollView.OnScrollListener, IThreadDetailsPresenter.IThreadDetailsView {
    /**
     * The in-page tab container that mTopView sits in while the page is scrolled near the top;
     * onScroll moves mTopView between this layout and mTopTabViewLayout.
     */
    private LinearLayout mTabViewLayout;
    private LinearLayout mTopTabViewLayout;
    private LinearLayout mTopView;
    private TextView tv_invaild, tv_effective, tv_undetermined, tv_defeat, tv_continue;
    private LinearLayout ll_history_record;
    private MyListView lv_history_record;
    private ImageView iv_down_blue, iv_up_blue, iv_edit_delete, iv_jump_details;
    private EditText et_sale_thread_follow;
    private TextView tv_customer_name, tv_moblie_phone, tv_intent_level, tv_creat_time, tv_plan_time, tv_remark, tv_pay_date, tv_follow_mode, tv_intention_car_type, tv_length,tv_follow_type;
    private TextView et_arrive_time;
    private LinearLayout ll_clue_state;
    /**
     * Whether the next tap on ll_history_record should expand the history list; true at start
     * because the list begins collapsed, and flipped after every toggle.
     */
    private boolean isShowHistoryRecord = true;
    private ImageView iv_sex;
    /**
     * Lead record id received in initParam; used to load the details in doBusiness and passed to
     * the call-record list from the title bar.
     */
    private String clueRecordId;
    /**
     * Caller-supplied mode string, forwarded to the child screens and checked for "3" in
     * effectiveThreadSuccess to pick the screen to return to.
     */
    private String type;
    private String trackId;
    /**
     * Last details response; null until getThreadDetailsSuccess runs, which is why most actions
     * first check it and its data.
     */
    private ThreadDetailsBean followBean;
    private LinearLayout rl_car_index;
    private LinearLayout ll_buy_car_time;
    private LinearLayout ll_follow_mode;
    private ImageView iv_header_icon, iv_arrive_time_delete;
    private ImageView iv_arrive_time_right;
    private FrameLayout fl_intent;
    private Dict_data_TCCodeBean followModeBean;
    private CarTypeBean carTypeBean;
    private CarTypeInnerColorBean carTypeInnerColorBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    private SeriesBean seriesBean;
    /**
     * Ids of the chosen series, model, exterior and interior colour, taken from the type values of
     * the beans returned by the car picker in onActivityResult.
     */
    private String intentSeriesId,intentModelId,intentOutColorId,intentInnerColorId;
    /**
     * Request code for the follow-mode picker; its result sets the action type on followBean's
     * data.
     */
    private final int FOLLOW_MODE = 100;//跟进方式
    private LinearLayout ll_arrive_time;
    private List<FollowRecordBean.DataBean> lists;
    private ImageView iv_msg, iv_phone;
    /**
     * Starts empty, is set from the dictionary name of the loaded level in
     * getThreadDetailsSuccess, and is recomputed from the purchase date in timePiceker;
     * selectTimeLimitByLevelSuccess matches it against each limit entry's clue level.
     */
    private String mIntentLevel = "";//客户意向等级
    /**
     * Next follow type label chosen by timePiceker1 or returned from EffectiveActivity;
     * onViewClick compares it with three fixed labels to decide whether to submit directly or open
     * EffectiveActivity.
     */
    private String nextFollowType = "";
    /**
     * Next contact time string set alongside nextFollowType; commitData converts it to a
     * timestamp.
     */
    private String mNextFollowTime = "";
    /**
     * Next follow mode description; initView sets it to the phone-call label, and commitData maps
     * it to a dictionary code through the FollowMode list.
     */
    private String mNextFollowMode = "";
    /**
     * This field and the ones down to nextFollowTime are working values commitData fills before
     * copying them into ThreadFollowBean. They live on the activity, so a field whose source is
     * null on one call keeps whatever an earlier call stored.
     */
    private String clueId = "";
    private String comeDate = "";
    private String continueRemark = "";
    private String defeatReasonId = "";
    private String inteInColour = "";
    private String inteOutColour = "";
    private String intentBrand = "";
    private String intentModel = "";
    private String intentSeries = "";
    private String invalid = "";
    private String invalidReason = "";
    private String invitationsResumeId = "";
    private String nextContactDate = "";
    private String nextContinueRemark = "";
    private String nextTrackMode = "";
    private String nextTrackType = "";
    private String planExec = "";
    /**
     * Always submitted as 0; commitData resets it before building the bean.
     */
    private int recordVersion = 0;
    private String trackType = "";
    private String undeterminedReason = "";
    private String arriveTime = "";
    private String nextFollowTime = "";
    /**
     * Request code for EffectiveActivity; its result carries the next-follow type, time, mode and
     * arrival time.
     */
    private final int EFFECTIVE = 1001;
    /**
     * Number of days from the time-limit table for the current intent level; timePiceker1 adds
     * mLimitValue * 24 hours to now to get the latest day for a visit reminder. Stays 0 until a
     * matching limit entry arrives.
     */
    private int mLimitValue;
    /**
     * Collects the car picker ids under keys such as intentSeriesId, intentModelId and
     * intentPackageId as onActivityResult receives them.
     */
    private Map<String, String> intentMap = new HashMap<>();

    @Override
    protected ThreadDetailsPresentImp getPresenter() {
        // Supplies the presenter the base class stores in presenter; this activity also acts as
        // its view, so the presenter's results come back through the callback methods below.
        return new ThreadDetailsPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        // Both keys are optional; a missing key leaves the field null, which the click handlers
        // check before forwarding type.
        if (bundle != null) {
            clueRecordId = bundle.getString("clueRecordId");
            type = bundle.getString("type");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sale_thread_follow;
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
    public void initView(View view) {
        // The right-hand icon opens the call-record list for this lead, with business type "3" and
        // the lead record id.
        initTitleBar("线索清洗",R.mipmap.home_icon_notice_white, new OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("businessType", "3");
                bundle.putString("id", clueRecordId);
                startActivity(CallRecordListActivity.class, bundle);
            }
        });

        tv_invaild = (TextView) findViewById(R.id.tv_invaild);
        tv_effective = (TextView) findViewById(R.id.tv_effective);
        tv_undetermined = (TextView) findViewById(R.id.tv_undetermined);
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
        iv_jump_details = (ImageView) findViewById(R.id.iv_jump_details);
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
        rl_car_index = (LinearLayout) findViewById(R.id.rl_car_index);
        tv_intention_car_type = (TextView) findViewById(R.id.tv_intention_car_type);
        ll_buy_car_time = (LinearLayout) findViewById(R.id.ll_buy_car_time);
        ll_follow_mode = (LinearLayout) findViewById(R.id.ll_follow_mode);
        tv_length = (TextView) findViewById(R.id.tv_length);
        tv_follow_type= (TextView) findViewById(R.id.tv_follow_type);
        ll_clue_state = (LinearLayout) findViewById(R.id.ll_clue_state);
        fl_intent = (FrameLayout) findViewById(R.id.fl_intent);
        iv_msg = (ImageView) findViewById(R.id.iv_msg);
        iv_phone = (ImageView) findViewById(R.id.iv_phone);

        // The emoji filter runs before the 200-character length filter, so a pasted chunk
        // containing any matched character is dropped whole before its length is counted.
        et_sale_thread_follow.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(200)});
        et_sale_thread_follow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters still allowed: with 150 characters typed the counter reads
                // 50/200.
                int length = 200 - SaleThreadFollowActivity.this.et_sale_thread_follow.getText().toString().length();
                tv_length.setText(length + "/200");

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the note has text; the iv_edit_delete click
                // hides it again after clearing.
                if (SaleThreadFollowActivity.this.et_sale_thread_follow.getText().toString().length() == 0){
                    iv_edit_delete.setVisibility(View.GONE);
                }else {
                    iv_edit_delete.setVisibility(View.VISIBLE);
                }
            }
        });


        MyScrollView scrollView = (MyScrollView) findViewById(R.id.my_scrollview);
        mTabViewLayout = (LinearLayout) findViewById(R.id.ll_tabView);
        mTopTabViewLayout = (LinearLayout) findViewById(R.id.ll_tabTopView);
        mTopView = (LinearLayout) findViewById(R.id.tv_topView);
        // The activity is the scroll listener, so each scroll position reaches onScroll, which
        // pins or releases the tab header.
        scrollView.setOnScrollListener(this);
        ll_arrive_time = (LinearLayout) findViewById(R.id.ll_arrive_time);
        et_arrive_time = (TextView) findViewById(R.id.et_arrive_time);
        iv_arrive_time_delete = (ImageView) findViewById(R.id.iv_arrive_time_delete);
        iv_arrive_time_right = (ImageView) findViewById(R.id.iv_arrive_time_right);

        // Default next follow mode, used by commitData when nothing overrides it from
        // EffectiveActivity.
        mNextFollowMode = "打电话";
        lv_history_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only history rows whose record flag is "1" open the call-record list, using that
                // row's own business type and id; the list comes from getFollowRecordSuccess.
                if ("1".equals(lists.get(position).getRecord())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("businessType", lists.get(position).getBusinessType());
                    bundle.putString("id", lists.get(position).getBusinessId());
                    startActivity(CallRecordListActivity.class, bundle);
                }
            }
        });
    }

    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern is run over the whole source sequence, not just start to end, so any
            // match anywhere in the inserted text rejects all of it.
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                // Returning an empty string replaces the inserted text with nothing; returning
                // null keeps the input unchanged.
                return "";
            }
            return null;
        }
    };

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            //作废线索
            case R.id.tv_invaild:
                // Every branch that hands followBean to a child screen needs loaded details, so
                // taps before the details arrive only show an alert.
                if (followBean == null || followBean.getData() == null) {
                    UIUtils.alertCenterMsg(this,"暂无数据无法继续处理");
                    return;
                }
                String follow_record = et_sale_thread_follow.getText().toString();
                Bundle bundle4 = new Bundle();
                // Passes the current note along even when it is empty; the invalid screen gets the
                // lead details as a serializable extra.
                if(follow_record!=null)
                bundle4.putString("follow_record", follow_record);
                if (type != null) {
                    bundle4.putString("type", type);
                }
                bundle4.putSerializable("followBean", followBean);
                startActivity(InvalidThreadActivity.class, bundle4);
                break;
            //有效线索
            case R.id.tv_effective:
                if (followBean == null || followBean.getData() == null) {
                    UIUtils.alertCenterMsg(this,"暂无数据无法继续处理");
                    return;
                }
                // An intent car counts as present if the loaded data already had a name or the
                // picker replaced the placeholder text; a blank label fails the next check as
                // well.
                if (followBean.getData().getIntentCarName()==null && tv_intention_car_type.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "意向车型不能为空");
                    return;
                }
                if (tv_intention_car_type.getText().toString().length() == 0) {
                    UIUtils.alertCenterMsg(this, "意向车型不能为空");
                    return;
                }
                // The purchase date is required when the data has none and the label still shows
                // the placeholder; timePiceker writes a timestamp into the data, so a date picked
                // here passes this check.
                if (followBean.getData().getPreBuyDate()==null && tv_pay_date.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "预计购车日期不能为空");
                    return;
                }
                // Rejects a purchase date earlier than today; a compare result of -1 means the
                // first date comes before the second.
                if (DateUtil.compareDate(tv_pay_date.getText().toString(), DateUtil.getPresentTime2()) == -1) {
                    UIUtils.alertCenterMsg(this, "预计购车日期不能小于当前日期");
                    return;
                }
                // getThreadDetailsSuccess fills a default phone-call action type when the data has
                // none, so this check normally passes once details are loaded.
                if (followBean.getData().getActionType()==null && tv_follow_mode.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this, "跟进方式不能为空");
                    return;
                }
                String effective_follow_record = et_sale_thread_follow.getText().toString();
                Bundle bundle1 = new Bundle();
                // A non-empty follow-up note is required before either path of the effective
                // action.
                if (effective_follow_record.length() != 0) {
                    bundle1.putString("follow_record", effective_follow_record);
                    if (type != null) {
                        bundle1.putString("followType", type);
                    }
                    // With no arrival time chosen, EffectiveActivity is opened to collect the
                    // next-follow data, and its result comes back under EFFECTIVE.
                    if (et_arrive_time.getText().toString().equals("请选择")) {
                        String effective_pay_date = tv_pay_date.getText().toString();
                        bundle1.putString("type", "effective");
                        bundle1.putString("mIntentLevel", mIntentLevel);
                        bundle1.putString("payDate", effective_pay_date);
                        bundle1.putSerializable("followBean", followBean);
                        startActivityForResult(EffectiveActivity.class, bundle1, EFFECTIVE);
                    } else {
                        // With an arrival time set, reminder and confirmation types are submitted
                        // at once through commitData, while a regular follow-up opens
                        // EffectiveActivity with the arrival time and the next-follow values. A
                        // nextFollowType matching none of the three labels takes neither path.
                        if (nextFollowType.equals("到店提醒") || nextFollowType.equals("到店确认")) {
                            commitData();
                        } else if (nextFollowType.equals("常规跟进")){
                            String effective_pay_date = tv_pay_date.getText().toString();
                            bundle1.putString("type", "effective");
                            bundle1.putString("mIntentLevel", mIntentLevel);
                            bundle1.putString("payDate", effective_pay_date);
                            bundle1.putSerializable("followBean", followBean);
                            bundle1.putString("arriveTime", et_arrive_time.getText().toString());
                            bundle1.putString("nextFollowType", nextFollowType);
                            bundle1.putString("nextFollowTime",mNextFollowTime);
                            bundle1.putString("nextFollowMode",mNextFollowMode);
                            startActivityForResult(EffectiveActivity.class, bundle1, EFFECTIVE);
                        }
                    }
                } else {
                    UIUtils.alertCenterMsg(this, "跟进记录不能为空");
                }
                break;
            //暂缓线索
            case R.id.tv_undetermined:
                if (followBean == null || followBean.getData() == null) {
                    UIUtils.alertCenterMsg(this,"暂无数据无法继续处理");
                    return;
                }
                // Unlike the effective action, an empty note is allowed here and is just left out
                // of the bundle.
                String undetermined_follow_record = et_sale_thread_follow.getText().toString();
                Bundle bundle2 = new Bundle();
                if (undetermined_follow_record.length() != 0) {
                    bundle2.putString("follow_record", undetermined_follow_record);
                }
                if (type != null) {
                    bundle2.putString("type", type);
                }
                bundle2.putSerializable("followBean", followBean);
                startActivity(UndeterminedThreadActivity.class, bundle2);
                break;
            case R.id.ll_history_record:
                // Expands or collapses the history list and swaps the down and up arrow icons to
                // match, then flips the flag for the next tap.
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
            case R.id.iv_edit_delete:
                et_sale_thread_follow.setText("");
                iv_edit_delete.setVisibility(View.GONE);
                break;
            case R.id.iv_jump_details:
                // isDataMissing shows its own alert, so these cases only need to break out of the
                // switch.
                if (isDataMissing()) break;
                Bundle bundle = new Bundle();
                bundle.putString("id", followBean.getData().getClueRecordId());
                startActivity(SaleThreadDetailsActivity.class, bundle);
                break;
            case R.id.rl_car_index:
                // The result of the car series picker is handled in onActivityResult under the
                // number request code.
                startActivityForResult(new Intent(this, CarSeriesActivity.class), number);
                break;
            case R.id.ll_buy_car_time:
                timePiceker();
                break;
            case R.id.ll_follow_mode:
                Bundle bun = new Bundle();
                bun.putString("data_dict_type", "FollowMode");
                // The picker lists the FollowMode dictionary; its chosen entry comes back as
                // DataDictPojo.
                startActivityForResult(ThreadFollowModeActivity.class, bun, FOLLOW_MODE);
                break;
            case R.id.iv_phone:
                if (isDataMissing()) break;
                UIUtils.requestPermission(this, followBean.getData().getMobilePhone());
                break;
            case R.id.iv_msg:
                if (isDataMissing()) break;
                UIUtils.sendMessageByIntent(this, followBean.getData().getMobilePhone(), "");
                break;
            case R.id.iv_header_icon:
                if (isDataMissing()) break;
                Bundle bundle5 = new Bundle();
                bundle5.putString("id", followBean.getData().getClueRecordId());
                startActivity(SaleThreadDetailsActivity.class, bundle5);
                break;
            case R.id.ll_arrive_time:
                timePiceker1();
                break;
            case R.id.iv_arrive_time_delete:
                // Putting the placeholder text back is what the effective action treats as "no
                // arrival time", sending it back to the EffectiveActivity path.
                et_arrive_time.setText("请选择");
                iv_arrive_time_delete.setVisibility(View.GONE);
                iv_arrive_time_right.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 组装有效线索跟进数据并提交
     */
    private void commitData() {
        // commitData is reached only from the effective action after its null checks, so
        // followBean itself is set here; the data is checked again before use.
        ThreadDetailsBean.DataBean data = followBean.getData();
        if (data == null){
            showToast("暂无数据，无法继续跟进");
            return;
        }
        if (data.getClueRecordId() != null){
            clueId = data.getClueRecordId();
        }
             // The arrival text is converted to a timestamp; if parsing fails, the exception is
             // printed and comeDate stays empty.
             arriveTime = et_arrive_time.getText().toString();
            comeDate = "";
            if (arriveTime != null && arriveTime.length() > 0) {
                try {
                    comeDate = DateUtil.dateToStamp(arriveTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        // The note is copied only when non-empty; otherwise continueRemark keeps its earlier
        // value.
        if (et_sale_thread_follow.getText().toString().length() > 0)
            continueRemark = et_sale_thread_follow.getText().toString();
            defeatReasonId = "";
        if (data.getInteInColour() != null){
            inteInColour = data.getInteInColour();
        }
        if (data.getInteOutColour() != null){
            inteOutColour = data.getInteOutColour();
        }
        if (data.getInteBrand() != null){
            intentBrand = data.getInteBrand();
        }
        if (data.getInteCarType() != null){
            intentModel = data.getInteCarType();//意向车型
        }
        if (data.getInteCarSeries() != null){
            intentSeries = data.getInteCarSeries();//意向车系
        }

            // Effective follow-ups are always sent as not invalid, with no invalid or undetermined
            // reason and no defeat reason.
            invalid = "0";
            invalidReason = "";
        if (data.getTrackId() != null){
            invitationsResumeId = data.getTrackId();
        }

            // The next contact time chosen by timePiceker1 or EffectiveActivity becomes
            // nextContactDate; if it cannot be parsed, nextContactDate keeps its previous value.
            nextFollowTime = mNextFollowTime;
        try {
            nextContactDate = DateUtil.dateToStamp(nextFollowTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
            nextContinueRemark = "";
            // Maps the follow mode description back to its dictionary code id; if several entries
            // share the description the last match wins, and with no match nextTrackMode keeps its
            // previous value.
            List<Dict_data_TCCodeBean> dictDatas = SqlLiteUtil.getTcCodeListByType(this, "FollowMode");
            for (int i = 0; i < dictDatas.size(); i++) {
                if (dictDatas.get(i).getCodeCnDesc().equals(mNextFollowMode)) {
                    nextTrackMode = dictDatas.get(i).getCodeId();
                }

            }
        // Maps the next follow type label to its code in the LACTIONTYPE dictionary in the same
        // last-match way.
        List<Dict_data_TCCodeBean> dictDatas1 = SqlLiteUtil.getTcCodeListByType(SaleThreadFollowActivity.this, "LACTIONTYPE");
        for (int i = 0; i < dictDatas1.size(); i++) {
            if (dictDatas1.get(i).getCodeCnDesc().equals(nextFollowType)) {
                nextTrackType = dictDatas1.get(i).getCodeId();
            }
        }
        if (data.getPreBuyDate() != null){
            // The purchase date stored in the data goes out as the plan execution date, so a date
            // picked in timePiceker is included.
            planExec = data.getPreBuyDate();//预计购车时间，预计实现时间
        }
            recordVersion = 0;
            if (data.getActionType() != null){
                // Action type is the follow mode code set at load time, by default or by the
                // follow-mode picker.
                trackType = data.getActionType();//跟进方式
            }
            undeterminedReason = "";

        ThreadFollowBean threadFollowBean = new ThreadFollowBean();
        threadFollowBean.setClueId(clueId);
        threadFollowBean.setComeDate(comeDate);
        threadFollowBean.setContinueRemark(continueRemark);
        threadFollowBean.setDefeatReasonId(defeatReasonId);
        threadFollowBean.setInteInColour(inteInColour);
        threadFollowBean.setInteOutColour(inteOutColour);
        threadFollowBean.setIntentBrand(intentBrand);
        threadFollowBean.setIntentModel(intentModel);
        threadFollowBean.setIntentSeries(intentSeries);
        threadFollowBean.setInvalid(invalid);
        threadFollowBean.setInvalidReason(invalidReason);
        threadFollowBean.setInvitationsResumeId(invitationsResumeId);
        threadFollowBean.setNextContactDate(nextContactDate);
        threadFollowBean.setNextContinueRemark(nextContinueRemark);
        threadFollowBean.setNextTrackMode(nextTrackMode);
        threadFollowBean.setNextTrackType(nextTrackType);
        threadFollowBean.setPlanExec(planExec);
        threadFollowBean.setRecordVersion(recordVersion);
        threadFollowBean.setTrackType(trackType);
        threadFollowBean.setUndeterminedReason(undeterminedReason);
        // The loading dialog stays up until the presenter reports back through
        // effectiveThreadSuccess or effectiveThreadFail.
        showLoadDialog(this);
        presenter.effectiveThread(threadFollowBean);
    }

    @Override
    public void initListener() {
        // All listed views route to onViewClick, which dispatches on the view id.
        tv_invaild.setOnClickListener(this);
        tv_effective.setOnClickListener(this);
        tv_undetermined.setOnClickListener(this);
        tv_defeat.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        ll_history_record.setOnClickListener(this);
        iv_edit_delete.setOnClickListener(this);
        iv_jump_details.setOnClickListener(this);
        rl_car_index.setOnClickListener(this);
        ll_buy_car_time.setOnClickListener(this);
        ll_follow_mode.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        iv_msg.setOnClickListener(this);
        iv_header_icon.setOnClickListener(this);
        ll_arrive_time.setOnClickListener(this);
        iv_arrive_time_delete.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // Loading starts the chain: the details callback then requests the follow records and the
        // time limits.
        showLoadDialog(this);
        presenter.getThreadDetails(clueRecordId);
    }

    @Override
    public void onScroll(int scrollY) {
        // The tab's offset inside the scroll content; once the scroll position reaches it, the
        // header is pinned at the top.
        int mLastY = mTabViewLayout.getTop();
        // For example, with the tab 400 pixels down, scrolling to 420 moves mTopView into the top
        // container, and scrolling back to 300 returns it to the in-page tab.
        if (scrollY > 0 && scrollY >= mLastY) {
            // A view can have only one parent, so it is moved only when it is not already in the
            // target layout.
            if (mTopView.getParent() != mTopTabViewLayout) { //防止重复添加
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        } else {
            if (mTopView.getParent() != mTabViewLayout) { //防止重复添加
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);
            }
        }
    }

    @Override
    public void getThreadDetailsSuccess(ThreadDetailsBean followBean) {
        closeLoadingDialog();
        // Keeps the response for later actions; the callback pickers and commitData change its
        // data in place.
        this.followBean = followBean;
        ThreadDetailsBean.DataBean data = followBean.getData();
        if (data != null) {
            trackId = data.getTrackId();
            tv_customer_name.setText(data.getCustomerName());
            tv_moblie_phone.setText(data.getMobilePhone());
            if (data.getIntentLevel() != null) {
                // Shows the level name from the leadslevel dictionary and keeps it as
                // mIntentLevel, which the time-limit request below uses to pick its limit.
                String codeName = SqlLiteUtil.getTcNameByCode(mContext, "leadslevel", data.getIntentLevel());
                tv_intent_level.setText(codeName);
                mIntentLevel = codeName;
            }
            // Gender codes are turned into labels through the SEX dictionary; only the male and
            // female labels change the icons, and a null gender hides the gender icon and uses the
            // default head.
            if (data.getGender() != null) {
                String sex = getCodeName("SEX", data.getGender());
                if (sex.equals("男")) {
                    iv_sex.setImageResource(R.mipmap.hone_icon_boy);
                    iv_header_icon.setImageResource(R.mipmap.moren_boy);
                } else if (sex.equals("女")) {
                    iv_sex.setImageResource(R.mipmap.home_icon_girl);
                    iv_header_icon.setImageResource(R.mipmap.moren_girl);
                }
            } else {
                iv_sex.setVisibility(View.GONE);
                iv_header_icon.setImageResource(R.mipmap.icon_head_moren);
            }
            if (data.getCreatedAt() != null) {
                String creatAt = DateUtil.stampToDate2(data.getCreatedAt());
                tv_creat_time.setText(creatAt);
            }
            if (data.getPlanExec() != null) {
                String planExec = DateUtil.stampToDate2(data.getPlanExec());
                tv_plan_time.setText(planExec);
            }
            if (data.getTrackRemark() != null) {
                tv_remark.setText(data.getTrackRemark());
            }
            // Without a purchase date, fl_intent is hidden; timePiceker shows it again once a date
            // is picked.
            if (data.getPreBuyDate() != null) {
                String preBuyDate = DateUtil.stampToDate1(data.getPreBuyDate());
                tv_pay_date.setText(preBuyDate);
            }else {
                fl_intent.setVisibility(View.GONE);
            }
            // With no action type, the view shows the phone-call label and writes that label's
            // dictionary code into the data, so the effective check and commitData see a value.
            if (data.getActionType() != null) {
                String actionType = getCodeName("FollowMode", data.getActionType());
                tv_follow_mode.setText(actionType);
            } else {
                tv_follow_mode.setText("打电话");
                List<Dict_data_TCCodeBean> listDatas = SqlLiteUtil.getTcCodeListByType(this, "FollowMode");
                for (int i = 0; i < listDatas.size(); i++) {
                    if (listDatas.get(i).getCodeCnDesc().equals("打电话")) {
                        data.setActionType(listDatas.get(i).getCodeId());
                    }
                }
            }
            if (data.getIntentCarName() != null) {
                tv_intention_car_type.setText(data.getIntentCarName());
            }
            if (data.getTrackType() != null){
                String trackType = getCodeName("LACTIONTYPE",data.getTrackType());
                tv_follow_type.setText(trackType);
            }
            // The lead state block stays visible only when the clue status is null or "7".
            if (data.getClueStatus() != null && !data.getClueStatus().equals("7")) {
                ll_clue_state.setVisibility(View.GONE);
            }
            // Both requests run only when details exist; the time-limit request relies on
            // mIntentLevel set above.
            presenter.getFollowRecord(data.getClueRecordId());
            presenter.selectTimeLimitByLevel();
        } else {
            showToast("暂无数据显示");
        }
    }

    @Override
    public void getThreadDetailsFail() {
        closeLoadingDialog();
    }


    /**
     * 获取跟进记录成功
     *
     * @param bean
     */
    @Override
    public void getFollowRecordSuccess(FollowRecordBean bean) {
        // A new list is built on each success, so the item click handler always reads the rows the
        // adapter shows.
        lists = new ArrayList<>();
        lists.addAll(bean.getData());
        lv_history_record.setAdapter(new MyFollowRecordAdapter(this, lists));
    }

    @Override
    public void getFollowRecordFail() {

    }

    @Override
    public void effectiveThreadSuccess() {
        // A type of "3" returns to ClearThreadActivity and any other type to MainActivity; both
        // pass type along and finish this screen.
        if (type != null && type.equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startActivity(ClearThreadActivity.class, bundle);
            finish();
        } else {
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", type);
            startActivity(MainActivity.class, bundle1);
            finish();
        }
    }

    @Override
    public void effectiveThreadFail() {

    }

    /**
     *根据种类和代码查询字典表
     * @param codeType
     * @param code
     * @return
     */
    public String getCodeName(String codeType,String code){
        // Looks up the display name for a code in the local dictionary table of the given type,
        // such as SEX, FollowMode or LACTIONTYPE.
        return SqlLiteUtil.getTcNameByCode(this, codeType, code);
    }

    /**
     * Shared guard for the actions that read the lead's data: it shows an alert and returns true
     * when details are not loaded.
     */
    private boolean isDataMissing() {
        if (followBean == null || followBean.getData() == null) {
            UIUtils.alertCenterMsg(this, "暂无数据无法继续处理");
            return true;
        }
        return false;
    }


    /**
     * 显示时间选择器
     */
    private void timePiceker1() {
        // The arrival picker opens one minute past now and offers year to minute.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.add(Calendar.MINUTE,1);
        TimePickerView  pvTime = new TimePickerBuilder(SaleThreadFollowActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // stringDate is the full value shown in the arrival field; stringDate1 is the same
                // date in the format tv_pay_date uses, for the day-level comparisons.
                String stringDate = DateUtil.getDataToString(date);
                String stringDate1 = DateUtil.getDataToString1(date);
                // Rejects an arrival time earlier than now.
                if (DateUtil.compareDate1(stringDate, DateUtil.getPresentTime1())==-1){
                    UIUtils.alertCenterMsg(SaleThreadFollowActivity.this,"邀约到店时间不能小于当前时间");
                    return;
                }
                String preBuyDate = tv_pay_date.getText().toString();
                // The purchase date must be chosen first because the arrival may not fall after
                // it.
                if (preBuyDate.equals("请选择")){
                    UIUtils.alertCenterMsg(SaleThreadFollowActivity.this, "请先选择预计购车日期");
                    return;
                }
                if (DateUtil.compareDate(preBuyDate,stringDate1) == -1){
                    UIUtils.alertCenterMsg(SaleThreadFollowActivity.this,"邀约到店时间不能晚于预计购车日期");
                    return;
                }
                // c is now plus the level's limit in days; compareDate tells whether the arrival
                // day is before (-1), on (0) or after (1) that limit day.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.HOUR, mLimitValue * 24);
                Date time = c.getTime();
                String stringDate2 = DateUtil.getDataToString1(time);
                int compareDate = DateUtil.compareDate(stringDate1, stringDate2);
                String presentTime2 = DateUtil.getPresentTime2();
                // cha is the number of calendar days from today to the arrival date: the 20th
                // minus the 18th gives 2. Values of 1 or less mean today or tomorrow.
                int cha = (int) DateUtil.dateDiff(presentTime2, stringDate1, "yyyy-MM-dd");
                Log.d("==cha", cha + "");
                // Arrival more than one day away and no later than the limit day: a visit reminder
                // one day before the arrival. For example, today the 18th, limit 3 days so the
                // limit day is the 21st, arrival the 20th at 10:00: cha is 2 and compareDate is
                // -1, so the next follow is the 19th at 10:00.
                if (cha > 1 && compareDate == -1) {
                    nextFollowType = "到店提醒";
                    c.setTime(date);
                    c.add(Calendar.HOUR, -24);
                    Date time1 = c.getTime();
                    mNextFollowTime = DateUtil.getDataToString(time1);
                } else if (cha > 1 && compareDate == 0) {
                    nextFollowType = "到店提醒";
                    c.setTime(date);
                    c.add(Calendar.HOUR, -24);
                    Date time1 = c.getTime();
                    mNextFollowTime = DateUtil.getDataToString(time1);
                } else if (cha <= 1) {
                    nextFollowType = "到店确认";
                    mNextFollowTime = stringDate;
                } else if (compareDate == 1) {
                    nextFollowType = "常规跟进";
                    mNextFollowTime = DateUtil.getDataToString(time);
                }else{
                    nextFollowType = "到店提醒";
                    c.setTime(date);
                    c.add(Calendar.HOUR, -24);
                    Date time1 = c.getTime();
                    mNextFollowTime = DateUtil.getDataToString(time1);
                }
                // Only a fully accepted time fills the field and swaps the arrow for the clear
                // icon; every rejected choice returns before this.
                et_arrive_time.setText(stringDate);
                iv_arrive_time_right.setVisibility(View.GONE);
                iv_arrive_time_delete.setVisibility(View.VISIBLE);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                 .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * 显示时间选择器
     */
    private void timePiceker() {
        TimePickerView pvTime = new TimePickerBuilder(SaleThreadFollowActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the date part is picked; a date before today is rejected by the check
                // below.
                String stringDate = DateUtil.getDataToString1(date);
                try {
                    if(DateUtil.compareDate(stringDate, DateUtil.getPresentTime2())==-1){
                        UIUtils.alertCenterMsg(SaleThreadFollowActivity.this, "预计购车日期不能小于当前日期");
                        return;
                    }
                    fl_intent.setVisibility(View.VISIBLE);
                    long betweenDay = DateUtil.dateDiff(DateUtil.getPresentTime2(), stringDate, "yyyy-MM-dd");
                    // The intent level follows the days until purchase: under 7 is H, 7 to 14 is
                    // A, 15 to 29 is B, and 30 or more is C. For example, a purchase 10 days away
                    // gives A.
                    if (betweenDay < 7) {
                        mIntentLevel = "H";
                    } else if (betweenDay < 15 && betweenDay >= 7) {
                        mIntentLevel = "A";
                    } else if (betweenDay < 30 && betweenDay >= 15) {
                        mIntentLevel = "B";
                    } else if (betweenDay >= 30) {
                        mIntentLevel = "C";
                    }
                    // Refreshes mLimitValue for the new level through
                    // selectTimeLimitByLevelSuccess, which matches entries against mIntentLevel.
                    presenter.selectTimeLimitByLevel();
                    Log.d("====", mIntentLevel);
                    tv_intent_level.setText(mIntentLevel);
                    // Stores the date as a timestamp in the data so the effective check and
                    // commitData see the new purchase date.
                    String s = DateUtil.dateToStamp1(stringDate);
                    followBean.getData().setPreBuyDate(s);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The label is updated even when the timestamp conversion fails and the data keeps
                // its old date.
                tv_pay_date.setText(stringDate);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setRangDate(Calendar.getInstance(),DateUtil.getYear2100())
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Cancelled pickers or results without an intent are ignored, so the views and data
            // keep their previous values.
            if (resultCode == RESULT_OK && data != null) {
                // The car picker returns a series bean every time; anyway marks where the user
                // chose "no restriction", and come names the deepest level picked. Each level adds
                // its name to the label and its code to the data, for example series plus model
                // gives "series model".
                if (requestCode == number) {
                    String anyway = data.getStringExtra("anyway");
                    String come = data.getStringExtra("come");
                    seriesBean = (SeriesBean) data.getSerializableExtra("series_bean");
                    // intentSeriesId is set from every car picker result before the branches add
                    // the deeper ids.
                    intentSeriesId = String.valueOf(seriesBean.getType());
                    intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));
                    if (!TextUtils.isEmpty(anyway)) {
                        if (anyway.equals("车型不限")) {
                            tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()));
                            followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                        } else if (anyway.equals("外饰色不限")) {
                            carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                            intentModelId = String.valueOf(carTypeBean.getType());
                            intentMap.put("intentModelId",String.valueOf(carTypeBean.getType()));
                            tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                            followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                            followBean.getData().setInteCarType(carTypeBean.getCodeId());
                        } else if (anyway.equals("内饰颜色不限")) {
                            carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                            intentModelId = String.valueOf(carTypeBean.getType());
                            intentMap.put("intentModelId",String.valueOf(carTypeBean.getType()));
                            carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                            intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                            intentMap.put("intentPackageId",String.valueOf(carTypeOutColorBean.getType()));
                            tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                            followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                            followBean.getData().setInteCarType(carTypeBean.getCodeId());
                            followBean.getData().setInteOutColour(carTypeOutColorBean.getCodeId());
                        }
                    } else {
                        if ("CarTypeBean".equals(come)) {//想要车型
                            carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                            intentModelId = String.valueOf(carTypeBean.getType());
                            intentMap.put("intentModelId",String.valueOf(carTypeBean.getType()));
                            tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                            followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                            followBean.getData().setInteCarType(carTypeBean.getCodeId());
                        } else if ("CarTypeOutColorBean".equals(come)) {//外饰颜色
                            carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                            intentModelId = String.valueOf(carTypeBean.getType());
                            intentMap.put("intentModelId",String.valueOf(carTypeBean.getType()));
                            carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                            intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                            intentMap.put("intentPackageId",String.valueOf(carTypeOutColorBean.getType()));
                            tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                            followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                            followBean.getData().setInteCarType(carTypeBean.getCodeId());
                            followBean.getData().setInteOutColour(carTypeOutColorBean.getCodeId());
                        } else if ("CarInnerColorBean".equals(come)) {//内饰颜色
                            carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                            intentModelId = String.valueOf(carTypeBean.getType());
                            intentMap.put("intentModelId",String.valueOf(carTypeBean.getType()));
                            carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");//车型搭配包
                            intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                            intentMap.put("intentPackageId",String.valueOf(carTypeOutColorBean.getType()));
                            carTypeInnerColorBean = (CarTypeInnerColorBean) data.getSerializableExtra("car_color_bean");
                            intentInnerColorId = String.valueOf(carTypeInnerColorBean.getType());
                            tv_intention_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeInnerColorBean.getTypeName()));
                            followBean.getData().setInteCarSeries(seriesBean.getCodeId());
                            followBean.getData().setInteCarType(carTypeBean.getCodeId());
                            followBean.getData().setInteOutColour(carTypeOutColorBean.getCodeId());
                            followBean.getData().setInteInColour(carTypeInnerColorBean.getCodeId());
                        }
                    }
                } else if (requestCode == FOLLOW_MODE) {
                    // The chosen dictionary entry shows its description, and its code becomes the
                    // data's action type.
                    followModeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                    String codeCnDesc = followModeBean.getCodeCnDesc();
                    tv_follow_mode.setText(codeCnDesc);
                    followBean.getData().setActionType(followModeBean.getCodeId());
                } else if (requestCode == EFFECTIVE) {
                    // The arrival time and next-follow values come back from EffectiveActivity;
                    // the next tap on the effective action follows the nextFollowType branch with
                    // them.
                    String stringExtra = data.getStringExtra("Time");//跟进到店时间
                    String eFollowType = data.getStringExtra("eFollowType");//跟进到店类型
                    String eFollowTime = data.getStringExtra("eFollowTime");//跟进下次联系时间
                    String eFollowMode = data.getStringExtra("eFollowMode");//跟进方式
                    nextFollowType = eFollowType;
                    mNextFollowTime = eFollowTime;
                    mNextFollowMode = eFollowMode;
                    et_arrive_time.setText(stringExtra);
                }
            }
        }


        /**
         * 选择意向车系的请求码
         */
        private int number = 0;


    /**
     * 获取上限成功
     * @param bean
     */
    @Override
    public void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean bean) {
        // Scans all limit entries; the last one whose clue level equals mIntentLevel sets
        // mLimitValue, and with no match the previous value stays.
        if (bean.getData() != null){
            List<ThreadTimeLimitBean.DataBean> data = bean.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getClueLevel().equals(mIntentLevel)){
                     mLimitValue = data.get(i).getLimitValue();
                }
            }
        }
    }

    /**
     *   废弃成功
     */
    @Override
    public void threadExamineDefeatReasonSuccess() {

    }

    /**
     * 废弃失败
     */
    @Override
    public void threadExamineDefeatReasonFail() {

    }
}
