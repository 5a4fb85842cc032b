/*
 * Collects a finished test drive's start and end time and odometer readings, checks them against
 * server-provided limits, and submits them through the presenter. Intent extras prefill the start
 * time and start mileage in initView. doBusiness then requests the limits asynchronously, and
 * getTestDriverLimitSuccess stores them in timeLimit and mileageLimit. The time picker checks the
 * chosen range, and the commit click checks the mileages before commitData builds the bean. Both
 * limit fields stay null until the limits arrive, and a null limit turns its check off.
 * updateDriverInfoSuccess closes the screen with RESULT_OK.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.InputTestDriverInfoBean;
import com.rallevio.dms.bean.TestDriverLimitInfoBean;
import com.rallevio.dms.presenter.InputTestDriverInfoPresenter;
import com.rallevio.dms.presenter.impl.InputTestDriverInfoPresentImp;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.DateUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view: the presenter built in getPresenter reports back through the
 * four success and fail callbacks below.
 */
public class InputTestDriverInfoActivity extends BaseActivity<InputTestDriverInfoPresentImp> implements InputTestDriverInfoPresenter.InputTestDriverInfoView {

    private TextView tv_input_test_driver_info_commit,et_input_test_driver_begin_course, tv_input_test_driver_begin_time, tv_input_test_driver_over_time, tv_input_test_driver_total_course;
    private EditText et_input_test_driver_over_course;
    /**
     * tryBegin and tryEnd go into the submitted bean as they stand, so they remain empty strings
     * if the time labels were never parsed successfully.
     */
    private String tryBegin = "";
    private String tryEnd = "";
    /**
     * startTime and endTime hold the picker's formatted strings, which the duration check in
     * timePiceker parses back to milliseconds.
     */
    private String startDate, endDate, startTime;
    private String endTime;
    private int recordVersion, beginMile, endMile;
    private String vId = "", projectId, creatOn, endMile1, vId1;
    private ImageView iv_edit_delete_begin_course, iv_edit_delete_over_course;
    /**
     * These hold raw strings from the limits response, minutes for timeLimit. A null value means
     * the limits have not loaded or the server sent no such code, and each check is skipped in
     * that case.
     */
    private String mileageLimit,timeLimit;

    @Override
    protected InputTestDriverInfoPresentImp getPresenter() {
        return new InputTestDriverInfoPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        // All extras are optional; a missing key leaves its field null and initView then skips
        // that prefill.
        if(bundle!=null){
             vId1 = bundle.getString("vId");
             projectId = bundle.getString("projectId");
             creatOn = bundle.getString("creatOn");
             endMile1 = bundle.getString("endMile");
        }
    }

    @Override
    public void initView(View view) {
        initTitleBar("录入试驾信息");
        tv_input_test_driver_begin_time = (TextView) findViewById(R.id.tv_input_test_driver_begin_time);
        tv_input_test_driver_over_time = (TextView) findViewById(R.id.tv_input_test_driver_over_time);
        et_input_test_driver_begin_course = (TextView) findViewById(R.id.et_input_test_driver_begin_course);
        et_input_test_driver_over_course = (EditText) findViewById(R.id.et_input_test_driver_over_course);
        tv_input_test_driver_info_commit = (TextView) findViewById(R.id.tv_input_test_driver_info_commit);
        tv_input_test_driver_total_course = (TextView) findViewById(R.id.tv_input_test_driver_total_course);
        iv_edit_delete_begin_course = (ImageView) findViewById(R.id.iv_edit_delete_begin_course);
        iv_edit_delete_over_course = (ImageView) findViewById(R.id.iv_edit_delete_over_course);
        // The end time defaults to the current time, so only the start time normally needs
        // picking.
        tv_input_test_driver_over_time.setText(DateUtil.getPresentTime3());
        endTime = DateUtil.getPresentTime1();
        // Without creatOn the begin label keeps its layout text; the click handlers treat the
        // "请选择" placeholder as not selected.
        if(creatOn!=null){
            tv_input_test_driver_begin_time.setText(DateUtil.stampToDate2(creatOn));
            startTime= DateUtil.stampToDate2(creatOn);
        }
        if(endMile1!=null){
            et_input_test_driver_begin_course.setText(endMile1);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_input_test_driver_begin_time:
                timePiceker(1);
                break;
            case R.id.tv_input_test_driver_over_time:
                // Picking an end time is refused while the begin label still shows the
                // placeholder.
                if (tv_input_test_driver_begin_time.getText().toString().equals("请选择")) {
                    UIUtils.alertCenterMsg(this,"开始时间不能为空");
                } else {
                    timePiceker(2);
                }
                break;
            case R.id.tv_input_test_driver_info_commit:
                String overCourse = et_input_test_driver_over_course.getText().toString();
                String beginCourse = et_input_test_driver_begin_course.getText().toString();
                // Checks run in this order: both mileages present, end strictly greater than
                // begin, both time labels set, then commitData. For example, begin 100 and end 100
                // hit the equality alert, while end 120 goes on to the time checks.
                if (overCourse.length() != 0 && beginCourse.length() != 0) {
                    int overMileage = Integer.parseInt(overCourse);
                    int beginMileage = Integer.parseInt(beginCourse);
                    if (overMileage < beginMileage) {
                        UIUtils.alertCenterMsg(this,"结束里程不能小于开始里程");
                    } else if (overMileage== beginMileage) {
                        UIUtils.alertCenterMsg(this,"结束里程不能等于开始里程");
                    } else {
                        String begin = tv_input_test_driver_begin_time.getText().toString();
                        String over = tv_input_test_driver_over_time.getText().toString();
                        if(begin.equals("请选择")){
                            UIUtils.alertCenterMsg(this,"试驾时间不能为空");
                        }else if(over.equals("请选择")){
                            UIUtils.alertCenterMsg(this,"试驾时间不能为空");
                        }else {
                            commitData(beginMileage, overMileage);
                        }
                    }
                } else {
                    UIUtils.alertCenterMsg(this,"开始里程和结束里程不能为空");
                }
                break;
            case R.id.iv_edit_delete_begin_course:
                // Setting empty text also fires the field's TextWatcher, which resets the total to
                // 0.0.
                et_input_test_driver_begin_course.setText("");
                iv_edit_delete_begin_course.setVisibility(View.GONE);
                break;
            case R.id.iv_edit_delete_over_course:
                et_input_test_driver_over_course.setText("");
                iv_edit_delete_over_course.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The mileage fields are parsed again as floats for the limit check, while the int arguments
     * are what gets submitted. Example: begin 100, over 135 and mileageLimit "30" give v = 35 >
     * 30, so the alert shows, the total is blanked and nothing is sent. A null limit becomes
     * Float.MAX_VALUE, which no difference exceeds.
     */
    private void commitData(int begin, int over) {
        String over_course = et_input_test_driver_over_course.getText().toString();
        String begin_course = et_input_test_driver_begin_course.getText().toString();
        if (begin_course.length() == 0 || over_course.length() == 0) {
            tv_input_test_driver_total_course.setText("0.0");
        } else {
            float v = Float.parseFloat(over_course) - Float.parseFloat(begin_course);
            float v1 = mileageLimit == null ? Float.MAX_VALUE : Float.parseFloat(mileageLimit);
            if(v>v1){
                UIUtils.alertCenterMsg(this,"试驾里程超过"+v1+"里程");
                tv_input_test_driver_total_course.setText("");
                return;
            }
            // The pattern "##0.0" keeps one decimal and at least one integer digit, so 35 becomes
            // "35.0" and 0.5 stays "0.5".
            DecimalFormat decimalFormat = new DecimalFormat("##0.0");
            tv_input_test_driver_total_course.setText(decimalFormat.format(v));

        }
        String begin_time = tv_input_test_driver_begin_time.getText().toString();
        String over_time = tv_input_test_driver_over_time.getText().toString();
        // dateToStamp2 turns the displayed time back into a stamp string; on ParseException the
        // previous tryBegin value is kept.
        if (begin_time.length() > 0 && !begin_time.equals("请选择")) {
            try {
                tryBegin = DateUtil.dateToStamp2(begin_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (over_time.length() > 0 && !over_time.equals("请选择")) {
            try {
                tryEnd = DateUtil.dateToStamp2(over_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        beginMile = begin;
        endMile = over;
        // Each submission sends recordVersion 0 and the vehicle id received in the extras.
        recordVersion = 0;
        vId = vId1;
        InputTestDriverInfoBean inputTestDriverInfoBean = new InputTestDriverInfoBean();
        inputTestDriverInfoBean.setBeginMile(beginMile);
        inputTestDriverInfoBean.setEndMile(endMile);
        inputTestDriverInfoBean.setRecordVersion(recordVersion);
        inputTestDriverInfoBean.setTryBegin(tryBegin);
        inputTestDriverInfoBean.setTryEnd(tryEnd);
        inputTestDriverInfoBean.setVId(vId);
        // The loading dialog is closed by updateDriverInfoSuccess or updateDriverInfoFail.
        showLoadDialog(this);
        presenter.updateDriverInfo(inputTestDriverInfoBean);
    }

    @Override
    public void initListener() {
        tv_input_test_driver_begin_time.setOnClickListener(this);
        tv_input_test_driver_over_time.setOnClickListener(this);
        tv_input_test_driver_info_commit.setOnClickListener(this);
        iv_edit_delete_begin_course.setOnClickListener(this);
        iv_edit_delete_over_course.setOnClickListener(this);
        // Both watchers keep the total live: after each edit it shows over minus begin to one
        // decimal, or 0.0 if either field is empty, and they show or hide the matching clear icon.
        // The mileage limit blocks only at commit, not here.
        et_input_test_driver_begin_course.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String over = et_input_test_driver_over_course.getText().toString();
                String begin = et_input_test_driver_begin_course.getText().toString();
                if (!(begin.length() == 0 || over.length() == 0)) {
                    float v = Float.parseFloat(over) - Float.parseFloat(begin);
                    float v1 = mileageLimit == null ? 0 : Float.parseFloat(mileageLimit);
                    DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                    tv_input_test_driver_total_course.setText(decimalFormat.format(v));
                } else {
                    tv_input_test_driver_total_course.setText("0.0");
                }
                if (begin.length() == 0) {
                    iv_edit_delete_begin_course.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_begin_course.setVisibility(View.VISIBLE);
                }
            }
        });
        // Mirrors the begin watcher but drives the clear icon for the end mileage.
        et_input_test_driver_over_course.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String over = et_input_test_driver_over_course.getText().toString();
                String begin = et_input_test_driver_begin_course.getText().toString();
                if (begin.length() == 0 || over.length() == 0) {
                    tv_input_test_driver_total_course.setText("0.0");
                } else {
                    float v = Float.parseFloat(over) - Float.parseFloat(begin);
                    float v1 = mileageLimit == null ? 0 : Float.parseFloat(mileageLimit);
                    DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                    tv_input_test_driver_total_course.setText(decimalFormat.format(v));
                }
                if (over.length() == 0) {
                    iv_edit_delete_over_course.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_over_course.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        // Limits are requested once at startup; until the callback arrives, the time and mileage
        // checks are skipped because both limit fields are null.
        showLoadDialog(this);
        presenter.getTestDriverLimit();
    }

    /**
     * type 1 sets the start time and type 2 the end time. The picker shows year through minute
     * with seconds hidden, limits choices to between DateUtil.getYear1900() and now so no future
     * time can be picked, and opens at the current time on each show.
     */
    private void timePiceker(final int type) {
        final Calendar calendar = Calendar.getInstance();
        TimePickerView build = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dataToString2 = DateUtil.getDataToString2(date);
                if (type == 1) {
                    try {
                        startDate = DateUtil.dateToStamp(dataToString2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tv_input_test_driver_begin_time.setText(dataToString2);
                    startTime = dataToString2;
                } else if (type == 2) {
                    // startTime is re-read from the begin label so that it reflects either the
                    // creatOn prefill or an earlier pick.
                    String s = tv_input_test_driver_begin_time.getText().toString();
                    try {
                        startTime = s;
                        endDate = DateUtil.dateToStamp2(dataToString2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tv_input_test_driver_over_time.setText(dataToString2);
                    endTime = dataToString2;

                    long timeMillis1 = DateUtil.getTimeMillis1(startTime);
                    long timeMillis11 = DateUtil.getTimeMillis1(endTime);

                    // compareDate2 returning 1 is treated as start after end. Otherwise the
                    // duration in milliseconds is compared with the limit in minutes times 60000.
                    // Example: limit "30" gives 1,800,000 ms, and 10:00 to 10:45 is 2,700,000 ms,
                    // so the alert shows. In both failure cases the end label goes back to the
                    // placeholder, which the commit check then rejects.
                    if (timeLimit != null) {
                        long timeMinute = Long.parseLong(timeLimit);
                        long minTime = 60 * timeMinute * 1000;
                        int result = DateUtil.compareDate2(startTime, endTime);
                        if (result == 1) {
                            UIUtils.alertCenterMsg(InputTestDriverInfoActivity.this,"开始时间不能大于结束时间");
                            tv_input_test_driver_over_time.setText("请选择");
                        }else if (timeMillis11 - timeMillis1 > minTime) {
                            UIUtils.alertCenterMsg(InputTestDriverInfoActivity.this,"试驾时间超过"+timeMinute+"分钟");
                            tv_input_test_driver_over_time.setText("请选择");
                        }
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setSubmitText("确定").setCancelText("取消").setTitleText("请选择").setRangDate(DateUtil.getYear1900(), Calendar.getInstance()).build();
        build.setDate(calendar);
        build.show();
    }

    @Override
    public void getTestDriverLimitSuccess(TestDriverLimitInfoBean testDriverLimitInfoBean) {
        closeLoadingDialog();
        // Entries are matched by code and other codes are ignored; if a code repeats, the last
        // entry wins.
        if(testDriverLimitInfoBean!=null){
            List<TestDriverLimitInfoBean.DataBean> data = testDriverLimitInfoBean.getData();
            for (int i = 0;i<data.size();i++){
                if(data.get(i).getCode().equals("TryDriveTimeLimit")){
                    timeLimit = data.get(i).getValue();
                }else if(data.get(i).getCode().equals("TryDriveMileageLimit")){
                    mileageLimit = data.get(i).getValue();
                }
            }
        }
    }

    @Override
    public void getTestDriverLimitFail() {
        closeLoadingDialog();
    }

    @Override
    public void updateDriverInfoSuccess() {
        closeLoadingDialog();
        // RESULT_OK lets the caller know the record was saved; on failure the screen stays open
        // with the input kept.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateDriverInfoFail() {
        closeLoadingDialog();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_input_test_driver_info;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }
}
