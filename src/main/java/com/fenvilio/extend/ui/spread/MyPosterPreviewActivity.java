/*
 * Shows one poster, from a local image file or from a remote address, and lets the user go back,
 * jump home, delete the poster on the server, or open a share dialog. onPre copies the poster id,
 * remote address and optional local path out of the launching intent's extras. These fields must
 * be set before onCreate calls initView, which uses them to choose the image source. Every click
 * goes through the single onClick switch. onActivityResult passes results on to the share SDK.
 */
package com.fenvilio.extend.ui.spread;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.JsonUtil;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.SoftInputUtil;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.io.File;

public class MyPosterPreviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Remote poster address. It is the image shown when there is no local file, the image handed
     * to the share dialog, and the value sent as materielImage.
     */
    String posterUrl;
    Bitmap prviewPosterBimap;
    /**
     * Path of a local poster image. When it is non-empty it takes priority over posterUrl for
     * display, and no progress dialog is shown.
     */
    private String prviewPosterFileUrl;
    /**
     * Server id of the poster. Delete needs it, and share sends it as materielId.
     */
    String postersId;

    @Override
    protected void onPre() {
        // Any exception here is only logged. The fields then stay null, so delete and share later
        // take their failure branches instead of crashing.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                postersId = bundle.getString("postersId");
                posterUrl = bundle.getString("posterUrl");
                prviewPosterFileUrl = bundle.getString("prviewPosterFileUrl");
            }
        } catch (Exception e) {
            XLog.i("MyPosterPreviewActivity:" + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poster_preview);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.white)
                .init();
        ButterKnife.bind(this);
        initView();
        setListener();
        SoftInputUtil.setSoftInputAlwaysHidden(this);
    }

    private void initView() {
        // A local file loads straight into the view. The remote path shows the progress dialog
        // first and relies on the listener below to close it on both success and error.
        if (!Judge.isEmpty(prviewPosterFileUrl)) {
            Glide.with(getContext()).load(new File(prviewPosterFileUrl)).asBitmap().into(ivPoster);
        } else {
            loadingProgress.show();
            Glide.with(getContext()).load(posterUrl).asBitmap().listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    // Closing the dialog is posted to the UI thread because dialog views must only
                    // be touched on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgress.close();
                        }
                    });
                    // Returning false leaves Glide's normal error handling in place.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgress.close();
                        }
                    });
                    // Returning false lets Glide put the bitmap into ivPoster itself, so the
                    // listener only closes the progress dialog.
                    return false;
                }
            }).into(ivPoster);
        }

        // Hides the right-hand text and shows a home icon in its place, which is handled by the
        // iv_right case.
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_poster_home);
    }


    private void setListener() {
        llBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_right:
                // The home button closes the poster list and the poster editor through their
                // static instance references, then closes this screen. The null checks cover
                // screens that were never opened or are already gone.
                if (MyPosterActivity.instance != null) {
                    MyPosterActivity.instance.finish();
                }
                if (MyPosterEditActivity2.instance != null) {
                    MyPosterEditActivity2.instance.finish();
                }
                finish();
                if (!Judge.isEmpty(prviewPosterBimap)) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btn_delete:
                // Without a poster id no request is sent; the user only sees a delete-failed
                // toast.
                if (!Judge.isEmpty(postersId)) {
                    delelePoster(postersId);
                } else {
                    ToastUtils.showCenter(getContext(), "删除失败");
                }
                break;
            case R.id.btn_share:
                if (!Judge.isEmpty(posterUrl)) {
                    JsonUtil jsonUtil = new JsonUtil();
                    // appId and fromUserId come from the values stored under "appSource" and
                    // "userToken". materielType "poster" and isDeleted "0" are fixed for this
                    // screen.
                    jsonUtil.putJson("appId", SPUtils.get("appSource"));
                    jsonUtil.putJson("fromUserId", SPUtils.get("userToken"));
                    jsonUtil.putJson("isDeleted", "0");
                    jsonUtil.putJson("materielId", postersId);
                    jsonUtil.putJson("materielImage", posterUrl);
                    jsonUtil.putJson("materielTitle", "海报");
                    jsonUtil.putJson("materielType", "poster");
                    // The first three dialog arguments are passed as empty strings. Only the
                    // poster address and the JSON payload carry data.
                    new CustomDialogUtils(getContext()).ShowCustomeSharePicDialog("", "", "", posterUrl, jsonUtil);
                } else {
                    ToastUtils.showCenter(getContext(), "分享失败");
                }
                break;
        }
    }

    /**
     * On success the user sees a toast and the screen closes. On failure only the toast appears
     * and the screen stays open, so the user can try again.
     */
    private void delelePoster(String postersId) {
        CommonBiz.delelePoster(postersId, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                ToastUtils.showCenter(getContext(), "删除成功");
                finish();
            }

            @Override
            public void onFailed(String errMsg) {
                ToastUtils.showCenter(getContext(), "删除失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to UMShareAPI lets the share SDK finish its callbacks for shares
        // started from the dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
