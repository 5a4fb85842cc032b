/*
 * Collects a record's next follow-up (next contact time, follow mode, follow type, an optional
 * arrival time and a remark) in a bottom-aligned window and submits it through the presenter. Each
 * choice is mirrored into the CreatSaleThreadInstance singleton, so initView restores earlier
 * entries when the screen reopens, and a successful save clears them. The framework calls
 * initParam, initView and initListener, then doBusiness, which requests per-level time limits;
 * selectTimeLimitByLevelSuccess sets mLimitValue, the day count that defaults and bounds the next
 * contact time. Picking an arrival time in timePiceker can rewrite the follow type and next time
 * and lock their rows. creatThread validates the shown labels, maps them to dictionary codes on
 * editThreadBean and sends it, and creatThreadSuccess routes by result code.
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
import com.rallevio.dms.bean.CreatThreadBackBean;
import com.rallevio.dms.bean.EditThreadBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.presenter.ICreatThreadPresenter;
import com.rallevio.dms.presenter.impl.CreatThreadPresentImp;
import com.rallevio.dms.utils.CreatSaleThreadInstance;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.utils.UIUtils;
import com.galnovex.sh.common.views.IosAlertDialog;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreatSaleThreadFollowActivity extends BaseActivity<CreatThreadPresentImp> implements ICreatThreadPresenter.ICreatThreadView{
    private LinearLayout ll_next_follow_time;
    private LinearLayout ll_follow_mode;
    private LinearLayout ll_thread_follow_type;
    private LinearLayout ll_arrive_time;
    private ImageView iv_close;
    private EditText et_effective;
    private ImageView iv_edit_delete;
    private TextView tv_confirm;
    private TextView et_arrive_time;
    private ImageView iv_arrive_time_right;
    private TextView tv_next_follow_time;
    private ImageView iv_arrive_time_delete;
    private TextView tv_follow_mode;
    private TextView tv_length;
    private TextView tv_thread_follow_type;
    /**
     * Record passed in the bundle, filled by initView and creatThread, then sent. creatThread
     * always writes to it, so the caller must supply it under the editThreadBean key.
     */
    private EditThreadBean editThreadBean;
    private String mIntentLevel;
    /**
     * Day count for the current intent level, set in selectTimeLimitByLevelSuccess. It is 0 until
     * that reply arrives, so "now plus mLimitValue*24 hours" equals the current time before then.
     */
    private int mLimitValue;
    /**
     * Read from the bundle key type. After a save, 1 returns a result to the caller; any other
     * value opens the details screen instead.
     */
    private int cyxYype;
    private String nextTrackMode;
    private String nextTrackType;
    private String openId;
    private String mPayDate;
    /**
     * Dictionary rows picked in this session through onActivityResult. While null, creatThread
     * falls back to matching the shown label against the local dictionary table.
     */
    private Dict_data_TCCodeBean followModeBean;
    private Dict_data_TCCodeBean followTypeBean;
    /**
     * Request codes that let onActivityResult tell the mode picker's reply from the type picker's.
     */
    private final int FOLLOW_MODE = 100;
    private final int FOLLOW_TYPE = 101;
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @Override
    protected CreatThreadPresentImp getPresenter() {
        return new CreatThreadPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_creat_sale_thread_follow;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initParam(Bundle bundle) {
        // Without a bundle every field keeps its default, so editThreadBean stays null.
        if (bundle != null) {
            editThreadBean = (EditThreadBean) bundle.getSerializable("editThreadBean");
            mIntentLevel = bundle.getString("mIntentLevel");
            mPayDate = bundle.getString("payDate");
            cyxYype = bundle.getInt("type");
            openId = bundle.getString("openId");
        }
    }

    @Override
    public void initView(View view) {
        // Height is two thirds of the screen, with integer division done first: a 1920 px screen
        // gives 1920/3 = 640, then 640*2 = 1280.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreentHeight(this)/3*2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initAnim();
        iv_close = findViewById(R.id.iv_close);
        et_effective = findViewById(R.id.et_effective);
        iv_edit_delete = findViewById(R.id.iv_edit_delete);
        et_arrive_time = findViewById(R.id.et_arrive_time);
        iv_arrive_time_right = findViewById(R.id.iv_arrive_time_right);
        iv_arrive_time_delete = findViewById(R.id.iv_arrive_time_delete);
        ll_arrive_time = findViewById(R.id.ll_arrive_time);
        tv_length = findViewById(R.id.tv_length);
        // The symbol filter runs before the 200-character length cap, so rejected symbols never
        // count toward the limit.
        et_effective.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(200)});
        et_effective.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the remaining characters. For example, 15 typed characters give 200-15 =
                // 185, shown as "185/200".
                int length = 200-et_effective.getText().toString().length();
                tv_length.setText(length+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the singleton's remark in step with the field. An empty field stores an
                // empty string rather than leaving the old text.
                if (et_effective.getText().toString().length()==0){
                    iv_edit_delete.setVisibility(View.GONE);
                    CreatSaleThreadInstance.getInstance().remark = "";
                }else {
                    iv_edit_delete.setVisibility(View.VISIBLE);
                    CreatSaleThreadInstance.getInstance().remark = et_effective.getText().toString();
                }

            }
        });
        tv_confirm = findViewById(R.id.tv_confirm);
        ll_next_follow_time = findViewById(R.id.ll_next_follow_time);
        tv_next_follow_time = findViewById(R.id.tv_next_follow_time);
        ll_follow_mode = findViewById(R.id.ll_follow_mode);
        tv_follow_mode = findViewById(R.id.tv_follow_mode);
        ll_thread_follow_type = findViewById(R.id.ll_thread_follow_type);
        tv_thread_follow_type = findViewById(R.id.tv_thread_follow_type);
        // Follow mode defaults to this label. creatThread looks up the code of the shown label
        // when nothing was picked in this session.
        tv_follow_mode.setText("打电话");
        // The singleton survives between openings of this screen until clearData runs after a
        // save. An existing arrival time swaps the arrow for the delete icon, so it can be
        // cleared.
        if (CreatSaleThreadInstance.getInstance().arrTime.length()>0){
            et_arrive_time.setText(CreatSaleThreadInstance.getInstance().arrTime);
            iv_arrive_time_right.setVisibility(View.GONE);
            iv_arrive_time_delete.setVisibility(View.VISIBLE);
        }

        // When no type was chosen before, the default label is written back into the singleton
        // too, so later restores and arrival clears start from the same label.
        if (CreatSaleThreadInstance.getInstance().followType.length()>0){
            tv_thread_follow_type.setText(CreatSaleThreadInstance.getInstance().followType);
            // The stored code is restored with its label, so creatThread can still send a code if
            // its label lookup finds no row.
            editThreadBean.setNextTrackType(CreatSaleThreadInstance.getInstance().followTypeCodeId);
        }else{
            tv_thread_follow_type.setText("常规跟进");
            CreatSaleThreadInstance.getInstance().followType = "常规跟进";
        }
        if (CreatSaleThreadInstance.getInstance().followMode.length()>0){
            tv_follow_mode.setText(CreatSaleThreadInstance.getInstance().followMode);
            editThreadBean.setNextTrackMode(CreatSaleThreadInstance.getInstance().followModeCodeId);
        }
        if (CreatSaleThreadInstance.getInstance().followTime.length()>0){
            tv_next_follow_time.setText(CreatSaleThreadInstance.getInstance().followTime);
        }
        if (CreatSaleThreadInstance.getInstance().remark.length()>0){
            et_effective.setText(CreatSaleThreadInstance.getInstance().remark);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_confirm:
                creatThread();
                break;
            case R.id.iv_edit_delete:
                // Clearing the text triggers afterTextChanged, which also empties the singleton's
                // remark.
                et_effective.setText("");
                iv_edit_delete.setVisibility(View.GONE);
                break;
            // Removing the arrival time undoes what an arrival pick did. The follow type and
            // next-time rows become clickable again, the type returns to the default label, and
            // the next time is reset to now plus the limit. For example, a limit of 2 days gives
            // 48 hours from now.
            case R.id.iv_arrive_time_delete:
                et_arrive_time.setText("");
                iv_arrive_time_delete.setVisibility(View.GONE);
                iv_arrive_time_right.setVisibility(View.VISIBLE);
                ll_thread_follow_type.setClickable(true);
                ll_next_follow_time.setClickable(true);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR,mLimitValue*24);
                Date date = calendar.getTime();
                tv_next_follow_time.setText(DateUtil.getDataToString(date));
                tv_thread_follow_type.setText("常规跟进");
                CreatSaleThreadInstance.getInstance().arrTime = "";
                CreatSaleThreadInstance.getInstance().followType = "常规跟进";
                CreatSaleThreadInstance.getInstance().followTime = DateUtil.getDataToString(date);
                break;
            case R.id.ll_next_follow_time:
                timePiceker(2);
                break;
            case R.id.ll_arrive_time:
                timePiceker(1);
                break;
            case R.id.ll_follow_mode:
                // Opens the dictionary picker for the FollowMode type. The chosen row comes back
                // through onActivityResult under FOLLOW_MODE.
                Bundle bundle = new Bundle();
                bundle.putString("data_dict_type","FollowMode");
                startActivityForResult(ThreadFollowModeActivity.class,bundle,FOLLOW_MODE);
                break;
            case R.id.ll_thread_follow_type:
                Bundle b = new Bundle();
                // The creatThread extra is passed to the type picker alongside the LACTIONTYPE
                // dictionary type.
                b.putString("data_dict_type","LACTIONTYPE");
                b.putString("creatThread","creatThread");
                startActivityForResult(ThreadFollowTypeActivity.class,b,FOLLOW_TYPE);
                break;
        }
    }
    /**
     * Reads every value from the shown text rather than from fields, so labels set by pickers,
     * restores or arrival rules are what get validated and sent. Each check stops with a centred
     * alert before the network call.
     */
    private void creatThread() {
        String stringNextTime = tv_next_follow_time.getText().toString();
        String remark = et_effective.getText().toString();
        String stringFollowMode = tv_follow_mode.getText().toString();
        final String stringFollowType = tv_thread_follow_type.getText().toString();
        String stringArrTime = et_arrive_time.getText().toString();
        String comeDate;
        try {
            // The arrival time is optional and is converted to a timestamp only when one is shown.
            if (stringArrTime != null && stringArrTime.length()!=0) {
                comeDate = DateUtil.dateToStamp(stringArrTime);
                editThreadBean.setComeDate(comeDate);
            }
            // This label marks an unset next time. It is checked before dateToStamp, which would
            // otherwise be asked to parse it.
            if (stringNextTime.equals("请选择")) {
                com.rallevio.dms.utils.UIUtils.alertCenterMsg(this,"下次跟进时间不能为空,请填写完成后再保存");
                return;
            }
            String nextTime = DateUtil.dateToStamp(stringNextTime);

            editThreadBean.setNextContactDate(nextTime);
            // An empty remark leaves whatever remark editThreadBean already carried.
            if (remark.length()!=0){
                editThreadBean.setNextContinueRemark(remark);
            }
            if (stringFollowMode.equals("请选择")) {
                com.rallevio.dms.utils.UIUtils.alertCenterMsg(this,"下次跟进方式不能为空,请填写完成后再保存");
                return;
            }
            if (followModeBean!=null){
                nextTrackMode = followModeBean.getCodeId();
                editThreadBean.setNextTrackMode(nextTrackMode);
            }else{
                // Maps the shown mode label to its code. If several rows share the label, the
                // last one wins. If none matches, any code set in initView stays.
                List<Dict_data_TCCodeBean> lists = SqlLiteUtil.getTcCodeListByType(this, "FollowMode");
                for (int i = 0;i<lists.size();i++){
                    if (lists.get(i).getCodeCnDesc().equals(stringFollowMode)){
                        nextTrackMode = lists.get(i).getCodeId();
                        editThreadBean.setNextTrackMode(nextTrackMode);
                    }
                }
            }
            if (stringFollowType.equals("请选择")) {
                com.rallevio.dms.utils.UIUtils.alertCenterMsg(this,"下次跟进类型不能为空,请填写完成后再保存");
                return;
            }
            // The picked type row is trusted only while its label still matches the shown one.
            // timePiceker and the arrival clear can overwrite the label without resetting
            // followTypeBean, so a mismatch falls back to looking up the label.
            if (followTypeBean != null && followTypeBean.getCodeCnDesc().equals(stringFollowType)){
                nextTrackType = followTypeBean.getCodeId();
                editThreadBean.setNextTrackType(nextTrackType);
            }
            else{
                List<Dict_data_TCCodeBean> dataLists = SqlLiteUtil.getTcCodeListByType(this,"LACTIONTYPE");
                for (int i =0;i<dataLists.size();i++){
                    if (dataLists.get(i).getCodeCnDesc().equals(tv_thread_follow_type.getText().toString())){
                        nextTrackType = dataLists.get(i).getCodeId();
                        editThreadBean.setNextTrackType(nextTrackType);
                    }
                    else if (dataLists.get(i).getCodeCnDesc().equals(tv_thread_follow_type.getText().toString())){
                        nextTrackType = dataLists.get(i).getCodeId();
                        editThreadBean.setNextTrackType(nextTrackType);
                    }
                }
            }
            // The loading dialog is closed again in creatThreadSuccess or creatThreadFailure.
            showLoadDialog(this);
           presenter.creatThread(editThreadBean);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        // All clickable views share this activity as their listener, so every tap is dispatched
        // through onViewClick by view id.
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        iv_edit_delete.setOnClickListener(this);
        ll_arrive_time.setOnClickListener(this);
        iv_arrive_time_delete.setOnClickListener(this);
        ll_next_follow_time.setOnClickListener(this);
        ll_follow_mode.setOnClickListener(this);
        ll_thread_follow_type.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, keeps the current choice untouched.
        if (resultCode == Activity.RESULT_OK){
            if (data!=null){
                if (requestCode == FOLLOW_MODE){
                    // The picked label and its code go both to the screen and to the singleton, so
                    // reopening shows the same choice and initView can restore the code.
                    followModeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                    String dicValue = followModeBean.getCodeCnDesc();
                    tv_follow_mode.setText(dicValue);
                    CreatSaleThreadInstance.getInstance().followMode = dicValue;
                    CreatSaleThreadInstance.getInstance().followModeCodeId = followModeBean.getCodeId();
                }
                else if (requestCode == FOLLOW_TYPE){
                    followTypeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                    String dicValue = followTypeBean.getCodeCnDesc();
                    tv_thread_follow_type.setText(dicValue);
                    CreatSaleThreadInstance.getInstance().followType = dicValue;
                    CreatSaleThreadInstance.getInstance().followTypeCodeId = followTypeBean.getCodeId();
                }
            }

        }
    }

    /**
     * Input filter that rejects any insertion containing a character in the listed symbol ranges
     * and shows a toast.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern
                .compile(
                        "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            Matcher m = enjoy.matcher(source);
            // One matching character rejects the whole insertion. For example, pasting ten letters
            // plus one symbol inserts nothing.
            if (m.find()) {
                ToastUtils.showShort(ContextHelper.getContext(),"不支持输入表情");
                return "";
            }
            // Returning null tells the framework to accept the source text unchanged.
            return null;
        }
    };



    @Override
    public void doBusiness() {
        // Runs after the views exist. The reply fills mLimitValue, which the default next time and
        // the picker bounds depend on.
        showLoadDialog(this);
        presenter.selectTimeLimitByLevel();
    }



    @Override
    public void finish() {
        // Applies the theme's close animations that initAnim read. Both are 0 when the theme
        // defines none.
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    //动画效果
    private void initAnim() {
        // Styles属性数组
        int[] attrsArray = new int[]{
                android.R.attr.windowAnimationStyle
        };

        // 分析Style
        TypedArray ta = getTheme().obtainStyledAttributes(attrsArray);
        // Resolves the theme's window animation style. The result is 0 when the theme sets none,
        // and the style is then used to read the close animations.
        int windowAnimationStyleResId = ta.getResourceId(0, 0);
        ta.recycle();

        // Style属性数组
        int[] activityCloseStyleable = new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
        };

        int activityCloseStylebleId = windowAnimationStyleResId;
        TypedArray activityClosta = getTheme().obtainStyledAttributes(activityCloseStylebleId, activityCloseStyleable);
        activityCloseEnterAnimation = activityClosta.getResourceId(0, 0);
        activityCloseExitAnimation = activityClosta.getResourceId(1, 0);
        activityClosta.recycle();

        // Pins the window to the bottom at full width, matching the sizing done in initView.
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(wl);
    }


    /**
     * Opens a date-time picker preset to one minute from now. Type 1 sets the arrival time; any
     * other type sets the next follow time. Each branch alerts and returns early on a rejected
     * date, leaving earlier values as they were.
     */
    private void timePiceker(final int type) {

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.MINUTE, 1);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(CreatSaleThreadFollowActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dataToString = DateUtil.getDataToString(date);
                String dataToString1 = DateUtil.getDataToString1(date);
                if (type == 1){
                    // The arrival time is rejected when compareDate1 against the present time
                    // gives -1, or when compareDate of mPayDate against the picked day gives -1.
                    if (DateUtil.compareDate1(dataToString, DateUtil.getPresentTime1())==-1){
                        com.rallevio.dms.utils.UIUtils.alertCenterMsg(CreatSaleThreadFollowActivity.this,"邀约到店时间不能小于当前时间");
                        return;
                    }else if (DateUtil.compareDate(mPayDate,dataToString1)==-1){
                        com.rallevio.dms.utils.UIUtils.alertCenterMsg(CreatSaleThreadFollowActivity.this,"邀约到店时间不能晚于预计购车日期");
                        return;
                    }
                    // Both rows are locked first, and only the compare == 1 branch unlocks them.
                    // After the other branches, the follow type and next time can change only by
                    // clearing the arrival time.
                    ll_thread_follow_type.setClickable(false);
                    ll_next_follow_time.setClickable(false);

                    // nextDate is now plus the limit in days; compare relates the picked arrival
                    // day to that day.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.HOUR,mLimitValue*24);
                    Date nextDate = calendar.getTime();
                    String dateToString2 = DateUtil.getDataToString1(nextDate);
                    int compare = DateUtil.compareDate(dataToString1,dateToString2);
                    // Calendar day gap between today and the arrival date, e.g. the 31st to the
                    // 1st of the next month gives 1.
                    int cha = (int) DateUtil.dateDiff(DateUtil.getPresentTime2(), dataToString1, "yyyy-MM-dd");
                    Log.d("==cha",""+cha);
                    // For an arrival at 10:00 three days ahead, cha is 3. When compare is -1 or 0,
                    // the next follow time becomes 10:00 two days ahead, 24 hours before arrival.
                    if (cha>1 && compare == -1){
                        tv_thread_follow_type.setText("到店提醒");
                        CreatSaleThreadInstance.getInstance().followType = "到店提醒";
                        calendar.setTime(date);
                        calendar.add(Calendar.HOUR,-24);
                        Date followDate = calendar.getTime();
                        tv_next_follow_time.setText(DateUtil.getDataToString(followDate));
                        CreatSaleThreadInstance.getInstance().followTime = DateUtil.getDataToString(followDate);
                    }
                    else if (cha>1 && compare == 0){
                        tv_thread_follow_type.setText("到店提醒");
                        CreatSaleThreadInstance.getInstance().followType = "到店提醒";
                        calendar.setTime(date);
                        calendar.add(Calendar.HOUR,-24);
                        Date followDate = calendar.getTime();
                        tv_next_follow_time.setText(DateUtil.getDataToString(followDate));
                        CreatSaleThreadInstance.getInstance().followTime = DateUtil.getDataToString(followDate);
                    }
                    else if (cha<=1){
                        tv_thread_follow_type.setText("到店确认");
                        CreatSaleThreadInstance.getInstance().followType = "到店确认";
                        tv_next_follow_time.setText(dataToString);
                        CreatSaleThreadInstance.getInstance().followTime = dataToString;
                    }
                    else if (compare == 1){
                        tv_thread_follow_type.setText("常规跟进");
                        CreatSaleThreadInstance.getInstance().followType = "常规跟进";
                        tv_next_follow_time.setText(DateUtil.getDataToString(nextDate));
                        CreatSaleThreadInstance.getInstance().followTime = DateUtil.getDataToString(nextDate);
                        ll_thread_follow_type.setClickable(true);
                        ll_next_follow_time.setClickable(true);
                    }
                    // The arrival time is shown and saved whichever branch ran above.
                    et_arrive_time.setText(dataToString);
                    iv_arrive_time_right.setVisibility(View.GONE);
                    iv_arrive_time_delete.setVisibility(View.VISIBLE);
                    CreatSaleThreadInstance.getInstance().arrTime = dataToString;
                }else {
                    // A next time before now is rejected, and so is one after now plus the limit
                    // days, with the alert quoting that bound. For example, a 3-day limit allows
                    // up to 72 hours ahead.
                    if (DateUtil.compareDate1(dataToString, DateUtil.getPresentTime1())==-1){
                        com.rallevio.dms.utils.UIUtils.alertCenterMsg(CreatSaleThreadFollowActivity.this,"下次跟进时间不能小于当前时间");
                        return;
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.HOUR,mLimitValue*24);
                    Date date1 = calendar.getTime();
                    if (DateUtil.compareDate1(DateUtil.getDataToString(date1),dataToString)==-1){
                        com.rallevio.dms.utils.UIUtils.alertCenterMsg(CreatSaleThreadFollowActivity.this,"下次跟进时间不能晚于"+DateUtil.getDataToString(date1));
                        return;
                    }
                    tv_next_follow_time.setText(dataToString);
                    CreatSaleThreadInstance.getInstance().followTime = dataToString;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true,false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    @Override
    public void selectSexSuccess(NormalListResult<Dict_data_TCCodeBean> bean) {

    }

    @Override
    public void selectSexFail() {

    }

    @Override
    public void selectPayTypeSuccess(NormalListResult<Dict_data_TCCodeBean> bean) {

    }

    @Override
    public void selectPayTypeFail() {

    }

    @Override
    public void addConvertSuccess() {

    }

    @Override
    public void creatThreadSuccess(CreatThreadBackBean bean) {
        closeLoadingDialog();
        // Only result codes 200, 502 and 503 are handled. Any other code just closes the loading
        // dialog and keeps the form as entered.
        if (bean.getResultCode().equals("200")){
           // Type 1 hands a success flag back to the screen that started this one for a result.
           if (cyxYype == 1){
               CreatSaleThreadInstance.getInstance().clearData();
               showToast("保存成功");
               Intent intent = new Intent();
               intent.putExtra("isSuccess",true);
               setResult(RESULT_OK,intent);
               finish();
           }else {
               CreatSaleThreadInstance.getInstance().clearData();
               showToast("保存成功");
               Bundle bundle = new Bundle();
               bundle.putString("id",bean.getData());
               // The details screen gets the returned id from bean.getData() and a type of "1".
               bundle.putString("type","1");
               startActivity(SaleThreadDetailsActivity.class,bundle);
               finish();
           }
        }
        else if (bean.getResultCode().equals("502")){
            // For 502 the data holds an existing record's id. Confirming clears the singleton and
            // opens that record for editing; declining keeps this form open.
            final String id = bean.getData();
            new IosAlertDialog(this).builder().setCancelable(false).setTitle("提示").setMsg("是否编辑此线索？")
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CreatSaleThreadInstance.getInstance().clearData();
                            Bundle bundle = new Bundle();
                            bundle.putString("clueRecordId", id);
                            startActivity(EditThreadActivity.class, bundle);
                            finish();
                        }
                    }).setNegativeButton("否", null).show();
        }else if (bean.getResultCode().equals("503")){
            // For 503 the server's error message is shown and the form stays open.
            com.rallevio.dms.utils.UIUtils.alertCenterMsg(this,bean.getErrMsg());
            return;
        }
    }

    @Override
    public void creatThreadFailure(HttpResponse bean) {
        // A failed request only closes the dialog, so every entry stays for another attempt.
        closeLoadingDialog();
    }

    @Override
    public void selectPhoneSuccss(CreatThreadBackBean bean) {

    }

    @Override
    public void selectPhoneFail() {

    }

    @Override
    public void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean bean) {
        closeLoadingDialog();
        if (bean.getData()!=null){
            List<ThreadTimeLimitBean.DataBean> lists = bean.getData();
            // Every row with a matching level overwrites mLimitValue, so the last match wins. With
            // no match the value stays 0.
            for (int i =0;i<lists.size();i++){
                if (lists.get(i).getClueLevel().equals(mIntentLevel)){
                    mLimitValue = lists.get(i).getLimitValue();
                }
            }
            // The default next time is recomputed only when the pay date differs from the one
            // stored with the singleton, so a restored time survives reopening with the same pay
            // date. For example, a limit of 7 sets it 168 hours from now. A null mPayDate is never
            // stored, so it recomputes on every opening.
            if (!CreatSaleThreadInstance.getInstance().payDate.equals(mPayDate)){
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR,mLimitValue*24);
                Date date1 = calendar.getTime();
                tv_next_follow_time.setText(DateUtil.getDataToString(date1));
                CreatSaleThreadInstance.getInstance().followTime = DateUtil.getDataToString(date1);
                if (mPayDate!=null){
                    CreatSaleThreadInstance.getInstance().payDate = mPayDate;
                }
            }
        }
    }

    @Override
    public void selectTimeLimitByLevelFail() {
        // On failure mLimitValue stays 0, so defaults and bounds use the current time.
        closeLoadingDialog();
    }

}
