/*
 * Shows and edits a registration record for one chat contact, then saves it back to the server.
 * onPre reads the contact, channel and target id from the launching intent. onCreate binds the
 * views, calls init to send the lookup requests, then registers the listeners. When the lookup
 * succeeds, the form is filled and the record is cached in sneakRegisterEntity. Every field
 * listener compares its field against that cached record to grey out or enable the save button.
 * The car picker result arrives in onActivityResult and sets the intention codes. Saving validates
 * the form, posts JSON through CommonBiz, updates the local contact row and returns result 60001
 * with the new nickname.
 */
package com.fenvilio.extend.ui.im;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.StringUtil;
import com.galnovex.sh.common.utils.UIUtils;
import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.ChatUserInfoDataEntity;
import com.fenvilio.extend.bean.ExpectBuyCarTimeBean;
import com.fenvilio.extend.bean.IMUserInforEntity;
import com.fenvilio.extend.bean.RequestParams;
import com.fenvilio.extend.bean.SneakRegisterEntity;
import com.fenvilio.extend.network.NetworkManager;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.ClickFilterUtil;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.ParamObject;
import com.fenvilio.extend.utils.SystemUtil;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.WheelViewDiyOne;
import com.fenvilio.extend.widget.XEditText;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener, so the back, cancel, save, buy-time and car rows all
 * share the switch in onClick.
 */
public class SneakInforRegistActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rg_select_sex)
    RadioGroup rgSelectSex;
    @BindView(R.id.tv_buy_car_time)
    TextView tvBuyCarTime;
    @BindView(R.id.iv_buy_car_time)
    ImageView ivBuyCarTime;
    @BindView(R.id.rl_buy_car_time)
    RelativeLayout rlBuyCarTime;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    /**
     * This is a one-based position into the wheel, which setSeletion receives as mSelectedIndex -
     * 1; the wheel listener overwrites it with the index it reports.
     */
    int mSelectedIndex = 1;
    /**
     * This stays null until the wheel reports a selection, so the confirm handler falls back to
     * the first entry of the house_num array.
     */
    String mSelect;
    @BindView(R.id.et_user_name)
    XEditText etUserName;
    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.tv_car_select)
    TextView tvCarSelect;
    @BindView(R.id.et_intention_car)
    XEditText etIntentionCar;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.rl_car_index)
    RelativeLayout rlCarIndex;
    /**
     * Taken from the "targetId" extra, this is sent as deviceOpenId in the lookup, passed to the
     * save payload, and used as the key when the local contact row is updated.
     */
    String targetId;
    /**
     * Deserialized from the launching intent and possibly null; it supplies unionId, and its
     * nickname is rewritten after a successful save.
     */
    ChatUserInfoDataEntity chatUserInfoDataEntity;
    ArrayList<ExpectBuyCarTimeBean> expectBuyCarTimeBean;
    /**
     * Read from the intent and passed unchanged into the save payload.
     */
    String imChanel;
    /**
     * Null until the lookup returns result code 200, 0 or 201. While it or its data is empty, the
     * listeners treat the form as new and enable save on any non-empty input; otherwise they
     * compare against its stored values.
     */
    SneakRegisterEntity sneakRegisterEntity;
    /**
     * Starts as "", but init may replace it with a null unionid, which is why the lookup maps null
     * back to "".
     */
    String unionId = "";
    String mIntentLevel = "";
    private String intentModelId;//意向车型Id
    private String intentSeriesId;//意向车系Id
    private String intentOutColorId;//意向车型外饰色Id
    private String intentInnerColorId;//意向车型内饰色Id
    /**
     * These hold code ids, not display names, for series, model, inner colour and outer colour.
     * They come from the server record or from the picker. The picker sets levels the user did not
     * choose to "", and fields set by neither source stay null. They are passed as-is to
     * ParamObject.intentInfo.
     */
    private String inteCarSeries, inteCarType, inteInColour, inteOutColour;
    /**
     * These picker beans stay from the most recent result; later routes overwrite only the beans
     * they read.
     */
    private SeriesBean seriesBean;
    private CarTypeBean carTypeBean;
    private CarTypeInnerColorBean carTypeInnerColorBean;
    private CarTypeOutColorBean carTypeOutColorBean;

    @Override
    protected void onPre() {
        // Without an intent the three fields stay null, so the lookup sends a null deviceOpenId
        // and the local update after save is skipped.
        if (getIntent() != null) {
            Intent intent = getIntent();
            chatUserInfoDataEntity = (ChatUserInfoDataEntity) intent.getSerializableExtra("chatUserInfoDataEntity");
            imChanel = intent.getStringExtra("imChanel");
            targetId = intent.getStringExtra("targetId");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sneak_infor_regist);
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue_2089F9)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
        // Binding has to come before init and setListener, because both touch the annotated view
        // fields.
        ButterKnife.bind(this);
        // Both requests in init are asynchronous, so their responses arrive after setListener has
        // run and the setText calls in the lookup callback fire the watchers.
        init();
        setListener();

    }

    /**
     * unionId has to be read from the contact before getSneakRigistInfor runs, because the lookup
     * sends it as a query parameter.
     */
    private void init() {
        tvHeaderTitle.setText("信息登记");
        getExpectBuyCarTime();
        try {
            // A failure reading the union id is only logged, and unionId keeps its default "".
            if (!Judge.isEmpty(chatUserInfoDataEntity)) {
                unionId = chatUserInfoDataEntity.getUnionid();
            }
        } catch (Exception e) {
            XLog.i("getSneakRigistInfor:" + e.getMessage());
        }
        getSneakRigistInfor();
    }

    private void getExpectBuyCarTime() {
        expectBuyCarTimeBean = new ArrayList<>();
        // The response body is expected to be a JSON array string; each element is parsed with
        // fastjson into a bean and appended.
        CommonBiz.getBuyCarTime(new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                XLog.i("getExpectBuyCarTime:" + data);

                try {
                    // A malformed element throws JSONException, which ends the loop but keeps the
                    // elements already appended.
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ExpectBuyCarTimeBean e = JSON.parseObject(jsonArray.getString(i), ExpectBuyCarTimeBean.class);
                        expectBuyCarTimeBean.add(e);
                    }
                } catch (JSONException e) {
                    XLog.i("getExpectBuyCarTime:" + e.getMessage());
                }
            }

            @Override
            public void onFailed(String data) {
                XLog.i("getExpectBuyCarTime:" + data);

            }
        });

    }

    private void getSneakRigistInfor() {
        RequestParams params = new RequestParams();
        // The lookup matches on both the device open id (targetId) and the union id.
        params.url = "/api/im/potential/wxPotential/query";
        params.query.put("deviceOpenId", targetId);
        params.query.put("unionid", unionId == null ? "" : unionId);
        // This is a GET built from params.baseUrl, url, query and headers, and enqueued through
        // Retrofit.
        NetworkManager.getApiManager(params.baseUrl).GetRequest(params.url, params.query, params.headers).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("返回==", String.valueOf(response.body()));
                // Non-2xx responses return silently, and onFailure does nothing, so the form stays
                // empty and sneakRegisterEntity stays null.
                if (!response.isSuccessful()) {
                    return;
                }

                // The Gson JsonObject body is turned back into a string and parsed into
                // SneakRegisterEntity.
                final SneakRegisterEntity sneakInfor = new Gson().fromJson(response.body().toString(), SneakRegisterEntity.class);
                // Only result codes 200, 0 and 201 are accepted; any other code leaves the form
                // empty and the cached record null.
                if (sneakInfor.getResultCode() == 200 || sneakInfor.getResultCode() == 0
                        || sneakInfor.getResultCode() == 201) {
                    // Assigning the record before the setText calls matters. Each watcher that
                    // fires then takes its comparison branch. For example, a loaded name equals
                    // the stored name, so the name watcher disables save.
                    sneakRegisterEntity = sneakInfor;
                    if (!Judge.isEmpty(sneakRegisterEntity) && !Judge.isEmpty(sneakInfor.getData())) {
                        SneakRegisterEntity.DataBean dataBean = sneakInfor.getData();
                        if (!Judge.isEmpty(dataBean.getName())) {
                            etUserName.setText(dataBean.getName());
                        }
                        // The buy-time text colour is set to black as soon as any data is present,
                        // even when the placeholder is shown below.
                        tvBuyCarTime.setTextColor(getResources().getColor(R.color.black_17212E));
                        if (!Judge.isEmpty(dataBean.getPhone())) {
                            etPhone.setText(sneakInfor.getData().getPhone());
                        }

                        if (!Judge.isEmpty(dataBean.getCarModelDTO()) && !Judge.isEmpty(dataBean.getCarModelDTO().getInterestedModels())) {
                            etIntentionCar.setText(dataBean.getCarModelDTO().getInterestedModels());
                        }

                        if (!Judge.isEmpty(dataBean.getRemark())) {
                            etRemarks.setText(dataBean.getRemark());
                        }

                        // A stored sex of "0" checks the girl button; anything else, including
                        // null or "1", checks boy. Checking fires the RadioGroup listener, which
                        // compares against the same stored value.
                        if ("0".equals(sneakInfor.getData().getSex())) {
                            rbGirl.setChecked(true);
                        } else {
                            rbBoy.setChecked(true);
                        }


                        // expectTime is a timestamp string shown through DateUtil.stampToDate1.
                        // The time picker converts it the same way before comparing, and
                        // doSaveInfor parses this text back with dateToStamp1.
                        if (!TextUtils.isEmpty(sneakInfor.getData().getExpectTime())) {
                            tvBuyCarTime.setText(DateUtil.stampToDate1(sneakInfor.getData().getExpectTime()));
                        } else {
                            tvBuyCarTime.setText("请选择");
                        }

                        SneakRegisterEntity.DataBean.CarModelDTOBean carModelDTOBean = sneakInfor.getData().getCarModelDTO();
                        // With no car model block, the method returns here, leaving the intention
                        // codes null and tvCarSelect at its layout text.
                        if (Judge.isEmpty(carModelDTOBean)) return;
                        // Each code is copied only when non-empty, so an empty server value leaves
                        // the field null rather than "".
                        if (!Judge.isEmpty(carModelDTOBean.getInterestedSeries())) {
                            inteCarSeries = carModelDTOBean.getInterestedSeries();
                        }
                        if (!Judge.isEmpty(carModelDTOBean.getInterestedModels())) {
                            inteCarType = carModelDTOBean.getInterestedModels();
                        }
                        if (!Judge.isEmpty(carModelDTOBean.getInterestedInColor())) {
                            inteInColour = carModelDTOBean.getInterestedInColor();
                        }
                        if (!Judge.isEmpty(carModelDTOBean.getInterestedColor())) {
                            inteOutColour = carModelDTOBean.getInterestedColor();
                        }
                        // The car name shown here is also the value checkCar compares picker
                        // strings against.
                        String carName = sneakInfor.getData().getCarModelDTO().getCarName();
                        if (TextUtils.isEmpty(carName)) {
                            tvCarSelect.setText("请选择");
                        } else {
                            tvCarSelect.setText(carName);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Five views route to onClick. The text, radio and focus listeners each decide the save button
     * state from their own field alone, so the state always reflects the most recent edit.
     */
    private void setListener() {
        llBack.setOnClickListener(this);
        rlBuyCarTime.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        rlCarIndex.setOnClickListener(this);

        //编辑光标改变
        etUserName.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // For a new record, a non-blank name enables save. For a loaded record, save is
            // disabled only when the trimmed text equals the stored name.
            @Override
            public void afterTextChanged(Editable editable) {

                if (Judge.isEmpty(sneakRegisterEntity) || Judge.isEmpty(sneakRegisterEntity.getData())) {
                    if (Judge.isEmpty(editable.toString().trim())) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                } else {
                    if (editable.toString().trim().equals(sneakRegisterEntity.getData().getName())) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                }
            }
        });

        rgSelectSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_boy maps to "1" and anything else to "0", the same mapping doSaveInfor and
                // the lookup use.
                String sex = "0";

                if (R.id.rb_boy == checkedId) {
                    sex = "1";
                } else {
                    sex = "0";
                }

                // Re-selecting the stored sex disables save; selecting the other one enables it.
                if (!Judge.isEmpty(sneakRegisterEntity) && !Judge.isEmpty(sneakRegisterEntity.getData())) {
                    if (sex.equals(sneakRegisterEntity.getData().getSex())) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                } else {
                    // With no loaded record, any change of sex enables save.
                    btnSave.setBackgroundResource(R.drawable.shape_share_card);
                    btnSave.setEnabled(true);
                }


            }
        });

        //编辑光标改变
        etPhone.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The phone is trimmed first, so surrounding spaces never affect the empty,
                // equality or isMobile checks.
                String phone = editable.toString().trim();

                // For a new record, an empty phone disables save, a number accepted by
                // Judge.isMobile enables it, and any other text disables it.
                if (Judge.isEmpty(sneakRegisterEntity) || Judge.isEmpty(sneakRegisterEntity.getData())) {
                    if (Judge.isEmpty(phone)) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else if (Judge.isMobile(phone)) {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    }
                } else {
                    // For a loaded record, the equality check runs before validation, so retyping
                    // the stored number disables save even when isMobile would accept it.
                    if (phone.equals(sneakRegisterEntity.getData().getPhone())) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else if (Judge.isMobile(phone)) {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    }
                }
            }
        });

        //焦点改变事件
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation on focus loss only shows a toast for non-empty text that isMobile
                // rejects; it never changes the button.
                if (!hasFocus) {
                    String phone = etPhone.getEditableText().toString().trim();
                    if (!Judge.isEmpty(phone)) {
                        if (!Judge.isMobile(phone)) {
                            ToastUtils.showCenter(getContext(), "请输入有效的手机号");
                        }
                    }
                }
            }
        });

        //编辑意向车辆改变
        etIntentionCar.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For a new record, any non-blank intention text enables save.
                if (Judge.isEmpty(sneakRegisterEntity) || Judge.isEmpty(sneakRegisterEntity.getData())) {
                    if (Judge.isEmpty(editable.toString().trim())) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                } else {
                    // For a loaded record, this compares against interestedModels, the same value
                    // written into this field when the record loaded; a record with no car model
                    // block always enables save.
                    if (!Judge.isEmpty(sneakRegisterEntity.getData().getCarModelDTO())
                            && editable.toString().trim().equals(sneakRegisterEntity.getData().getCarModelDTO().getInterestedModels())) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                }
            }
        });

        //备注编辑光标改变
        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Remarks follow the name rule: non-blank enables save for a new record, and text
                // equal to the stored remark disables it for a loaded one.
                if (Judge.isEmpty(sneakRegisterEntity) || Judge.isEmpty(sneakRegisterEntity.getData())) {
                    if (Judge.isEmpty(editable.toString().trim())) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                } else {
                    if (editable.toString().trim().equals(sneakRegisterEntity.getData().getRemark())) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // When ClickFilterUtil.isFastDoubleClick(3000) reports true, the click is dropped for
        // every view handled here, including save and back.
        if (ClickFilterUtil.isFastDoubleClick(3000)) {
            return;
        }

        switch (view.getId()) {
            // Back and cancel fall through to the same finish, and neither sets a result.
            case R.id.ll_back://返回
            case R.id.btn_cancel://取消
                finish();
                break;
            // Opens the date picker, which writes into tvBuyCarTime directly.
            case R.id.rl_buy_car_time:
                //选择预计购车时间
                timePiceker();

                break;
            // Save runs validation first; the request is sent only if checked passes.
            case R.id.btn_save://保存
                //保存信息...
                checked();
                break;
            case R.id.rl_car_index://选择默认意向车辆
                // The picker is opened through an implicit intent action with request code 0,
                // which onActivityResult checks for.
                Intent intent = new Intent("com.rallevio.dms.ui.activity.intent.action.CarSeriesActivity");
                startActivityForResult(intent, 0);
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with RESULT_OK is handled, so cancelling the picker keeps the
        // previous selection and codes.
        if (resultCode == RESULT_OK && requestCode == 0) {
            // A non-empty "anyway" extra takes priority over "come". Its three values mean series
            // only, series plus model, or series plus model plus outer colour. "come" names the
            // deepest bean chosen.
            String anyway = data.getStringExtra("anyway");
            String come = data.getStringExtra("come");
            // Every route reads series_bean, so the picker has to return it in all cases.
            seriesBean = (SeriesBean) data.getSerializableExtra("series_bean");
            intentSeriesId = String.valueOf(seriesBean.getType());
            intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));
            String cTypeName, cPackName;
            // An "anyway" value matching none of the three literals leaves the display and codes
            // unchanged, apart from the series id already stored above.
            if (!TextUtils.isEmpty(anyway)) {
                // For series only, the display is the series name and the finer codes are cleared
                // to "".
                if (anyway.equals("车型不限")) {
                    String vehicle = StringUtil.toValidateString(seriesBean.getTypeName());
                    checkCar(vehicle);
                    tvCarSelect.setText(vehicle);
                    inteCarSeries = seriesBean.getCodeId();
                    // Clearing the finer codes keeps a coarser new choice from inheriting model or
                    // colour codes left by an earlier pick.
                    inteCarType = "";
                    inteInColour = "";
                    inteOutColour = "";
                } else if (anyway.equals("外饰色不限")) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    cTypeName = StringUtil.toValidateString(carTypeBean.getTypeName());
                    // The display is space-joined. For example, series "A" and model "B" give "A
                    // B", which checkCar compares against the stored carName.
                    String s = StringUtil.toValidateString(seriesBean.getTypeName()) + " " + cTypeName;
                    checkCar(s);
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));

                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();
                    inteInColour = "";
                    inteOutColour = "";
                } else if (anyway.equals("内饰颜色不限")) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    // The outer-colour bean comes in the car_index_bean extra, and its id is
                    // stored under the intentPackageId key.
                    carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                    intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                    cTypeName = StringUtil.toValidateString(carTypeBean.getTypeName());
                    cPackName = StringUtil.toValidateString(carTypeOutColorBean.getTypeName());
                    String s = StringUtil.toValidateString(seriesBean.getTypeName()) + " " + cTypeName + " " + cPackName;
                    checkCar(s);
                    tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));

                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();
                    inteInColour = "";
                    inteOutColour = carTypeOutColorBean.getCodeId();
                }

            } else if ("CarTypeBean".equals(come)) {
                // When the model was the deepest choice, the series and model codes are set and
                // both colours cleared.
                carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                intentModelId = String.valueOf(carTypeBean.getType());
                intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                cTypeName = StringUtil.toValidateString(carTypeBean.getTypeName());
                checkCar(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + cTypeName);
                tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()));
                inteCarSeries = seriesBean.getCodeId();
                inteCarType = carTypeBean.getCodeId();
                inteInColour = "";
                inteOutColour = "";

            } else if ("CarTypeOutColorBean".equals(come)) {
                // When the outer colour was the deepest choice, the model and outer colour are
                // read and the inner colour is cleared.
                carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                intentModelId = String.valueOf(carTypeBean.getType());
                intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                cTypeName = StringUtil.toValidateString(carTypeBean.getTypeName());
                cPackName = StringUtil.toValidateString(carTypeOutColorBean.getTypeName());

                checkCar(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + cTypeName + " " + cPackName);
                tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));

                inteCarSeries = seriesBean.getCodeId();
                inteCarType = carTypeBean.getCodeId();
                inteInColour = "";
                inteOutColour = carTypeOutColorBean.getCodeId();

            } else if ("CarInnerColorBean".equals(come)) {
                // When the inner colour was the deepest choice, all four levels are set. The
                // display joins series, model, outer colour and inner colour with single spaces.
                carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                intentModelId = String.valueOf(carTypeBean.getType());
                intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                carTypeOutColorBean = (CarTypeOutColorBean) data.getSerializableExtra("car_index_bean");
                intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                carTypeInnerColorBean = (CarTypeInnerColorBean) data.getSerializableExtra("car_color_bean");
                intentInnerColorId = String.valueOf(carTypeInnerColorBean.getType());
                String intentCarTypeName, intentOutColorName = "",
                        intentInColorName = "";
                intentCarTypeName = StringUtil.toValidateString(carTypeBean.getTypeName());
                intentOutColorName = StringUtil.toValidateString(carTypeOutColorBean.getTypeName());
                intentInColorName = StringUtil.toValidateString(carTypeInnerColorBean.getTypeName());
                checkCar(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + intentCarTypeName + " " + intentOutColorName + " " + intentInColorName);
                tvCarSelect.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()) + " " + StringUtil.toValidateString(carTypeInnerColorBean.getTypeName()));

                inteCarSeries = seriesBean.getCodeId();
                inteCarType = carTypeBean.getCodeId();
                inteInColour = carTypeInnerColorBean.getCodeId();
                inteOutColour = carTypeOutColorBean.getCodeId();
            }
        }


    }

    /**
     * For a new record, a non-empty string enables save. For a loaded record, save is disabled
     * only when the string equals the stored carName exactly, spacing included.
     */
    private void checkCar(String s) {
        if ((Judge.isEmpty(sneakRegisterEntity) || Judge.isEmpty(sneakRegisterEntity.getData()))) {
            if (Judge.isEmpty(s)) {
                btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                btnSave.setEnabled(false);
            } else {
                btnSave.setBackgroundResource(R.drawable.shape_share_card);
                btnSave.setEnabled(true);
            }
        } else {
            if (!Judge.isEmpty(sneakRegisterEntity.getData().getCarModelDTO())
                    && s.equals(sneakRegisterEntity.getData().getCarModelDTO().getCarName())) {
                btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                btnSave.setEnabled(false);
            } else {
                btnSave.setBackgroundResource(R.drawable.shape_share_card);
                btnSave.setEnabled(true);
            }
        }
    }

    /**
     * A customer name is required. The phone is optional but has to pass Judge.isMobile when
     * present. Each failure shows a toast and stops before any request.
     */
    private void checked() {
        String userName = etUserName.getText().toString().trim();
        if (Judge.isEmpty(userName)) {
            ToastUtils.showCenter(getContext(), "请填写客户姓名");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        //如果手机号登记，则验证有效性
        if (!Judge.isEmpty(phone)) {
            if (!Judge.isMobile(phone)) {
                ToastUtils.showCenter(getContext(), "请输入有效的手机号");
                return;
            }
        }

        // All validation has passed at this point, so the request is built from the current view
        // values.
        doSaveInfor();
    }

    private void doSaveInfor() {
        String userName = etUserName.getText().toString().trim();
        String sex = "";
        // If neither button is checked, sex is sent as an empty string.
        if (rgSelectSex.getCheckedRadioButtonId() == R.id.rb_girl) {
            sex = "0";
        } else if (rgSelectSex.getCheckedRadioButtonId() == R.id.rb_boy) {
            sex = "1";
        }
        String phone = etPhone.getText().toString().trim();
        etIntentionCar.getText().toString().trim();
        // The buy-time text is parsed back to a timestamp, so it has to be in the form
        // dateToStamp1 accepts, as produced by stampToDate1 or the picker.
        String expectTime = tvBuyCarTime.getText().toString().trim();
        try {
            // On ParseException the activity field time keeps its earlier value, null if never
            // set, and that value is still sent.
            time = DateUtil.dateToStamp1(expectTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String remark = etRemarks.getText().toString().trim();

        // The four intention codes are wrapped into one JSONObject, which becomes part of the save
        // payload.
        JSONObject intentInfo = ParamObject.intentInfo(inteCarSeries, inteCarType, inteInColour, inteOutColour);
        String json = ParamObject.saveIndex(targetId, unionId, userName, sex, phone, time, remark, imChanel, intentInfo);
        // The progress indicator is closed in both callbacks, so it never stays open after a
        // response.
        loadingProgress.show();

        CommonBiz.doSaveSneakRegistInfor(json, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                loadingProgress.close();
                final ContentValues values = new ContentValues();
                // The local contact row is updated only when a contact came in with the intent.
                // Its nickname becomes the saved name, and the whole object is stored as JSON in
                // the "user" column.
                if (!Judge.isEmpty(chatUserInfoDataEntity)) {
                    chatUserInfoDataEntity.setNickname(userName);
                    values.put("user", com.alibaba.fastjson.JSONObject.toJSONString(chatUserInfoDataEntity));
                    // Every local IMUserInforEntity row whose targetId matches is updated.
                    IMUserInforEntity.updateAll(IMUserInforEntity.class, values, "targetId=?", targetId);
                }
                Intent intent = new Intent();
                intent.putExtra("nickName", userName);
                // The caller receives result code 60001 with the saved name in the "nickName"
                // extra.
                setResult(60001, intent);
                finish();
                ToastUtils.showCenter(getContext(), "保存成功!");

            }

            @Override
            public void onFailed(String data) {
                loadingProgress.close();
                ToastUtils.showCenter(getContext(), "保存失败!");


            }
        });
    }

    private void selectBuyCarTime(List<String> points) {
        final Dialog dialog;
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_one, null);

        dialog = new Dialog(getContext(), R.style.FullHeightDialog);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.DialogAnimtion);  //添加动画
        dialog.setContentView(mView);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽度
        params.width = SystemUtil.getDisplayWidth(getContext());
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_truth = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        final WheelViewDiyOne mWheelView1 = (WheelViewDiyOne) dialog.findViewById(R.id.wv_one);
        mWheelView1.setOffset(1);
        mWheelView1.setSeletion(mSelectedIndex - 1);
        mWheelView1.setItems(points);
        mWheelView1.setOnWheelViewListener(new WheelViewDiyOne.OnWheelViewListener() {
            public void onSelected(int selectedIndex, String item) {
                mSelectedIndex = selectedIndex;
                mSelect = item;

            }
        });

        tv_truth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mSelect = Judge.isEmpty(mSelect) ? Arrays.asList(getResources().getStringArray(R.array.house_num)).get(0) : mSelect;
                tvBuyCarTime.setTextColor(getResources().getColor(R.color.black_17212E));
                tvBuyCarTime.setText(mSelect);


                if (Judge.isEmpty(sneakRegisterEntity) || Judge.isEmpty(sneakRegisterEntity.getData())) {
                    if (Judge.isEmpty(mSelect.toString().trim())) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                } else {
                    if (mSelect.toString().trim().equals(sneakRegisterEntity.getData().getExpectTime())) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                }


            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * The picker offers year, month and day only, from today to DateUtil.getYear2100(), and opens
     * on the current date.
     */
    private void timePiceker() {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            // This field belongs to the listener and is separate from the activity's time field
            // used by doSaveInfor.
            String time;

            @Override
            public void onTimeSelect(Date date, View v) {
                time = DateUtil.getDataToString1(date);
                // A date earlier than today (compareDate returning -1) shows an alert and returns
                // before the label or button changes.
                if (DateUtil.compareDate(time, DateUtil.getPresentTime2()) == -1) {
                    UIUtils.alertCenterMsg(SneakInforRegistActivity.this,
                            "预计购车日期不能小于当前日期");
                    return;
                }
                Log.d("====", mIntentLevel);
                // For a new record, any formatted date enables save.
                if (Judge.isEmpty(sneakRegisterEntity) || Judge.isEmpty(sneakRegisterEntity.getData())) {
                    if (Judge.isEmpty(time)) {
                        btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                } else {
                    // A loaded record without an expectTime enables save on any pick; otherwise
                    // the pick is compared with the stored timestamp formatted through
                    // stampToDate1.
                    if (!TextUtils.isEmpty(sneakRegisterEntity.getData().getExpectTime())) {
                        if (time.equals(DateUtil.stampToDate1(sneakRegisterEntity.getData().getExpectTime()))) {
                            btnSave.setBackgroundResource(R.drawable.shape_solid_gray_corner);
                            btnSave.setEnabled(false);
                        } else {
                            btnSave.setBackgroundResource(R.drawable.shape_share_card);
                            btnSave.setEnabled(true);
                        }

                    } else {
                        btnSave.setBackgroundResource(R.drawable.shape_share_card);
                        btnSave.setEnabled(true);
                    }
                }
                // The label is set only after the button state, and only for dates that passed the
                // today check.
                tvBuyCarTime.setText(time);

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setRangDate(Calendar.getInstance(), DateUtil.getYear2100())
                .build();

        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Holds the timestamp parsed from the buy-time label in doSaveInfor and sent in the save
     * payload.
     */
    String time;
    private Map<String, String> intentMap = new HashMap<>();
}
