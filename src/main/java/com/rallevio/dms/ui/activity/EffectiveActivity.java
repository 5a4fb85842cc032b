/*
 * Shows a bottom-anchored form, three quarters of the screen high, that records the next follow-up
 * for a sales lead and sends it through the presenter. initParam reads the lead details and
 * earlier choices from the bundle, and initView builds the form. doBusiness then requests the
 * per-level time limits, and the success callback stores the day count in mLimitValue, which sets
 * the default and the latest allowed next follow time. Picking an arrival time derives the follow
 * type and next follow time and locks those rows. commitData checks the shown labels, maps them to
 * dictionary code ids and submits a ThreadFollowBean. A successful submit routes to a screen
 * chosen by followType.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.presenter.IEffectiveThreadPresenter;
import com.rallevio.dms.presenter.impl.EffectiveThreadPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.utils.UIUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EffectiveActivity extends BaseActivity<EffectiveThreadPresentImp>
        implements IEffectiveThreadPresenter.IEffectiveThreadView {
    private ImageView iv_close;
    private TextView tv_confirm, tv_next_follow_time, tv_follow_mode, tv_thread_follow_type, et_arrive_time,
            tv_length;
    private EditText et_effective;
    private ImageView iv_edit_delete, iv_arrive_time_delete, iv_arrive_time_right;
    private LinearLayout ll_arrive_time, ll_next_follow_time, ll_follow_mode, ll_thread_follow_type;
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    /**
     * These submit fields are filled by commitData and copied into the ThreadFollowBean. They live
     * on the activity, so a value set by an earlier commitData call stays unless a later call
     * overwrites it.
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
     * commitData resets this to 0 before every submit.
     */
    private int recordVersion = 0;
    private String trackType = "";
    private String undeterminedReason = "";
    /**
     * Lead details taken from the followBean bundle entry. commitData reads colours, brand, model,
     * series, track id, purchase date and action type from it, and the default success route reads
     * its clue record id.
     */
    private ThreadDetailsBean.DataBean dataBean;
    /**
     * follow_record becomes continueRemark, type decides the invalid flag, and followType picks
     * the screen opened after a successful submit.
     */
    private String follow_record,type,followType;
    private String nextFollowTime,arriveTime;
    /**
     * Set only in onActivityResult after the user picks from a dictionary screen. While null,
     * commitData finds the code id by matching the shown label against the local dictionary.
     */
    private Dict_data_TCCodeBean followTypeBean, followModeBean;
    /**
     * Number of days allowed for the lead's intent level. It stays 0 until the limit request
     * succeeds with a matching level. For example, with a value of 3 the limit date is now plus 72
     * hours.
     */
    private int mLimitValue;
    private String mIntentLevel;
    /**
     * Compared against a chosen arrival date; an arrival that compareDate ranks after this date is
     * rejected.
     */
    private String mPayDate;
    /**
     * A non-null mNextFollowTime is shown as given and stops selectTimeLimitByLevelSuccess from
     * writing the computed default.
     */
    private String mNextFollowType,mNextFollowTime;
    private String mArriveTime;
    private String mNextFollowMode;


    /**
     * Request codes that tell onActivityResult which dictionary picker is returning.
     */
    private final int FOLLOW_MODE = 100;
    private final int FOLLOW_TYPE = 101;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_effective;
    }

    @Override
    protected EffectiveThreadPresentImp getPresenter() {
        return new EffectiveThreadPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle!=null){
            // The bundle must hold a ThreadDetailsBean under followBean. Its data part is kept,
            // not the wrapper.
            dataBean = ((ThreadDetailsBean) bundle.getSerializable("followBean")).getData();
            follow_record = bundle.getString("follow_record");
            type = bundle.getString("type");
            followType = bundle.getString("followType");
            mIntentLevel = bundle.getString("mIntentLevel");
            mPayDate = bundle.getString("payDate");
            mNextFollowType = bundle.getString("nextFollowType");
            mNextFollowTime = bundle.getString("nextFollowTime");
            mArriveTime = bundle.getString("arriveTime");
            mNextFollowMode = bundle.getString("nextFollowMode");
        }
    }

    @Override
    public void initView(View view) {
        // Integer division runs first. For example, a 2340 px screen gives 2340 / 4 = 585, times 3
        // = 1755 px.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (UIUtils.getScreentHeight(this) / 4) * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // initAnim reads the close animations used later by finish, and also pins the window to
        // the bottom at full width.
        initAnim();
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.getPaint().setFakeBoldText(true);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        et_effective = (EditText) findViewById(R.id.et_effective);
        iv_edit_delete = (ImageView) findViewById(R.id.iv_edit_delete);
        et_arrive_time = (TextView) findViewById(R.id.et_arrive_time);
        iv_arrive_time_right = (ImageView) findViewById(R.id.iv_arrive_time_right);
        iv_arrive_time_delete = (ImageView) findViewById(R.id.iv_arrive_time_delete);
        ll_arrive_time = (LinearLayout) findViewById(R.id.ll_arrive_time);
        tv_length = (TextView) findViewById(R.id.tv_length);
        // The emoji filter runs before the 200-character length cap, so a rejected insertion never
        // reaches the cap.
        et_effective.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        et_effective.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters still free. For example, 35 typed characters show 165/200.
                int textNum = 200 - et_effective.getText().toString().length();
                tv_length.setText(textNum + "/200");

            }

            @Override
            public void afterTextChanged(Editable etTextBox) {
                // The clear icon is visible only while the remark has text.
                if (et_effective.getText().toString().length() == 0) {
                    iv_edit_delete.setVisibility(View.GONE);
                } else {
                    iv_edit_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        ll_next_follow_time = (LinearLayout) findViewById(R.id.ll_next_follow_time);
        tv_next_follow_time = (TextView) findViewById(R.id.tv_next_follow_time);
        ll_follow_mode = (LinearLayout) findViewById(R.id.ll_follow_mode);
        tv_follow_mode = (TextView) findViewById(R.id.tv_follow_mode);
        ll_thread_follow_type = (LinearLayout) findViewById(R.id.ll_thread_follow_type);
        tv_thread_follow_type = (TextView) findViewById(R.id.tv_thread_follow_type);
        // Default labels shown before any caller values are applied. commitData later maps these
        // labels to code ids through the dictionary, so they must match dictionary descriptions.
        tv_follow_mode.setText("打电话");
        tv_thread_follow_type.setText("常规跟进");
        if (mNextFollowTime != null) {
            tv_next_follow_time.setText(mNextFollowTime);
        }
        if (mArriveTime != null) {
            et_arrive_time.setText(mArriveTime);
        }
        if (mNextFollowMode != null){
            tv_follow_mode.setText(mNextFollowMode);
        }
    }

    @Override
    public void onViewClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_confirm:
                commitData();
                break;
            case R.id.iv_edit_delete:
                et_effective.setText("");
                iv_edit_delete.setVisibility(View.GONE);
                break;
            case R.id.ll_arrive_time:
                // Argument 0 selects the arrival-time branch of timePiceker; 1 selects the
                // next-follow-time branch.
                timePiceker(0);
                break;
            case R.id.iv_arrive_time_delete:
                // Clearing the arrival time undoes what the arrival pick set up. It restores the
                // placeholder and unlocks both rows. It also resets the next follow time to now
                // plus mLimitValue days and the type to its default label.
                et_arrive_time.setText("请选择");
                iv_arrive_time_delete.setVisibility(View.GONE);
                iv_arrive_time_right.setVisibility(View.VISIBLE);
                ll_thread_follow_type.setClickable(true);
                ll_next_follow_time.setClickable(true);
                Calendar calendar = Calendar.getInstance();
                // Adds days as hours. For example, a limit of 7 adds 168 hours.
                calendar.add(Calendar.HOUR, mLimitValue * 24);
                Date date = calendar.getTime();
                tv_next_follow_time.setText(DateUtil.getDataToString(date));
                tv_thread_follow_type.setText("常规跟进");
                break;
            case R.id.ll_next_follow_time:
                timePiceker(1);
                break;
            case R.id.ll_follow_mode:
                bundle = new Bundle();
                // data_dict_type tells the picker which dictionary to list. The chosen entry comes
                // back in onActivityResult under FOLLOW_MODE.
                bundle.putString("data_dict_type", "FollowMode");
                startActivityForResult(ThreadFollowModeActivity.class, bundle, FOLLOW_MODE);
                break;
            case R.id.ll_thread_follow_type:
                bundle = new Bundle();
                bundle.putString("data_dict_type", "LACTIONTYPE");
                bundle.putString("creatThread","creatThread");
                startActivityForResult(ThreadFollowTypeActivity.class, bundle, FOLLOW_TYPE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        iv_edit_delete.setOnClickListener(this);
        ll_arrive_time.setOnClickListener(this);
        iv_arrive_time_delete.setOnClickListener(this);
        ll_next_follow_time.setOnClickListener(this);
        ll_follow_mode.setOnClickListener(this);
        ll_thread_follow_type.setOnClickListener(this);
    }

    /**
     * Checks the whole inserted text, not only the start to end range. Any match drops the entire
     * insertion by returning an empty string and shows a toast. Returning null keeps the input as
     * typed.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // source就是你输入的东西了
            Matcher emojiMatcher = enjoy.matcher(source);
            if (emojiMatcher.find()) { // 是emoji
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;

        }

    };

    /**
     * Collects the submit values from dataBean, the bundle extras and the shown labels. It stops
     * with a centred alert at the first empty required choice, checked in order: next follow time,
     * mode, then type. Otherwise it shows the loading dialog and calls the presenter, whose result
     * arrives in effectiveThreadSuccess or effectiveThreadFail.
     */
    private void commitData() {
        /**
         * 需要提交的数据
         */
        if (dataBean.getClueRecordId() != null) {
            clueId = dataBean.getClueRecordId();
        }
        arriveTime = et_arrive_time.getText().toString();
        // The placeholder "请选择" is also non-empty, so it reaches dateToStamp. A ParseException is
        // printed, and comeDate stays empty.
        comeDate = "";
        if (arriveTime != null && arriveTime.length() > 0) {
            try {
                comeDate = DateUtil.dateToStamp(arriveTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (follow_record != null) {
            continueRemark = follow_record;
        }
        defeatReasonId = "";
        if (dataBean.getInteInColour() != null) {
            inteInColour = dataBean.getInteInColour();
        }
        if (dataBean.getInteOutColour() != null) {
            inteOutColour = dataBean.getInteOutColour();
        }
        if (dataBean.getInteBrand() != null) {
            intentBrand = dataBean.getInteBrand();
        }
        if (dataBean.getInteCarType() != null) {
            intentModel = dataBean.getInteCarType();
        }
        if (dataBean.getInteCarSeries() != null) {
            intentSeries = dataBean.getInteCarSeries();
        }
        // The literal continue sets invalid to 1; any other value of type sets 0.
        if (type.equals("continue")) {
            invalid = "1";
        }else {
            invalid = "0";
        }
        invalidReason = "";
        if (dataBean.getTrackId() != null){
            invitationsResumeId = dataBean.getTrackId();
        }

        // The placeholder aborts before anything is sent. If parsing fails, the stack trace is
        // printed and nextContactDate keeps its earlier value, which is empty on the first submit.
        nextFollowTime = tv_next_follow_time.getText().toString();
        if (nextFollowTime != null && !nextFollowTime.equals("请选择")){
            try {
                nextContactDate = DateUtil.dateToStamp(nextFollowTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            com.rallevio.dms.utils.UIUtils.alertCenterMsg(this, "下次跟进时间不能为空,请填写完成后再保存");
            return;
        }
        String editEffective = et_effective.getText().toString();
        // An empty remark leaves nextContinueRemark as it was.
        if (editEffective.length() != 0) {
            nextContinueRemark = editEffective;
        }
        String nextFollowMode = tv_follow_mode.getText().toString();
        String threadFollowType = tv_thread_follow_type.getText().toString();
        if (nextFollowMode.equals("请选择")){
            com.rallevio.dms.utils.UIUtils.alertCenterMsg(this, "下次跟进方式不能为空,请填写完成后再保存");
            return;
        }else {
            // Without a picker choice, the shown label, either the default or the mode passed by
            // the caller, is matched against the FollowMode dictionary descriptions. The last
            // match wins, and no match leaves nextTrackMode unchanged.
            if (followModeBean == null) {
                List<Dict_data_TCCodeBean> codeListByType = SqlLiteUtil.getTcCodeListByType(this, "FollowMode");
                for (int i = 0; i < codeListByType.size(); i++) {
                    if (codeListByType.get(i).getCodeCnDesc().equals(tv_follow_mode.getText().toString())) {
                        nextTrackMode = codeListByType.get(i).getCodeId();
                    }
                }
            }else {
                nextTrackMode = followModeBean.getCodeId();
            }
        }
        if (threadFollowType.equals("请选择")){
            com.rallevio.dms.utils.UIUtils.alertCenterMsg(this, "下次跟进类型不能为空,请填写完成后再保存");
            return;
        }else {
            // Whenever an arrival time is set, the type label was written by timePiceker rather
            // than by the picker, so it is looked up in the LACTIONTYPE dictionary. The picker
            // bean is used only when the arrival time is the placeholder and a type was picked.
            // For example, an arrival three days out shows 到店提醒, which is then matched by
            // description.
            if (!(et_arrive_time.getText().toString().equals("请选择")) || followTypeBean == null) {
                List<Dict_data_TCCodeBean> codeListByType = SqlLiteUtil.getTcCodeListByType(this, "LACTIONTYPE");
                for (int i = 0; i < codeListByType.size(); i++) {
                    if (codeListByType.get(i).getCodeCnDesc().equals(tv_thread_follow_type.getText().toString())) {
                        nextTrackType = codeListByType.get(i).getCodeId();
                    }else if (codeListByType.get(i).getCodeCnDesc().equals(tv_thread_follow_type.getText().toString())){
                        nextTrackType = codeListByType.get(i).getCodeId();
                    }
                }
            }else {
                nextTrackType = followTypeBean.getCodeId();
            }
        }
        if (dataBean.getPreBuyDate() != null){
            planExec = dataBean.getPreBuyDate();
        }
        recordVersion = 0;
        if (dataBean.getActionType() != null){
            trackType = dataBean.getActionType();
        }
        undeterminedReason = "";
        /**
         * 提交数据
         */
        ThreadFollowBean followBean = new ThreadFollowBean();
        followBean.setClueId(clueId);
        followBean.setComeDate(comeDate);
        followBean.setContinueRemark(continueRemark);
        followBean.setDefeatReasonId(defeatReasonId);
        followBean.setInteInColour(inteInColour);
        followBean.setInteOutColour(inteOutColour);
        followBean.setIntentBrand(intentBrand);
        followBean.setIntentModel(intentModel);
        followBean.setIntentSeries(intentSeries);
        followBean.setInvalid(invalid);
        followBean.setInvalidReason(invalidReason);
        followBean.setInvitationsResumeId(invitationsResumeId);
        followBean.setNextContactDate(nextContactDate);
        followBean.setNextContinueRemark(nextContinueRemark);
        followBean.setNextTrackMode(nextTrackMode);
        followBean.setNextTrackType(nextTrackType);
        followBean.setPlanExec(planExec);
        followBean.setRecordVersion(recordVersion);
        followBean.setTrackType(trackType);
        followBean.setUndeterminedReason(undeterminedReason);
        // The loading dialog is closed in both presenter callbacks.
        showLoadDialog(this);
        presenter.effectiveThread(followBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored, so the earlier bean and label stay.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == FOLLOW_MODE) {
                // The DataDictPojo extra carries the chosen entry. Its description becomes the
                // label, so the label-based lookup in commitData would find the same entry.
                followModeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                String codeCnDesc = followModeBean.getCodeCnDesc();
                tv_follow_mode.setText(codeCnDesc);
            } else if (requestCode == FOLLOW_TYPE) {
                followTypeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                String codeCnDesc = followTypeBean.getCodeCnDesc();
                tv_thread_follow_type.setText(codeCnDesc);
            }
        }
    }
    /**
     * Requests the time limits as the screen starts. Until the request succeeds, mLimitValue is 0.
     */
    @Override
    public void doBusiness() {
        showLoadDialog(this);
        presenter.selectTimeLimitByLevel();
    }

    /**
     * These follow-mode and follow-type list callbacks do nothing here.
     */
    @Override
    public void selectFollowModeSuccess(NormalListResult<Dict_data_TCCodeBean> normalListResult) {

    }

    @Override
    public void selectFollowModeFail() {

    }

    @Override
    public void selectFollowTypeSuccess(NormalListResult<Dict_data_TCCodeBean> normalListResult) {

    }

    @Override
    public void selectFollowTypeFail() {

    }

    /**
     * Every finish call, including the close button and each success route, returns RESULT_OK with
     * the current text of the four fields. The placeholder text is sent as is.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("Time",et_arrive_time.getText().toString());
        intent.putExtra("eFollowType",tv_thread_follow_type.getText().toString());
        intent.putExtra("eFollowTime",tv_next_follow_time.getText().toString());
        intent.putExtra("eFollowMode",tv_follow_mode.getText().toString());
        setResult(RESULT_OK,intent);
        super.finish();
        // Applies the theme's close animations read by initAnim. getResourceId falls back to 0
        // when the theme does not define them.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Reads the resource of the theme's windowAnimationStyle, then reads the close enter and exit
     * animations from that style. It must run before finish uses them.
     */
    private void initAnim() {
        int[] attrsAnimStyle = new int[]{android.R.attr.windowAnimationStyle};
        TypedArray typedArray = this.getTheme().obtainStyledAttributes(attrsAnimStyle);
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        // 从父style里获取指定item的属性值
        int[] attrsDialogStyle = new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
        };
        typedArray = getTheme().obtainStyledAttributes(
                windowAnimationStyleResId, attrsDialogStyle);
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        // 窗口贴底并铺满宽度
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(w.getAttributes());
    }

    /**
     * The picker shows year to minute with seconds hidden. TimeType 0 sets the arrival time and
     * the fields derived from it; TimeType 1 sets only the next follow time.
     */
    private void timePiceker(final int TimeType) {
        //时间选择器
        final Calendar calendar = Calendar.getInstance();
        // The wheels start one minute after the current time.
        calendar.add(Calendar.MINUTE, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // dataToString is the text the rows display. dataToString1 is the form compared
                // with mPayDate and the limit date, and parsed with the yyyy-MM-dd pattern for the
                // day count.
                String dataToString = DateUtil.getDataToString(date);
                String dataToString1 = DateUtil.getDataToString1(date);
                if (TimeType == 0) {
                    // Both rows are locked once the checks below pass. If a check rejects the
                    // pick, the rows keep their earlier state.
                    // A selection counts as too early when compareDate1(selected, now) returns -1.
                    if (DateUtil.compareDate1(dataToString, DateUtil.getPresentTime1()) == -1) {
                        com.rallevio.dms.utils.UIUtils.alertCenterMsg(EffectiveActivity.this, "邀约到店时间不能小于当前时间");
                        return;
                    }
                    // The arrival is rejected when compareDate(mPayDate, selected) returns -1.
                    if (DateUtil.compareDate(mPayDate, dataToString1) == -1) {
                        com.rallevio.dms.utils.UIUtils.alertCenterMsg(EffectiveActivity.this, "邀约到店时间不能晚于预计购车日期");
                        return;
                    }
                    ll_thread_follow_type.setClickable(false);
                    ll_next_follow_time.setClickable(false);
                    // The limit date is now plus mLimitValue days; cha compares the arrival
                    // against it.
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.add(Calendar.HOUR, mLimitValue * 24);
                    Date date1 = calendar1.getTime();
                    String dataToString2 = DateUtil.getDataToString1(date1);
                    int cha = DateUtil.compareDate(dataToString1, dataToString2);
                    //邀约时间距当前时间之间的天数
                    int days = (int) DateUtil.dateDiff(DateUtil.getPresentTime2(), dataToString1, "yyyy-MM-dd");
                    Log.d("==cha",days+"");
                    // Example with a 7-day limit: an arrival 3 days out is before the limit, so
                    // the type becomes 到店提醒 and the next follow time is the arrival minus 24
                    // hours. An arrival at most one day out gets 到店确认 with the next follow time at
                    // the arrival itself. Because days <= 1 is checked before the cha tests, a
                    // near arrival always takes that branch.
                    if (days > 1 && cha == -1) {
                        tv_thread_follow_type.setText("到店提醒");
                        calendar1.setTime(date);
                        calendar1.add(Calendar.HOUR, -24);
                        Date date2 = calendar1.getTime();
                        tv_next_follow_time.setText(DateUtil.getDataToString(date2));
                    } else if (days <= 1) {
                        tv_thread_follow_type.setText("到店确认");
                        tv_next_follow_time.setText(dataToString);
                    } else if (days > 1 && cha == 0) {
                        tv_thread_follow_type.setText("到店提醒");
                        calendar1.setTime(date);
                        calendar1.add(Calendar.HOUR, -24);
                        Date date2 = calendar1.getTime();
                        tv_next_follow_time.setText(DateUtil.getDataToString(date2));
                    } else if (cha == 1) {
                        tv_thread_follow_type.setText("常规跟进");
                        tv_next_follow_time.setText(DateUtil.getDataToString(date1));
                        ll_thread_follow_type.setClickable(true);
                        ll_next_follow_time.setClickable(true);
                    }
                    // This runs for every accepted arrival, whichever branch set the derived
                    // fields.
                    et_arrive_time.setText(dataToString);
                    iv_arrive_time_right.setVisibility(View.GONE);
                    iv_arrive_time_delete.setVisibility(View.VISIBLE);
                } else if (TimeType == 1) {
                    // The next follow time must be no earlier than now and no later than now plus
                    // mLimitValue days. For example, with a limit of 3, a pick four days out shows
                    // the limit date in the alert.
                    if (DateUtil.compareDate1(dataToString, DateUtil.getPresentTime1()) == -1) {
                        com.rallevio.dms.utils.UIUtils.alertCenterMsg(EffectiveActivity.this, "下次跟进时间不能小于当前时间");
                        return;
                    }
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.add(Calendar.HOUR, mLimitValue * 24);
                    Date date1 = calendar1.getTime();
                    if (DateUtil.compareDate1(DateUtil.getDataToString(date1), dataToString) == -1) {
                        com.rallevio.dms.utils.UIUtils.alertCenterMsg(EffectiveActivity.this, "下次跟进时间不能晚于" + DateUtil.getDataToString(date1));
                        return;
                    }
                    tv_next_follow_time.setText(dataToString);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择").build();
        // Opens the wheels at the start time computed above.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * followType 1, 2, 3 and 5 open their listed screens with the type passed on. Any other value,
     * including null, opens this lead's details by clue record id. Each route then calls finish,
     * which also sets the result.
     */
    @Override
    public void effectiveThreadSuccess() {
        closeLoadingDialog();
        if (followType != null && followType.equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", followType);
            startActivity(SalesFollowUpPlanActivity.class, bundle);
            finish();
        }else if (followType != null && followType.equals("2")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", followType);
            startActivity(NetsFollowUpPlanActivity.class, bundle);
            finish();
        }else if (followType != null && followType.equals("3")){
            Bundle bundle = new Bundle();
            bundle.putString("type", followType);
            startActivity(ClearThreadActivity.class,bundle);
            finish();
        }else if (followType != null && followType.equals("5")){
            Bundle bundle = new Bundle();
            bundle.putString("type", followType);
            startActivity(MainActivity.class, bundle);
            finish();
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("id",dataBean.getClueRecordId());
            startActivity(SaleThreadDetailsActivity.class,bundle);
            finish();
        }
    }

    /**
     * Only the dialog closes, so the form keeps its entries for another submit.
     */
    @Override
    public void effectiveThreadFail() {
        closeLoadingDialog();
    }

    /**
     * Takes the limit whose level equals mIntentLevel; with several matches the last one wins.
     * With no match, mLimitValue keeps its value, 0 on first load, so the default next follow time
     * is now. Null data changes nothing.
     */
    @Override
    public void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean threadTimeLimitBean) {
        closeLoadingDialog();
        if (threadTimeLimitBean.getData() != null) {
            List<ThreadTimeLimitBean.DataBean> data = threadTimeLimitBean.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getClueLevel().equals(mIntentLevel)) {
                    mLimitValue = data.get(i).getLimitValue();
                }
            }
            if (mNextFollowTime == null) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR, mLimitValue * 24);
                Date date = calendar.getTime();
                tv_next_follow_time.setText(DateUtil.getDataToString(date));
            }
        }

    }

    /**
     * mLimitValue stays 0 here, so the limit-based default and the latest allowed next follow time
     * both equal the current time.
     */
    @Override
    public void selectTimeLimitByLevelFail() {
        closeLoadingDialog();
    }

}
