/*
 * Shows the WeChat nickname saved in the "wxInfo" preferences and offers two actions. Binding
 * sends a WeChat authorization request. Unbinding first asks for confirmation in a dialog and then
 * opens VerifyIdCardActivity with profile values from the same preferences. The static instance
 * field lets other code reach the live screen.
 */
package com.rallevio.dms.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rallevio.dms.R;
import com.rallevio.dms.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.AccountUtils;

public class WXChangeMobilePhoneActivity extends BaseActivity {

	private TextView tv_wx_num,tv_unbound_phone,tv_tobind_phone,tv_left;
	/**
	 * Opened in initView and read again when the unbind intent is built.
	 */
	private SharedPreferences sp;
	/**
	 * Holds the most recently created instance; it is assigned in initView and cleared in onDestroy.
	 */
	public static WXChangeMobilePhoneActivity instance;
	/**
	 * Created by toConfirmIsUnboundPhone; its tv_no and tv_yes clicks arrive in onViewClick
	 * through this activity.
	 */
	private Dialog dialog;
	private TextView tvNo;
	private TextView tvYes;

	@Override
	public int bindLayout() {
		return R.layout.wx_change_mobilephone_activity;
	}

	@Override
	public void initParam(Bundle parms) {
	}

	@Override
	public void initView(View mContentView) {
		instance = this;
		tv_wx_num= (TextView) mContentView.findViewById(R.id.tv_wx_num);
		tv_unbound_phone= (TextView)mContentView.findViewById(R.id.tv_unbound_phone);
		tv_tobind_phone= (TextView)mContentView.findViewById(R.id.tv_tobind_phone);
		tv_left= (TextView)mContentView.findViewById(R.id.tv_left);
		// The bind option starts as the selected one.
		tv_unbound_phone.setSelected(false);
		tv_tobind_phone.setSelected(true);
		sp = getSharedPreferences("wxInfo", MODE_PRIVATE);
		String nickname=sp.getString("nickname", "");
		tv_wx_num.setText(nickname);
	}

	@Override
	public void doBusiness() {
	}

	@Override
	public int getTitleBarId() {
		return 0;
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()){
			case R.id.tv_tobind_phone:
				tv_unbound_phone.setSelected(false);
				tv_tobind_phone.setSelected(true);
				toWechatLogin();
				break;
			case R.id.tv_unbound_phone:
				tv_unbound_phone.setSelected(true);
				tv_tobind_phone.setSelected(false);
				toConfirmIsUnboundPhone();
				break;
			case R.id.tv_left:
				finish();
				break;
			// Declining the unbind closes both the dialog and this screen.
			case R.id.tv_no:
				dialog.dismiss();
				finish();
				break;
			case R.id.tv_yes:
				Intent intent= new Intent(this, VerifyIdCardActivity.class);
				intent.putExtra("openid",  AccountUtils.getWeChat());
				intent.putExtra("province",sp.getString("province", ""));
				intent.putExtra("city", sp.getString("city", ""));
				// The "district" extra is filled from the stored "country" value.
				intent.putExtra("district", sp.getString("country", ""));
				intent.putExtra("headPortrait", sp.getString("headimgurl", ""));
				intent.putExtra("nickname", AccountUtils.getNikeName());
				// Marks for VerifyIdCardActivity that it was opened for an unbind from this
				// screen.
				intent.putExtra("isFrom","WXChangeMobilePhoneActivityUnBind");
				startActivity(intent);
				dialog.dismiss();
				break;
		}
	}

	private void toWechatLogin() {
		IWXAPI api = WXAPIFactory.createWXAPI(this, MyApplication.WEIXIN_APP_ID, false);
		// Shows a toast instead of sending when the WeChat app is not installed.
		if (api == null || !api.isWXAppInstalled()) {
			Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
		} else {
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			// WeChat returns the state unchanged in its auth response, so the response handler can
			// tell that the request came from this screen.
			req.state = "WXChangeMobilePhoneActivity";
			api.sendReq(req);
		}

	}

	private void toConfirmIsUnboundPhone() {
		dialog= new Dialog(this, R.style.AlertDialogStyle);
		dialog.setContentView(R.layout.is_unboundphone_dialog);
		tvNo = (TextView) dialog.findViewById(R.id.tv_no);
		tvYes = (TextView) dialog.findViewById(R.id.tv_yes);
		tvNo.setOnClickListener(this);
		tvYes.setOnClickListener(this);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
	}

	@Override
	public void initListener() {
		tv_tobind_phone.setOnClickListener(this);
		tv_unbound_phone.setOnClickListener(this);
		tv_left.setOnClickListener(this);
	}

	@Override
	protected IBasePresenter getPresenter() {
		return null;
	}

	@Override
	public int getTitleBarBg() {
		return R.color.common_color_white;
	}

	@Override
	protected void onDestroy() {
		// Clears the field only if it still points at this activity, so a newer instance is not
		// lost when an older one is destroyed.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * Builds the bytes one UTF-16 unit at a time: units below 128 take one byte, and every other
	 * unit takes three. For example, U+4E2D gives 0xE4, 0xB8, 0xAD. The buffer is sized for the
	 * worst case of 3n bytes and cut to the k bytes actually written; an empty string gives an
	 * empty array, and null throws on length().
	 */
	public static byte[] getUTF8BytesFromGBKString(String gbkStr) {
		int n = gbkStr.length();
		byte[] utfBytes = new byte[3 * n];
		int k = 0;
		for (int i = 0; i < n; i++) {
			int m = gbkStr.charAt(i);
			if (m < 128 && m >= 0) {
				utfBytes[k++] = (byte) m;
				continue;
			}
			utfBytes[k++] = (byte) (0xe0 | (m >> 12));
			utfBytes[k++] = (byte) (0x80 | ((m >> 6) & 0x3f));
			utfBytes[k++] = (byte) (0x80 | (m & 0x3f));
		}
		if (k < utfBytes.length) {
			byte[] tmp = new byte[k];
			System.arraycopy(utfBytes, 0, tmp, 0, k);
			return tmp;
		}
		return utfBytes;
	}
}
