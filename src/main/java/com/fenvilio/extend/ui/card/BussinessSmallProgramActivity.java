/*
 * Shows a code image fetched from the server and lets the user save it to the system gallery.
 * Creating the screen sets the title and starts the fetch at once. A successful reply has its
 * data-URI prefix stripped, is kept as a Base64 string in smallProgressPic, and is decoded for
 * display. The save button asks for external storage write permission and, once granted, decodes
 * the stored string again and writes the bitmap to the gallery. A denial, a rationale prompt or a
 * request error each ends in a dialog or toast instead of a save.
 */
package com.fenvilio.extend.ui.card;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.RequestCode;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.FileUtils;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.utils.XPermissionUtil;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.youth.xframe.utils.http.HttpCallBack;

public class BussinessSmallProgramActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_save_card)
    Button btnSaveCard;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    /**
     * Raw Base64 image text, set only by a successful fetch; the save action decodes from it
     * rather than reusing the displayed bitmap.
     */
    String smallProgressPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_small_program);
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue_2089F9)     //状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色
                .fitsSystemWindows(true)    //解决状态栏和布局重叠问题
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题
                .init();
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onPre() {

    }

    private void initView() {
        tvHeaderTitle.setText("名片码");
        getSmallProssPic();

    }

    private void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Nothing is saved until the listener reports the write permission granted.
                    XPermissionUtil.requestPermissions(getContext(), RequestCode.EXTERNAL, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtil.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            Bitmap base64Bitmap = FileUtils.base64ToBitmap(smallProgressPic);
                            FileUtils.saveToSystemGallery(getContext(), base64Bitmap);
                            ToastUtils.showCenter(getContext(), "保存成功");
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions) {
                            Toast.makeText(getContext(), "获取存储权限失败", Toast.LENGTH_SHORT).show();
                            // Only a permanent denial brings up the extra permission-manager
                            // dialog; an ordinary denial ends with the toast.
                            if (XPermissionUtil.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                                CustomDialogUtils.showPermissionManagerDialog(getContext(), "存储");
                            }
                        }
                    }, new XPermissionUtil.RationaleHandler() {
                        @Override
                        protected void showRationale() {

                            // Cancel just closes the dialog; confirming calls
                            // requestPermissionsAgain to repeat the request.
                            new AlertDialog.Builder(getContext())
                                    .setTitle("温馨提示")
                                    .setMessage("我们需要您允许相关权限才能正常使用该功能")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 重新请求权限
                                            requestPermissionsAgain();
                                        }
                                    })
                                    .show();
                        }
                    });
                } catch (Exception e) {
                    // Any exception thrown while starting the permission request is reported with
                    // the same message as a failed fetch.
                    ToastUtils.showCenter(getContext(), "获取小程序码失败，请返回重新获取");
                }

            }
        });

    }

    private void getSmallProssPic() {
        // The progress indicator is shown before the request and is closed first in both
        // callbacks, so it disappears on success and failure alike.
        loadingProgress.show();
        CommonBiz.getSmallProgressPic(new HttpCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                loadingProgress.close();
                // When Judge.isEmpty reports the reply empty, nothing is stored or decoded and the
                // image view keeps its current content.
                if (!Judge.isEmpty(result)) {
                    // String.replace removes every occurrence of the prefix. A reply made of the
                    // prefix and a payload leaves only the payload, and a reply without the prefix
                    // passes through unchanged.
                    smallProgressPic = result.replace("data:image/png;base64,","");
                    Bitmap base64Bitmap = FileUtils.base64ToBitmap(smallProgressPic);
                    ivErweima.setImageBitmap(base64Bitmap);
                }
            }

            @Override
            public void onFailed(String message) {
                loadingProgress.close();
                // On failure the user is told to go back and fetch again; no retry is made here.
                ToastUtils.showCenter(getContext(), "获取小程序码失败，请返回重新获取");
            }
        });
    }
}
