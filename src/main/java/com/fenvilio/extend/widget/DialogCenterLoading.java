package com.fenvilio.extend.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvilio.extend.R;

/**
 * Wraps a Dialog that cannot be cancelled until setCancelable(true) is called.
 */
public class DialogCenterLoading {

	private Context context;
	private Dialog mDialog;
	private ProgressBar load_progressimg;
	private TextView loadtext; //呈现提示文字内容

	
	public DialogCenterLoading(Context context){
		this.context = context;
	    mDialog = new Dialog(this.context);
        mDialog.setContentView(R.layout.library_base_dialog_center_loading);
        mDialog.setCancelable(false);
        load_progressimg = (ProgressBar)mDialog.findViewById(R.id.library_base_pb_dialog_center_loading_progress);
        //6.0及以上
		if (Build.VERSION.SDK_INT > 22) {
			load_progressimg.setIndeterminateDrawable(this.context.getApplicationContext().getResources().getDrawable(R.drawable.library_base_dialog_center_loading_anim));
		}
		loadtext =(TextView)mDialog.findViewById(R.id.library_base_tv_dialog_center_loading_tips);
		loadtext.setText("正在加载...");
	}
	
	public DialogCenterLoading setCancelable(boolean bool){
		mDialog.setCancelable(bool);
		return this;
	}

	public void show(){
		// Repeated calls while the dialog is visible do nothing, so they never stack.
		if(mDialog == null || mDialog.isShowing() ){
			return;
		}
		mDialog.show();
	}
	public boolean isShowing(){
		return mDialog.isShowing();
	}
	/**
	 * Returns true in every case, including when nothing was showing.
	 */
	public boolean close() {
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				// cancel() runs any cancel listener before dismissing.
				mDialog.cancel();
				return true;
			}
		
		}
		return true;
	}
	//如果传递的是字符串
	public DialogCenterLoading setText(String str){
		loadtext.setText(str);
		return	this;
	}
	public DialogCenterLoading setText(int strId){
		// strId must be a string resource, or the lookup throws Resources.NotFoundException.
		loadtext.setText(context.getResources().getString(strId));
		return	this;
	}
}
