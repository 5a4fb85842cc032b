/*
 * Shows a bottom sheet where the user plans the first follow-up when a sales chance is converted:
 * a next follow time, a follow mode, a follow type and an optional task note. doBusiness asks the
 * presenter for per-level time limits. Its success callback fills the time field with now plus 24
 * hours. The mode and type rows open dictionary pickers through onActivityResult. commitData
 * checks the three displayed texts, writes them into the follow-up DTO of the bean passed in, and
 * sends the whole bean to the presenter. On success, chanceConversionSuccess opens the chance
 * details and broadcasts a refresh.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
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
import com.rallevio.dms.bean.ChanceConversionBean;
import com.rallevio.dms.bean.EditSaleChanceBean;
import com.rallevio.dms.bean.FlowIndexBean;
import com.rallevio.dms.bean.SelectHistoryProjectOrClueBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.presenter.IChanceConversionPresenter;
import com.rallevio.dms.presenter.impl.ChanceConversionPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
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

public class ChanceConversionFollowActivity extends BaseActivity<ChanceConversionPresentImp> implements IChanceConversionPresenter.IChanceConcersionView {
    private EditText et_effective;
    private ImageView iv_close;
    private ImageView iv_edit_delete;
    private EditSaleChanceBean editSaleChanceBean;
    private LinearLayout ll_next_follow_time;
    private TextView tv_next_follow_time;
    private LinearLayout ll_follow_mode;
    private TextView tv_follow_mode;
    private TextView tv_confirm;
    /**
     * Request code for the follow-mode picker, matched in onActivityResult.
     */
    private final int FOLLOW_MODE = 100;
    private LinearLayout ll_thread_follow_type;
    private TextView tv_thread_follow_type;
    /**
     * Request code for the follow-type picker; it must differ from FOLLOW_MODE so onActivityResult
     * can tell the two results apart.
     */
    private final int FOLLOW_TYPE = 101;
    private String type;
    /**
     * Set only by a follow-type pick in onActivityResult. commitData reads it whenever the
     * displayed type is no longer the default "常规跟进".
     */
    private Dict_data_TCCodeBean followTypeBean;
    /**
     * Set only by a follow-mode pick. commitData reads it whenever the displayed mode is no longer
     * the default "打电话".
     */
    private Dict_data_TCCodeBean followModeBean;
    /**
     * Compared with each clueLevel in selectTimeLimitByLevelSuccess.
     */
    private String mIntentLevel;
    private TextView tv_length;
    private int mLimitValue;
    /**
     * Resolved from the theme by initAnim and replayed in finish().
     */
    protected int activityCloseEnterAnimation;      //activity关闭 进入效果
    protected int activityCloseExitAnimation;
    private String mPayDate;//订车日期
    private String nextTrackMode;//计划跟进方式
    private String nextTrackType;//计划跟进类型

    @Override
    protected ChanceConversionPresentImp getPresenter() {
        return new ChanceConversionPresentImp(this);
    }


    /**
     * All values are optional. With a null bundle, editSaleChanceBean stays null, and commitData
     * dereferences it.
     */
    @Override
    public void initParam(Bundle args) {
        if (args != null) {
            editSaleChanceBean = (EditSaleChanceBean) args.getSerializable("editSaleChanceBean");
            type = args.getString("type");
            mIntentLevel = args.getString("mIntentLevel");
            mPayDate = args.getString("payDate");

        }
    }


    @Override
    public void initView(View view) {

        // Integer division runs first, so a 1920 px screen gives 1920 / 3 * 2 = 640 * 2 = 1280 px
        // of height.
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.getScreentHeight(this) / 3 * 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        initAnim();
        iv_close = (ImageView) findViewById(R.id.iv_close);
        et_effective = (EditText) findViewById(R.id.et_effective);
        // The emoji filter runs before the length cap, so a paste that contains any matching
        // character is dropped whole before the cap is applied.
        et_effective.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(200)});
        iv_edit_delete = (ImageView) findViewById(R.id.iv_edit_delete);
        tv_length = (TextView) findViewById(R.id.tv_length);
        et_effective.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The LengthFilter caps the text at 200, so the counter stays between 0 and 200.
                // For example, 35 characters show "165/200".
                int length = 200 - et_effective.getText().toString().length();
                tv_length.setText(length + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while there is text to clear.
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
        ll_thread_follow_type = (LinearLayout)findViewById(R.id.ll_thread_follow_type);
        tv_thread_follow_type = (TextView)findViewById(R.id.tv_thread_follow_type);

        // These defaults are the exact strings that commitData tests to choose a lookup in the
        // local dictionary over a picked bean.
        tv_thread_follow_type.setText("常规跟进");
        tv_follow_mode.setText("打电话");


    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {

            case R.id.iv_close: {
                finish();
            }
            break;
            case R.id.tv_confirm: {
                commitData();
            }
            break;
            case R.id.iv_edit_delete: {
                et_effective.setText("");
                iv_edit_delete.setVisibility(View.GONE);
            }
            break;
            case R.id.ll_next_follow_time: {
                // The argument is not read inside timePiceker.
                timePiceker(2);
            }
            break;
            case R.id.ll_follow_mode: {
                Bundle bundle = new Bundle();
                // The dictionary type tells the picker which code list to show. The same type
                // string is used in commitData's default lookup.
                bundle.putString("data_dict_type", "FollowMode");
                startActivityForResult(ThreadFollowModeActivity.class, bundle, FOLLOW_MODE);
            }
            break;
            case R.id.ll_thread_follow_type: {
                Bundle bundle = new Bundle();
                bundle.putString("data_dict_type", "PACTIONTYPE");
                // Extra flag passed to the type picker alongside the dictionary type.
                bundle.putString("creatThread","creatThread");
                startActivityForResult(ThreadFollowTypeActivity.class, bundle, FOLLOW_TYPE);
            }
            break;

        }
    }

    /**
     * Validates in a fixed order: time, then mode, then type. The first field still showing the
     * placeholder "请选择" stops the save with an alert. Fields already checked stay written into
     * followUpDTO, so a rejected attempt can leave the contact date set. If DateUtil.dateToStamp
     * throws ParseException, only the stack trace is printed and nothing is sent.
     */
    private void commitData() {
        //遍历获取跟进ID
        List<Dict_data_TCCodeBean> tcCodeListByType = null;
        String nextFollowTime = tv_next_follow_time.getText().toString();
        String trackTask = et_effective.getText().toString();
        String followMode = tv_follow_mode.getText().toString();
        String followType = tv_thread_follow_type.getText().toString();
        EditSaleChanceBean.FollowUpDTOBean followUpDTO = editSaleChanceBean.getFollowUpDTO();
        try {
            if (nextFollowTime.equals("请选择")) {
                com.rallevio.dms.utils.UIUtils.alertCenterMsg(ChanceConversionFollowActivity.this, "计划跟进时间不能为空,请填写完成后再保存");
                return;
            } else {
                followUpDTO.setContactDate(DateUtil.dateToStamp(nextFollowTime));
            }

            // An empty note leaves any track task already in the DTO untouched.
            if (trackTask.length() != 0) {
                followUpDTO.setTrackTask(trackTask);
            }
            if (followMode.equals("请选择")) {
                com.rallevio.dms.utils.UIUtils.alertCenterMsg(ChanceConversionFollowActivity.this, "计划跟进方式不能为空,请填写完成后再保存");
                return;
            } else {
                // The default mode has no picked bean, so its code id is found by matching the
                // Chinese description in the "FollowMode" list. If several entries match, the last
                // one wins. If none match, nextTrackMode keeps its earlier value, which is null on
                // the first save.
                if (tv_follow_mode.getText().toString().equals("打电话")) {
                    tcCodeListByType = SqlLiteUtil.getTcCodeListByType(ChanceConversionFollowActivity.this, "FollowMode");
                    for (int i = 0; i < tcCodeListByType.size(); i++) {
                        if (tcCodeListByType.get(i).getCodeCnDesc().equals("打电话")) {
                            nextTrackMode = tcCodeListByType.get(i).getCodeId();
                        }
                    }
                } else {
                    nextTrackMode = followModeBean.getCodeId();
                }
                followUpDTO.setTrackTypeNext(nextTrackMode);
            }
            if (followType.equals("请选择")) {
                com.rallevio.dms.utils.UIUtils.alertCenterMsg(ChanceConversionFollowActivity.this, "计划跟进类型不能为空,请填写完成后再保存");
                return;
            } else {
                if (tv_thread_follow_type.getText().toString().equals("常规跟进")) {
                    // The default type is looked up under "PACTIONTYPE". The text changes from the
                    // default only after a pick, which sets followTypeBean.
                    tcCodeListByType = SqlLiteUtil.getTcCodeListByType(ChanceConversionFollowActivity.this, "PACTIONTYPE");
                    for (int j = 0; j < tcCodeListByType.size(); j++) {
                        if (tcCodeListByType.get(j).getCodeCnDesc().equals("常规跟进")) {
                            nextTrackType =  tcCodeListByType.get(j).getCodeId();
                        }
                    }
                } else {
                    nextTrackType = followTypeBean.getCodeId();
                }
                followUpDTO.setTrackType(nextTrackType);
            }
            //保存数据
            showLoadDialog(ChanceConversionFollowActivity.this);
            Log.d("bSecond!",editSaleChanceBean.getbSecond());
            presenter.chanceConversion(editSaleChanceBean);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initListener() {
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        iv_edit_delete.setOnClickListener(this);
        ll_next_follow_time.setOnClickListener(this);
        ll_follow_mode.setOnClickListener(this);
        ll_thread_follow_type.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no intent, leaves both the bean and the
        // displayed text unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            } else {
                if (requestCode == FOLLOW_MODE) {//跟进方式

                    // Both pickers return the chosen entry under the "DataDictPojo" extra. Both
                    // the displayed text and the bean used by commitData come from it.
                    followModeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                    String code_cn_desc = followModeBean.getCodeCnDesc();
                    tv_follow_mode.setText(code_cn_desc);

                } else if (requestCode == FOLLOW_TYPE) {//跟进类型

                    followTypeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                    String code_cn_desc = followTypeBean.getCodeCnDesc();
                    tv_thread_follow_type.setText(code_cn_desc);
                }
            }
        }

    }

    @Override
    public void doBusiness() {
        // The dialog opened here is closed by either selectTimeLimitByLevelSuccess or
        // selectTimeLimitByLevelFail.
        showLoadDialog(ChanceConversionFollowActivity.this);
        presenter.selectTimeLimitByLevel();
    }

    @Override
    public void finish() {
        super.finish();
        // The animations come from initAnim. Calling this after super.finish() makes this window
        // leave with the theme's close animation.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Reads windowAnimationStyle from the theme, then reads that style's close enter and exit
     * animations. A missing attribute yields 0. Each TypedArray is recycled before the next one is
     * obtained.
     */
    private void initAnim() {
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int resourceId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        typedArray = getTheme().obtainStyledAttributes(resourceId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }


    private void timePiceker(int type) {

        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time is checked against the current time first, and then against now
                // plus 24 hours. A result of -1 from either comparison shows an alert and returns,
                // so the field keeps its previous value.
                String dataToString = DateUtil.getDataToString(date);
                String presentTime1 = DateUtil.getPresentTime1();
                int i1 = DateUtil.compareDate1(dataToString, presentTime1);
                if (i1 == -1) {
                    com.rallevio.dms.utils.UIUtils.alertCenterMsg(ChanceConversionFollowActivity.this, "计划跟进时间不能小于当前时间");
                    return;
                }
                Calendar di = Calendar.getInstance();
                // Adding 24 to Calendar.HOUR moves the clock forward a full day. A pick at 10:00
                // on one day can therefore be up to 10:00 on the next day.
                di.add(Calendar.HOUR, 24);
                Date time = di.getTime();
                String date24 = DateUtil.getDataToString(time);

                int i = DateUtil.compareDate1(date24, dataToString);
                if (i == -1) {
                    com.rallevio.dms.utils.UIUtils.alertCenterMsg(ChanceConversionFollowActivity.this, "下次跟进时间不能晚于" + DateUtil.getDataToString(time));
                    return;
                }
                tv_next_follow_time.setText(dataToString);
            }
        })

                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")
                .setTitleText("请选择")//标题
                .build();
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current time, not at the value already shown in the field.
        pvCustomTime.setDate(calendar);
        pvCustomTime.show();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_chance_conversion_follow;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * getData() of the response is passed on as the projectId of the details screen. type is
     * forwarded only when it was given to this screen.
     */
    @Override
    public void chanceConversionSuccess(ChanceConversionBean chanceConversionBean) {
        closeLoadingDialog();
        showToast("转化成功");
        Bundle bundle = new Bundle();
        bundle.putString("projectId",chanceConversionBean.getData());
        if (type != null) {
            bundle.putString("type",type);
        }

        startActivity(ChanceDetailsActivity.class,bundle);
        // A local broadcast with data "refresh" tells registered receivers in this app to reload
        // before this sheet closes.
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();

    }

    @Override
    public void chanceConversionFail() {
        closeLoadingDialog();
    }

    @Override
    public void getFlowIndexDataSuccess(FlowIndexBean flowIndexBean) {
        closeLoadingDialog();
    }

    @Override
    public void getFlowIndexDataFail() {
        closeLoadingDialog();
    }

    @Override
    public void selectHistoryChanceOrClueByPhoneSuccess(SelectHistoryProjectOrClueBean selectHistoryChanceOrClueBean) {

    }

    @Override
    public void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean threadTimeLimitBean) {//不同级别的不同时常限制
        closeLoadingDialog();
        // Each entry whose clueLevel equals mIntentLevel overwrites mLimitValue, so the last match
        // wins. The next follow time is prefilled with now plus 24 hours whether or not any entry
        // matches.
        if (threadTimeLimitBean.getData() != null) {
            List<ThreadTimeLimitBean.DataBean> data = threadTimeLimitBean.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getClueLevel().equals(mIntentLevel)) {
                    mLimitValue = data.get(i).getLimitValue();
                }
            }
            Calendar di = Calendar.getInstance();
            di.add(Calendar.HOUR, 24);
            Date time = di.getTime();
            String dataToString = DateUtil.getDataToString(time);
            tv_next_follow_time.setText(dataToString);
        }
    }

    @Override
    public void selectTimeLimitByLevelFail() {
        closeLoadingDialog();

    }


    // 拦截表情输入
    InputFilter inputFilter = new InputFilter() {
        // Matches surrogate pairs from U+1F000 to U+1F7FF, and the BMP symbol range U+2600 to
        // U+27FF.
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Only the inserted source is scanned. Returning "" rejects the whole insertion, while
            // null accepts it unchanged.
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(),"不支持输入表情");
                return "";
            }
            return null;
        }
    };

}
