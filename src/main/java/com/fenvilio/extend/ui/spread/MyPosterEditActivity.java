/*
 * Lets the user compose a promotional poster over a background image, fill in brand, car model and
 * mini-program code images, and upload the rendered result. On start it loads the background from
 * the "posterBgUrl" extra and fetches the business-card details and the mini-program code image.
 * Images come either from picker screens, answered in onActivityResult by URL, or from the
 * gallery, where request 1 leads to a crop screen (request 3) and setPicToView places the result
 * according to selectCode. Tapping the card button snapshots the poster layout, uploads that file,
 * then passes the returned string to the poster upload, whose result opens the preview screen.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.BussinessCardEntity;
import com.fenvilio.extend.bean.RequestCode;
import com.fenvilio.extend.bean.UploadPosterBean;
import com.fenvilio.extend.common.AppConstants;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.selectheadprotrait.PreviewNoCircleActivity;
import com.fenvilio.extend.utils.BitmapUtil;
import com.fenvilio.extend.utils.FileUtils;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.utils.XPermissionUtil;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.log.XLog;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 海报编辑：选择品牌、车型和小程序码图片，生成海报图片并上传
 */
public class MyPosterEditActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;

    /**
     * Container whose background is the poster image; it is also the view that gets rendered into
     * the uploaded bitmap, so everything inside it ends up in the poster.
     */
    @BindView(R.id.ll_poster)
    LinearLayout ll_poster;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.et_car_name)
    EditText etCarName;
    @BindView(R.id.et_car_introduct)
    EditText etCarIntroduct;
    @BindView(R.id.iv_car_icon)
    ImageView ivCarIcon;
    @BindView(R.id.btn_card)
    Button btnCard;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_user_job)
    TextView tvUserJob;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.iv_user_small_progress)
    ImageView ivUserSmallProgress;

    /**
     * Timestamp-based file name reused both for the cropped local image and for the rendered
     * poster, so each save overwrites the field with the latest name.
     */
    private String localImg;
    /**
     * Read from the launching intent in onPre and used by initView as the poster background, so it
     * is null if no extras were passed.
     */
    String posterBgUrl;

    //本地选取的图片要显示到的位置（60002 品牌，60003 车型，60004 小程序码）
    int selectCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poster_edit);

        // Dark status-bar text over a 0.3-alpha bar, with fitsSystemWindows so content is laid out
        // below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).keyboardEnable(false).statusBarAlpha(0.3f).init();

        ButterKnife.bind(this);
        // Publishes this activity through the static field so other screens can reach it;
        // onDestroy clears it again.
        instance = this;
        initView();
        setListener();
    }

    /**
     * Static handle to the live activity; it is null before onCreate and after the owning instance
     * is destroyed.
     */
    public static MyPosterEditActivity instance;

    /**
     * Only copies the background URL when the intent carries extras, leaving posterBgUrl unchanged
     * otherwise.
     */
    @Override
    protected void onPre() {
        Bundle bundle = this.getIntent().getExtras();
        if (!Judge.isEmpty(bundle)) {
            posterBgUrl = bundle.getString("posterBgUrl");
        }
    }

    /**
     * Starts both network requests and the background load together; the text views and code image
     * are filled in later from the callbacks.
     */
    private void initView() {
        getBussinessCardInfor();
        getSmallProssPic();
        BitmapUtil.LoadImgToBackground(this, posterBgUrl, ll_poster);
    }

    /**
     * Restores the edit cursors that the card button hides before taking the poster snapshot, so
     * editing works again after returning from the preview.
     */
    @Override
    protected void onResume() {
        super.onResume();
        etCarName.setCursorVisible(true);
        etCarIntroduct.setCursorVisible(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points to this object, so destroying an older
        // instance cannot wipe out a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        ivBrand.setOnClickListener(this);
        ivCarIcon.setOnClickListener(this);
        btnCard.setOnClickListener(this);
        ivUserSmallProgress.setOnClickListener(this);
    }


    public int getSelectCode() {
        return selectCode;
    }

    public void setSelectCode(int selectCode) {
        this.selectCode = selectCode;
    }

    /**
     * The two-option dialogs report the chosen row as an Integer, with 1 for the first label and 2
     * for the second.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.iv_brand) {
            new CustomDialogUtils(getContext()).ShowCustomeDialogTwo("", "选择品牌", "本地上传", new DlgInterface() {
                @Override
                public void sure(Object object) {
                    // The dialog result is cast straight to int, so it must be a non-null Integer.
                    int positon = (int) object;
                    if (positon == 1) {
                        Intent intent = new Intent(MyPosterEditActivity.this, MyPosterSelectBrandActivity.class);
                        startActivityForResult(intent, AppConstants.selectBrandRequestCode);
                    } else if (positon == 2) {
                        // startActivityForResult returns before any result arrives, so setting
                        // selectCode right after the gallery launch still precedes setPicToView
                        // reading it.
                        selectPicFromLocal();
                        setSelectCode(AppConstants.selectBrandRequestCode);
                    }
                }

                @Override
                public void cancel(Object object) {

                }
            });
        } else if (id == R.id.iv_car_icon) {
            new CustomDialogUtils(getContext()).ShowCustomeDialogTwo("", "选择车型", "本地上传", new DlgInterface() {
                @Override
                public void sure(Object object) {
                    int positon = (int) object;
                    if (positon == 1) {
                        Intent intent = new Intent(MyPosterEditActivity.this, MyPosterSelectCarTypeActivity.class);
                        startActivityForResult(intent, AppConstants.selectCarTypeRequestCode);
                    } else if (positon == 2) {
                        selectPicFromLocal();
                        setSelectCode(AppConstants.selectCarTypeRequestCode);
                    }
                }

                @Override
                public void cancel(Object object) {

                }
            });
        } else if (id == R.id.iv_user_small_progress) {
            new CustomDialogUtils(getContext()).ShowCustomeDialogTwo("", "本地上传", "", new DlgInterface() {
                @Override
                public void sure(Object object) {
                    // This dialog has only one real option, so position 1 means a local pick that
                    // targets the mini-program code image.
                    int positon = (int) object;
                    if (positon == 1) {
                        selectPicFromLocal();
                        setSelectCode(AppConstants.selectSmallProgressRequestCode);
                    }
                }

                @Override
                public void cancel(Object object) {

                }
            });
        } else if (id == R.id.btn_card) {
            // Backgrounds and cursors are removed before rendering so the snapshot shows only the
            // typed text, not the edit-field styling or a blinking cursor.
            etCarName.setBackgroundResource(R.color.transparent);
            etCarName.setCursorVisible(false);
            etCarIntroduct.setBackgroundResource(R.color.transparent);
            etCarIntroduct.setCursorVisible(false);
            // Renders the current poster layout into a bitmap; an empty result shows the "image
            // fetch failed" toast and nothing is uploaded.
            Bitmap prviewPosterBimap = BitmapUtil.loadBitmapFromView(ll_poster);
            if (!Judge.isEmpty(prviewPosterBimap)) {
                // The name is the current millisecond count plus ".JPEG", which keeps successive
                // snapshots apart.
                localImg = System.currentTimeMillis() + ".JPEG";
                if (prviewPosterBimap != null) {
                    FileUtils.saveBitmap(prviewPosterBimap, localImg);
                    File headPotraitFile = FileUtils.saveBitmapReturnFile(prviewPosterBimap, localImg);
                    // Starts the two-step upload: the file goes up first, and its response string
                    // feeds doUploadPoster.
                    uploadHeadPic(prviewPosterBimap, headPotraitFile);
                }
            } else {
                ToastUtils.showCenter(getContext(), "获取图片失败");
            }
        }
    }


    //上传生成的海报图片
    private void doUploadPoster(String posterBgUrl, final Bitmap prviewPosterBimap) {
        // The progress dialog stays open until one of the two callbacks closes it.
        loadingProgress.show();
        CommonBiz.doUploadPoster(posterBgUrl, new HttpCallBack<UploadPosterBean>() {

            @Override
            public void onSuccess(UploadPosterBean uploadPosterBean) {
                loadingProgress.close();
                try {
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    // Compresses the on-screen poster at JPEG quality 85 into bytes so the preview
                    // screen gets the image through the bundle rather than a file.
                    prviewPosterBimap.compress(Bitmap.CompressFormat.JPEG, 85, byteStream);
                    byte[] bitmapByte = byteStream.toByteArray();

                    Bundle bundle = new Bundle();
                    // The preview receives the image bytes plus the server's poster id and image
                    // URL under these three keys.
                    bundle.putByteArray("prviewPosterBimap", bitmapByte);
                    bundle.putString("postersId", uploadPosterBean.getPostersId());
                    bundle.putString("posterUrl", uploadPosterBean.getImgUrl());
                    intentToClass(MyPosterPreviewActivity.class, bundle);
                } catch (Exception e) {
                    XLog.i("doUploadPoster:" + e.getMessage());
                }
                XLog.i("doUploadPoster:" + uploadPosterBean);
            }

            @Override
            public void onFailed(String error) {
                loadingProgress.close();
                ToastUtils.showCenter(getContext(), "海报上传失败");
                XLog.i("doUploadPoster:" + error);
            }
        });
    }


    //获取名片客户信息
    private void getBussinessCardInfor() {
        // Runs at the same time as getSmallProssPic, and both share the same loading dialog.
        loadingProgress.show();
        CommonBiz.getBussinessCardInfor(new HttpCallBack<BussinessCardEntity>() {
            @Override
            public void onSuccess(BussinessCardEntity entity) {
                loadingProgress.close();
                if (!Judge.isEmpty(entity)) {
                    tvUserName.setText(entity.getName());
                    tvUserJob.setText(entity.getBrokerRule());
                    tvUserCompany.setText(entity.getDealerShortName());
                    tvUserPhone.setText(entity.getPhone());
                    // The address line gets a fixed label prefix in front of the dealer contact
                    // address.
                    tvUserAddress.setText("地址:  " + entity.getDealerContactAddress());
                }
            }

            @Override
            public void onFailed(String error) {
                loadingProgress.close();
            }
        });
    }

    // 查询小程序码
    private void getSmallProssPic() {
        // A failure here shows a toast asking the user to go back and fetch again, because the
        // screen does not retry on its own.
        loadingProgress.show();
        CommonBiz.getSmallProgressPic(new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                loadingProgress.close();
                if (!Judge.isEmpty(data)) {       //data:image/png;base64,
                    // Strips the data-URI prefix so only the base64 payload is decoded; for
                    // example "data:image/png;base64,XYZ" becomes "XYZ".
                    String base64String = data.replace("data:image/png;base64,", "");
                    Bitmap bitmap = FileUtils.base64ToBitmap(base64String);
                    ivUserSmallProgress.setImageBitmap(bitmap);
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
     * 从本地选择图片
     */
    private void selectPicFromLocal() {
        // Gallery access needs external-storage permission; when it has been denied permanently,
        // the user is offered the permission-management dialog instead.
        XPermissionUtil.requestPermissions(MyPosterEditActivity.this, RequestCode.EXTERNAL,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // Request code 1 is the gallery pick, which onActivityResult forwards to
                        // the crop screen.
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Toast.makeText(getContext(), "获取存储权限失败", Toast.LENGTH_SHORT).show();
                        boolean hasAlwaysDeniedPermission = XPermissionUtil.hasAlwaysDeniedPermission(getContext(), deniedPermissions);
                        if (hasAlwaysDeniedPermission) {
                            CustomDialogUtils.showPermissionManagerDialog(getContext(), "存储");
                        }
                    }
                }, new XPermissionUtil.RationaleHandler() {

                    @Override
                    protected void showRationale() {
                        //告诉用户必须要提供这个权限才能使用该功能
                        AlertDialog dialog = new AlertDialog.Builder(getContext())
                                .setTitle("温馨提示")
                                .setMessage("我们需要您允许相关权限才能正常使用该功能")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Asks for the same permission again after the user
                                        // accepts the rationale dialog.
                                        requestPermissionsAgain();
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * Sends the chosen image URI to the crop screen under request code 3, whose result
     * setPicToView handles.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent(getContext(), PreviewNoCircleActivity.class);
        intent.setDataAndType(uri, "image/*");
        startActivityForResult(intent, 3);
    }


    /**
     * Decodes the cropped image, saves it under a new timestamp name, and shows it in the view
     * chosen by selectCode; any other code shows it nowhere.
     */
    private void setPicToView(Intent enterData) {
        if (!Judge.isEmpty(enterData)) {
            // Assumes the crop screen returned a "bitmap" byte array, because its length is read
            // without a null check.
            byte[] bis = enterData.getByteArrayExtra("bitmap");
            Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
            localImg = System.currentTimeMillis() + ".JPEG";
            if (bitmap != null) {
                FileUtils.saveBitmap(bitmap, localImg);
                if (!Judge.isEmpty(enterData)) {
                    // selectCode was set when the local-upload option was tapped, so the cropped
                    // image goes to the matching brand, car or code view.
                    if (getSelectCode() == AppConstants.selectBrandRequestCode) {
                        ivBrand.setImageBitmap(bitmap);
                    } else if (getSelectCode() == AppConstants.selectCarTypeRequestCode) {
                        ivCarIcon.setImageBitmap(bitmap);
                    } else if (getSelectCode() == AppConstants.selectSmallProgressRequestCode) {
                        ivUserSmallProgress.setImageBitmap(bitmap);
                    }
                }

            }
        }
    }


    // 上传图片
    private void uploadHeadPic(final Bitmap bitmap, File file) {
        // Uploads the rendered poster file; doUploadPoster starts only after this succeeds.
        loadingProgress.show();
        CommonBiz.dpUploadHeadPortrait(file, new HttpCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                loadingProgress.close();
                // The server's response string becomes the poster URL argument of the second
                // upload, and the same bitmap is carried along for the preview.
                doUploadPoster(data, bitmap);
                XLog.i("uploadHeadPic:" + data);
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.showCenter(getContext(), "海报上传失败");
                loadingProgress.close();
                XLog.i("uploadHeadPic:" + error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 returns a picked gallery URI, which is cropped before use.
        if (data != null && requestCode == 1) {
            String selectCode = data.getStringExtra(" selectCode");
            startPhotoZoom(data.getData());
        } else if (requestCode == 2) {
            // Request 2 crops the temp.jpg file in the app cache directory.
            startPhotoZoom(Uri.fromFile(new File(FileUtils.getCachePath(), "temp.jpg")));
        } else if (requestCode == 3) {
            // Request 3 carries the cropped image, which is ignored when no data is returned.
            if (data != null) {
                setPicToView(data);
            }
        } else if (data != null && requestCode == AppConstants.selectBrandRequestCode) {
            // The brand and car-type pickers return an image URL, which is loaded straight into
            // its view; an empty URL leaves the current image.
            String selectBrandIcon = data.getStringExtra("selectBrandIcon");
            if (!Judge.isEmpty(selectBrandIcon)) {
                XImage.getInstance().load(ivBrand, selectBrandIcon);
            }
        } else if (data != null && requestCode == AppConstants.selectCarTypeRequestCode) {
            String selectCarTypeIcon = data.getStringExtra("selectCarTypeIcon");
            if (!Judge.isEmpty(selectCarTypeIcon)) {
                XImage.getInstance().load(ivCarIcon, selectCarTypeIcon);
            }
        }
    }
}
