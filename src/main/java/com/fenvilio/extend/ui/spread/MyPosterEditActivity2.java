/*
 * Builds a shareable poster screen from a template background, the user's business-card details
 * and a mini-program code image, then captures the poster layout as a bitmap and uploads it. At
 * startup the card text and the code image are both requested from the server, while initView
 * sizes the background image and loads it either through a template lookup or from a URL passed in
 * the intent extras. Tapping the card button runs a chain: storage permission, capture of
 * ll_poster, saving to a timestamped PNG, uploadHeadPic, then doUploadPoster, which opens the
 * preview screen. The button is made unclickable at the tap and made clickable again by the
 * success callback and by the shown failure, denial and cancel paths. A separate gallery pick and
 * crop path (selectPicFromLocal, startPhotoZoom, onActivityResult) places a chosen image into the
 * background or code view depending on selectCode.
 */
package com.fenvilio.extend.ui.spread;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.BussinessCardEntity;
import com.fenvilio.extend.bean.PostersTemplate;
import com.fenvilio.extend.bean.RequestCode;
import com.fenvilio.extend.bean.UploadPosterBean;
import com.fenvilio.extend.common.AppConstants;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.selectheadprotrait.PreviewNoCircleActivity;
import com.fenvilio.extend.utils.BitmapUtil;
import com.fenvilio.extend.utils.FileUtils;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SystemUtil;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.utils.XPermissionUtil;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.GlideRoundedCornersTransform;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.io.File;
import java.util.List;

/**
 * 我的海报编辑
 */
public class MyPosterEditActivity2 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_car_icon)
    ImageView ivCarIcon;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.tv_userCompany)
    TextView tvUserCompany;
    @BindView(R.id.iv_user_small_progress)
    ImageView ivUserSmallProgress;
    @BindView(R.id.btn_card)
    Button btnCard;
    @BindView(R.id.ll_poster)
    LinearLayout ll_poster;
    @BindView(R.id.rl_carbg)
    View rl_carbg;
    @BindView(R.id.sc_poster)
    ScrollView sc_poster;
    @BindView(R.id.tv_userAddress)
    TextView tvUserAddress;

    /**
     * Keeps the storage rationale dialog from stacking: it is cleared when the dialog opens and
     * set back to true when the user cancels it or the permission is denied.
     */
    private boolean isShowDialog = true;

    /**
     * Chooses in setPicToView which view gets a cropped image: the background for
     * AppConstants.selectCarTypeRequestCode, the code image for selectSmallProgressRequestCode,
     * neither for any other value.
     */
    int selectCode;
    /**
     * Built as the current millisecond time plus ".PNG", so a time of 1234 gives 1234.PNG;
     * doUploadPoster prefixes it with FileUtils.getCachePath() for the preview, and setPicToView
     * replaces it with a new name.
     */
    private String localImg;//本地海报图片名称
    /**
     * Read from the launch extras in onPre; Bundle.getLong gives 0 when the key is absent, and
     * getEditposter then requests template 0.
     */
    private long templateId;
    /**
     * 0 fetches the background through getEditposter using templateId; any other value loads
     * posterBgUrl directly.
     */
    private int type = 0;
    String posterBgUrl;
    @BindView(R.id.ll_btn_card)
    LinearLayout ll_btn_card;


    /**
     * ButterKnife.bind has to run before initView and setListener, because both read the bound
     * view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poster_edit2);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.white)
                .init();
        ButterKnife.bind(this);
        // Other classes can reach this activity through the static field. onDestroy clears it.
        instance = this;
        initView();
        setListener();
    }

    /**
     * Copies the launch extras into posterBgUrl, templateId and type; with no extras the fields
     * keep null, 0 and 0, which initView treats as the template-fetch case.
     */
    @Override
    protected void onPre() {
        Bundle extras = getIntent().getExtras();
        if (Judge.isEmpty(extras)) {
        } else {
            posterBgUrl = extras.getString("posterBgUrl");
            templateId = extras.getLong("templateId");
            type = extras.getInt("type");
        }
    }

    public static MyPosterEditActivity2 instance;


    /**
     * Starts both network loads, then sets ivCarIcon to the screen width minus ll_btn_card's left
     * and right padding, with height at 5/4 of that width. The division comes before the
     * multiplication, so a width of 1001 px gives 1001 / 4 = 250 and a height of 1250 rather than
     * 1251.
     */
    private void initView() {
        getBussinessCardInfor();
        getSmallProssPic();
        LinearLayout.LayoutParams relativeParams = (LinearLayout.LayoutParams) rl_carbg.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCarIcon.getLayoutParams();
        int paddingH = ll_btn_card.getPaddingLeft() + ll_btn_card.getPaddingRight();
        layoutParams.width = SystemUtil.getDisplayWidth(getContext()) - paddingH;
        layoutParams.height = layoutParams.width / 4 * 5;
        ivCarIcon.setLayoutParams(layoutParams);
        // The image view is sized before either load starts, so the bitmap Glide delivers is shown
        // at the 4:5 size set above.
        if (type == 0) {
            getEditposter();
        } else {
            new GlideRoundedCornersTransform(getContext(), SystemUtil.dip2px(getContext(), 5), GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT);
            Glide.with(getContext()) //上下文
                    .load(posterBgUrl) //图片的url或者资源id
                    .asBitmap()
                    .into(ivCarIcon); //图片要显示的目标
        }
    }

    /**
     * Only the first template is used. An empty list leaves the background unloaded.
     */
    private void getEditposter() {
        // On failure only a toast is shown and ivCarIcon keeps whatever it already showed.
        CommonBiz.getEditposter(templateId, new HttpCallBack<PostersTemplate>() {
            @Override
            public void onFailed(String error) {
                ToastUtils.showCenter(getContext(), "获取海报信息失败");
            }

            @Override
            public void onSuccess(List<PostersTemplate> data) {
                if (data == null || data.isEmpty()) {
                    return;
                }
                new GlideRoundedCornersTransform(getContext(), SystemUtil.dip2px(getContext(), 5), GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT);
                Glide.with(getContext()) //上下文
                        .load(data.get(0).getBgpic()) //图片的url或者资源id
                        .asBitmap()
                        .into(ivCarIcon); //图片要显示的目标
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only while it still points at this activity, so destroying an
        // older instance does not wipe out a newer one that has already stored itself.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        btnCard.setOnClickListener(this);

        // Tapping the poster area makes the bar holding the card button visible.
        ll_poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_btn_card.setVisibility(View.VISIBLE);
            }
        });
    }

    public int getSelectCode() {
        return selectCode;
    }

    public void setSelectCode(int selectCode) {
        this.selectCode = selectCode;
    }

    /**
     * The back view finishes the screen; btn_card starts the capture-and-upload chain behind the
     * storage permission check.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_back) {//后退
            finish();
        } else if (i == R.id.iv_user_small_progress) {
        } else if (i == R.id.btn_card) {//开始制卡
            // Blocks repeated taps while the poster is captured and uploaded. The upload callbacks
            // and the failure paths below make it clickable again.
            btnCard.setClickable(false);
            XPermissionUtil.requestPermissions(getContext(), RequestCode.EXTERNAL, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtil.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // Renders the current ll_poster layout into a bitmap; this snapshot of what is
                    // on screen is the image that gets uploaded.
                    final Bitmap bitmap = BitmapUtil.loadBitmapFromView(ll_poster);
                    if (!Judge.isEmpty(bitmap)) {
                        // A timestamped name gives each capture its own file, and localImg keeps
                        // it for building the preview path after the upload.
                        localImg = System.currentTimeMillis() + ".PNG";
                        if (bitmap != null) {
                            // The saved file goes to uploadHeadPic first, and that method passes
                            // the string the server returns on to doUploadPoster.
                            uploadHeadPic(bitmap, FileUtils.saveBitmapReturnFile(bitmap, localImg));
                        }
                    } else {
                        btnCard.setClickable(true);
                        ToastUtils.showCenter(getContext(), "获取图片失败");
                    }
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    Toast.makeText(getContext(), "获取权限失败", Toast.LENGTH_SHORT).show();
                    // Resetting the flag lets the rationale dialog show again on the next tap.
                    isShowDialog = true;
                    btnCard.setClickable(true);
                    // When XPermissionUtil reports the storage denial as permanent, a dialog
                    // pointing to permission management is shown instead of asking again.
                    if (XPermissionUtil.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                        CustomDialogUtils.showPermissionManagerDialog(getContext(), "存储");
                    }
                }
            }, new XPermissionUtil.RationaleHandler() {
                @Override
                protected void showRationale() {
                    // The flag keeps a second dialog from opening over the first; the dialog
                    // cannot be dismissed by back or outside taps, so the user must pick a button,
                    // and cancel restores both the flag and the button.
                    if (isShowDialog) {
                        isShowDialog = false;
                        new AlertDialog.Builder(getContext())
                                .setTitle("温馨提示")
                                .setCancelable(false)
                                .setMessage("我们需要您允许相关权限才能正常使用该功能")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowDialog = true;
                                        btnCard.setClickable(true);
                                    }
                                })
                                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissionsAgain();
                                    }
                                })
                                .show();
                    }
                }
            });
        }
    }


    /**
     * Second upload step: sends the string returned by uploadHeadPic to the poster endpoint and,
     * on success, opens MyPosterPreviewActivity with the local file path, the returned poster id
     * and the returned image URL. The progress dialog is made non-cancelable so it stays up until
     * a callback closes it.
     */
    private void doUploadPoster(final String imageUrl, final Bitmap bitmap) {
        loadingProgress.setText("获取海报图片链接...");
        loadingProgress.setCancelable(false);
        loadingProgress.show();
        CommonBiz.doUploadPoster(imageUrl, new HttpCallBack<UploadPosterBean>() {

            @Override
            public void onSuccess(UploadPosterBean data) {
                loadingProgress.close();
                // An exception while building the bundle or starting the preview is logged and
                // swallowed, so this screen stays open.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("prviewPosterFileUrl", FileUtils.getCachePath() + localImg);
                    bundle.putString("postersId", data.getPostersId());
                    bundle.putString("posterUrl", data.getImgUrl());
                    btnCard.setClickable(true);
                    intentToClass(MyPosterPreviewActivity.class, bundle);
                } catch (Exception e) {
                    XLog.i("doUploadPoster:" + e.getMessage());
                }
                XLog.i("doUploadPoster:" + data);
            }

            @Override
            public void onFailed(String error) {
                loadingProgress.close();
                btnCard.setClickable(true);
                ToastUtils.showCenter(getContext(), "海报上传失败");
                XLog.i("doUploadPoster:" + error);
            }
        });

    }

    //获取名片
    private void getBussinessCardInfor() {
        // Each card field is written only when the server value is non-empty, so the layout's own
        // text stays for any missing value, and the address gets a fixed label prefix. A failure
        // only closes the progress dialog.
        loadingProgress.show();
        CommonBiz.getBussinessCardInfor(new HttpCallBack<BussinessCardEntity>() {
            @Override
            public void onSuccess(BussinessCardEntity data) {
                loadingProgress.close();
                if (!Judge.isEmpty(data)) {
                    if (!Judge.isEmpty(data.getName()))
                        tvUserName.setText(data.getName());
                    if (!Judge.isEmpty(data.getDealerShortName()))
                        tvUserCompany.setText(data.getDealerShortName());
                    if (!Judge.isEmpty(data.getPhone()))
                        tvUserPhone.setText(data.getPhone());
                    if (!Judge.isEmpty(data.getDealerContactAddress()))
                        tvUserAddress.setText("地址:  " + data.getDealerContactAddress());
                }
            }

            @Override
            public void onFailed(String error) {
                loadingProgress.close();

            }
        });

    }

    /**
     * 获取小程序的码
     */
    private void getSmallProssPic() {
        loadingProgress.show();
        CommonBiz.getSmallProgressPic(new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                loadingProgress.close();
                if (!Judge.isEmpty(data)) {
                    // The server returns a data URI; removing the PNG base64 prefix leaves bare
                    // base64 for FileUtils.base64ToBitmap, and a string without that prefix passes
                    // through String.replace unchanged.
                    String s = data.replace("data:image/png;base64,", "");
                    ivUserSmallProgress.setImageBitmap(FileUtils.base64ToBitmap(s));
                }
            }

            @Override
            public void onFailed(String error) {
                loadingProgress.close();
                ToastUtils.showCenter(getContext(), "获取小程序码失败，请返回重新获取");
            }
        });

    }

    /**
     * After the storage permission is granted, opens the system image picker with request code 1,
     * and onActivityResult forwards the picked URI to the crop screen. This rationale dialog has
     * no isShowDialog guard and, since setCancelable is not called, the user can dismiss it
     * without choosing.
     */
    private void selectPicFromLocal() {
        XPermissionUtil.requestPermissions(this, RequestCode.EXTERNAL, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                Toast.makeText(getContext(), "获取存储权限失败", Toast.LENGTH_SHORT).show();
                if (XPermissionUtil.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                    CustomDialogUtils.showPermissionManagerDialog(getContext(), "存储");
                }
            }
        }, new XPermissionUtil.RationaleHandler() {
            @Override
            protected void showRationale() {
                new AlertDialog.Builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage("我们需要您允许相关权限才能正常使用该功能")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissionsAgain();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Hands the image URI to PreviewNoCircleActivity with request code 3, and onActivityResult
     * passes that screen's result to setPicToView.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent(getContext(), PreviewNoCircleActivity.class);
        intent.setDataAndType(uri, "image/*");
        startActivityForResult(intent, 3);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picdata) {
        // Expects the cropped image as a byte array under the "bitmap" extra, decodes it, saves it
        // under a new timestamped name and places it in the view chosen by selectCode. If the
        // bytes cannot be decoded, BitmapFactory returns null and nothing is saved or shown.
        if (Judge.isEmpty(picdata)) {
        } else {
            byte[] bytes = picdata.getByteArrayExtra("bitmap");
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            localImg = System.currentTimeMillis() + ".PNG";

            if (bitmap != null) {
                FileUtils.saveBitmap(bitmap, localImg);
                if (!Judge.isEmpty(picdata)) {
                    if (getSelectCode() == AppConstants.selectCarTypeRequestCode) {
                        ivCarIcon.setImageBitmap(bitmap);
                    } else if (getSelectCode() == AppConstants.selectSmallProgressRequestCode) {
                        ivUserSmallProgress.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }

    /**
     * First upload step: sends the saved PNG file and passes the server's returned string to
     * doUploadPoster as the image URL; a failure makes the button clickable again and shows a
     * toast.
     */
    private void uploadHeadPic(final Bitmap bitmap, File file) {
        loadingProgress.setText("正在上传海报图片...");
        loadingProgress.setCancelable(false);
        loadingProgress.show();
        CommonBiz.dpUploadHeadPortrait(file, new HttpCallBack<String>() {
            @Override
            public void onSuccess(final String data) {
                loadingProgress.close();
                doUploadPoster(data, bitmap);
                XLog.i("uploadHeadPic:" + data);
            }

            @Override
            public void onFailed(String error) {
                loadingProgress.close();
                XLog.i("uploadHeadPic:" + error);
                btnCard.setClickable(true);
                ToastUtils.showCenter(getContext(), "海报上传失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the gallery pick and needs non-null data for the picked URI, request 2
        // crops a fixed temp.jpg in the cache directory, and request 3 carries the cropped result
        // for setPicToView.
        if ((data != null) && (requestCode == 1)) {
            data.getStringExtra(" selectCode");
            startPhotoZoom(data.getData());

        } else if (requestCode == 2) {
            startPhotoZoom(Uri.fromFile(new File(FileUtils.getCachePath(), "temp.jpg")));
        } else if (requestCode == 3) {
            if (data != null)
                setPicToView(data);
        }
    }

}
