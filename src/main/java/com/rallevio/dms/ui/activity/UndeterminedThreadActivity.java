/*
 * Shows a bottom sheet where a sales lead is marked as undetermined (pending) and its next
 * follow-up is scheduled. initParam reads the lead details, a follow record and a routing type
 * from the launch bundle. initView presets the follow mode, follow type and a next-day follow
 * time. Rows open dictionary pickers through startActivityForResult, and onActivityResult stores
 * the chosen entries. commitData checks the form, builds a ThreadFollowBean and passes it to the
 * presenter, which reports back through undeterminedThreadSuccess or undeterminedThreadFail; on
 * success the screen moves on to a target that depends on the routing type.
 */
package com.rallevio.dms.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.rallevio.dms.presenter.IUndeterminedThreadPresenter;
import com.rallevio.dms.presenter.impl.UndeterminedThreadPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.utils.UIUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UndeterminedThreadActivity extends BaseActivity<UndeterminedThreadPresentImp> implements IUndeterminedThreadPresenter.IUndeterminedThreadView {

    private ImageView iv_close;
    private TextView tv_confirm,
            tv_undetermined_reason,
            tv_next_follow_time,
            tv_follow_mode,
            tv_thread_follow_type,
            tv_length;
    private LinearLayout ll_undetermined_reason, ll_next_follow_time, ll_follow_mode, ll_thread_follow_type;
    private EditText et_effective;
    /**
     * Set only by the result for request code 0; commitData will not submit while it is null.
     */
    private Dict_data_TCCodeBean undeterminedReasonBean;
    private ImageView iv_edit_delete;
    private Dict_data_TCCodeBean followModeBean;
    private Dict_data_TCCodeBean followTypeBean;
    /**
     * commitData and the default success branch read this without a null check, so the activity
     * must be started with a "followBean" extra.
     */
    private ThreadDetailsBean.DataBean dataBean;
    private String follow_record;
    private String type;
    /**
     * dateAddOneDay is the preset text shown at start; nextFollowTime stays null until a time is
     * picked, and commitData treats null as "use the next-day default".
     */
    private String dateAddOneDay;
    private String nextFollowTime;
    /**
     * The reason picker uses request code 0, so these codes must stay different from 0 and from
     * each other for onActivityResult to tell the results apart.
     */
    private final int FOLLOW_MODE = 100;
    private final int FOLLOW_TYPE = 101;

    @Override
    protected UndeterminedThreadPresentImp getPresenter() {
        return new UndeterminedThreadPresentImp(this);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_undetermined_thread;
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            // The result of getSerializable is dereferenced directly, so a bundle without
            // "followBean" fails here.
            dataBean = ((ThreadDetailsBean) bundle.getSerializable("followBean")).getData();
            follow_record = bundle.getString("follow_record");
            type = bundle.getString("type");
        }
    }

    @Override
    public void initView(View mContentView) {
        // Integer division runs before the multiplication: a 1920 px screen gives 1920 / 3 * 2 =
        // 1280 px, and 1921 px also gives 1280.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreentHeight(this) / 3 * 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        // Loads the close animations that finish() applies later.
        initAnim();

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.getPaint().setFakeBoldText(true);
        iv_close = findViewById(R.id.iv_close);
        tv_confirm = findViewById(R.id.tv_confirm);
        ll_undetermined_reason = findViewById(R.id.ll_undetermined_reason);
        tv_undetermined_reason = findViewById(R.id.tv_undetermined_reason);
        ll_next_follow_time = findViewById(R.id.ll_next_follow_time);
        tv_next_follow_time = findViewById(R.id.tv_next_follow_time);
        ll_follow_mode = findViewById(R.id.ll_follow_mode);
        tv_follow_mode = findViewById(R.id.tv_follow_mode);
        ll_thread_follow_type = findViewById(R.id.ll_thread_follow_type);
        tv_thread_follow_type = findViewById(R.id.tv_thread_follow_type);
        et_effective = findViewById(R.id.et_effective);
        iv_edit_delete = findViewById(R.id.iv_edit_delete);
        tv_length = findViewById(R.id.tv_length);
        // The picture-character filter runs before the 200-character length limit.
        et_effective.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        et_effective.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left: with 15 typed the counter reads "185/200".
                int i = 200 - et_effective.getText().toString().length();
                tv_length.setText(i + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text to clear.
                if (et_effective.getText().toString().length() == 0) {
                    iv_edit_delete.setVisibility(View.GONE);
                } else {
                    iv_edit_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        // These presets pass commitData's "请选择" placeholder check even if the user never opens the
        // pickers; commitData then looks up the mode and type code ids by these same descriptions.
        tv_thread_follow_type.setText("有效性判定");
        tv_follow_mode.setText("打电话");
        dateAddOneDay = DateUtil.getDateAddOneDay();
        tv_next_follow_time.setText(dateAddOneDay);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_confirm:
                commitData();
                break;
            case R.id.ll_undetermined_reason:
                Bundle bundle = new Bundle();
                bundle.putString("data_dict_type", "JudgeRSN");
                bundle.putString("type", "undetermined");
                // Request code 0 brings back the chosen undetermined reason from the "JudgeRSN"
                // dictionary.
                startActivityForResult(ThreadFollowModeActivity.class, bundle, 0);
                break;
            case R.id.ll_next_follow_time:
                // Type 1 is the only case timePiceker acts on, so it stores the next follow-up
                // time.
                timePiceker(1);
                break;
            case R.id.ll_follow_mode://选择下次跟进方式
                Bundle bundle1 = new Bundle();
                bundle1.putString("data_dict_type", "FollowMode");
                startActivityForResult(ThreadFollowModeActivity.class, bundle1, FOLLOW_MODE);
                break;
            case R.id.ll_thread_follow_type:
                Bundle bundle2 = new Bundle();
                bundle2.putString("data_dict_type", "LACTIONTYPE");
                startActivityForResult(ThreadFollowTypeActivity.class, bundle2, FOLLOW_TYPE);
                break;
            case R.id.iv_edit_delete:
                et_effective.setText("");
                iv_edit_delete.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        ll_undetermined_reason.setOnClickListener(this);
        ll_next_follow_time.setOnClickListener(this);
        ll_follow_mode.setOnClickListener(this);
        iv_edit_delete.setOnClickListener(this);
    }

    /**
     * Returning "" drops the whole inserted text when any character in it matches, so a paste with
     * one match is discarded entirely; returning null accepts the input unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher enjoyMatcher = enjoy.matcher(source);
            if (enjoyMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * The submission values are fields, not locals, so a branch that skips assignment on null
     * input keeps the value from an earlier commit (initially "" or 0).
     */
    private String clueId = ""; // 线索id
    private String comeDate = ""; // 来店时间
    private String continueRemark = ""; // 跟进记录
    private String defeatReasonId = ""; // 战败原因id
    private String inteInColour = ""; // 意向内饰颜色
    private String inteOutColour = ""; // 意向外饰颜色
    private String intentBrand = ""; // 意向品牌
    private String intentModel = ""; // 意向车型
    private String intentSeries = "";// 意向车型系列
    private String invalid = ""; // 是否无效客户
    private String invalidReason = ""; // 无效客户原因
    private String invitationsResumeId = ""; // 线索回执id
    private String nextContactDate = ""; // 下次联系日期
    private String nextContinueRemark = ""; // 下次联系内容
    private String nextTrackMode = ""; // 下次联系方式
    private String nextTrackType = ""; // 下次联系类型
    private String planExec = ""; // 计划购买时间
    private int recordVersion = 0; // 版本号(默认0)
    private String trackType = ""; // 三级大类活动ID
    private String undeterminedReason = ""; // 待定原因

    /**
     * Checks run in a fixed order: follow mode, then follow type, then the undetermined reason.
     * Each failure shows an alert and returns, so nothing is sent until all three pass.
     */
    private void commitData() {
        // 1.线索id
        if (dataBean.getClueRecordId() != null) {
            clueId = dataBean.getClueRecordId();
        }
        // 2.来店时间
        comeDate = "";
        // 3.跟进记录
        if (follow_record != null) {
            continueRemark = follow_record;
        }
        // 4.战败原因
        defeatReasonId = "";
        // 5.意向内饰颜色
        if (dataBean.getInteInColour() != null) {
            inteInColour = dataBean.getInteInColour();
        }
        // 6.意向外饰颜色
        if (dataBean.getInteOutColour() != null) {
            inteOutColour = dataBean.getInteOutColour();
        }
        // 7.意向品牌
        if (dataBean.getInteBrand() != null) {
            intentBrand = dataBean.getInteBrand();
        }
        // 8.意向车型
        if (dataBean.getInteCarType() != null) {
            intentModel = dataBean.getInteCarType();
        }
        // 9.意向车型系列
        if (dataBean.getInteCarSeries() != null) {
            intentSeries = dataBean.getInteCarSeries();
        }
        // 10.是否无效客户
        invalid = "";
        // 11.无效客户原因
        invalidReason = "";
        // 12.回执单ID
        if (dataBean.getTrackId() != null) {
            invitationsResumeId = dataBean.getTrackId();
        }
        // 13.下次跟进时间
        if (nextFollowTime != null) {
            nextContactDate = nextFollowTime;
        } else {
            try {
                nextContactDate = DateUtil.dateToStamp(dateAddOneDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 14.下次跟进记录
        String nextContiFollowRecord = et_effective.getText().toString();
        // Empty input leaves nextContinueRemark at its earlier value instead of clearing it.
        if (nextContiFollowRecord.length() != 0) {
            nextContinueRemark = nextContiFollowRecord;
        }
        // 15.下次跟进方式
        String follow_time = tv_follow_mode.getText().toString();
        // 16.下次跟进类型
        String follow_type = tv_thread_follow_type.getText().toString();
        // "请选择" is the placeholder label; since initView presets a mode, this check fails only if
        // the label still reads the placeholder.
        if (follow_time.equals("请选择")) {
            com.rallevio.dms.utils.UIUtils.alertCenterMsg(this, "下次跟进方式不能为空,"+""+"请填写完成后再保存");
            return;
        }else {
            // A picked entry supplies its code id directly. Without a pick, the local FollowMode
            // dictionary is searched for the description "打电话"; the last match wins, and if none
            // matches nextTrackMode keeps its previous value.
            if (followModeBean != null) {
                nextTrackMode = followModeBean.getCodeId();
            } else {
                List<Dict_data_TCCodeBean> DataDictPojos = SqlLiteUtil.getTcCodeListByType(this,"FollowMode");
                for (int i = 0; i < DataDictPojos.size(); i++) {
                    if (DataDictPojos.get(i).getCodeCnDesc().equals("打电话")){
                        nextTrackMode = DataDictPojos.get(i).getCodeId();
                    }
                }
            }
        }
        if (follow_type.equals("请选择")){
            com.rallevio.dms.utils.UIUtils.alertCenterMsg(this, "下次跟进类型不能为空,"+""+"请填写完成后再保存");
            return;
        }else {
            // The type code id is always resolved from the fixed description "有效性判定" in the
            // LACTIONTYPE dictionary, not from the shown label or followTypeBean.
            List<Dict_data_TCCodeBean> DataDictPojos = SqlLiteUtil.getTcCodeListByType(this,"LACTIONTYPE");
            for (int i = 0; i < DataDictPojos.size(); i++) {
                if (DataDictPojos.get(i).getCodeCnDesc().equals("有效性判定")){
                    nextTrackType = DataDictPojos.get(i).getCodeId();
                }
            }
        }
        // 17.计划购买时间
        if (dataBean.getPreBuyDate() != null) {
            planExec = dataBean.getPreBuyDate();
        }
        // 18.版本号
        recordVersion = 0;
        // 19.三级大类活动ID
        if (dataBean.getActionType() != null) {
            trackType = dataBean.getActionType();
        }
        // 20.待定原因
        if (undeterminedReasonBean != null) {
            undeterminedReason = undeterminedReasonBean.getCodeId();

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

            // The loading dialog stays open until the presenter calls back
            // undeterminedThreadSuccess or undeterminedThreadFail, and both close it.
            showLoadDialog(this);
            presenter.undeterminedThread(threadFollowBean);
        } else {
            com.rallevio.dms.utils.UIUtils.alertCenterMsg(this, "待定原因不能为空");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results that carry data are used; each branch expects the chosen entry
        // under the "DataDictPojo" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 0) {
                    undeterminedReasonBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                    String codeCnDesc = undeterminedReasonBean.getCodeCnDesc();
                    tv_undetermined_reason.setText(codeCnDesc);
                } else if (requestCode == FOLLOW_MODE) {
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
    }

    /**
     * The picker shows year, month, day, hour and minute with seconds hidden, and opens at the
     * current time.
     */
    private void timePiceker(int type) {//1下次跟进
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dataToString = DateUtil.getDataToString(date);
                if (type == 1) {
                    try {
                        // The stamp is stored for submission, and the label shows the formatted
                        // text. If parsing fails, the label still changes but nextFollowTime keeps
                        // its old value.
                        nextFollowTime = DateUtil.dateToStamp(dataToString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tv_next_follow_time.setText(dataToString);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定").setCancelText("取消")
                .setTitleText("请选择").build();
        Calendar calendar = Calendar.getInstance();
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    @Override
    public void doBusiness() {
        List<String> reasonType = new ArrayList<>();
        for (int i = 1; i < 5; i++) {
            reasonType.add(i + "条原因");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the close animations read from the theme in initAnim; an id of 0 means the theme
        // defined none.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    /**
     * First reads the theme's windowAnimationStyle, then the close enter and exit animations
     * inside that style, defaulting to 0. Each TypedArray is recycled once read. It also pins the
     * window to the bottom at full width.
     */
    private void initAnim() {
        TypedArray windowStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = windowStyle.getResourceId(0, 0);
        windowStyle.recycle();
        windowStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = windowStyle.getResourceId(0, 0);
        activityCloseExitAnimation = windowStyle.getResourceId(1, 0);
        windowStyle.recycle();
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void undeterminedThreadSuccess() {
        closeLoadingDialog();
        if (type != null && type.equals("3")){
            showToast("处理成功");
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startActivity(ClearThreadActivity.class, bundle);
            finish();
        } else if (type != null && type.equals("5")){
            showToast("处理成功");
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startActivity(MainActivity.class, bundle);
            finish();
        } else {
            showToast("处理成功");
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBean.getClueRecordId());
            startActivity(SaleThreadDetailsActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void undeterminedThreadFail() {
        closeLoadingDialog();
    }
}
