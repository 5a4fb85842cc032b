/*
 * Collects a next follow-up record (time, mode, type and up to 200 characters of task text) for
 * the detail bean passed in the launch bundle, then submits it through the presenter. initParam
 * reads the bundle, and initView sizes the window and fills the default labels. doBusiness then
 * fetches time limits per level, and the success callback turns them into mLimitValue and a
 * default follow-up time. The mode and type pickers return dictionary beans through
 * onActivityResult, and the time picker keeps the chosen time between now and now plus mLimitValue
 * days. commitData checks the labels, maps them to code ids and sends a ChanceFollowBean;
 * chanceContinueFollowSuccess then navigates according to type.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.bean.ChanceFollowDetailsBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.presenter.IChanceContinueFollowPresenter;
import com.rallevio.dms.presenter.impl.ChanceContinueFollowPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.utils.UIUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Serves as the view for ChanceContinueFollowPresentImp and receives its callbacks:
 * chanceContinueFollowSuccess or Fail after submit, and selectTimeLimitByLevelSuccess or Fail
 * after the limit lookup.
 */
public class ChanceContinueFollowActivity extends BaseActivity<ChanceContinueFollowPresentImp> implements IChanceContinueFollowPresenter.IChanceContinueFollowView {

    private EditText et_chance_continue_follow;
    private ImageView iv_edit_delete;
    private TextView tv_length;
    private TextView tv_confirm;

    /**
     * commitData reads every copied opportunity field from this bean, so the screen expects the
     * launch bundle to carry it under "data".
     */
    private ChanceFollowDetailsBean.DataBean data;
    /**
     * Close animations looked up from the theme in initAnim and applied in finish; both are 0 when
     * the theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    /**
     * Request fields filled in commitData. Those copied only when the source is non-null keep
     * their previous value, which is "" on the first submit.
     */
    private String carBuyingTime = "";
    private String continueRemark = "";
    private String defeatReason = "";
    private String inColor = "";
    private String intentModel = "";
    private String intentSeries = "";
    private String operateType = "";
    private String outColor = "";
    private String projectId = "";
    private int recordVersion = 0;
    private String trackWay = "";
    private String trackingPlanId = "";
    private String customerId = "";
    private String contactDate = "";
    private String trackTask = "";
    private String trackType = "";
    private String trackTypeNext = "";
    private ImageView iv_close;
    private LinearLayout ll_next_follow_time;
    private TextView tv_next_follow_time;
    private TextView tv_follow_mode;
    private LinearLayout ll_follow_mode;
    private LinearLayout ll_thread_follow_type;
    private TextView tv_thread_follow_type;
    /**
     * Request codes that let onActivityResult tell the follow-mode picker result from the
     * follow-type picker result.
     */
    private final int FOLLOW_MODE = 100;
    private final int FOLLOW_TYPE = 101;

    /**
     * Set only in onActivityResult. commitData reads them only when the shown label is neither the
     * placeholder nor the built-in default.
     */
    private Dict_data_TCCodeBean followModeBean;
    private Dict_data_TCCodeBean followTypeBean;
    /**
     * Number of days added to the current time, both for the default follow-up time and for the
     * latest allowed time. It stays 0 until the limit lookup succeeds with a matching level.
     */
    private int mLimitValue;
    /**
     * Decides where chanceContinueFollowSuccess navigates: "1", "2" and "3" open other screens,
     * and anything else, including null, returns RESULT_OK to the caller.
     */
    private String type;
    private String mIntentLevel;
    private String mPayDate;

    @Override
    protected ChanceContinueFollowPresentImp getPresenter() {
        return new ChanceContinueFollowPresentImp(this);
    }

    @Override
    public void initParam(Bundle parms) {
        // With no bundle, all four values stay null, and a null type falls through to the plain
        // result branch on success.
        if(parms!=null){
            data = (ChanceFollowDetailsBean.DataBean) parms.getSerializable("data");
            type = parms.getString("type");
            mIntentLevel = parms.getString("mIntentLevel");
            mPayDate = parms.getString("payDate");
        }
    }

    @Override
    public void initView(View view) {
        // Bottom sheet two thirds of the screen high. The division runs first in integer math, so
        // a 2000 px screen gives 666 * 2 = 1332 px.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, UIUtils.getScreentHeight(this)/3*2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initAnim();
        et_chance_continue_follow = (EditText) findViewById(R.id.et_chance_continue_follow);
        // Filters run in order: the symbol filter rejects the insert first, then LengthFilter
        // truncates whatever remains to the 200-character cap.
        et_chance_continue_follow.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        iv_edit_delete = (ImageView) findViewById(R.id.iv_edit_delete);
        tv_length = (TextView) findViewById(R.id.tv_length);
        et_chance_continue_follow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts from the whole field rather than the changed range, so 45 characters show
                // "155/200".
                int length = 200 - et_chance_continue_follow.getText().toString().length();
                tv_length.setText(length+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears only while the field has text, and the iv_edit_delete
                // click hides it again.
                if (et_chance_continue_follow.getText().toString().length() == 0) {
                    iv_edit_delete.setVisibility(View.GONE);
                } else {
                    iv_edit_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        ll_next_follow_time = (LinearLayout) findViewById(R.id.ll_next_follow_time);
        tv_next_follow_time = (TextView) findViewById(R.id.tv_next_follow_time);
        ll_follow_mode = (LinearLayout) findViewById(R.id.ll_follow_mode);
        tv_follow_mode = (TextView) findViewById(R.id.tv_follow_mode);
        ll_thread_follow_type = (LinearLayout) findViewById(R.id.ll_thread_follow_type);
        tv_thread_follow_type = (TextView) findViewById(R.id.tv_thread_follow_type);
        // These default labels match the special branches in commitData, which resolve them
        // through the local dictionary because no picker bean exists for them.
        tv_thread_follow_type.setText("常规跟进");
        tv_follow_mode.setText("打电话");
        ((TextView) findViewById(R.id.tv_title)).getPaint().setFakeBoldText(true);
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
                et_chance_continue_follow.setText("");
                iv_edit_delete.setVisibility(View.GONE);
                break;
            case R.id.ll_next_follow_time:
                timePiceker();
                break;

            // "data_dict_type" tells the picker which dictionary to list. Its choice comes back in
            // onActivityResult under FOLLOW_MODE.
            case R.id.ll_follow_mode:
                bundle = new Bundle();
                bundle.putString("data_dict_type", "FollowMode");
                startActivityForResult(ThreadFollowModeActivity.class, bundle, FOLLOW_MODE);
                break;
            case R.id.ll_thread_follow_type:
                bundle = new Bundle();
                // Same picker pattern with the PACTIONTYPE dictionary plus the "creatThread" flag.
                // The result returns under FOLLOW_TYPE.
                bundle.putString("data_dict_type", "PACTIONTYPE");
                bundle.putString("creatThread", "creatThread");
                startActivityForResult(ThreadFollowTypeActivity.class, bundle, FOLLOW_TYPE);
                break;
        }
    }

    private void commitData() {
        // Opportunity fields are copied from data on every submit, so a retry after a failed
        // request rebuilds the same values.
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
        // These three are copied without a null check, so they can reach the request as null.
        projectId = data.getProjectId();
        recordVersion = 0;
        trackWay = data.getFollowUpMode();
        trackingPlanId = data.getTrackingPlanId();
        String nextFollowTime = tv_next_follow_time.getText().toString();
        // "请选择" is the placeholder label. If no default time arrived and none was picked,
        // submission stops here before any request.
        if(nextFollowTime.equals("请选择")){
            com.rallevio.dms.utils.UIUtils.alertCenterMsg(ChanceContinueFollowActivity.this, "跟进时间不能为空,请填写完成后再保存");
            return;
        }
        try {
            // On ParseException, contactDate keeps its previous value (initially "") and the
            // submission continues.
            contactDate = DateUtil.dateToStamp(nextFollowTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String replyConductEdit = et_chance_continue_follow.getText().toString();
        // An empty text field leaves trackTask at its previous value rather than clearing it.
        if (replyConductEdit.length() > 0) {
            trackTask = replyConductEdit;
        }
        String charSequence1 = tv_follow_mode.getText().toString();
        if(charSequence1.equals("请选择")){
            com.rallevio.dms.utils.UIUtils.alertCenterMsg(ChanceContinueFollowActivity.this, "跟进方式不能为空,请填写完成后再保存");
            return;
        }else if(charSequence1.equals("打电话")){
            List<Dict_data_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "FollowMode");
            for (int i = 0; i < tcCodeListByType.size(); i++) {
                if(tcCodeListByType.get(i).getCodeCnDesc().equals("打电话")){
                    trackTypeNext = tcCodeListByType.get(i).getCodeId();
                }
            }
        }else{
            // Any other label can only have come from the picker, so followModeBean holds the
            // chosen code.
            trackTypeNext = followModeBean.getCodeId();
        }

        String charSequence2 = tv_thread_follow_type.getText().toString();
        if(charSequence2.equals("请选择")){
            com.rallevio.dms.utils.UIUtils.alertCenterMsg(ChanceContinueFollowActivity.this, "跟进类型不能为空,请填写完成后再保存");
            return;
        }else if(charSequence2.equals("常规跟进")){
            // The default "常规跟进" type is resolved the same way, through the "PACTIONTYPE"
            // dictionary. With no match, trackType keeps its previous value.
            List<Dict_data_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "PACTIONTYPE");
            for (int i = 0; i < tcCodeListByType.size(); i++) {
                if(tcCodeListByType.get(i).getCodeCnDesc().equals("常规跟进")){
                    trackType = tcCodeListByType.get(i).getCodeId();
                }
            }
        }else{
            trackType = followTypeBean.getCodeId();

        }
        // Builds the payload: the nested follow-up DTO carries the next contact time, task and
        // codes, and the outer bean carries the copied opportunity fields.
        ChanceFollowBean bean = new ChanceFollowBean();
        ChanceFollowBean.FollowUpDTOBean followUpDTOBean = new ChanceFollowBean.FollowUpDTOBean();
        followUpDTOBean.setContactDate(contactDate);
        followUpDTOBean.setTrackTask(trackTask);
        followUpDTOBean.setTrackType(trackType);
        followUpDTOBean.setTrackTypeNext(trackTypeNext);
        bean.setFollowUpDTO(followUpDTOBean);
        bean.setCarBuyingTime(carBuyingTime);
        bean.setContinueRemark(continueRemark);
        bean.setDefeatReason(defeatReason);
        bean.setInColor(inColor);
        bean.setIntentModel(intentModel);
        bean.setIntentSeries(intentSeries);
        bean.setOperateType(operateType);
        bean.setOutColor(outColor);
        bean.setProjectId(projectId);
        bean.setRecordVersion(recordVersion);
        bean.setTrackWay(trackWay);
        bean.setTrackingPlanId(trackingPlanId);
        bean.setCustomerId(customerId);
        bean.setIsNextPlan(1);
        // The loading dialog is closed by either chanceContinueFollowSuccess or
        // chanceContinueFollowFail.
        showLoadDialog(this);
        presenter.chanceContinueFollow(bean);
    }

    InputFilter inputFilter = new InputFilter() {

        // Matches any character in the listed surrogate-pair ranges or the single-unit range.
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If any character in the inserted chunk matches, the whole chunk is dropped, so
            // pasting "ok" plus one matching character inserts nothing. Returning null keeps the
            // input unchanged.
            if (enjoy.matcher(source).find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void initListener() {
        // Every clickable view routes to onViewClick, which dispatches on the view id.
        tv_confirm.setOnClickListener(this);
        iv_edit_delete.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        ll_follow_mode.setOnClickListener(this);
        ll_next_follow_time.setOnClickListener(this);
        ll_thread_follow_type.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing intent leaves both the label and the stored bean as they
        // were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == FOLLOW_MODE) {
                Serializable serializableExtra = data.getSerializableExtra("DataDictPojo");
                followModeBean = (Dict_data_TCCodeBean) serializableExtra;
                String codeCnDesc = followModeBean.getCodeCnDesc();
                tv_follow_mode.setText(codeCnDesc);
            } else if (requestCode == FOLLOW_TYPE) {
                Serializable serializableExtra = data.getSerializableExtra("DataDictPojo");
                followTypeBean = (Dict_data_TCCodeBean) serializableExtra;
                String codeCnDesc = followTypeBean.getCodeCnDesc();
                tv_thread_follow_type.setText(codeCnDesc);
            }
        }
    }

    @Override
    public void doBusiness() {
        // Fetches the per-level limits once the screen starts. The dialog is closed in either
        // limit callback.
        showLoadDialog(this);
        presenter.selectTimeLimitByLevel();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the theme's close animations instead of the default transition. It runs on every
        // finish path, including after a successful submit.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    private void initAnim() {
        // Two-step lookup: first the theme's windowAnimationStyle resource, then the close
        // animations inside that style, with 0 when either is missing.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();
        activityStyle = this.getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_chance_continue_follow;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void chanceContinueFollowSuccess() {
        closeLoadingDialog();
        // "1" and "2" open the respective follow-up plan lists, and "3" restarts MainActivity in a
        // new task. Each finishes this screen.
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
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            showToast("处理成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void chanceContinueFollowFail() {
        closeLoadingDialog();
    }

    @Override
    public void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean timeLimitBean) {
        closeLoadingDialog();

        if (timeLimitBean.getData() != null) {
            List<ThreadTimeLimitBean.DataBean> data = timeLimitBean.getData();
            for (int i = 0; i < data.size(); i++) {
                // The last entry whose clueLevel equals mIntentLevel wins. With no match,
                // mLimitValue keeps its previous value, 0 on first load.
                if (data.get(i).getClueLevel().equals(mIntentLevel)) {
                    mLimitValue = data.get(i).getLimitValue();
                }
            }
            //计划跟进时间默认为当前时间后期线索等级相应的推荐天数
            Calendar calendar = Calendar.getInstance();
            // The limit is added as hours, so a limit of 3 adds 72 hours and the default shows
            // three days from now.
            calendar.add(Calendar.HOUR, mLimitValue * 24);
            Date time = calendar.getTime();
            tv_next_follow_time.setText(DateUtil.getDataToString(time));
        }
    }

    @Override
    public void selectTimeLimitByLevelFail() {
        closeLoadingDialog();
    }

    /**
     * 时间选择器
     */
    private void timePiceker() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String dataToString = DateUtil.getDataToString(date);
                // A result of -1 means the picked time is earlier than the present time, so the
                // pick is rejected and the label is kept.
                int i = DateUtil.compareDate1(dataToString, DateUtil.getPresentTime1());
                if (i == -1) {
                    com.rallevio.dms.utils.UIUtils.alertCenterMsg(ChanceContinueFollowActivity.this, "计划跟进时间不能小于当前时间");
                    return;
                }
                //最晚跟进时间为当前时间加上线索等级相应的推荐天数
                Calendar calendar = Calendar.getInstance();
                // Upper bound on the pick. With a limit of 7, any time after now plus 168 hours is
                // rejected with that bound in the message.
                calendar.add(Calendar.HOUR, mLimitValue * 24);
                Date time = calendar.getTime();
                int j = DateUtil.compareDate1(DateUtil.getDataToString(time), dataToString);
                if (j == -1) {
                    com.rallevio.dms.utils.UIUtils.alertCenterMsg(ChanceContinueFollowActivity.this, "下次跟进时间不能晚于"+DateUtil.getDataToString(time));
                    return;
                }
                tv_next_follow_time.setText(dataToString);
            }
        })

                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .build();
        // The picker opens on the current time each time, whatever the label currently shows.
        pvTime.setDate(Calendar.getInstance());//获取当前日期
        pvTime.show();
    }

}
