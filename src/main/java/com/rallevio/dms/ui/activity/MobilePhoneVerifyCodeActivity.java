/*
 * Runs a login screen that takes a phone number and password, offers an SMS code request behind a
 * persisted 60-second countdown, and can start a WeChat authorization. A password login moves
 * through a chain of presenter callbacks. The login result stores the token and user id. The
 * detail result stores profile fields and filters roles. Then the code dictionary is loaded, plus
 * region data if the local address table is empty, before toNextPage opens either the main screen
 * or role selection. appRoleCode, appRoleName, isComeMain and newAppRolesBeans carry state between
 * these callbacks, so each step relies on the one before it having run.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.rallevio.dms.R;
import com.rallevio.dms.base.MyApplication;
import com.rallevio.dms.bean.LoginBean;
import com.rallevio.dms.presenter.ILoginPresenter;
import com.rallevio.dms.presenter.impl.LoginPresentImp;
import com.rallevio.dms.utils.CountDownView;
import com.rallevio.dms.utils.DialChartView;
import com.rallevio.dms.utils.StatusRecordBiz;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.galnovex.sh.common.http.HttpCallback;
import com.galnovex.sh.common.http.HttpHelper;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.NumberUtils;
import com.galnovex.sh.common.utils.SPUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the ISecurityPwdView of the presenter built in getPresenter, so results of presenter
 * requests come back through the callback methods below.
 */
public class MobilePhoneVerifyCodeActivity extends BaseActivity<LoginPresentImp> implements ILoginPresenter.ISecurityPwdView
{

	private EditText et_username;
	private EditText et_password;
	private TextView btn_login;
	private TextView tv_activity_login_forget_password;
	private Intent intent;
	private TextView tv_verify_login;

	private CountDownView tv_get_verify_code;
	/**
	 * Persists the countdown end time under the key "MobilePhoneVerifyCodeActivity";
	 * initCountDownTime reads it back, so a countdown still running continues after the screen is
	 * reopened.
	 */
	private StatusRecordBiz biz;
	/**
	 * Countdown window in milliseconds: 60 * 1000 = 60000, shown as "01:00" by formatTime.
	 */
	private static final int TIME_DIFF = 60 * 1000;
	/**
	 * Clickable "get code" label; it and the countdown view tv_get_verify_code are toggled so only
	 * one of them is visible at a time.
	 */
	private TextView mSignAward_timeLayout;
	private LinearLayout ll_wechat_login;
	//保存AppRoleCode和AppRoleName
	private String appRoleCode;
	private String appRoleName;
	/**
	 * True sends the user to RolesChooseActivity in toNextPage; false saves the current role and
	 * goes to MainActivity.
	 */
	private boolean isComeMain;
	private String registrationID;
	/**
	 * Roles from the detail response, filtered in place in postLoginDetailBackSuccess and then
	 * reused to choose the role.
	 */
	private List<LoginDetailBean.DataBean.RolesBean> newAppRolesBeans;

	@Override
	public void initParam(Bundle bundle)
	{

	}

	@Override
	protected LoginPresentImp getPresenter()
	{
		return new LoginPresentImp(this);
	}

	@Override
	public int bindLayout()
	{
		return R.layout.mobile_phone_verify_activity;
	}

	@Override
	public void initView(View view)
	{
		biz = new StatusRecordBiz(this);
		et_username = (EditText) view.findViewById(R.id.et_username);
		mSignAward_timeLayout = (TextView) view.findViewById(R.id.mSignAward_timeLayout);
		tv_get_verify_code = (CountDownView) view.findViewById(R.id.tv_get_verify_code);
		et_password = (EditText) view.findViewById(R.id.et_password);
		tv_activity_login_forget_password = (TextView) view.findViewById(R.id.tv_activity_login_forget_password);
		btn_login = (TextView) view.findViewById(R.id.btn_login);
		tv_verify_login = (TextView) view.findViewById(R.id.tv_verify_login);
		ll_wechat_login = (LinearLayout)view.findViewById(R.id.ll_wechat_login);
		tv_get_verify_code.setEnabled(true);
		et_username.setText(AccountUtils.getMobilePhone());
		// Restores any unfinished countdown: if a code was requested 20 s before the screen was
		// reopened, the countdown resumes at about 00:40 instead of showing the button.
		initCountDownTime();

	}
	
	/**
	 * Treats the keyboard as shown when the visible frame ends more than 150 px above the screen
	 * bottom, and lifts the root layout by a quarter of that gap through a negative top margin.
	 * For example, with screenHeight 1920 and rect.bottom 1120, the gap is 800 and the top margin
	 * becomes -200.
	 */
	private void setSoftInput() {
		final LinearLayout mRootView = (LinearLayout) this.findViewById(R.id.ll_root);
		// One LayoutParams instance is reused on every layout pass; only its margins change
		// between the two keyboard states.
		final LinearLayout.LayoutParams weight1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);  //设置逻辑布局
		DisplayMetrics metrics = new DisplayMetrics();  //获取屏幕高度对象
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);  //将当前窗口的一些信息放入metrics
		
		final int screenHeight = metrics.heightPixels;
		mRootView.getViewTreeObserver().addOnGlobalLayoutListener( //添加一个观察者  计算键盘高度
				new ViewTreeObserver.OnGlobalLayoutListener() {
					
					@Override
					public void onGlobalLayout() {
						Rect rect = new Rect();
						mRootView.getWindowVisibleDisplayFrame(rect);
						int newSizeHeight = screenHeight - rect.bottom;
						if(newSizeHeight > 150){  //显示键盘
							weight1.setMargins(DialChartView.dip2px(MobilePhoneVerifyCodeActivity.this, 28), -(newSizeHeight / 4), DialChartView.dip2px(MobilePhoneVerifyCodeActivity.this, 28), DialChartView.dip2px(MobilePhoneVerifyCodeActivity.this, 71));
							mRootView.setLayoutParams(weight1);
						}else{  //隐藏键盘
							weight1.setMargins(DialChartView.dip2px(MobilePhoneVerifyCodeActivity.this, 28), DialChartView.dip2px(MobilePhoneVerifyCodeActivity.this, 25), DialChartView.dip2px(MobilePhoneVerifyCodeActivity.this, 28), DialChartView.dip2px(MobilePhoneVerifyCodeActivity.this, 71));
							mRootView.setLayoutParams(weight1);
						}
					}
				});
		}


	@Override
	public int getTitleBarBg()
	{
		return 0;
	}

	@Override
	public int getTitleBarId()
	{
		return 0;
	}
	
	@Override
	public void onViewClick(View view)
	{
		// Click targets are the views registered in initListener; any other id falls through to
		// default and does nothing.
		switch (view.getId())
		{
			case R.id.mSignAward_timeLayout:
				toGetVerifyCodeAction();
				break;

			case R.id.tv_activity_login_forget_password:
				intent = new Intent(MobilePhoneVerifyCodeActivity.this, FindThePassWordActivity.class);
				startActivity(intent);
				break;
			case R.id.btn_login:
				toLogin();
				break;
			case R.id.tv_verify_login:
				intent = new Intent(MobilePhoneVerifyCodeActivity.this, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Saves the typed number under "phone" before opening LoginActivity with
				// FLAG_ACTIVITY_SINGLE_TOP; the zero transition animations make the switch appear
				// instant.
				SPUtils.keepContent(ContextHelper.getContext(), "phone", et_username.getText().toString());
				startActivity(intent);
				overridePendingTransition(0, 0);
				break;
			case R.id.ll_wechat_login:

				toWechatLogin();


				break;
			default:

				break;
		}

	}



	private void toLogin()
	{
		// Only the password is checked for emptiness here; the phone text is sent exactly as
		// typed.
		if(et_password.getText().toString().length()==0){
			showToast("密码不能为空");

		}else {

			// The JPush registration id is fetched on each attempt and sent with the credentials.
			// The loading dialog opened next stays up until a failure callback, a no-role outcome
			// or toNextPage closes it.
			registrationID = JPushInterface.getRegistrationID(this);
			showLoadDialog(this);
			presenter.postBigLoginBack(et_username.getText().toString(), "",registrationID, "",
					et_password.getText().toString(), LoginActivity.getUniqueId(
							ContextHelper.getContext()), AccountUtils.getDealerCode(),2+"","","","0","");
		}
	}



	private void toGetVerifyCodeAction()
	{
		if (TextUtils.isEmpty(et_username.getText().toString()))
		{
			Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
		} else if (!TextUtils.isEmpty(et_username.getText().toString()))
		{
			boolean isPhone = NumberUtils.isPhone(et_username.getText().toString());
			if (isPhone)
			{
				// The end time is stored before the request is sent, so the countdown starts
				// immediately. The phone field is locked so the number cannot change while a code
				// is pending.
				biz.setEndTime(System.currentTimeMillis() + TIME_DIFF, "MobilePhoneVerifyCodeActivity");
				mSignAward_timeLayout.setEnabled(false);
				et_username.setEnabled(false);
				tv_get_verify_code.setTextColor(Color.parseColor("#C2C6CC"));
				initCountDownTime();
				// Runs after initCountDownTime so a failed request can clear the stored end time
				// and restore the button.
				doGetVerifyCode();

			} else
			{
				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			}

		}
	}

	private void doGetVerifyCode()
	{
		Map<String, String> params = new HashMap<>();
		params.put("phone", et_username.getText().toString());
		params.put("smsType", "2");
		HttpHelper.getInstance().get(Api.HTTP_BASE_URL + "api/auth/login/sendSms",
				params, null, new HttpCallback<Object>()
				{
					@Override
					public void onFailure(HttpResponse response)
					{
						// Clearing the stored end time makes initCountDownTime take its reset
						// branch, which hides the countdown and re-enables the button and phone
						// field. A successful send leaves the countdown running.
						biz.setEndTime(0, "MobilePhoneVerifyCodeActivity");
						initCountDownTime();
					}

					@Override
					public void onSuccess(Object object)
					{

					}
				});
	}

	private void initCountDownTime()
	{
		// The countdown runs only when a stored end time exists and still lies in the future;
		// otherwise the button state is reset and the stored time is cleared.
		if (biz.getEndTime("MobilePhoneVerifyCodeActivity") > 0
				&& biz.getEndTime("MobilePhoneVerifyCodeActivity") - System.currentTimeMillis() > 0)
		{
			// Example: 45300 ms remaining formats as "00:45", which splits into m = 0 and s = 45.
			final String countDownTime = formatTime(biz.getEndTime("MobilePhoneVerifyCodeActivity") - System.currentTimeMillis());

			if (countDownTime.contains(":"))
			{
				String[] split = countDownTime.split(":");

				int m = 0, s = 0;

				if (split.length >= 1)
				{
					m = Integer.parseInt(split[0]);
					s = Integer.parseInt(split[1]);
				}
				tv_get_verify_code.setVisibility(View.VISIBLE);
				mSignAward_timeLayout.setVisibility(View.GONE);
				// Passes the minute and second values parsed from the "mm:ss" string, then starts
				// the view.
				tv_get_verify_code.initTime(0, m, s);

				tv_get_verify_code.start();
				// When the countdown ends, the view swaps back to the label and clears the stored
				// end time. The label is re-enabled with the retry text, and the phone field is
				// unlocked again.
				tv_get_verify_code.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener()
				{
					@Override
					public void onTimeComplete()
					{
						tv_get_verify_code.setVisibility(View.GONE);
						mSignAward_timeLayout.setVisibility(View.VISIBLE);
						biz.setEndTime(0, "MobilePhoneVerifyCodeActivity");
						mSignAward_timeLayout.setEnabled(true);
						mSignAward_timeLayout.setText("重新获取");
						et_username.setEnabled(true);
						mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
					}
				});
			}
		} else
		{
			tv_get_verify_code.setVisibility(View.GONE);
			mSignAward_timeLayout.setVisibility(View.VISIBLE);
			biz.setEndTime(0, "MobilePhoneVerifyCodeActivity");
			mSignAward_timeLayout.setEnabled(true);
			
			if(et_username.getText().toString().length()==11){
				mSignAward_timeLayout.setText("获取验证码");
				mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));
			}else{
				mSignAward_timeLayout.setText("获取验证码");
				mSignAward_timeLayout.setTextColor(Color.parseColor("#0070CD"));	
			}
			et_username.setEnabled(true);

		}
	}


	/**
	 * Splits ms into day, hour, minute and second parts but returns only zero-padded minutes and
	 * seconds. For example, 3725000 ms gives hour 1, minute 2, second 5, and returns "02:05"
	 * because the hour is not part of the result.
	 */
	public static String formatTime(long ms)
	{

		int ss = 1000;
		int mi = ss * 60;
		int hh = mi * 60;
		int dd = hh * 24;

		long day = ms / dd;
		long hour = (ms - day * dd) / hh;
		long minute = (ms - day * dd - hour * hh) / mi;
		long second = (ms - day * dd - hour * hh - minute * mi) / ss;
		long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

		String strDay = day < 10 ? "0" + day : "" + day; //天
		String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
		String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
		String strSecond = second < 10 ? "0" + second : "" + second;//秒
		String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
		strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
		return strMinute + ":" + strSecond;
	}

	@Override
	public void doBusiness()
	{

	}

	@Override
	public void initListener()
	{
		// Registers this activity as click listener for the five targets dispatched in
		// onViewClick.
		mSignAward_timeLayout.setOnClickListener(this);
		tv_activity_login_forget_password.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		tv_verify_login.setOnClickListener(this);
		ll_wechat_login.setOnClickListener(this);
	}


	@Override
	public void postLoginBackSuccess(LoginBean loginBean)
	{

		// Stores the token, user id and dealer code from the login response, plus the typed phone
		// number as the user name.
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_jwt",//令牌
				loginBean.getData().getJwt());
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_id", //userId
				loginBean.getData().getRData().getUserId());
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerCode", //dealerCode
				loginBean.getData().getRData().getDealerCode());
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_name", //登录用户名
				et_username.getText().toString());
		//以去掉"-"的userId作为推送别名
		String replace = loginBean.getData().getRData().getUserId().replace("-", "");
		// The push alias is the user id with every "-" removed, so "a1-b2" becomes "a1b2".
		// resumePush then turns push delivery back on.
		JPushInterface.setAlias(this,0,replace);
		JPushInterface.resumePush(this);
		Log.e("========userId",replace);
		//登录成功后保存appRoleName
		appRoleName = loginBean.getData().getRData().getAppRoleName();
		//登录成功后保存AppRoleCode
		appRoleCode = loginBean.getData().getRData().getAppRoleCode();
		// With no role code the chain stops here: a toast is shown, the dialog is closed and
		// account info is cleared. Otherwise the detail request continues the login.
		if (TextUtils.isEmpty(appRoleCode))
		{
			showToast("当前账号无角色，无法登录");
			closeLoadingDialog();
			AccountUtils.clearAccountInfo();
		} else
		{
			presenter.postLoginDetailBack();
		}


	}

	@Override
	public void postLoginBackFail(HttpResponse response)
	{
		closeLoadingDialog();
	}

	@Override
	public void postLoginDetailBackSuccess(LoginDetailBean detailBean)
	{

		// 保存用户信息
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_header_pic",
				detailBean.getData().getDetail().getHeaderPic());
		// The role count stored here is the size before filtering; it is overwritten with the
		// filtered size once roles remain.
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_personName",
				detailBean.getData().getDetail().getUserName());
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerName",
				detailBean.getData().getDetail().getDealerName());
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerAddress",
				detailBean.getData().getDetail().getDealerAddress());
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_phone",
				detailBean.getData().getDetail().getMobile());
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_we_chat",
				detailBean.getData().getDetail().getWechatNO());
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size",
				detailBean.getData().getRoles() == null ? 0 : detailBean.getData().getRoles().size());
		SPUtils.keepContent(ContextHelper.getContext(), "exit_phone",
				detailBean.getData().getExistPhone());
		SPUtils.keepContent(ContextHelper.getContext(), "nike_name",
				detailBean.getData().getDetail().getNickname());
		// 只保留销售相关的角色
		newAppRolesBeans = detailBean.getData().getRoles();
		// Removes every role whose code is not SALER, TELSALER, SALMANAGER or MATDIRECTOR,
		// whatever its mainRole, while roles with a null mainRole or code are kept. After each
		// removal, i-- makes the next element, now shifted into slot i, get checked: [A, SALER]
		// removes A and then examines SALER at index 0.
		if (newAppRolesBeans != null){
			for (int i = 0; i <newAppRolesBeans.size() ; i++) {
				if (newAppRolesBeans.get(i).getMainRole()!=null&&newAppRolesBeans.get(i).getCode()!=null){
					if (newAppRolesBeans.get(i).getMainRole().equals("1") && !newAppRolesBeans.get(i).getCode().equals("SALER")
							&& !newAppRolesBeans.get(i).getCode().equals("TELSALER")
							&& !newAppRolesBeans.get(i).getCode().equals("SALMANAGER")
							&& !newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR")){
						newAppRolesBeans.remove(i);
						i--;
					}else if (!newAppRolesBeans.get(i).getCode().equals("SALER")
							&& !newAppRolesBeans.get(i).getCode().equals("TELSALER")
							&& !newAppRolesBeans.get(i).getCode().equals("SALMANAGER")
							&& !newAppRolesBeans.get(i).getCode().equals("MATDIRECTOR")){
						newAppRolesBeans.remove(i);
						i--;
					}
				}
			}
		}
		// No sales role left stops the login in the same way as an empty role code.
		if (newAppRolesBeans == null || newAppRolesBeans.size()==0){
			showToast("当前账号无角色，无法登录");
			closeLoadingDialog();
			AccountUtils.clearAccountInfo();
		}else {
			// The filtered roles go to the local role table, and the stored role count is updated
			// to match.
			SqlLiteUtil.resetDictDataNewAppRoles(newAppRolesBeans);
			SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size", newAppRolesBeans.size());
			if (null != newAppRolesBeans)
			{
				//多个角色时，有主角色则直接进入，否则去选择角色；只有一个角色时直接使用该角色
				if (newAppRolesBeans.size() > 1)
				{
					for (int i = 0; i < newAppRolesBeans.size(); i++)
					{
						if ("1".equals(newAppRolesBeans.get(i).getMainRole()))
						{
							isComeMain = false;
							break;
						} else
						{
							isComeMain = true;
						}
					}

				} else
				{
					isComeMain = false;
					appRoleCode = newAppRolesBeans.get(0).getCode();
					appRoleName = newAppRolesBeans.get(0).getName();
				}
			}
			// Next step: the code dictionary request, answered in getTcCodeSuccess or
			// getTcCodeFail.
			presenter.getCodeTc();
		}

	}

	@Override
	public void postLoginDetailBackFail(int resultCode)
	{
		closeLoadingDialog();

	}

	/**
	 * Final step of the login chain, reached from getTcCodeSuccess or getListAllRegionSuccess once
	 * dictionary data is stored.
	 */
	private void toNextPage()
	{
		closeLoadingDialog();
		if (!isComeMain)
		{
			// saveAppRole answers through getAppRoleSuccess, which stores the role and opens
			// MainActivity.
			presenter.saveAppRole(appRoleCode, appRoleName);
		} else
		{
			Intent intent = new Intent(ContextHelper.getContext(), RolesChooseActivity.class);
			intent.putExtra("comeFrom", "LoginActivity");
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void getAppRoleSuccess()
	{
		// Persists the role picked in postLoginBackSuccess or postLoginDetailBackSuccess as the
		// active role before leaving for the main screen.
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_code", appRoleCode);
		SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_roleName", appRoleName);
		startActivity(new Intent(MobilePhoneVerifyCodeActivity.this, MainActivity.class));
		finish();
	}

	@Override
	public void postBindWechatSuccess()
	{

	}

	@Override
	public void postBindWechatFail()
	{

	}
	
	/**
	 * Requests WeChat authorization with scope snsapi_userinfo and state "loginActivity". The
	 * loading dialog is closed here only when WeChat is not installed; after sendReq it stays
	 * open.
	 */
	private void toWechatLogin(){
		showLoadDialog(this);
		IWXAPI api = WXAPIFactory.createWXAPI(this, MyApplication.WEIXIN_APP_ID,false);
		if(api != null && api.isWXAppInstalled()){
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "loginActivity"; // 判断当前登录来源
			api.sendReq(req);
		}else{
			Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
			closeLoadingDialog();
		}
		
	}

	@Override
	public void postCheckSMSCodeSuccess()
	{

	}

	@Override
	public void postCheckSMSCodeFail()
	{

	}


	@Override
	public void getListAllRegionSuccess(Dictdata_AreaBean1 area)
	{
		// Stores the region data locally, then continues to toNextPage.
		SqlLiteUtil.resetDataArea(area);
		toNextPage();
	}

	@Override
	public void getTcCodeSuccess(NormalListResult<Dict_data_TCCodeBean> normalListResult)
	{
		// Records when the code dictionary was loaded and marks the first load. Region data is
		// then requested only if the local address table is empty; otherwise the login goes
		// straight to toNextPage.
		SPUtils.keepContent(this,"sp_key_tc_is_load",System.currentTimeMillis());
		SPUtils.keepContent(this,"sp_key_tc_is_first","1");
		SqlLiteUtil.resetDictDataTCCode(this,normalListResult.getData());

		if (SqlLiteUtil.getAddressData().size() == 0){

			presenter.getListAllRegion();

		}else
		{
			toNextPage();
		}

	}

	@Override
	public void getTcCodeFail()
	{
		closeLoadingDialog();
	}
}
