/*
 * Scans a card page with the camera and returns the recognised text to the caller. Once the
 * surface exists, the activity opens the camera, picks preview and picture sizes, and passes every
 * preview frame to the engine's line detector while isAutoPhoto is true. A detection result of 0,
 * or the shutter in manual mode, starts autofocus and a JPEG capture. The capture is recognised as
 * the main or deputy page according to the "bFront" extra, optionally saved, and returned through
 * setResult before the activity finishes. The engine is created once in findView and released in
 * onDestroy, while the camera is released in surfaceDestroyed and onStop.
 */
package com.rallevio.dms.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PictureCallback;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.etop.DL.DLCardAPI;
import com.rallevio.dms.R;
import com.galnovex.sh.common.sid_card.DriverInfoConfig;
import com.galnovex.sh.common.sid_card.LineViewfinderView;
import com.galnovex.sh.common.sid_card.NavigationBarHeightUtils;
import com.galnovex.sh.common.sid_card.StreamEmpowerFileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DriveCardActivity extends Activity implements
		SurfaceHolder.Callback, Camera.PreviewCallback {
	private SurfaceHolder surfaceHolder;
	private Camera mCamera;
	private DLCardAPI dlApi = null;
	/**
	 * Preview size chosen in initCamera; it stays 0 until the surface has been created.
	 */
	private int preWidth = 0;
	private int preHeight = 0;
	/**
	 * Picture size chosen in initCamera as the supported picture size closest to the preview's
	 * ratio and height.
	 */
	private int photoWidth = 0;
	private int photoHeight = 0;
	/**
	 * Four-entry buffers that DLDetectLine fills for each frame; they are zeroed before every call
	 * and then handed to the viewfinder overlay.
	 */
	private int[] m_lineX = { 0, 0, 0, 0 };
	private int[] m_lineY = { 0, 0, 0, 0 };
	/**
	 * Counts consecutive frames that return code 31; it is reset by every other handled code.
	 */
	private int ncount = 0;
	private SurfaceView mSurfaceView;
	private ImageButton ibBack;
	private ImageButton ibFlash;
	private ImageButton ibChange;
	private ImageButton ibTakePic;
	private RelativeLayout mainRl;
	private TextView tvRemind;
	private Boolean isSaveImage;
	/**
	 * While true, onPreviewFrame runs detection; isTakePicture clears it for the duration of a
	 * capture.
	 */
	private boolean isAutoPhoto = true;
	private LineViewfinderView myView;
	private SoundPool soundPool;
	/**
	 * Maps keys 1, 2 and 3 to pool ids for the closer, photo and error clips; the values are cast
	 * back to Integer when played.
	 */
	private HashMap musicId = new HashMap();
	/**
	 * bClose and bclear let the closer and error sounds play once per episode instead of on every
	 * frame.
	 */
	private boolean bClose = false;
	private boolean bclear = false;
	private TextView tvMode;
	private int screenWidth, screenHeight;
	private String UserID = "YOUR_ETOP_USER_ID";
	/**
	 * Set by data2file; it is returned as the result path and is null when saving is off or fails.
	 */
	private String strCaptureFilePath;
	private String saveImagePATH;
	/**
	 * Collects recognised strings across captures and is sent back in the result intent.
	 */
	private ArrayList<String> listResult = new ArrayList<String>();
	/**
	 * Read from the intent in findView; when the extra is absent, false selects deputy-page
	 * recognition.
	 */
	private boolean bFront;
	private Vibrator mVibrator;
	private boolean bInitKernal = false;

	private DriverInfoConfig driverInfoConfig;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Full screen, keep-screen-on and landscape are all set before the layout is inflated, so
		// the first layout pass already uses landscape dimensions.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.activity_drive_card);
       // Runs before findView, so whatever it copies is in place before the engine is initialised
       // there; a failure is only logged and setup continues.
       try {
		StreamEmpowerFileUtils.copyDataBase(this);
	} catch (IOException e) {
		e.printStackTrace();
	}
		findView();
	}

	private void findView() {
		// 初始化
		mSurfaceView = (SurfaceView) findViewById(R.id.etop_sv);
		mainRl = (RelativeLayout) findViewById(R.id.etop_rl_main);
		ibBack = (ImageButton) findViewById(R.id.etop_ib_back);
		ibFlash = (ImageButton) findViewById(R.id.etop_ib_flash);
		ibChange = (ImageButton) findViewById(R.id.etop_ib_change);
		ibTakePic = (ImageButton) findViewById(R.id.etop_ib_take_pic);
		tvRemind = (TextView) findViewById(R.id.etop_tv_remind);
		tvMode = (TextView) findViewById(R.id.etop_tv_mode);
		// Text sizes below are derived from this height, e.g. 1080 px / 18 = 60 px.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		 // 初始化tvMode
        tvMode.setText("当前为自动拍照识别模式");
        tvMode.setTextColor(Color.WHITE);
        tvMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenHeight / 18));
        RelativeLayout.LayoutParams layoutParams00 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams00.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        layoutParams00.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        // Places the mode label 10% of the screen height above the bottom edge.
        layoutParams00.bottomMargin = (int) (screenHeight * 0.1);
        tvMode.setLayoutParams(layoutParams00);
        // 初始化tvRemind
        tvRemind.setText("正在查找证件...");
        tvRemind.setTextColor(Color.WHITE);
        tvRemind.setBackgroundColor(Color.GREEN);
        tvRemind.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenHeight / 18));
        RelativeLayout.LayoutParams layoutParams01 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams01.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        layoutParams01.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        tvRemind.setLayoutParams(layoutParams01);
		surfaceHolder = mSurfaceView.getHolder();
		// Registering this callback is what later opens the camera in surfaceCreated.
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		bFront = getIntent().getBooleanExtra("bFront", false);
		// The engine is initialised only if the configuration already reports landscape; otherwise
		// dlApi stays null and onPreviewFrame skips detection.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (!bInitKernal) {
				initOCRKernal();
			}
		}
		 // Falls back to a default config when the "bankConfig" extra is missing.
		 driverInfoConfig=(DriverInfoConfig) getIntent().getExtras().get("bankConfig");
		 if (driverInfoConfig == null) {
		 driverInfoConfig=new DriverInfoConfig();
		}
		isSaveImage = driverInfoConfig.getIsSaveImage();
		// The config path is appended to the storage root with no separator added, and data2file
		// appends the file prefix directly, so the path must start and end with a separator.
		saveImagePATH = Environment.getExternalStorageDirectory()
				+ driverInfoConfig.getStrSaveImagePath();
		if (saveImagePATH != null) {
			File path = new File(saveImagePATH);
			if (!path.exists() && !path.isDirectory()) {
				path.mkdirs();
			}
		} else {
			Toast.makeText(this, "路径不正确", Toast.LENGTH_SHORT).show();
		}
		// 音效
		// 创建SoundPool对象
		soundPool = new SoundPool(12, AudioManager.STREAM_SYSTEM, 5);
		// 载入音频流，返回在池中的id
		musicId.put(1, soundPool.load(this, R.raw.etop_driver_closer, 1));
		musicId.put(2, soundPool.load(this, R.raw.etop_driver_photo, 1));
		musicId.put(3, soundPool.load(this, R.raw.etop_driver_error, 1));
		ibBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		ibFlash.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 先判断是否支持闪光灯
				if (!getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_CAMERA_FLASH)) {
					String strToast = getResources().getString(
							R.string.toast_flash);
					Toast.makeText(DriveCardActivity.this, strToast,
							Toast.LENGTH_LONG).show();

				} else {
					if (mCamera != null) {
						Camera.Parameters parameters = mCamera.getParameters();
						// Toggles between torch with exposure compensation -1 and off with 0, and
						// swaps the button icon to match.
						if (parameters.getFlashMode().equals(
								Camera.Parameters.FLASH_MODE_TORCH)) {// 处在开启，则关闭
							parameters
									.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
							parameters.setExposureCompensation(0);
							ibFlash.setBackgroundResource(R.mipmap.etop_driver_flash_off);
						} else {
							parameters
									.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
							parameters.setExposureCompensation(-1);
							ibFlash.setBackgroundResource(R.mipmap.etop_driver_flash_on);
						}
						try {
							mCamera.setParameters(parameters);
						} catch (Exception e) {
							String strToast = getResources().getString(
									R.string.toast_flash);
							Toast.makeText(DriveCardActivity.this, strToast,
									Toast.LENGTH_LONG).show();
						}
						// Preview is restarted after the parameter change whether or not
						// setParameters succeeded.
						mCamera.startPreview();
					}
				}
			}
		});
		// The mode button is hidden, but its listener still switches modes: manual shows the
		// shutter, and auto re-registers the frame callback that a capture attempt may have
		// cleared.
		ibChange.setVisibility(View.GONE);
		ibChange.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (isAutoPhoto) {
					tvMode.setText("当前为手动拍照识别模式");
					tvRemind.setText("");
					tvMode.setTextColor(Color.WHITE);
					tvMode.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							(screenHeight / 18));
					ibTakePic.setVisibility(View.VISIBLE);
					isAutoPhoto = false;
				} else {
					tvMode.setText("当前为自动拍照识别模式");
					tvRemind.setText("正在查找证件...");
					tvMode.setTextColor(Color.WHITE);
					tvMode.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							(screenHeight / 18));
					ibTakePic.setVisibility(View.INVISIBLE);
					if (mCamera != null)
						mCamera.setPreviewCallback(DriveCardActivity.this);
					isAutoPhoto = true;
				}
			}
		});
		ibTakePic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				isTakePicture();
			}
		});
	}

	// 照相
	private void isTakePicture() {
		if (mCamera != null) {
			// Kept so that a failed focus can restore whichever mode was active, not always auto.
			final boolean wasAutoPhoto = isAutoPhoto;
			isAutoPhoto = false;
			// Detaching the frame callback stops onPreviewFrame from starting a second capture
			// while focus is in progress.
			mCamera.setPreviewCallback(null);
			Camera.Parameters parameters = mCamera.getParameters();
			if (this.getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA_AUTOFOCUS))// 判断是否支持自动聚焦
			{
				// Replaces the continuous mode set in initCamera, because autoFocus expects the
				// auto focus mode.
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}

			mCamera.setParameters(parameters);
			mCamera.autoFocus(new AutoFocusCallback() {

				@Override
				public void onAutoFocus(boolean success, Camera arg1) {
					// On a failed focus no picture is taken; the earlier mode and the preview
					// callback are restored.
					if (success) {
						try {
							mCamera.takePicture(null, null,
									DriveCardActivity.this.picturecallback);
						} catch (RuntimeException localRuntimeException) {
							localRuntimeException.printStackTrace();
						}
					} else if (mCamera != null) {
						isAutoPhoto = wasAutoPhoto;
						mCamera.setPreviewCallback(DriveCardActivity.this);
					}
				}
			});
		}
	}

	// 保存图片到本地
	private void data2file(byte[] ata, String pre) throws Exception {
		// The name is the save directory, the prefix, "_" and the yyyyMMdd_HHmmss timestamp from
		// pictureName, plus ".jpg".
		strCaptureFilePath = saveImagePATH + pre + "_" + pictureName() + ".jpg";
		BufferedOutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(strCaptureFilePath));
			out.write(ata);
			out.close();
		} catch (Exception e) {
			// Closes the stream on failure and rethrows; the caller then sets the path to null.
			if (out != null) {
				out.close();
			}
			throw e;
		}
	}

	private PictureCallback picturecallback = new PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera arg1) {
			// Ignores a picture that arrives after the camera has already been released.
			if (mCamera == null) {
				return;
			}
			int nRet = -1;
			if (bFront) {
				// A main-page capture reads result slots 0–9 when the call returns 0, and a
				// deputy-page capture reads slots 10–11; the device vibrates for 50 ms either way.
				nRet = dlApi.DLRecognizePhoto(data, data.length);
				mVibrator = (Vibrator) getApplication().getSystemService(
						VIBRATOR_SERVICE);
				// 震动提示
				mVibrator.vibrate(50);
				// On a nonzero result nothing is added, yet the intent is still returned, so
				// callers must check the list contents.
				if (nRet == 0) {
					for (int i = 0; i < 10; i++) {
						listResult.add(dlApi.DLGetResult(i));

					}
				}
			} else {
				nRet = dlApi.DLDeputyPageRecognizePhoto(data, data.length);
				mVibrator = (Vibrator) getApplication().getSystemService(
						VIBRATOR_SERVICE);
				// 震动提示
				mVibrator.vibrate(50);
				if (nRet == 0) {
					for (int i = 10; i < 12; i++) {
						listResult.add(dlApi.DLGetResult(i));
					}
				}
			}
			// The source JPEG is saved only when the config asks for it and external storage is
			// mounted.
			if (isSaveImage) {
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
						data2file(data, "DLSrc");
					} catch (Exception e) {
						strCaptureFilePath = null;
						e.printStackTrace();
					}
                } else {
                    Toast.makeText(DriveCardActivity.this, "SD卡异常", Toast.LENGTH_SHORT).show();
                }
			}

			Intent it = new Intent();
			it.putStringArrayListExtra("listResult", listResult);
			it.putExtra("strCaptureFilePath", strCaptureFilePath);
			// -1 equals Activity.RESULT_OK and is returned even when recognition failed.
			setResult(-1, it);

			// Finishing triggers onStop, which releases the camera.
			DriveCardActivity.this.finish();
			return;
		}
	};

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int w,
			int h) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		if (mCamera == null) {
			try {
				// Opens the default camera; any failure releases it, shows a toast and returns
				// before initCamera, leaving mCamera null.
				mCamera = Camera.open();
				Camera.Parameters parameters = mCamera.getParameters();
				mCamera.setParameters(parameters);
			} catch (Exception e) {
				e.printStackTrace();
				if (mCamera != null) {
					mCamera.release();
					mCamera = null;
				}
				String strToast = getResources().getString(R.string.toast_camera);
				Toast.makeText(DriveCardActivity.this, strToast, 0).show();
				return;
			}
		}
		// Also runs when the camera is already open, so a recreated surface gets its sizes and
		// preview set up again.
		initCamera(surfaceholder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		releaseCamera();
	}

	// 初始化OCR核心
	private void initOCRKernal() {
		// Only the first call creates the engine; the licence is read from the external cache
		// directory as the user ID followed by ".lic".
		if (dlApi == null) {
			dlApi = new DLCardAPI();
			String licensePath = getExternalCacheDir().getPath() + "/" + UserID
					+ ".lic";
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			int nRet = dlApi.DLKernalInit("", licensePath, UserID, 7, 3, tm,
					this);
			// 第一个参数为ocr路径,第二个参数为授权文件路径,第三个参数为用户ID
			if (nRet != 0) {
				Toast.makeText(getApplicationContext(), "激活失败", 0).show();
				System.out.print("nRet=" + nRet);
				bInitKernal = false;
			} else {
				System.out.print("nRet=" + nRet);
				bInitKernal = true;
				// The end date is parsed as year-month-day separated by "-".
				String str = dlApi.DLGetEndTime();
				String[] strs = str.split("-");
				int nYear = Integer.parseInt(strs[0]);
				int nMonth = Integer.parseInt(strs[1]);
				int nDay = Integer.parseInt(strs[2]);

				Time t = new Time();
				t.setToNow();
				int year = t.year;
				// Time.month counts from 0, hence the +1.
				int month = t.month + 1;
				int day = t.monthDay;

				// 授权到期前7天内提示
				if (nYear == year && nMonth == month) {
					// Same month: expiry day 20 on day 15 gives 20-15+1 = 6, so a toast is shown.
					int re = nDay - day + 1;
					if (re <= 7 && re >= 0) {
						Toast.makeText(this, "授权将于" + re + "天后到期", 0).show();
					}
				} else if (nYear == year && nMonth - month == 1 && nDay < 7) {
					// Next month with an expiry day below 7: on day 28 of a 30-day month with
					// expiry day 3, re = 30+3-28+1 = 6.
					int re = getDays(year, month) + nDay - day + 1;
					if (re <= 7 && re >= 0) {
						Toast.makeText(this, "授权将于" + re + "天后到期", 0).show();
					}
				} else if (nYear - year == 1 && nMonth == 1 && nDay < 7) {
					// December to January: on day 28 with expiry day 3, re = 3+32-28 = 7, still
					// inside the 0–7 window.
					nDay += 32;
					int re = nDay - day;
					if (re <= 7 && re >= 0) {
						Toast.makeText(this, "授权将于" + re + "天后到期", 0).show();
					}
				}

			}
		}
	}

	@TargetApi(14)
	private void initCamera(SurfaceHolder surfaceholder) {
		Camera.Parameters parameters = mCamera.getParameters();
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		List<Camera.Size> sizes_back = parameters.getSupportedPictureSizes();

		int navigationBarHeight = NavigationBarHeightUtils
				.getNavigationBarHeight(this);

		// 根据比例获取一个最优尺寸值
		Camera.Size optimalSize = getOptimalPreviewSize(sizes, screenWidth
				+ navigationBarHeight, screenHeight);
		int size = sizes.size();
		int max_w = sizes.get(0).width;
		int max_h = sizes.get(0).height;

		int sw = optimalSize.width;
		int sh = optimalSize.height;

		if (size == 1) {
			preWidth = sw;
			preHeight = sh;
		} else {
			int tw = sw;
			int th = sh;
			// Among sizes taller than 700 px with exactly the optimal ratio (checked by
			// cross-multiplying), it keeps the smallest height below the optimal one; e.g. for
			// 1920x1080, 1280x720 matches because 1280*1080 = 720*1920.
			for (int i = 0; i < size; i++) {
				Camera.Size psize = sizes.get(i);
				if (psize.height > 700) {

					if (psize.width * sh == psize.height * sw) {
						if (psize.height < th) {
							tw = psize.width;
							th = psize.height;
						}

					}
				}
			}
			preWidth = tw;
			preHeight = th;
		}

		size = sizes_back.size();
		max_w = sizes_back.get(0).width;
		max_h = sizes_back.get(0).height;

		if (size == 1) {
			Camera.Size backsize = sizes_back.get(0);
			photoWidth = backsize.width;
			photoHeight = backsize.height;
		} else {
			// With several picture sizes, it matches the chosen preview size, not the screen.
			Camera.Size backsize = getOptimalPreviewSize(sizes_back, preWidth,
					preHeight);
			photoWidth = backsize.width;
			photoHeight = backsize.height;
		}

		// The overlay is added only once, so a recreated surface reuses it.
		if (myView == null) {
			myView = new LineViewfinderView(this, screenWidth
					+ navigationBarHeight, screenHeight);
			mainRl.addView(myView);
		}

		parameters.setPictureFormat(ImageFormat.JPEG);
		parameters.setJpegQuality(100);
		parameters.setPreviewSize(preWidth, preHeight);
		parameters.setPictureSize(photoWidth, photoHeight);
		List<String> focusModes = parameters.getSupportedFocusModes();
		// Continuous focus is used during preview; isTakePicture switches to auto before focusing.
		if (focusModes.contains("continuous-picture")) {
			parameters.setFocusMode("continuous-picture");
		}

		try {
			mCamera.setPreviewDisplay(surfaceholder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Registered before startPreview so the first frames already reach onPreviewFrame.
		mCamera.setPreviewCallback(DriveCardActivity.this);
		if (parameters.isZoomSupported()) {
			// setZoom takes an index into the camera's zoom ratio list, not a ratio.
			parameters.setZoom(2);
		}
		mCamera.setParameters(parameters);
		try {
			mCamera.setPreviewDisplay(surfaceHolder);
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		mCamera.startPreview();
	}

	/**
	 * Builds a yyyyMMdd_HHmmss stamp from local time, zero-padding each part to two digits.
	 */
	public String pictureName() {
		String str = "";
		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		int year = t.year;
		int month = t.month + 1;
		int date = t.monthDay;
		int hour = t.hour; // 0-23
		int minute = t.minute;
		int second = t.second;
		if (month < 10) {
			str = String.valueOf(year) + "0" + String.valueOf(month);
		} else {
			str = String.valueOf(year) + String.valueOf(month);
		}
		if (date < 10) {
			// String.valueOf(date + "_") places the underscore between the date and the time.
			str += "0" + String.valueOf(date + "_");
		} else {
			str += String.valueOf(date + "_");
		}
		if (hour < 10) {
			str += "0" + String.valueOf(hour);
		} else {
			str += String.valueOf(hour);
		}
		if (minute < 10) {
			str += "0" + String.valueOf(minute);
		} else {
			str += String.valueOf(minute);
		}
		if (second < 10) {
			str += "0" + String.valueOf(second);
		} else {
			str += String.valueOf(second);
		}
		return str;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Reads the current preview size from the camera on each frame, so detection always uses
		// the size actually set.
		Camera.Parameters parameters = camera.getParameters();
		for (int i = 0; i < 4; i++) {
			m_lineX[i] = 0;
		}
		for (int i = 0; i < 4; i++) {
			m_lineY[i] = 0;
		}
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		setVolumeControlStream(AudioManager.STREAM_SYSTEM);
		float volumnCurrent = (float) audio
				.getStreamVolume(AudioManager.STREAM_SYSTEM);
		float audioMaxVolumn = (float) audio
				.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
		// Sounds play at the system stream's relative volume, e.g. 5 of 15 gives 0.33.
		float volumnRatio = volumnCurrent / audioMaxVolumn;

		if (isAutoPhoto) {
			if (dlApi != null) {
				// Runs on the raw preview buffer; the overlay is redrawn with the detected lines
				// whatever code comes back.
				int nRet = dlApi.DLDetectLine(data, parameters.getPreviewSize().width,
						parameters.getPreviewSize().height, m_lineX, m_lineY);
				if (myView != null) {
					myView.SetLine(m_lineX, m_lineY, parameters.getPreviewSize().width,
							parameters.getPreviewSize().height);
				}
				// Code 0 plays the photo sound and starts a capture, which clears isAutoPhoto so
				// later frames stop detecting.
				if (nRet == 0) {
					bClose = false;
					ncount = 0;
					tvRemind.setText("准备拍照，请不要移动...");
					// 播放音频
					soundPool.play((Integer) musicId.get(2), volumnRatio,
							volumnRatio, 0, 0, 1);
					isTakePicture();
				} else if (nRet == 31) {
					bclear = false;
					tvRemind.setText("请靠近点...");

					// ncount is checked before it is incremented, so the closer sound plays on the
					// fourth consecutive 31 frame, and only if bClose is not yet set.
					if (ncount == 3) {
						if (!bClose) {
							// 播放音频
							soundPool.play((Integer) musicId.get(1),
									volumnRatio, volumnRatio, 0, 0, 1);
							bClose = true;
						}
						ncount = 0;
					} else {
						ncount++;
					}
				} else if (nRet == 33) {
					tvRemind.setText("正在查找证件...");
					ncount = 0;
					bClose = false;
				} else if (nRet == 32) {
					tvRemind.setText("正在检线...");
					ncount = 0;
					bClose = false;
				} else if (nRet == 34) {

					// The error sound plays once and is re-armed only by a later code 31 frame;
					// other codes change nothing.
					if (!bclear) {
						// 播放音频
						soundPool.play((Integer) musicId.get(3), volumnRatio,
								volumnRatio, 0, 0, 1);
						bclear = true;
					}
				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releasing here lets surfaceCreated reopen the camera when the activity returns.
		releaseCamera();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The engine and sound pool live for the whole activity, so they are freed only here.
		if (dlApi != null) {
			dlApi.DLKernalUnInit();
			dlApi = null;
		}
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}

	private void releaseCamera() {
		if (mCamera != null) {
			// The callback is removed before stopping, so no frame arrives for a camera that is
			// about to be released.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Returns the days in month m (1–12), with February following isLeap; any other m gives 0.
	 */
	int getDays(int y, int m) {
		int days = 0;
		boolean bLeap = isLeap(y);
		switch (m) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			days = 30;
			break;
		case 2:
			days = bLeap ? 29 : 28;
			break;
		}
		return days;
	}

	private boolean isLeap(int y) {
		// Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
		return y % 100 == 0 && y % 400 == 0 || y % 100 != 0 && y % 4 == 0;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.etop_driver_main, menu);
		return true;
	}

	private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w,
			int h) {
		final double ASPECT_TOLERANCE = 0.1;
		// The target ratio uses double division, e.g. 2000/1080 ≈ 1.85.
		double targetRatio = (double) w / h;
		if (sizes == null)
			return null;

		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;

		int targetHeight = h;

		// Try to find an size match aspect ratio and size
		for (Camera.Size size : sizes) {
			double ratio = (double) size.width / size.height;
			if (size.height < 700)
				continue;
			if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
				continue;
			if (Math.abs(size.height - targetHeight) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - targetHeight);
			}
		}

		// Cannot find the one match the aspect ratio, ignore the requirement
		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size : sizes) {
				if (size.height < 700)
					continue;
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				} else if (Math.abs(size.height - targetHeight) == minDiff) {
					optimalSize = size;
				}
			}
		}

		// Pass 3 drops the floor too, so null comes back only when sizes is null or empty.
		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size : sizes) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				} else if (Math.abs(size.height - targetHeight) == minDiff) {
					optimalSize = size;
				}
			}
		}

		return optimalSize;
	}

}
