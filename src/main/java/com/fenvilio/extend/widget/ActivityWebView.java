/*
 * Shows one web page in a BridgeWebView at the address from the "platDataUrl" extra, and picks its
 * header title and bridge behaviour from the "fromType" extra. onCreate sets up the page settings,
 * a progress bar and a "submitFromWeb" bridge handler. The WebChromeClient feeds page progress
 * into startProgressAnimation, and into startDismissAnimation once loading completes. For some
 * fromType values the bridge handler opens the share sheet from ShowCustomeShareDialog, and for
 * the rest it hands the page's data back to the caller and finishes. Page scripts can also open
 * the sheet through the "Android" JavaScript interface; share outcomes flow through shareListener
 * and onActivityResult, and onDestroy tears the WebView down.
 */
package com.fenvilio.extend.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.TopLineShareEntity;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.ToastUtils;

public class ActivityWebView extends Activity {
    /**
     * Read once in onCreate and loaded right away; it stays null when the intent has no extras.
     */
    String url;
    /**
     * Defaults to 0 when extras or the key are missing, and is reused as the result code passed to
     * setResult.
     */
    int fromType;//经销商动态跳转过来时，从h5返回的数据方式
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    private BridgeWebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Snapshot of the bar's progress at each progress callback, used as the start value of the
     * next animation.
     */
    private int currentProgress;
    /**
     * Captured in onCreate; ShowCustomeShareDialog inflates the share sheet with it.
     */
    LayoutInflater inflater;
    CustomDialogUtils dialogUtils;
    /**
     * True from the start of the fade until its end, so a repeated 100 callback during the fade
     * doesn't start a second fade.
     */
    private boolean isAnimStart = false;

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = getLayoutInflater();
        // With no extras, url stays null and fromType stays 0, which leads to the empty title and
        // to the result-returning branch of the bridge handler.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("platDataUrl");
            fromType = bundle.getInt("fromType");
        }
        if (fromType == 53 || fromType == 57) {//判断是活动进行状态栏处理
            setContentView(R.layout.activity_webview);
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true)
                    .barColor(R.color.white)
                    .init();
        } else {
            setContentView(R.layout.activity_webview);
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true)
                    .barColor(R.color.white)
                    .init();
        }
        // Must follow setContentView, because binding looks up llBack and tvHeaderTitle in the
        // inflated layout through ActivityWebView_ViewBinding.
        ButterKnife.bind(this);
        dialogUtils = new CustomDialogUtils(this);
        // The title depends only on fromType; 53 reaches the same branch as 20301003, and
        // unmatched values, including the default 0, leave the title empty.
        if (fromType == 54) {
            tvHeaderTitle.setText("车型");
        } else if (fromType == 52) {
            tvHeaderTitle.setText("资讯详情");
        } else if (fromType == 56) {
            tvHeaderTitle.setText("慧微店");
        } else if (fromType == 20301001){
            tvHeaderTitle.setText("资讯详情");
        }else if(fromType == 20301004){
            tvHeaderTitle.setText("车型详情");
        }else if(fromType == 20301003||fromType == 53){
            tvHeaderTitle.setText("活动详情");
        }else{
            tvHeaderTitle.setText("");
        }
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mWebView = (BridgeWebView) findViewById(R.id.webView);
        // The header back button steps back through page history first and closes the screen only
        // when there is none.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        WebSettings settings = mWebView.getSettings();
        mWebView.getSettings().setSupportZoom(true);//缩放
        // Applied only above KITKAT; with this mode, HTTPS pages may load HTTP subresources.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(false);
        settings.setBuiltInZoomControls(true);   //显示放大缩小
        // Every load goes to the network instead of the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        // Together with overview mode, this lays the page out at its wide viewport width and zooms
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");// 设置字符编码
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持新窗口
        // Exposes this activity's @JavascriptInterface methods, here ShowCustomeShareDialog, to
        // page scripts as "Android"; such calls arrive off the main thread.
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Example: bar at 40 and callback 70 animates 40 to 70 over 300 ms; the first callback
            // of 100 sets 100 and fades. While the fade runs, a further 100 takes the else branch
            // and only animates toward 100.
            public void onProgressChanged(WebView view, int newProgress) {
                currentProgress = mProgressBar.getProgress();
                if (newProgress >= 100 && !isAnimStart) {
                    isAnimStart = true;
                    mProgressBar.setProgress(newProgress);
                    startDismissAnimation(mProgressBar.getProgress());
                } else {
                    startProgressAnimation(newProgress);
                }
            }
        });
        // The client receives fromType and this activity as well as the view.
        mWebView.setWebViewClient(new CustomerWebViewClient(mWebView, fromType, this));
        // Downloads are handed to whatever app handles ACTION_VIEW for the address; startActivity
        // throws ActivityNotFoundException if none does.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Loaded only after the clients and the "Android" interface are attached, so progress and
        // calls from the first page are handled.
        mWebView.loadUrl(url);
        //h5发送请求给Android,Android收到数据之后在返回数据给h5页面
        // 点击分享按钮  调用 Android 接收来自 h5 数据的方法
        mWebView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // For these values the data is share JSON and the page callback is never invoked.
                // Otherwise the page gets "AndroidGetSuc", the caller gets the data in the
                // "dataFromWeb" extra with fromType as result code, and the screen closes.
                if (fromType == 20301001||fromType == 54||fromType == 52||
                        fromType == 53||fromType == 20301003||fromType == 20301004) {//判断来自于经销商动态界面
                    ShowCustomeShareDialog(data);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("dataFromWeb", data);
                    // 调用js中的函数，显示Android
                    function.onCallBack("AndroidGetSuc");
                    ActivityWebView.this.setResult(fromType, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Animates the bar's "progress" property from currentProgress to the new value over 300 ms
     * with deceleration.
     */
    private void startProgressAnimation(int newProgress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", currentProgress, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Fades the bar from opaque to clear in 150 ms while moving its progress toward 100 in step
     * with the fade. Example: progress 80 at fraction 0.5 gives 80 + 20 * 0.5 = 90; the caller
     * passes 100, so the offset is 0 and the bar stays full.
     */
    private void startDismissAnimation(final int progress) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mProgressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(150);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();
                int offset = 100 - progress;
                mProgressBar.setProgress((int) (progress + offset * fraction));
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the bar to 0, hides it and shows the page, then clears isAnimStart so a
                // later load can fade again.
                mProgressBar.setProgress(0);
                mWebView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        anim.start();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar home item closes the screen outright, without stepping back through
            // page history.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Reached only when onKeyDown leaves the back key to the superclass, that is when there is
        // no page history; it then closes the screen.
        finish();
    }

    /**
     * Parses shareJson into a TopLineShareEntity and shows a bottom sheet with five share targets
     * and a cancel button. Every target has the same flow: check that its app is installed, share
     * the link with tracking parameters through shareListener, or show a toast, and then dismiss
     * the sheet.
     */
    @JavascriptInterface
    public void ShowCustomeShareDialog(final String shareJson) {
        // A page script calls in on the WebView's own thread; the dialog is built on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posts the same call to the main thread and returns; on that pass the looper check
            // succeeds and the sheet is built.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShowCustomeShareDialog(shareJson);
                }
            });
            return;
        }
        View dialogV = inflater.inflate(R.layout.dialog_share_custome, null);
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        Window window = dialog.getWindow();
        // Anchors the sheet to the bottom; the width is widened to MATCH_PARENT after
        // setContentView, so the content is in place first.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimtion);
        dialog.setContentView(dialogV);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCancelable(true);
        final TopLineShareEntity topLineShareEntity = JSON.parseObject(shareJson, TopLineShareEntity.class);
        final UMWeb shareWeb = new UMWeb(topLineShareEntity.getLink());
        shareWeb.setTitle(topLineShareEntity.getTitle());//标题
        shareWeb.setThumb(new UMImage(this, topLineShareEntity.getImg_url()));  //缩略图
        // Anything Judge.isEmpty rejects becomes a single space, so CreateUMWeb always receives
        // some description.
        String desc;
        if (!Judge.isEmpty(topLineShareEntity.getDesc())) {
            desc = topLineShareEntity.getDesc();
        } else {
            desc = " ";
        }
        // The role code and name are read from these preferences at click time, default to "" and
        // are Uri-encoded. Parameters are appended with "&", so the link must already carry a
        // query; "...?id=1" becomes
        // "...?id=1&roleCode=A&roleName=B&shareToChannel=wx&shareTime=<millis>".
        SharedPreferences shared = getSharedPreferences("GalnoVexCarOwner", Context.MODE_PRIVATE);
        View ll_wechat = dialogV.findViewById(R.id.ll_wechat);
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isInstall = UMShareAPI.get(ActivityWebView.this).isInstall(ActivityWebView.this, SHARE_MEDIA.WEIXIN);
                if (isInstall) {
                    new ShareAction(ActivityWebView.this)
                            .withMedia(CustomDialogUtils.CreateUMWeb(ActivityWebView.this, topLineShareEntity.getTitle(), topLineShareEntity.getImg_url(), desc, topLineShareEntity.getLink() + "&roleCode=" + Uri.encode(shared.getString("sp_key_user_role_code", "")) + "&roleName=" + Uri.encode(shared.getString("sp_key_user_roleName", "")) + "&shareToChannel=" + "wx" + "&shareTime=" + System.currentTimeMillis()))
                            .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(ActivityWebView.this, "抱歉,检测到您尚未安装微信!");
                }
                // Dismisses after either outcome, so the sheet closes whether the share started or
                // the toast appeared.
                dialog.dismiss();
            }
        });

        // Same flow as the first target, with SHARE_MEDIA.WEIXIN_CIRCLE and channel tag "pyq".
        View ll_wechat_circle = dialogV.findViewById(R.id.ll_wechat_circle);
        ll_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isInstall = UMShareAPI.get(ActivityWebView.this).isInstall(ActivityWebView.this, SHARE_MEDIA.WEIXIN_CIRCLE);
                if (isInstall) {
                    new ShareAction(ActivityWebView.this)
                            .withMedia(CustomDialogUtils.CreateUMWeb(ActivityWebView.this, topLineShareEntity.getTitle(), topLineShareEntity.getImg_url(), desc, topLineShareEntity.getLink() + "&roleCode=" + Uri.encode(shared.getString("sp_key_user_role_code", "")) + "&roleName=" + Uri.encode(shared.getString("sp_key_user_roleName", "")) + "&shareToChannel=" + "pyq" + "&shareTime=" + System.currentTimeMillis()))
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(ActivityWebView.this, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });

        // Same flow with SHARE_MEDIA.QQ and channel tag "qq".
        View ll_qq = dialogV.findViewById(R.id.ll_qq);
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isInstall = UMShareAPI.get(ActivityWebView.this).isInstall(ActivityWebView.this, SHARE_MEDIA.QQ);
                if (isInstall) {
                    new ShareAction(ActivityWebView.this)
                            .withMedia(CustomDialogUtils.CreateUMWeb(ActivityWebView.this, topLineShareEntity.getTitle(), topLineShareEntity.getImg_url(), desc, topLineShareEntity.getLink() + "&roleCode=" + Uri.encode(shared.getString("sp_key_user_role_code", "")) + "&roleName=" + Uri.encode(shared.getString("sp_key_user_roleName", "")) + "&shareToChannel=" + "qq" + "&shareTime=" + System.currentTimeMillis()))
                            .setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(ActivityWebView.this, "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });

        // Same flow with SHARE_MEDIA.QZONE and channel tag "kj".
        View ll_qq_zone = dialogV.findViewById(R.id.ll_qq_zone);
        ll_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isInstall = UMShareAPI.get(ActivityWebView.this).isInstall(ActivityWebView.this, SHARE_MEDIA.QZONE);
                if (isInstall) {
                    new ShareAction(ActivityWebView.this)
                            .withMedia(CustomDialogUtils.CreateUMWeb(ActivityWebView.this, topLineShareEntity.getTitle(), topLineShareEntity.getImg_url(), desc, topLineShareEntity.getLink() + "&roleCode=" + Uri.encode(shared.getString("sp_key_user_role_code", "")) + "&roleName=" + Uri.encode(shared.getString("sp_key_user_roleName", "")) + "&shareToChannel=" + "kj" + "&shareTime=" + System.currentTimeMillis()))
                            .setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(ActivityWebView.this, "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });


        // Same flow with SHARE_MEDIA.SINA and channel tag "wb".
        View ll_xinlang = dialogV.findViewById(R.id.ll_sina);
        ll_xinlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isInstall = UMShareAPI.get(ActivityWebView.this).isInstall(ActivityWebView.this, SHARE_MEDIA.SINA);
                if (isInstall) {
                    new ShareAction(ActivityWebView.this)
                            .withMedia(CustomDialogUtils.CreateUMWeb(ActivityWebView.this, topLineShareEntity.getTitle(), topLineShareEntity.getImg_url(), desc, topLineShareEntity.getLink() + "&roleCode=" + Uri.encode(shared.getString("sp_key_user_role_code", "")) + "&roleName=" + Uri.encode(shared.getString("sp_key_user_roleName", "")) + "&shareToChannel=" + "wb" + "&shareTime=" + System.currentTimeMillis()))
                            .setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showCenter(ActivityWebView.this, "抱歉,检测到您尚未安装新浪微博!");
                }
                dialog.dismiss();
            }
        });


        View btn_cancel_share = dialogV.findViewById(R.id.btn_cancel_share);
        btn_cancel_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Outside taps don't close the sheet, but since it is cancelable the back key still does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


    /**
     * Shared by all five targets; it shows a short toast and logs for success, failure and cancel,
     * while onStart only logs.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("onStart", platform + "");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(ActivityWebView.this, "分享成功", Toast.LENGTH_SHORT);
            Log.e("onResult", platform + "");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(ActivityWebView.this, "分享失败", Toast.LENGTH_SHORT);
            Log.e("onError", t.toString() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(ActivityWebView.this, "分享取消", Toast.LENGTH_SHORT);
            Log.e("onCancel", "");
        }
    };


    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // Share resources are released only for fromType 52, even though other values also open
        // the share sheet.
        if (fromType == 52) {
            UMShareAPI.get(ActivityWebView.this).release(); //释放分享资源
        }
        if (mWebView != null) {
            // The WebView is detached from its parent before it is stopped, stripped of
            // JavaScript, cleared and destroyed; super.onDestroy runs last.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history while there is any; returning true consumes the key, so
        // onBackPressed doesn't run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to UMShareAPI, which needs it to complete shares started from
        // this screen.
        UMShareAPI.get(ActivityWebView.this).onActivityResult(requestCode, resultCode, data);
    }
}
