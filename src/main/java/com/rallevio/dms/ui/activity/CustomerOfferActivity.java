/*
 * Runs the customer price-quote screen. A switch picks between a typed quote, with six fee fields
 * and a running total, and a no-quote mode that needs an uploaded picture instead. Customer data
 * comes from the launch bundle. A car picked in CarSeriesActivity comes back through
 * onActivityResult and triggers a guide-price lookup. Photos are scaled down, written as JPEG and
 * posted through the presenter, and the returned path is kept for the submit. commitData reads the
 * shared request fields, builds a CustomerOfferBean and sends it. Success closes the screen with
 * RESULT_OK.
 */
package com.rallevio.dms.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.CarPriceBean;
import com.rallevio.dms.bean.ChanceDetailsBean;
import com.rallevio.dms.bean.CustomerOfferBean;
import com.rallevio.dms.bean.UploadFileBean;
import com.rallevio.dms.presenter.ICustomerOfferPresenter;
import com.rallevio.dms.presenter.impl.CustomerOfferPresentImp;
import com.rallevio.dms.utils.UIUtils;
import com.suke.widget.SwitchButton;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ImageLoaderUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.StringUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.widget.BtnOperation;
import com.galnovex.sh.common.widget.CameraSelectDailog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Serves as the view side of the presenter pair: requests go out through presenter, and results
 * come back through the ICustomerOfferView callbacks further down, each of which first closes the
 * loading dialog.
 */
public class CustomerOfferActivity extends BaseActivity<CustomerOfferPresentImp> //新增报价
        implements ICustomerOfferPresenter.ICustomerOfferView {

    /**
     * One directory on external storage holds both the camera output files and the compressed
     * JPEGs that are uploaded. initView creates it if it is missing.
     */
    private static final String PATH = Environment.getExternalStorageDirectory() + "/jetta/offerIcon/";
    private SwitchButton switch_offer;
    private EditText et_baoxianfei;
    private EditText et_gouzhishui;
    private EditText et_jingpingzhuanghuang;
    private EditText et_luochejia;
    private EditText et_qitafeiyong;
    private EditText et_shangpaifei;
    private ImageView iv_edit_delete_baoxianfei;
    private ImageView iv_edit_delete_gouzhishui;
    private ImageView iv_edit_delete_luochejia;
    private ImageView iv_edit_delete_qitafeiyong;
    private ImageView iv_edit_delete_shangpaifei;
    private ImageView iv_edit_delete_zhuanghuang;
    private LinearLayout ll_car_type;
    private LinearLayout ll_zhidaojia;
    private LinearLayout ll_buy_car_type;
    private LinearLayout ll_money;
    private LinearLayout ll_total_money;
    private TextView tv_is_offer;
    private TextView tv_not_offer;
    private TextView tv_customer_name;
    private ImageView iv_sex;
    private TextView tv_intent_level;
    private FrameLayout fl_offer;
    private TextView tv_car_type;
    private TextView tv_zhi_dao_jia;
    private TextView tv_zong_jia;
    private ImageView iv_header_icon;
    private ImageView iv_upload_picture;
    private LinearLayout ll_icon_photo;
    private TextView tv_confirm;
    /**
     * These three beans hold the most recent picker result so onActivityResult can build the
     * display text and codes from them. They stay null until the picker returns.
     */
    private CarTypeBean carTypeBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    private CarTypeInnerColorBean carTypeInnerColorBean;
    private View view_line;

    /**
     * Set only by initParam. initView reads it unguarded, and commitData reads the customer and
     * project ids from it.
     */
    private ChanceDetailsBean.DataBean dataBean;
    /**
     * These four hold the code ids of the chosen series, model and colours. They are seeded from
     * dataBean, replaced by picker results and used for the price lookup and for model and series
     * on submit.
     */
    private String inteCarSeries = "";//意向车型
    private String inteCarType = "";//意向车款
    private String inteInColour = "";//意向内饰颜色
    private String inteOutColour = "";//意向外饰颜色
    private SeriesBean seriesBean;
    //请求参数
    private String bxfPrice = ""; //保险费
    /**
     * The request fields are filled by commitData and copied one by one into the
     * CustomerOfferBean. The fee strings are either empty or two-decimal numbers without grouping
     * commas.
     */
    private String cusID = "";//客户ID
    private String gzsPrice = ""; //购置税
    private String jpzhPrice = "";//精品装潢费
    private String model = ""; //车型
    private String otherPrice = "";//其他费用
    /**
     * Set only by postFileSuccess from the server reply. The quote branch of commitData clears it,
     * and the no-quote branch refuses to submit while it is empty.
     */
    private String priceIMGPath = "";//图片路径
    private String projectID = "";//项目编号
    private String salePrice = "";//裸车价
    private String series = "";//车系
    private String spfPrice = "";//上牌费
    /**
     * Only ever assigned 0, so every submitted bean carries version 0.
     */
    private int recordVersion;

    /**
     * commitData branches on this value. It starts at "0" to match the unchecked switch set in
     * initView.
     */
    private String OfferType = "0";//switch true=1 false=0

    @Override
    protected CustomerOfferPresentImp getPresenter() {
        return new CustomerOfferPresentImp(this);
    }

    @Override
    public void initParam(Bundle data) {
        if (data != null) {
            dataBean = ((ChanceDetailsBean) data.getSerializable("detailsBean")).getData();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_customer_offer;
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
        initTitleBar("客户报价");

        switch_offer = findViewById(R.id.switch_offer);
        tv_is_offer = findViewById(R.id.tv_is_offer);
        tv_not_offer = findViewById(R.id.tv_not_offer);
        fl_offer = findViewById(R.id.fl_offer);
        ll_buy_car_type = findViewById(R.id.ll_buy_car_type);
        ll_money = findViewById(R.id.ll_money);
        ll_total_money = findViewById(R.id.ll_total_money);
        ll_zhidaojia = findViewById(R.id.ll_zhidaojia);
        // These visibility settings mirror the switch's off branch in initListener, so the screen
        // opens in no-quote mode.
        switch_offer.setChecked(false);
        ll_buy_car_type.setVisibility(View.GONE);
        ll_money.setVisibility(View.GONE);
        ll_total_money.setVisibility(View.GONE);
        fl_offer.setVisibility(View.VISIBLE);
        tv_is_offer.setVisibility(View.INVISIBLE);
        tv_not_offer.setVisibility(View.VISIBLE);

        ll_car_type = (LinearLayout) findViewById(R.id.ll_car_type);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        tv_zhi_dao_jia = (TextView) findViewById(R.id.tv_zhi_dao_jia);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
        et_luochejia = findViewById(R.id.et_luochejia);//根据输入判断后期是否显示X号
        // The filters run in array order: the pattern filter drops matching input, LengthFilter
        // caps the text at 16 chars including grouping commas, and DecimalDigitsInputFilter limits
        // the decimals to two.
        et_luochejia.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(16), new DecimalDigitsInputFilter(2)});//控制小数位数和长度
        et_gouzhishui = findViewById(R.id.et_gouzhishui);
        et_gouzhishui.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(16), new DecimalDigitsInputFilter(2)});//控制小数位数和长度
        et_baoxianfei = findViewById(R.id.et_baoxianfei);
        et_baoxianfei.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(16), new DecimalDigitsInputFilter(2)});//控制小数位数和长度
        et_shangpaifei = findViewById(R.id.et_shangpaifei);
        et_shangpaifei.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(16), new DecimalDigitsInputFilter(2)});//控制小数位数和长度
        et_jingpingzhuanghuang = findViewById(R.id.et_jingpingzhuanghuang);
        et_jingpingzhuanghuang.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(16), new DecimalDigitsInputFilter(2)});//控制小数位数和长度
        et_qitafeiyong = findViewById(R.id.et_qitafeiyong);
        et_qitafeiyong.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(16), new DecimalDigitsInputFilter(2)});//控制小数位数和长度

        iv_edit_delete_luochejia = findViewById(R.id.iv_edit_delete_luochejia);
        iv_edit_delete_gouzhishui = findViewById(R.id.iv_edit_delete_gouzhishui);
        iv_edit_delete_baoxianfei = findViewById(R.id.iv_edit_delete_baoxianfei);
        iv_edit_delete_shangpaifei = findViewById(R.id.iv_edit_delete_shangpaifei);
        iv_edit_delete_zhuanghuang = findViewById(R.id.iv_edit_delete_zhuanghuang);
        iv_edit_delete_qitafeiyong = findViewById(R.id.iv_edit_delete_qitafeiyong);

        // The watchers added here use tv_zong_jia only when text changes. By then initView has
        // already assigned tv_zong_jia further down.
        setEditDel();
        view_line = findViewById(R.id.view_line);

        tv_customer_name = findViewById(R.id.tv_customer_name);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        tv_intent_level = (TextView) findViewById(R.id.tv_intent_level);

        // Each field is copied only when non-null. Otherwise the layout's text stays, or the inte*
        // string stays empty.
        if (dataBean.getCustomerName() != null) {
            tv_customer_name.setText(dataBean.getCustomerName());
        }
        if (dataBean.getGender() != null) {
            // The stored gender code is turned into a display name through the local code table.
            // Any name other than the one compared here, including a missing code mapping, falls
            // to the second icon pair.
            String gender = getCodeName("SEX", dataBean.getGender());
            if (gender.equals("男")) {
                iv_sex.setImageResource(R.mipmap.hone_icon_boy);
                iv_header_icon.setImageResource(R.mipmap.moren_boy);
            } else {
                iv_sex.setImageResource(R.mipmap.home_icon_girl);
                iv_header_icon.setImageResource(R.mipmap.moren_girl);
            }
        }
        if (dataBean.getIntentLevel() != null) {
            String intenLevelName = getCodeName("leadslevel", dataBean.getIntentLevel());
            tv_intent_level.setText(intenLevelName);
        }
        if (dataBean.getCarName() != null) {
            tv_car_type.setText(dataBean.getCarName());
        }
        if (dataBean.getSeries() != null) {
            inteCarSeries = dataBean.getSeries();
        }
        if (dataBean.getModel() != null) {
            inteCarType = dataBean.getModel();
        }
        if (dataBean.getInColor() != null) {
            inteInColour = dataBean.getInColor();
        }
        if (dataBean.getOutColor() != null) {
            inteOutColour = dataBean.getOutColor();
        }
        // Looks up by model code when one is known and by series code otherwise. For example, a
        // record with only a series sends the series code as the third argument.
        if (inteCarType.equals("")) {
            presenter.getCarPrice(inteInColour, inteOutColour, inteCarSeries);
        } else {
            presenter.getCarPrice(inteInColour, inteOutColour, inteCarType);
        }
        tv_zong_jia = findViewById(R.id.tv_zong_jia);
        iv_upload_picture = findViewById(R.id.iv_upload_picture);
        ll_icon_photo = findViewById(R.id.ll_icon_photo);
        // mkdirs is called only when the path is neither an existing file nor a directory. Its
        // result is ignored, so a failure shows up later, when a file is written there.
        File dir = new File(PATH);
        if (!dir.exists() && !dir.isDirectory()) {
            dir.mkdirs();
        }
        initPermisson();
    }

    private void initPermisson() {
        // Only the camera grant is checked. Both branches send the same request for the three
        // permissions under code 1, so the rationale check does not change what is asked for.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            } else {
                //申请权限，字符串数组内是一个或多个要申请的权限，1是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            }
        }

    }

    @Override
    public void initListener() {
        // Keeps OfferType and the section visibility in step. The on state shows the car, fee and
        // total rows and the divider line and hides fl_offer. The off state reverses this.
        switch_offer.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    OfferType = "1";//有报价
                    ll_buy_car_type.setVisibility(View.VISIBLE);
                    ll_money.setVisibility(View.VISIBLE);
                    ll_total_money.setVisibility(View.VISIBLE);
                    fl_offer.setVisibility(View.GONE);
                    tv_is_offer.setVisibility(View.VISIBLE);
                    tv_not_offer.setVisibility(View.INVISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    OfferType = "0";//无报价
                    ll_buy_car_type.setVisibility(View.GONE);
                    ll_money.setVisibility(View.GONE);
                    ll_total_money.setVisibility(View.GONE);
                    fl_offer.setVisibility(View.VISIBLE);
                    tv_is_offer.setVisibility(View.INVISIBLE);
                    tv_not_offer.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.GONE);
                }
            }
        });
        // All of these clicks go to onViewClick through the base class listener and are dispatched
        // there by view id.
        iv_edit_delete_luochejia.setOnClickListener(this);
        iv_edit_delete_gouzhishui.setOnClickListener(this);
        iv_edit_delete_baoxianfei.setOnClickListener(this);
        iv_edit_delete_shangpaifei.setOnClickListener(this);
        iv_edit_delete_zhuanghuang.setOnClickListener(this);
        iv_edit_delete_qitafeiyong.setOnClickListener(this);
        ll_car_type.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        iv_upload_picture.setOnClickListener(this);
    }

    /**
     * The two codes sit beside request code 0, which is used for the car picker, so
     * onActivityResult can tell the three results apart.
     */
    private final int REQUEST_CODE_IMAGE = 100;
    private final int REQUEST_CODE_CAMERA = 101;

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_delete_luochejia:
                et_luochejia.setText("");
                // The total is recomputed here after clearing, as afterTextChanged also does.
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());
                iv_edit_delete_luochejia.setVisibility(View.GONE);
                break;
            case R.id.iv_edit_delete_gouzhishui:
                et_gouzhishui.setText("");
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());
                iv_edit_delete_gouzhishui.setVisibility(View.GONE);
                break;
            case R.id.iv_edit_delete_baoxianfei:
                et_baoxianfei.setText("");
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());
                iv_edit_delete_baoxianfei.setVisibility(View.GONE);
                break;
            case R.id.iv_edit_delete_shangpaifei:
                et_shangpaifei.setText("");
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());
                iv_edit_delete_shangpaifei.setVisibility(View.GONE);
                break;
            case R.id.iv_edit_delete_zhuanghuang:
                et_jingpingzhuanghuang.setText("");
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());
                iv_edit_delete_zhuanghuang.setVisibility(View.GONE);
                break;
            case R.id.iv_edit_delete_qitafeiyong:
                et_qitafeiyong.setText("");
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());
                iv_edit_delete_qitafeiyong.setVisibility(View.GONE);
                break;
            case R.id.ll_car_type:
                // Request code 0 routes the picker's answer to the first branch of
                // onActivityResult.
                Intent carIntent = new Intent(this, CarSeriesActivity.class);//进入选车界面
                startActivityForResult(carIntent, 0);
                break;
            case R.id.tv_confirm:
                commitData();
                break;
            case R.id.iv_upload_picture://选择照片
                // The camera grant is checked again on every tap, because the request made in
                // initView may have been refused. Without the grant, the tap only asks again and
                // no dialog appears.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                    } else {
                        //申请权限，字符串数组内是一个或多个要申请的权限，1是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                    }
                } else {
                    //选择拍照和从相册里面选择
                    CameraSelectDailog dailog = new CameraSelectDailog(this, "拍照", "从相册获取", new BtnOperation() {
                        @Override
                        public void onBtnClick() {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Stored in the field rather than a local, because the camera result
                            // carries no path and onActivityResult reads this field to find the
                            // captured file.
                            path = PATH + System.currentTimeMillis() + ".png";
                            File okFile = new File(path);
                            // The file is shared through a FileProvider URI whose authority is the
                            // package name plus ".provider", so the camera app can write into the
                            // private path.
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(CustomerOfferActivity.this, getApplicationContext().getPackageName() + ".provider", okFile));
                            startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
                        }
                    }, new BtnOperation() {
                        @Override
                        public void onBtnClick() {
                            //调用android的图库
                            Intent intent2 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // The gallery result carries a content URI, which onActivityResult
                            // resolves to a file path through the MediaStore DATA column.
                            startActivityForResult(intent2, REQUEST_CODE_IMAGE);
                        }
                    });
                    dailog.show();
                }
                break;

        }
    }

    private void commitData() {
        // Quote mode parses and validates the fee fields. No-quote mode only needs an uploaded
        // picture. Both modes then fall through to the shared bean build below.
        if (OfferType.equals("1")) {
            DecimalFormat df = new DecimalFormat("##0.00");
            // The optional fees are cleared first, so a field left empty is sent as "" and not as
            // a value from an earlier attempt.
            bxfPrice = gzsPrice = jpzhPrice = otherPrice = spfPrice = "";
            String bxfPriceStr = et_baoxianfei.getText().toString();
            if (bxfPriceStr.length() != 0) {
                // Commas from the live grouping are removed before parsing, then the number is
                // reformatted with two decimals, for example "1,234.5" becomes "1234.50".
                bxfPriceStr = getString(bxfPriceStr);
                bxfPrice = df.format(Double.parseDouble(bxfPriceStr));//保险费
            }
            cusID = dataBean.getCustomerId();//客户id
            String gzsPriceStr = et_gouzhishui.getText().toString();
            if (gzsPriceStr.length() != 0) {
                gzsPriceStr = getString(gzsPriceStr);
                gzsPrice = df.format(Double.parseDouble(gzsPriceStr));//购置税
            }
            String jpzhPriceStr = et_jingpingzhuanghuang.getText().toString();
            if (jpzhPriceStr.length() != 0) {
                jpzhPriceStr = getString(jpzhPriceStr);
                jpzhPrice = df.format(Double.parseDouble(jpzhPriceStr));//精品装潢
            }
            // A car has been chosen once tv_car_type no longer shows the layout's placeholder
            // text. The same check is made again before series is set.
            if (tv_car_type.getText().toString().equals("请选择")) {
                UIUtils.alertCenterMsg(this, "购买车型不能为空");
                return;
            } else {
                model = inteCarType;
            }
            String otherPriceStr = et_qitafeiyong.getText().toString();
            if (otherPriceStr.length() != 0) {
                otherPriceStr = getString(otherPriceStr);
                otherPrice = df.format(Double.parseDouble(otherPriceStr));//其他费用
            }
            projectID = dataBean.getProjectId();//项目编号
            // Any return below happens after some request fields have already been updated. Those
            // values stay in the fields until the next call.
            recordVersion = 0;
            String salePriceStr = et_luochejia.getText().toString();
            // The sale price is the only fee that is required. An empty field stops the submit
            // with a centred message.
            if (salePriceStr.length() == 0) {//裸车价
                UIUtils.alertCenterMsg(this, "裸车价不能为空");
                return;
            } else {
                salePriceStr = getString(salePriceStr);
                salePrice = df.format(Double.parseDouble(salePriceStr));//裸车价
            }
            if (tv_car_type.getText().toString().equals("请选择")) {
                UIUtils.alertCenterMsg(this, "购买车型不能为空");
                return;
            } else {
                series = inteCarSeries;//车系
            }
            String spfPriceStr = et_shangpaifei.getText().toString();
            if (spfPriceStr.length() != 0) {
                spfPriceStr = getString(spfPriceStr);
                spfPrice = df.format(Double.parseDouble(spfPriceStr));//上牌费
            }
            // The picture path is cleared so a quote is never sent together with an image uploaded
            // earlier.
            priceIMGPath = "";
        } else {
            // In this mode model, series and the fee fields are not touched. They keep whatever
            // they hold, which is empty unless an earlier quote-mode attempt set them.
            cusID = dataBean.getCustomerId();//客户id
            projectID = dataBean.getProjectId();
            if (priceIMGPath.length() == 0) {
                UIUtils.alertCenterMsg(this, "图片不能为空");
                return;
            }
        }
        // Both modes build the same bean from the shared fields, so the field values at this point
        // fully decide the request.
        CustomerOfferBean carListBean = new CustomerOfferBean();
        carListBean.setBxfPrice(bxfPrice);
        carListBean.setCusID(cusID);
        carListBean.setGzsPrice(gzsPrice);
        carListBean.setJpzhPrice(jpzhPrice);
        carListBean.setModel(model);
        carListBean.setOtherPrice(otherPrice);
        carListBean.setPriceIMGPath(priceIMGPath);
        carListBean.setProjectID(projectID);
        carListBean.setRecordVersion(recordVersion);
        carListBean.setSalePrice(salePrice);
        carListBean.setSeries(series);
        carListBean.setSpfPrice(spfPrice);
        // The loading dialog is closed again by addCarPriceSuccess or addCarPriceFail.
        showLoadDialog(this);
        presenter.addCarPrice(carListBean);
    }

    //去除输入框的格式符 把逗号前后的字符串分开 一个一个赋值到新的字符串
    public String getString(String keepZero) {
        // Splits on commas and joins the pieces back together, so "12,345.67" becomes "12345.67".
        // An empty string comes back empty.
        String[] split = keepZero.split(",");
        String keepZero1 = "";//千位分隔符后面的字符串
        for (int j = 0; j < split.length; j++) {
            keepZero1 += split[j];
        }
        return keepZero1;
    }

    /**
     * These ids come from each bean's getType, not from its code id. Only the colour ids are
     * passed to getCarPrice.
     */
    private String intentSeriesId = "";
    private String intentModelId = "";
    private String intentOutColorId = "";
    private String intentInnerColorId = "";
    /**
     * Written on every picker result under the keys "intentSeriesId", "intentModelId" and
     * "intentPackageId". It is not read in this class.
     */
    private Map<String, String> intentMap = new HashMap<>();//意向车型map

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result always carries a SeriesBean. The optional extras "anyway" and "come"
        // tell how far the pick went: series only, model, model with exterior colour, or model
        // with both colours.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // When "anyway" is non-empty it takes precedence, and "come" is not read.
            String anyway = data.getStringExtra("anyway");
            String come = data.getStringExtra("come");
            seriesBean = (SeriesBean) data.getSerializableExtra("series_bean");
            intentSeriesId = String.valueOf(seriesBean.getType());
            intentMap.put("intentSeriesId", String.valueOf(seriesBean.getType()));

            if (!TextUtils.isEmpty(anyway)) {
                // Only a series was picked. The model and colour codes and ids are cleared, and
                // the lookup uses the series code.
                if (anyway.equals("车型不限")) {
                    tv_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = "";
                    inteInColour = "";
                    inteOutColour = "";
                    intentInnerColorId = "";
                    intentOutColorId = "";
                    showLoadDialog(this);
                    presenter.getCarPrice(intentInnerColorId, intentOutColorId, inteCarSeries);

                } else if (anyway.equals("外饰色不限")) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    tv_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " "
                            + StringUtil.toValidateString(carTypeBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();
                    inteInColour = "";
                    inteOutColour = "";
                    intentInnerColorId = "";
                    intentOutColorId = "";
                    showLoadDialog(this);
                    presenter.getCarPrice(intentInnerColorId, intentOutColorId, inteCarType);
                } else if (anyway.equals("内饰颜色不限")) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                    intentModelId = String.valueOf(carTypeBean.getType());
                    intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                    carTypeOutColorBean = (CarTypeOutColorBean)data.getSerializableExtra("car_index_bean");
                    intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                    intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                    tv_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " "
                            + StringUtil.toValidateString(carTypeBean.getTypeName() )+ " "
                            + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                    inteCarSeries = seriesBean.getCodeId();
                    inteCarType = carTypeBean.getCodeId();
                    inteInColour = "";
                    inteOutColour = carTypeOutColorBean.getCodeId();
                    intentInnerColorId = "";
                    showLoadDialog(this);
                    presenter.getCarPrice(intentInnerColorId, intentOutColorId, inteCarType);
                }
            } else if ("CarTypeBean".equals(come)) {
                carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                intentModelId = String.valueOf(carTypeBean.getType());
                intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                tv_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " "
                        + StringUtil.toValidateString(carTypeBean.getTypeName() ));
                inteCarSeries = seriesBean.getCodeId();
                inteCarType = carTypeBean.getCodeId();
                inteInColour = "";
                inteOutColour = "";
                intentInnerColorId = "";
                intentOutColorId = "";
                showLoadDialog(this);
                presenter.getCarPrice(intentInnerColorId, intentOutColorId, inteCarType);

            } else if ("CarTypeOutColorBean".equals(come)) {
                carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                intentModelId = String.valueOf(carTypeBean.getType());
                intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                carTypeOutColorBean = (CarTypeOutColorBean)data.getSerializableExtra("car_index_bean");
                intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                tv_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " "
                        + StringUtil.toValidateString(carTypeBean.getTypeName() )+ " "
                        + StringUtil.toValidateString(carTypeOutColorBean.getTypeName()));
                inteCarSeries = seriesBean.getCodeId();
                inteCarType = carTypeBean.getCodeId();
                inteInColour = "";
                inteOutColour = carTypeOutColorBean.getCodeId();
                showLoadDialog(this);
                presenter.getCarPrice(intentInnerColorId, intentOutColorId, inteCarType);
            } else if ("CarInnerColorBean".equals(come)) {
                carTypeBean = (CarTypeBean) data.getSerializableExtra("car_type_bean");
                intentModelId = String.valueOf(carTypeBean.getType());
                intentMap.put("intentModelId", String.valueOf(carTypeBean.getType()));
                carTypeOutColorBean = (CarTypeOutColorBean)data.getSerializableExtra("car_index_bean");
                intentOutColorId = String.valueOf(carTypeOutColorBean.getType());
                intentMap.put("intentPackageId", String.valueOf(carTypeOutColorBean.getType()));
                carTypeInnerColorBean = (CarTypeInnerColorBean)data.getSerializableExtra("car_color_bean");
                intentInnerColorId = String.valueOf(carTypeInnerColorBean.getType());
                tv_car_type.setText(StringUtil.toValidateString(seriesBean.getTypeName()) + " "
                        + StringUtil.toValidateString(carTypeBean.getTypeName())  + " "
                        + StringUtil.toValidateString(carTypeOutColorBean.getTypeName() )+ " "
                        + StringUtil.toValidateString(carTypeInnerColorBean.getTypeName()));
                inteCarSeries = seriesBean.getCodeId();
                inteCarType = carTypeBean.getCodeId();
                inteInColour = carTypeInnerColorBean.getCodeId();
                inteOutColour = carTypeOutColorBean.getCodeId();
                showLoadDialog(this);
                presenter.getCarPrice(intentInnerColorId, intentOutColorId, inteCarType);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_IMAGE) {//相册
            // The content URI is queried, and the first row's MediaStore DATA column gives a file
            // path that both the image loader and uploadImage can read. If the cursor is null or
            // empty, nothing is shown and nothing is uploaded.
            Uri uri = data.getData();
            ContentResolver cr = this.getContentResolver();
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                //加载到imageview上去
                ImageLoaderUtils.setImage2(iv_upload_picture, path, R.mipmap.icon_bg_defult);
                ll_icon_photo.setVisibility(View.GONE);
                Log.d("=====", path);
                uploadImage(path);
            }
            if (cursor != null) {
                cursor.close();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) { //拍照
            //直接设置到图片上
            ImageLoaderUtils.setImage2(iv_upload_picture, path, R.mipmap.icon_bg_defult);
            ll_icon_photo.setVisibility(View.GONE);
            uploadImage(path);
        }
    }

    /**
     * Holds the camera output path from the moment the camera is launched until its result
     * arrives. It is overwritten on each launch.
     */
    private String path = "";

    /**
     * 压缩图片后上传
     *
     * @param path 图片路径
     */
    private void uploadImage(String path) {
        //选择了照片传入路径，进行压缩处理，然后上传(拿到图片路径先压缩，在生成一个新的文件，然后让presenter调接口)
        Bitmap image = BitmapFactory.decodeFile(path);
        // An unreadable or missing file decodes to null, and the upload is then skipped without
        // any message.
        if (image == null) {
            return;
        }
        // A new timestamped JPEG is written, so the source photo is never overwritten.
        File outFile = new File(PATH + System.currentTimeMillis() + ".jpg");//创建输出文件的路径，是指定最终生成的文件的地址。
        BufferedOutputStream stream = null;
        // Scaling happens before compression. Quality 100 keeps the full JPEG quality, so the size
        // saving comes only from the smaller dimensions.
        Bitmap compressImage = ImageCompressL(image);
        try {
            stream = new BufferedOutputStream(new FileOutputStream(outFile));
            compressImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The byte counts of the two bitmaps are logged only to compare them. They do not affect
        // the upload.
        int bitmapSize = image.getByteCount();
        int bitmapSize1 = compressImage.getByteCount();
        Log.d("====bitmap", bitmapSize + "");
        Log.d("====bitmap1", bitmapSize1 + "");

        showLoadDialog(this);
        // The result arrives in postFileSuccess, which stores the server path needed by no-quote
        // submits.
        presenter.postFile(outFile);//上传
    }
    
    

    /**
     * Scales an image down when either side exceeds sqrt(400 * 1000), about 632.46 px. Images
     * within that size are returned as the same object.
     */
    private Bitmap ImageCompressL(Bitmap image) {
        int Size = 400;
        double width = Math.sqrt(Size * 1000.0);
        if (image.getWidth() > width || image.getHeight() > width) {

            Matrix matrix = new Matrix();
            //先等比例缩放
            float sx = (float) (width / image.getWidth());
            float sy = (float) (width / image.getHeight());
            // Takes the larger of the two ratios, so the shorter side lands on about 632 px and
            // the longer side stays above it. For example, 4000x3000 gets s ≈ 0.2108 and becomes
            // about 843x632.
            float s = sx < sy ? sy : sx;
            matrix.postScale(s, s);
            return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        } else {
            return image;
        }

    }

    /**
     * Each fee field regroups its text while typing. When not empty, it shows its clear button; it
     * always refreshes the total.
     */
    private void setEditDel() {
        // All six watchers share one pattern: group the digits while typing, then after each
        // change toggle the clear button and rebuild the total from every field.
        et_luochejia.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//设置格式
                // setFormat may call setText on this same field, which runs this watcher again.
                // The count-versus-before check in setFormat stops the nested call once the text
                // is already grouped.
                setFormat(count, before, et_luochejia, s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field text is read here, not s, but after the change both hold the same
                // content.
                if (et_luochejia.getText().toString().length() == 0) {
                    iv_edit_delete_luochejia.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_luochejia.setVisibility(View.VISIBLE);
                }
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());
            }
        });
        et_gouzhishui.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setFormat(count, before, et_gouzhishui, s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_gouzhishui.getText().toString().length() == 0) {
                    iv_edit_delete_gouzhishui.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_gouzhishui.setVisibility(View.VISIBLE);
                }
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());

            }
        });
        et_baoxianfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setFormat(count, before, et_baoxianfei, s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_baoxianfei.getText().toString().length() == 0) {
                    iv_edit_delete_baoxianfei.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_baoxianfei.setVisibility(View.VISIBLE);
                }
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());

            }
        });
        et_shangpaifei.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setFormat(count, before, et_shangpaifei, s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_shangpaifei.getText().toString().length() == 0) {
                    iv_edit_delete_shangpaifei.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_shangpaifei.setVisibility(View.VISIBLE);
                }
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());

            }
        });
        et_jingpingzhuanghuang.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setFormat(count, before, et_jingpingzhuanghuang, s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_jingpingzhuanghuang.getText().toString().length() == 0) {
                    iv_edit_delete_zhuanghuang.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_zhuanghuang.setVisibility(View.VISIBLE);
                }
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());

            }
        });
        et_qitafeiyong.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setFormat(count, before, et_qitafeiyong, s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_qitafeiyong.getText().toString().length() == 0) {
                    iv_edit_delete_qitafeiyong.setVisibility(View.GONE);
                } else {
                    iv_edit_delete_qitafeiyong.setVisibility(View.VISIBLE);
                }
                tv_zong_jia.setText(setZongPrice());
                setFormat(tv_zong_jia, setZongPrice());

            }
        });
    }

    @Override
    public void getCarPriceSuccess(CarPriceBean carPriceBean) {
        // Closes the dialog on every outcome. The guide-price row stays visible only when the
        // first entry in the list has a non-zero price.
        closeLoadingDialog();
        if (carPriceBean.getData() != null) {
            List<CarPriceBean.DataBean> carPriceBeanData = carPriceBean.getData();
            if (carPriceBeanData.size() > 0) {
                CarPriceBean.DataBean carPrice = carPriceBeanData.get(0);
                // The same getter is compared three times, so the test reduces to whether the
                // first entry's price equals 0.
                if (carPrice.getPrice() == 0.00 && carPrice.getPrice() == 0.00 && carPrice.getPrice() == 0.00) {
                    ll_zhidaojia.setVisibility(View.GONE);
                } else {
                    ll_zhidaojia.setVisibility(View.VISIBLE);
                    // The double is shown through string concatenation, so 99800 is displayed as
                    // "99800.0".
                    tv_zhi_dao_jia.setText(carPrice.getPrice()+"");
                }
            } else {
                ll_zhidaojia.setVisibility(View.GONE);
            }
        } else {
            ll_zhidaojia.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCarPriceFail() {
        closeLoadingDialog();
    }

    @Override
    public void addCarPriceSuccess() {
        closeLoadingDialog();
        showToast("新增报价成功");
        // RESULT_OK tells the launching screen that a quote was added, and finish returns to it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void addCarPriceFail() {
        closeLoadingDialog();
    }

    @Override
    public void postFileSuccess(UploadFileBean uploadFileBean) {
        closeLoadingDialog();
        String data = uploadFileBean.getData();
        if (data != null) {
            // A null data field leaves the previous path in place, so a failed reply does not
            // clear an earlier successful upload.
            priceIMGPath = data;
        }
    }

    @Override
    public void postFileFail() {
        closeLoadingDialog();
    }


    /**
     * Sums the six fee fields after stripping commas and formats the sum with "##0.00". The result
     * always has two decimals and at least four chars, e.g. 100000 + 9000.5 gives "109000.50". The
     * arithmetic is done in double.
     */
    public String setZongPrice() {
        String price1 = et_luochejia.getText().toString();
        String price2 = et_gouzhishui.getText().toString();
        String price3 = et_baoxianfei.getText().toString();
        String price4 = et_shangpaifei.getText().toString();
        String price5 = et_jingpingzhuanghuang.getText().toString();
        String price6 = et_qitafeiyong.getText().toString();
        price1 = price1.length() > 0 ? getString(price1) : "";
        price2 = price2.length() > 0 ? getString(price2) : "";
        price3 = price3.length() > 0 ? getString(price3) : "";
        price4 = price4.length() > 0 ? getString(price4) : "";
        price5 = price5.length() > 0 ? getString(price5) : "";
        price6 = price6.length() > 0 ? getString(price6) : "";
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        // getDouble maps an empty field to 0, so blank fees add nothing to the total.
        double aFloat = getDouble(price1);
        double aFloat1 = getDouble(price2);
        double aFloat2 = getDouble(price3);
        double aFloat3 = getDouble(price4);
        double aFloat4 = getDouble(price5);
        double aFloat5 = getDouble(price6);
        // For example, fields 100,000 and 9,000.5 sum to 109000.5, which the formatter returns as
        // "109000.50" before the caller regroups it.
        Double total = Double.valueOf(aFloat + aFloat1 + aFloat2 + aFloat3 + aFloat4 + aFloat5);
        return decimalFormat.format(total);
    }

    /**
     * Turns the comma-free text of a field into a number for the running total. Text that is still
     * being typed and ends in a dot counts as 0, for example "12." adds 0 until a digit follows.
     */
    public double getDouble(String price) {
        //以小数点结尾的输入按0计算
        double aFloat;
        if (price.length() == 0) {
            aFloat = 0D;
        } else if (price.endsWith(".")) {
            aFloat = 0D;
        } else {
            aFloat = Double.parseDouble(price);
        }
        return aFloat;
    }

    /**
     * The pattern is compiled once and shared by all six fee fields.
     */
    InputFilter inputFilter = new InputFilter() {
        @SuppressLint("NewApi")
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the whole inserted chunk when any of its characters match, and
            // shows a short toast. Returning null keeps the input unchanged.
            if (enjoy.matcher(source).find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            } else
                return null;
        }
    };


    /**
     * @param count  新输入的字符数
     * @param before 被替换的字符数
     * @param text   当前编辑的控件
     * @param s      当前文本
     */
    public void setFormat(int count, int before, EditText text, CharSequence s) {
        // Only changes where the count of inserted chars differs from the count of replaced chars
        // are regrouped. Re-grouping an already grouped string gives the same length, so the
        // nested call from setText skips this block.
        if (count != before) {
            String keepZero = s.toString();
            String keepZero1 = keepZero.replace(",", "");
            String keepZero2 = "";//加千分位之后的字符串
            int index = 0;//截取起点
            if (keepZero1.length() < 3) {
            } else {
                // Only the digits before the dot are grouped. For example, "1234567" has intLen 7,
                // so l = 2 and y = 1.
                int intLen = keepZero1.contains(".") ? keepZero1.indexOf(".") : keepZero1.length();
                int l = intLen / 3;//截取几轮
                int y = intLen % 3;//第一段截取多少
                // When the integer length is a multiple of 3, the first group is a full 3 digits
                // and one fewer round is needed. For example, "123456" takes one round and becomes
                // "123,456".
                if (y == 0) {
                    l = (intLen / 3) - 1;
                    y = 3;
                }
                // With a decimal part only the digits before the dot count. "12345.67" (5 digits,
                // l = 1, y = 2) takes one round and becomes "12,345.67".
                if (keepZero1.contains(".")) {
                    for (int i = 0; i < l; i++) {
                        // Each round emits the first y chars, a comma and the remaining chars of a
                        // 3-char block, then drops 3 chars. For "1234567" the rounds emit "1,23"
                        // and then "4,56", and the leftover "7" gives "1,234,567".
                        keepZero2 += keepZero1.substring(index, y) + "," + keepZero1.substring(y, index + 3);
                        keepZero1 = keepZero1.substring(3, keepZero1.length());
                    }
                } else {
                    for (int i = 0; i < l; i++) {
                        keepZero2 += keepZero1.substring(index, y) + "," + keepZero1.substring(y, index + 3);
                        keepZero1 = keepZero1.substring(3, keepZero1.length());
                    }
                }
                keepZero2 += keepZero1;
                // Texts shorter than 3 chars are not rewritten. Either way, the cursor is moved to
                // the end below.
                text.setText(keepZero2);
            }
        }
        // setText moves the cursor, so it is put back at the end after every change. Edits made
        // mid-number therefore leave the cursor at the end.
        text.setSelection(text.getText().length());
    }

    /**
     * Groups the formatted total for display. Its input always ends in a dot and two decimals,
     * which is why the dotted branch runs one round fewer than the plain one.
     */
    public void setFormat(TextView tv, String keepZero) {
        String keepZero2 = "";//加千分位之后的字符串
        int index = 0;//截取起点
        keepZero = keepZero.replace(",", "");
        // Strings shorter than 3 chars return early and keep whatever text the caller already set.
        // The totals passed in are at least "0.00", so this exit is not reached for them.
        if (keepZero.length() < 3) {
            return;
        }
        int l = keepZero.length() / 3;//截取几轮
        int y = keepZero.length() % 3;//第一段截取多少
        if (y == 0) {
            l = (keepZero.length() / 3) - 1;
            y = 3;
        }
        if (keepZero.contains(".")) {
            // The length here includes the three chars of the decimal suffix, so l - 1 rounds
            // cover the integer digits. For example, "109000.50" has length 9, giving l = 2, y = 3
            // and one round, which yields "109,000.50".
            for (int i = 0; i < l - 1; i++) {
                keepZero2 += keepZero.substring(index, y) + "," + keepZero.substring(y, index + 3);
                keepZero = keepZero.substring(3, keepZero.length());
            }
        } else {
            for (int i = 0; i < l; i++) {
                keepZero2 += keepZero.substring(index, y) + "," + keepZero.substring(y, index + 3);
                keepZero = keepZero.substring(3, keepZero.length());
            }
        }
        keepZero2 += keepZero;
        tv.setText(keepZero2);
    }

    /**
     * Limits the digits after the dot by rejecting insertions once the existing decimal part has
     * reached its limit. Text without a dot is never limited here.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        private final int decimalDigits;

        /**
         * Constructor.
         *
         * @param decimalDigits maximum decimal digits
         */
        public DecimalDigitsInputFilter(int decimalDigits) {
            super();
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the existing text is scanned for the dot. The incoming source is checked
            // separately below.
            int dotPos = -1;
            int len = dest.length();
            for (int i = 0; i < len; i++) {
                char c = dest.charAt(i);
                if (c == '.') {
                    dotPos = i;
                    break;
                }
            }
            if (dotPos >= 0) {
                // A second dot is refused once one exists. The check compares the whole source, so
                // it applies to a single typed "." only.
                if (source.equals(".")) {
                    return "";
                }
                // Edits at or before the dot change the integer part, so they are always allowed.
                if (dend <= dotPos) {
                    return null;
                }
                // The count includes the dot itself. With decimalDigits 2, "12.3" gives 2 and
                // accepts one more digit, while "12.34" gives 3 and rejects further digits.
                int digits = len - dotPos;
                if (digits > decimalDigits) {
                    return "";
                }
            }
            return null;
        }
    }

    //根据codeId和codeKey获取中文对应名字
    public String getCodeName(String codeId, String codeKey) {
        // initView uses this lookup for the "SEX" and "leadslevel" code groups. The name comes
        // from the local SQLite code table through SqlLiteUtil.
        return SqlLiteUtil.getTcNameByCode(this, codeId, codeKey);
    }

}
