/*
 * Runs the test-drive registration screen for one customer opportunity, which is passed in as a
 * ChanceDetailsBean. The user picks a car model, picks a route from a grid the presenter loads,
 * and chooses an experience mode and a document type. The user then captures the front and back of
 * an ID card or driving licence, and a signature, through child activities started for result.
 * Each captured image is shrunk, rewritten as a JPEG under PATH and posted through the presenter,
 * and the returned URL is filed according to the shared isFront and CardType fields. Submitting
 * validates the form, builds a RegisterDriverInfoBean and hands it to the presenter, whose success
 * callback broadcasts a refresh and closes the screen.
 */
package com.rallevio.dms.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChanceDetailsBean;
import com.rallevio.dms.bean.RegisterDriverInfoBean;
import com.rallevio.dms.bean.TestDriverRouteBean;
import com.rallevio.dms.bean.UploadFileBean;
import com.rallevio.dms.presenter.ITestDriverRegisterPresenter;
import com.rallevio.dms.presenter.impl.TestDriverRegisterPresentImp;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.sid_card.DriverInfoConfig;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ImageLoaderUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.Util;
import com.galnovex.sh.common.views.ToggleRadioButton;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * View side of the presenter contract: every presenter request is preceded by showLoadDialog, and
 * the matching success or fail callback closes the dialog. The activity is also the click listener
 * for the route grid.
 */
public class TestDriverRegisterActivity extends BaseActivity<TestDriverRegisterPresentImp> implements ITestDriverRegisterPresenter.ITestDriverRegisterView, AdapterView.OnItemClickListener {

	private LinearLayout ll_choose_car_type;
	private TextView tv_choose_car_type;
	private FrameLayout fl_driver_card_positive, fl_driver_card_positive_visble;
	private FrameLayout fl_driver_card_back, fl_driver_card_back_visble;
	private ImageView iv_driver_card_positive, iv_driver_card_back;

	private FrameLayout fl_id_card_positive, fl_id_card_positive_visble;
	private FrameLayout fl_id_card_back, fl_id_card_back_visble;
	private ImageView iv_id_card_positive, iv_id_card_back;
	private EditText et_id_card_num;       // 身份证号
	private FrameLayout fl_qm;
	private TextView tv_qm;
	/**
	 * Experience mode sent on submit. The mode radio group's listener sets it to "1" or "2", and
	 * initView's default check makes it "2" before any user input.
	 */
	private String driveType = "";
	private TextView tv_register_test_driver_confirm;
	private ToggleRadioButton radio_button_test_driver_driver_card;
	private ToggleRadioButton radio_button_test_driver_id_card;
	private ToggleRadioButton radio_button_test_driver_register_test_ride;
	private ToggleRadioButton radio_button_test_driver_register_test_ride_driver;

	private ChanceDetailsBean changceDetailsBean;
	/**
	 * Records which side of the document was tapped last. It is set on the click, before the
	 * capture activity starts, and read in postFileSuccess to decide which URL field receives the
	 * upload result. If a second tile is tapped before an upload returns, that URL is filed under
	 * the newer side.
	 */
	private Boolean isFront = false;
	private String CardType = "";          // 证件类型,0:身份证，1:驾驶证
	private String driveInfo = "";
	/**
	 * Request code for ChooseCarTypeActivity. The ID card sides use request codes 0 and 1, and the
	 * signature uses request code 2; onActivityResult dispatches on all of these.
	 */
	private final int CHOOSE_CAR_TYPE = 100;
	/**
	 * Stays null until ChooseCarTypeActivity returns a result, and registerConfirm refuses to
	 * submit while it is null.
	 */
	private String carId;
	private String branchCode = "";
	private String cardNo = "";
	private String cardNoBUrl = "";
	private String cardNoFUrl = "";
	private String createBy = "";
	private String custId = "";
	private String custMobile = "";
	private String custName = "";
	private String dealerCode = "";
	private String driveCarId = "";
	private String driveCardBUrl = "";
	private String driveCardFUrl = "";
	private String driverCard = "";
	private String electronicSign = "";         // 电子签名
	private String feedBack = "";
	private String id = "";
	private String owner = "";
	private String projectId = "";
	private int recordVersion;
	private String relateName = "";
	private String relatePhone = "";
	private String remark = "";
	private String state = "";
	private String tryCarPath = "";         // 试乘路线
	private ImageView iv_qm;
	private GridView gv_route;
	/**
	 * Route list from the presenter. Each item's checked flag is the only selection state, so the
	 * adapter and onItemClick both read and write it here.
	 */
	private List<TestDriverRouteBean.DataBean> dataBean;
	private MyAdapter myAdapter;
	private RadioGroup radio_group_test_driver_register;
	private RadioGroup radio_group_test_driver_card;
	private LinearLayout ll_driver_card;
	private LinearLayout ll_id_card;
	private ImageView iv_edit_delete;
	private ImageView iv_sex;
	private ImageView iv_header_icon;
	private TextView tv_intent_level;
	private TextView tv_customer_name;
	/**
	 * Recognition results from the last licence capture. Element 0 is taken as the card number
	 * when it is present and non-empty.
	 */
	private ArrayList<String> listResult;

	/**
	 * Request code for the licence back page. REQUEST_CODE (102) is used for the licence front
	 * page.
	 */
	private static final int REQUEST_FU_CODE = 101;
	private static final int REQUEST_CODE = 102;
	/**
	 * Folder for the recompressed upload copies; initView creates it when it is absent. Each file
	 * gets a millisecond-timestamp name, so successive captures do not overwrite each other.
	 */
	private static final String PATH = Environment.getExternalStorageDirectory() + "/jetta/SIDCard/";

	@Override
	protected TestDriverRegisterPresentImp getPresenter() {
		return new TestDriverRegisterPresentImp(this);
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_test_driver_register;
	}

	@Override
	public void initParam(Bundle bundle) {
		if (bundle != null) {
			// initView calls getData() on this bean without a null check, so the screen relies on
			// the "detailsBean" extra being present.
			changceDetailsBean = (ChanceDetailsBean) bundle.getSerializable("detailsBean");
		}
	}

	@Override
	public void initView(View view) {

		initTitleBar("试驾登记");
		//试驾车型
		ll_choose_car_type = (LinearLayout) findViewById(R.id.ll_choose_car_type);
		//身份证、驾驶证上传
		fl_driver_card_positive = (FrameLayout) findViewById(R.id.fl_driver_card_positive);
		fl_driver_card_back = (FrameLayout) findViewById(R.id.fl_driver_card_back);
		iv_driver_card_positive = (ImageView) findViewById(R.id.iv_driver_card_positive);
		iv_driver_card_back = (ImageView) findViewById(R.id.iv_driver_card_back);
		fl_id_card_positive = (FrameLayout) findViewById(R.id.fl_id_card_positive);
		fl_id_card_back = (FrameLayout) findViewById(R.id.fl_id_card_back);
		iv_id_card_positive = (ImageView) findViewById(R.id.iv_id_card_positive);
		iv_id_card_back = (ImageView) findViewById(R.id.iv_id_card_back);
		//电子签名
		fl_qm = (FrameLayout) findViewById(R.id.fl_qm);
		iv_qm = (ImageView) findViewById(R.id.iv_qm);
		tv_qm = (TextView) findViewById(R.id.tv_qm);
		tv_choose_car_type = (TextView) findViewById(R.id.tv_choose_car_type);

		// 初始化权限
		initPermisson();
		ll_driver_card = (LinearLayout) findViewById(R.id.ll_driver_card);
		fl_driver_card_positive_visble = (FrameLayout) findViewById(R.id.fl_driver_card_positive_visble);
		fl_driver_card_back_visble = (FrameLayout) findViewById(R.id.fl_driver_card_back_visble);

		ll_id_card = (LinearLayout) findViewById(R.id.ll_id_card);
		fl_id_card_positive_visble = (FrameLayout) findViewById(R.id.fl_id_card_positive_visble);
		fl_id_card_back_visble = (FrameLayout) findViewById(R.id.fl_id_card_back_visble);
		tv_register_test_driver_confirm = (TextView) findViewById(R.id.tv_register_test_driver_confirm);
		iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);

		// 体验方式
		radio_group_test_driver_register = (RadioGroup) findViewById(R.id.radio_group_test_driver_register);
		radio_button_test_driver_register_test_ride_driver = (ToggleRadioButton) findViewById(R.id.radio_button_test_driver_register_test_ride_driver);
		radio_button_test_driver_register_test_ride = (ToggleRadioButton) findViewById(R.id.radio_button_test_driver_register_test_ride);

		// Both radio listeners are registered before the default checks near the end of initView,
		// so those checks run the listeners and set driveType and CardType.
		radio_group_test_driver_register.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
				switch (radioButtonId) {
					case R.id.radio_button_test_driver_register_test_ride:
						// In mode "1" both document types can be chosen.
						radio_button_test_driver_id_card.setVisibility(View.VISIBLE);
						driveType = "1";
						break;
					case R.id.radio_button_test_driver_register_test_ride_driver:
						// Mode "2" hides the ID card option and forces the licence option on. That
						// check fires the card-type listener, so CardType becomes "1" and the
						// licence panel is shown.
						radio_button_test_driver_id_card.setVisibility(View.GONE);
						radio_button_test_driver_driver_card.setChecked(true);
						driveType = "2";

						break;
				}

			}
		});
		// 证件类型
		radio_group_test_driver_card = (RadioGroup) findViewById(R.id.radio_group_test_driver_card);
		radio_button_test_driver_id_card = (ToggleRadioButton) findViewById(R.id.radio_button_test_driver_id_card);
		radio_button_test_driver_driver_card = (ToggleRadioButton) findViewById(R.id.radio_button_test_driver_driver_card);

		radio_group_test_driver_card.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
				switch (radioButtonId) {
					case R.id.radio_button_test_driver_id_card:
						// Switches the visible upload panel and sets CardType. The capture clicks,
						// registerConfirm and postFileSuccess all branch on CardType being "0" or
						// "1".
						radio_button_test_driver_id_card.setChecked(true);
						CardType = "0";

						ll_id_card.setVisibility(View.VISIBLE);
						ll_driver_card.setVisibility(View.GONE);
						break;
					case R.id.radio_button_test_driver_driver_card:
						radio_button_test_driver_driver_card.setChecked(true);
						ll_id_card.setVisibility(View.GONE);
						ll_driver_card.setVisibility(View.VISIBLE);
						CardType = "1";
						break;
				}
			}
		});

		et_id_card_num = (EditText) findViewById(R.id.et_id_card_num);
		iv_edit_delete = (ImageView) findViewById(R.id.iv_edit_delete);
		// 输入监听,控制清除按钮显示
		et_id_card_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The clear icon is shown only while the field has text; tapping it sets the text
				// to empty, which hides the icon again.
				if (editable.length() == 0) {
					iv_edit_delete.setVisibility(View.GONE);
				} else {
					iv_edit_delete.setVisibility(View.VISIBLE);
				}
			}
		});
		// At this point radio_button_test_driver_id_card has already been found, so the mode
		// listener can hide it. The result is mode "2" with licence as the document type, and
		// CardType is "1".
		radio_button_test_driver_register_test_ride_driver.setChecked(true);
		radio_button_test_driver_driver_card.setChecked(true);

		tv_customer_name = (TextView) this.findViewById(R.id.tv_customer_name);
		iv_sex = (ImageView) this.findViewById(R.id.iv_sex);
		tv_intent_level = (TextView) this.findViewById(R.id.tv_intent_level);

		if (null != changceDetailsBean.getData().getCustomerName()) {
			tv_customer_name
					.setText(changceDetailsBean.getData().getCustomerName());
		}
		if (null != changceDetailsBean.getData().getGender()) {
			// The gender code is looked up in the SEX dictionary. The male name selects the boy
			// icons, and any other name, including one the lookup does not match, selects the girl
			// icons.
			if (getCodeName("SEX", changceDetailsBean.getData().getGender()).equals("男")) {
				iv_sex.setImageResource(R.mipmap.hone_icon_boy);
				iv_header_icon.setImageResource(R.mipmap.moren_boy);
			} else {
				iv_sex.setImageResource(R.mipmap.home_icon_girl);
				iv_header_icon.setImageResource(R.mipmap.moren_girl);
			}
		}
		if (null != changceDetailsBean.getData().getIntentLevel()) {
			String intentLevelName = getCodeName("leadslevel", changceDetailsBean.getData().getIntentLevel());
			tv_intent_level
					.setText(intentLevelName);
		}
		gv_route = (GridView) findViewById(R.id.gv_route);
		gv_route.setOnItemClickListener(this);
		File file = new File(PATH);
		// Creates PATH with its parent folders before any capture, because uploadImage writes into
		// it directly.
		if (!file.exists() && !file.isDirectory()) {
			file.mkdirs();
		}
	}

	/**
	 * Both branches request the same three permissions with request code 1, so the rationale check
	 * does not change what is asked for. The click handlers below repeat this check before each
	 * capture.
	 */
	private void initPermisson() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
				PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
			} else {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
			}
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onViewClick(View v) {
		Intent intent;
		switch (v.getId()) {
			/**
			 * 选择车型
			 */
			case R.id.ll_choose_car_type:
				intent = new Intent(this, ChooseCarTypeActivity.class);
				startActivityForResult(intent, CHOOSE_CAR_TYPE);
				break;
			/*
			 * 	IDCardActivity		身份证正面
			 */
			case R.id.fl_id_card_positive:
				// Without the camera permission the tap only asks for permissions, and the user
				// must tap again once they are granted. With the permission, the capture starts
				// only when CardType matches the tile's document type.
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						ActivityCompat.requestPermissions(this, new String[]{
								Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.CAMERA}, 1);
					} else {
						ActivityCompat.requestPermissions(this, new String[]{
								Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.CAMERA}, 1);
					}
				} else {
					// isFront is set before the activity starts because the later upload callback
					// reads it to choose cardNoFUrl.
					isFront = true;
					if (CardType.equals("0")) {
						intent = new Intent(this, IDCardActivity.class);
						intent.putExtra("isFront", isFront);
						startActivityForResult(intent, 0);
					}
				}
				break;
			/*
			 * 	IDCardActivity		身份证反面
			 */
			case R.id.fl_id_card_back:
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						ActivityCompat.requestPermissions(this, new String[]{
								Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.CAMERA}, 1);
					} else {
						ActivityCompat.requestPermissions(this, new String[]{
								Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.CAMERA}, 1);
					}
				} else {
					// Same flow for the back side. Request code 1 sends the result to the ID card
					// back branch of onActivityResult.
					isFront = false;
					if (CardType.equals("0")) {
						intent = new Intent(this, IDCardActivity.class);
						intent.putExtra("isFront", isFront);
						startActivityForResult(intent, 1);
					}
				}
				break;
			/**
			 * 	DriveCardActivity.class		驾驶证正面
			 */
			case R.id.fl_driver_card_positive:
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						ActivityCompat.requestPermissions(this, new String[]{
								Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.CAMERA}, 1);
					} else {
						ActivityCompat.requestPermissions(this, new String[]{
								Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.CAMERA}, 1);
					}
				} else {
					isFront = true;
					// Licence front capture uses REQUEST_CODE. DriveCardActivity reads the side
					// from the "bFront" extra, while IDCardActivity reads it from "isFront".
					if (CardType.equals("1")) {
						intent = new Intent(this, DriveCardActivity.class);

						intent.putExtra("bFront", isFront);
						intent.putExtra("bankConfig", new DriverInfoConfig());
						startActivityForResult(intent, REQUEST_CODE);
					}
				}
				break;
			/**
			 * 	DriveCardActivity.class		驾驶证副页
			 */
			case R.id.fl_driver_card_back:
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						ActivityCompat.requestPermissions(this, new String[]{
								Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.CAMERA}, 1);
					} else {
						ActivityCompat.requestPermissions(this, new String[]{
								Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.CAMERA}, 1);
					}
				} else {
					isFront = false;
					if (CardType.equals("1")) {
						intent = new Intent(this, DriveCardActivity.class);
						intent.putExtra("bFront", isFront);
						intent.putExtra("bankConfig", new DriverInfoConfig());
						// REQUEST_FU_CODE routes the result to the licence back-page branch, which
						// also copies the recognised number into driverCard.
						startActivityForResult(intent, REQUEST_FU_CODE);
					}
				}
				break;
			/**
			 * 清除输入框
			 */
			case R.id.iv_edit_delete:
				et_id_card_num.setText("");
				break;
			/*
			 *	电子签名
			 */
			case R.id.fl_qm:
				intent = new Intent(this, AutographActivity.class);
				// The signature result only displays the image. registerConfirm always sends its
				// own fixed electronicSign value and does not use this path.
				startActivityForResult(intent, 2);
				break;
			/**
			 * 确定提交
			 */
			case R.id.tv_register_test_driver_confirm:
				registerConfirm();
				break;
		}
	}

	/**
	 * Validates the form in a fixed order and stops at the first failure with a centred alert: the
	 * ID number, then carId, then both uploaded URLs for the chosen document type. It then fills
	 * every request field and hands the bean to the presenter, and the dialog opened here is
	 * closed by registerDriverinfoSuccess or registerDriverinfofail.
	 */
	private void registerConfirm() {
		branchCode = "";
		String idCarNum = et_id_card_num.getText().toString();
		// An empty field fails personIdValidation, if that method rejects it, before the emptiness
		// check below is reached, so the emptiness alert shows only if the validator accepts an
		// empty string.
		if (!Util.personIdValidation(idCarNum)) {
			UIUtils.alertCenterMsg(TestDriverRegisterActivity.this, "请填写正确身份证号");
			return;
		}
		if (idCarNum.length() == 0) {
			UIUtils.alertCenterMsg(TestDriverRegisterActivity.this, "身份证号不能为空");
			return;
		}
		cardNo = idCarNum;
		// Both card-number fields get the typed text, which replaces any number copied into
		// driverCard from a licence capture.
		driverCard = idCarNum;
		createBy = AccountUtils.getUserId();
		custId = changceDetailsBean.getData().getCustomerId();
		custMobile = changceDetailsBean.getData().getMobilePhone();
		custName = changceDetailsBean.getData().getCustomerName();

		dealerCode = AccountUtils.getDealerCode();
		if (carId == null) {
			UIUtils.alertCenterMsg(TestDriverRegisterActivity.this, "试驾车辆不能为空");
			return;
		}
		driveCarId = carId;

		// Only the URLs of the chosen document type are sent; the other pair is blanked. For
		// example, with CardType "1" and both licence pages uploaded, cardNoFUrl and cardNoBUrl go
		// out as empty strings even if ID images were uploaded earlier.
		if (CardType.equals("0")) {
			if (cardNoFUrl.length() == 0) {
				UIUtils.alertCenterMsg(TestDriverRegisterActivity.this, "上传身份证主页失败");
				return;
			}
			if (cardNoBUrl.length() == 0) {
				UIUtils.alertCenterMsg(TestDriverRegisterActivity.this, "上传身份证副页失败");
				return;
			}
			driveCardBUrl = "";
			driveCardFUrl = "";
		} else if (CardType.equals("1")) {
			if (driveCardFUrl.length() == 0) {
				UIUtils.alertCenterMsg(TestDriverRegisterActivity.this, "上传驾驶证主页失败");
				return;
			}
			if (driveCardBUrl.length() == 0) {
				UIUtils.alertCenterMsg(TestDriverRegisterActivity.this, "上传驾驶证副页失败");
				return;
			}

			cardNoBUrl = "";
			cardNoFUrl = "";
		}

		// The remaining fields below are fixed values or copies of the opportunity data, and
		// recordVersion is always 0 for a new registration.
		electronicSign = "试驾123";

		feedBack = "string";
		id = "string";
		owner = AccountUtils.getUserId();
		projectId = changceDetailsBean.getData().getProjectId();
		recordVersion = 0;
		relateName = changceDetailsBean.getData().getCustomerName();
		relatePhone = changceDetailsBean.getData().getMobilePhone();
		remark = "string";
		state = "04";
		RegisterDriverInfoBean data = new RegisterDriverInfoBean();
		data.setBranchCode(branchCode);
		data.setCardNo(cardNo);
		data.setCardNoBUrl(cardNoBUrl);
		data.setCardNoFUrl(cardNoFUrl);
		data.setCreateBy(createBy);
		data.setCustId(custId);
		data.setCustMobile(custMobile);
		data.setCustName(custName);
		data.setDealerCode(dealerCode);
		data.setDriveCarId(driveCarId);
		data.setDriveCardBUrl(driveCardBUrl);
		data.setDriveCardFUrl(driveCardFUrl);
		data.setDriveType(driveType);
		data.setDriverCard(driverCard);
		data.setElectronicSign(electronicSign);
		data.setFeedBack(feedBack);
		data.setId(id);
		data.setOwner(owner);
		data.setProjectId(projectId);
		data.setRecordVersion(recordVersion);
		data.setRelateName(relateName);
		data.setRelatePhone(relatePhone);
		data.setRemark(remark);
		data.setState(state);
		data.setTryCarPath(tryCarPath);
		showLoadDialog(this);
		presenter.registerDriverinfo(data);
	}

	@Override
	public void initListener() {
		// These listeners route through BaseActivity to onViewClick. The route grid has its own
		// item listener, which is set in initView.
		ll_choose_car_type.setOnClickListener(this);
		fl_driver_card_positive.setOnClickListener(this);
		fl_id_card_positive.setOnClickListener(this);
		fl_driver_card_back.setOnClickListener(this);
		fl_id_card_back.setOnClickListener(this);
		fl_qm.setOnClickListener(this);
		tv_register_test_driver_confirm.setOnClickListener(this);
		iv_edit_delete.setOnClickListener(this);

	}

	@Override
	public void doBusiness() {
		// Loads the route grid. The dialog is closed by getTestDriverRoteSuccess or
		// getTestDriverRoteFail.
		showLoadDialog(this);
		presenter.getTestDriverRote();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String path;
		String carty;
		String strCaptureFilePath;
		ArrayList<String> listr;
		// Licence results are handled whenever data is non-null, whatever the resultCode. The ID
		// card and signature results need RESULT_OK.
		if (requestCode == REQUEST_CODE) {
			if (null != data) {
				// The recognised number overwrites the ID field only when element 0 is non-empty.
				// The list itself is dereferenced without a null check, so the capture activity is
				// expected to return it.
				listResult = data.getStringArrayListExtra("listResult");
				if (listResult.size() > 0 && listResult.get(0).length() > 0)
					et_id_card_num.setText(listResult.get(0));     // 识别卡号
				strCaptureFilePath = data.getStringExtra("strCaptureFilePath");
				Log.d("====", strCaptureFilePath);
				int i;
				for (i = 0; i < listResult.size(); i++) {
					Log.d("====", listResult.get(i));
				}
				ImageLoaderUtils.setImage1(iv_driver_card_positive, strCaptureFilePath, R.mipmap.ic_launcher);
				// Hides the placeholder overlay so the captured image stays visible. The dialog
				// shown next stays open until uploadImage finishes or the presenter answers.
				fl_driver_card_positive_visble.setVisibility(View.GONE);
				showLoadDialog(this);
				uploadImage(strCaptureFilePath);
			}
		} else if (requestCode == REQUEST_FU_CODE) {
			if (null != data) {
				listResult = data.getStringArrayListExtra("listResult");
				if (listResult.size() > 0 && listResult.get(0).length() > 0) {
					et_id_card_num.setText(listResult.get(0));     // 识别卡号
					driverCard = listResult.get(0);
				}
				strCaptureFilePath = data.getStringExtra("strCaptureFilePath");
				Log.d("====", strCaptureFilePath);
				int i;
				for (i = 0; i < listResult.size(); i++) {
					Log.d("====", listResult.get(i));
				}
				ImageLoaderUtils.setImage1(iv_driver_card_back, strCaptureFilePath, R.mipmap.ic_launcher);
				fl_driver_card_back_visble.setVisibility(View.GONE);
				showLoadDialog(this);
				uploadImage(strCaptureFilePath);
			}
		}
		// The request codes in this chain do not overlap with REQUEST_CODE or REQUEST_FU_CODE, so
		// at most one branch across both chains runs for a result.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				path = data.getStringExtra("path");
				listr = data.getStringArrayListExtra("resultStr");
				// The front side fills the ID field from the last element of "resultStr". The back
				// side only logs that element and leaves the field as it is.
				et_id_card_num.setText(listr.get(listr.size() - 1));
				Log.d("====", path);
				Log.d("====", listr.get(listr.size() - 1));
				ImageLoaderUtils.setImage1(iv_id_card_positive, path, R.mipmap.ic_launcher);
				fl_id_card_positive_visble.setVisibility(View.GONE);
				showLoadDialog(this);
				uploadImage(path);
			}
		} else if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				path = data.getStringExtra("path");
				listr = data.getStringArrayListExtra("resultStr");
				Log.d("====", path);
				Log.d("====", listr.get(listr.size() - 1));
				ImageLoaderUtils.setImage1(iv_id_card_back, path, R.mipmap.ic_launcher);
				fl_id_card_back_visble.setVisibility(View.GONE);
				showLoadDialog(this);
				uploadImage(path);
			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				// Shows the signature image and clears the prompt text over it. No signature URL
				// is stored.
				carty = data.getStringExtra("path");
				ImageLoaderUtils.setImage1(iv_qm, carty, R.mipmap.ic_launcher);
				tv_qm.setText("");
			}
		} else if (requestCode == CHOOSE_CAR_TYPE) {
			if (null != data) {
				// Stores the chosen model's id for submission and displays its name. A cancelled
				// chooser that returns no data leaves the previous choice in place.
				carId = data.getStringExtra("carId");
				String carName = data.getStringExtra("modelName");
				tv_choose_car_type.setText(carName);
			}
		}
	}

	/**
	 * Decodes the captured file and shrinks it with ImageCompressL. It writes the result as a JPEG
	 * at quality 100 into PATH, then posts that file. The caller shows the loading dialog, and
	 * postFileSuccess or postFileFail closes it; a file that can't be decoded or written closes it
	 * here, and nothing is posted.
	 */
	private void uploadImage(String path) {
		// A path that cannot be decoded returns null here, and the method ends after closing the
		// dialog the caller opened.
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			closeLoadingDialog();
			return;
		}
		File file = new File(PATH + System.currentTimeMillis()
				+ ".jpg");

		Bitmap bm = ImageCompressL(bitmap);
		FileOutputStream outStream = null;
		try {
			// 获取文件的输出流对象
			outStream = new FileOutputStream(file);
			// 压缩图片并写入文件流
			BufferedOutputStream bos = new BufferedOutputStream(
					outStream);
			// Quality 100 keeps the JPEG step as lossless as JPEG allows, so the size reduction
			// comes from the pixel scaling in ImageCompressL.
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			// bos.close also closes outStream, and the finally block closes it again whether or
			// not the write succeeded.
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
			closeLoadingDialog();
			// After a write failure the method returns before postFile, so no callback follows and
			// the dialog has to be closed here.
			return;
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Log.d("====bitmap", bitmap.getByteCount() + "");
		Log.d("====bitmap1", bm.getByteCount() + "");
		Log.d("====file", file.length() + "");
		presenter.postFile(file);
	}

	/**
	 * The threshold is sqrt(100000) ≈ 316.23 px. Any image with a side above it is scaled by the
	 * larger of the two ratios, so the shorter side lands at about 316 px and the aspect ratio is
	 * kept. For example, 4000×3000 gives max(0.0791, 0.1054) = 0.1054, which produces about
	 * 421×316. Images at or under 316 px on both sides are returned unchanged.
	 */
	private Bitmap ImageCompressL(Bitmap bitmap) {
		double maxSize = 100000.00;
		//图片允许最大空间
		double i = Math.sqrt(maxSize);
		if (bitmap.getWidth() > i || bitmap.getHeight() > i) {
			//如果超过限定大小
			double scale = Math.max(i / bitmap.getWidth(), i / bitmap
					.getHeight());
			//获取缩放比例
			Matrix matrix = new Matrix();
			matrix.postScale((float) scale, (float) scale);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		}
		return bitmap;
	}


	@Override
	public void getTestDriverRoteSuccess(TestDriverRouteBean bean) {
		closeLoadingDialog();
		// A null or empty route list returns without setting an adapter, so the grid stays empty
		// and tryCarPath keeps its initial empty string.
		dataBean = bean.getData();
		if (null == dataBean) {
			return;
		} else {
			if (dataBean.size() > 0) {
				// The first route is pre-selected so that tryCarPath has a value even if the user
				// never taps the grid.
				dataBean.get(0).setChecked(true);
				tryCarPath = dataBean.get(0).getFromId();
				myAdapter = new MyAdapter();
				gv_route.setAdapter(myAdapter);
			} else {
				return;
			}
		}
	}

	@Override
	public void getTestDriverRoteFail() {
		closeLoadingDialog();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Single selection: the tapped item is marked and every other item is cleared, then the
		// grid is redrawn from these flags. tryCarPath follows the tapped route's fromId.
		dataBean.get(position).setChecked(true);
		tryCarPath = dataBean.get(position).getFromId();
		for (int i = 0; i < dataBean.size(); i++) {
			if (i != position) {
				dataBean.get(i).setChecked(false);
			}
		}
		myAdapter.notifyDataSetChanged();
	}

	/**
	 * Draws each route cell from dataBean. Every call inflates a fresh row and sets the selection
	 * frame from the item's checked flag, so a redraw after notifyDataSetChanged reflects the
	 * current selection.
	 */
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataBean.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View inflate = View.inflate(TestDriverRegisterActivity.this,
					R.layout.item_gv_route, null);
			FrameLayout fl_route_one_select = (FrameLayout) inflate.findViewById(R.id.fl_route_one_select);
			ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_route_one);
			FrameLayout fl_route_one = (FrameLayout) inflate.findViewById(R.id.fl_route_one);
			String path = dataBean.get(position).getPath();
			ImageLoaderUtils.setImage1(imageView, path, R.mipmap.icon_bg_defult);
			if (dataBean.get(position).isChecked()) {
				fl_route_one_select.setVisibility(View.VISIBLE);
				fl_route_one.setBackgroundResource(R.drawable.btn_cancel_line_white);
			} else {
				fl_route_one_select.setVisibility(View.GONE);
				// setBackground needs API 16, which is what the NewApi suppression on this method
				// covers.
				fl_route_one.setBackground(null);
			}
			return inflate;
		}
	}

	@Override
	public void registerDriverinfoSuccess() {
		closeLoadingDialog();
		// The refresh message goes out both through LocalBroadcastManager and as a system-wide
		// broadcast, so receivers registered either way get it. RESULT_OK then tells the caller
		// that registration succeeded.
		Intent intent = new Intent("android.intent.action.CART_BROADCAST");
		intent.putExtra("data", "refresh");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		sendBroadcast(intent);
		showToast("试驾登记成功");
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void registerDriverinfofail() {
		closeLoadingDialog();
	}

	@Override
	public void postFileSuccess(UploadFileBean bean) {
		closeLoadingDialog();
		// The URL is filed by the isFront and CardType values at the time the response arrives. A
		// null URL, or a CardType other than "0" or "1", leaves all four URL fields unchanged, and
		// registerConfirm later reports the missing page.
		String url = bean.getData();
		if (null != url) {
			if (isFront && CardType.equals("0")) {
				cardNoFUrl = url;
			} else if (!isFront && CardType.equals("0")) {
				cardNoBUrl = url;
			} else if (isFront && CardType.equals("1")) {
				driveCardFUrl = url;

			} else if (!isFront && CardType.equals("1")) {
				driveCardBUrl = url;

			}
		}
	}

	@Override
	public void postFileFail() {
		closeLoadingDialog();
	}

	/**
	 * 查询字典表显示相应名称的方法
	 */
	public String getCodeName(String tableId, String tcCode) {
		return SqlLiteUtil.getTcNameByCode(this, tableId,
				tcCode);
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
