/*
 * Edit screen for the business card. It receives the current card as an intent extra, and only the
 * WeChat ID and the portrait can be changed here. The WeChat ID comes back from
 * BussinessCardEditInforActivity under request code 4. A new portrait is taken with the camera
 * (code 2) or picked from the gallery (code 1), and then sent through PreviewActivity (code 3).
 * The cropped result is uploaded, and the server's reply is stored in avatar. Save sends the
 * displayed WeChat text and avatar to CommonBiz.doUpdateBussinessCardInfor and closes the screen
 * when the server accepts them.
 */
package com.fenvilio.extend.ui.card;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.BussinessCardEntity;
import com.fenvilio.extend.bean.RequestCode;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.selectheadprotrait.PreviewActivity;
import com.fenvilio.extend.utils.FileUtils;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.PermissionHelper;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.utils.XPermissionUtil;
import com.fenvilio.extend.widget.CircleImageView;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.log.XLog;

import java.io.File;

/**
 * 描述：我的名片编辑页面
 */
public class BussinessCardEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;

    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;

    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;

    //保存
    @BindView(R.id.btn_save)
    Button btnSave;

    //用户名称
    @BindView(R.id.tv_username)
    TextView tvUserName;

    //职位
    @BindView(R.id.tv_job)
    TextView tvJob;

    //公司名称
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    //电话号码
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    //微信
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    //QQ
    @BindView(R.id.tv_qq)
    TextView tvQq;

    //公司地址
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.iv_person_data_portrait)
    CircleImageView ivPersonDataPortrait;

    /**
     * Set only in onPre from the intent extra. It stays null if the extra is missing.
     */
    BussinessCardEntity bussinessCardEntity;
    final Bundle mBundle = new Bundle();

    /**
     * The avatar value that save sends to the server. It starts as the card's avatar when that is
     * non-empty, and each successful portrait upload replaces it.
     */
    String avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_card_edit);
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue_2089F9)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onPre() {

        // initView depends on bussinessCardEntity being set here. Without extras the field stays
        // null.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bussinessCardEntity = extras.getParcelable("bussinessCardEntity");

        }
    }

    private void initView() {
        tvHeaderTitle.setText("我的名片");
        // If bussinessCardEntity is null, the first getter throws. The exception is logged and the
        // remaining fields stay blank.
        try {

            if (!Judge.isEmpty(bussinessCardEntity.getAvatar())){
                XImage.getInstance().load(ivPersonDataPortrait, bussinessCardEntity.getAvatar());
                avatar=bussinessCardEntity.getAvatar();
            }
            tvUserName.setText(bussinessCardEntity.getName());
            tvJob.setText(bussinessCardEntity.getBrokerRule());
            tvCompanyName.setText(bussinessCardEntity.getDealerShortName());
            tvPhoneNum.setText(bussinessCardEntity.getPhone());
            // An empty WeChat ID is shown as the grey placeholder "未设置". doSave turns that exact
            // text back into an empty string.
            if (Judge.isEmpty(bussinessCardEntity.getWeChat())){
                tvWechat.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
                tvWechat.setText("未设置");
            }else {
                tvWechat.setTextColor(getResources().getColor(R.color.gray_70767f));
                tvWechat.setText(bussinessCardEntity.getWeChat());
            }
            tvAddress.setText(bussinessCardEntity.getDealerContactAddress());

        } catch (Exception e) {
            XLog.i(e.getMessage());
        }
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        rlQq.setOnClickListener(this);
        rlWechat.setOnClickListener(this);
        llBack.setOnClickListener(this);
        ivPersonDataPortrait.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.ll_back) {
            //返回键
            finish();
        } else if (id == R.id.rl_wechat) {

            Intent intent = new Intent(this, BussinessCardEditInforActivity.class);
            Bundle bundle = new Bundle();
            // The editor is seeded with the WeChat ID from the original card, not with the text
            // currently on screen.
            bundle.putString("wechatNum", bussinessCardEntity.getWeChat());
            intent.putExtras(bundle);
            startActivityForResult(intent, 4);

        } else if (id == R.id.iv_person_data_portrait) {

            new CustomDialogUtils(this).ShowCustomeDialogTwo("", "相机", "相册", new DlgInterface() {
                @Override
                public void sure(Object object) {
                    // The dialog reports the chosen option as an int. Type 1 starts the camera
                    // flow and type 2 the gallery flow; any other value does nothing.
                    int type = (int) object;
                    if (type == 1) {
                        selectPicFromCamera();
                    } else if (type == 2) {
                        selectPicFromLocal();
                    }
                }

                @Override
                public void cancel(Object object) {

                }
            });

        } else if (id == R.id.btn_save) {
            //保存操作
            doSave();

        }
    }

    private void doSave() {

        // Without an avatar the card is saved all the same: doUpdateBussinessCardInfor leaves it out.
        loadingProgress.show();
        // The value comes from the on-screen text, so a WeChat ID changed through request code 4
        // is saved even though bussinessCardEntity itself is never updated.
        String wechat = tvWechat.getText().toString();
        if ("未设置".equals(wechat)) {
            wechat = "";
        }
        // avatar holds the latest value returned by uploadHeadPic. If Save is tapped before an
        // upload finishes, the previous avatar is sent.
        CommonBiz.doUpdateBussinessCardInfor(wechat, avatar, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                loadingProgress.close();
                // Closing the screen returns to BussinessCardActivity, whose onResume reloads the
                // card from the server.
                finish();

            }

            @Override
            public void onFailed(String msg) {
                loadingProgress.close();
                ToastUtils.showCenter(getContext(), msg);
            }
        });
    }

    /**
     * 上传头像（选取本地图片）
     */
    private void selectPicFromLocal() {
        // The gallery is opened only after the external storage permission is granted. A
        // permanently denied permission leads to the settings dialog instead.
        XPermissionUtil.requestPermissions(BussinessCardEditActivity.this, RequestCode.EXTERNAL,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // Request code 1 tells onActivityResult to take the picked image's Uri
                        // from the returned intent.
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Toast.makeText(BussinessCardEditActivity.this, "获取存储权限失败", Toast.LENGTH_SHORT).show();
                        if (XPermissionUtil.hasAlwaysDeniedPermission(BussinessCardEditActivity.this, deniedPermissions)) {
                            CustomDialogUtils.showPermissionManagerDialog(BussinessCardEditActivity.this, "存储");
                        }
                    }
                }, new XPermissionUtil.RationaleHandler() {
                    @Override
                    protected void showRationale() {
                        new android.support.v7.app.AlertDialog.Builder(BussinessCardEditActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("我们需要您允许相关权限才能正常使用该功能")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissionsAgain();
                                    }
                                }).show();
                    }
                });
    }

    /**
     * 从相机上传
     */
    private void selectPicFromCamera() {
        XPermissionUtil.requestPermissions(BussinessCardEditActivity.this, RequestCode.CAMERA,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Even after the permission is granted, the camera is opened only if
                        // PermissionHelper.isCameraEnable allows it. Otherwise the user is
                        // directed to the permission dialog.
                        if (PermissionHelper.isCameraEnable()) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Android 7.0 以下直接使用文件 Uri
                            if (Build.VERSION.SDK_INT < 24) {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(FileUtils.getCachePath(), "temp.jpg")));
                                startActivityForResult(intent, 2);
                            } else {
                                //兼容android7.0 使用共享文件的形式
                                Uri uriForFile = FileProvider.getUriForFile(BussinessCardEditActivity.this, BussinessCardEditActivity.this.getPackageName() + ".fileprovider", new File(FileUtils.getCachePath(), "temp.jpg"));
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                                startActivityForResult(intent, 2);
                            }
                        } else {
                            CustomDialogUtils.showPermissionManagerDialog(BussinessCardEditActivity.this, "相机");
                        }
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Toast.makeText(BussinessCardEditActivity.this, "获取相机权限失败", Toast.LENGTH_SHORT).show();
                        if (XPermissionUtil.hasAlwaysDeniedPermission(BussinessCardEditActivity.this, deniedPermissions)) {
                            CustomDialogUtils.showPermissionManagerDialog(BussinessCardEditActivity.this, "相机");
                        }
                    }
                }, new XPermissionUtil.RationaleHandler() {
                    @Override
                    protected void showRationale() {
                        new android.support.v7.app.AlertDialog.Builder(BussinessCardEditActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("我们需要您允许相关权限才能正常使用该功能")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissionsAgain();
                                    }
                                }).show();
                    }
                });
    }

    private String localImg;

    public void setImageUrl(ImageView imageView, final String imgSrc,
                            int defaultImg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery result (code 1) carries its Uri in data. The camera result (code 2) is
        // checked by resultCode instead, because the photo is already in temp.jpg and data may be
        // null.
        if (data != null && requestCode == 1) {
            startPhotoZoom(data.getData());
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // A new capture overwrites temp.jpg, so only the most recent photo is sent on to
            // cropping.
            startPhotoZoom(Uri.fromFile(new File(FileUtils.getCachePath(), "temp.jpg")));
        } else if (requestCode == 3) {
            //获取裁剪完图片后的回调
            //设置图片显示
            if (data != null) {
                setPicToView(data);
            }
        } else if (data != null && requestCode == 4) {

            // Any editor result with data replaces the shown WeChat text, whatever the resultCode,
            // and switches it to the normal grey.
            String wechatNum = data.getStringExtra("wechatNum");
            tvWechat.setTextColor(getResources().getColor(R.color.gray_70767f));
            tvWechat.setText(wechatNum);
        }
    }

    /**
     * 相册选取图片及相机拍摄后的图片裁剪-
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent(BussinessCardEditActivity.this, PreviewActivity.class);
        intent.setDataAndType(uri, "image/*");
        // Request code 3 routes PreviewActivity's answer to setPicToView.
        startActivityForResult(intent, 3);

    }

    /**
     * 给imageview 设置本地图片
     */
    private void setPicToView(Intent picdata) {
        if (!Judge.isEmpty(picdata)) {
            // PreviewActivity's crop result is read as an encoded image byte array under the extra
            // "bitmap" and decoded back into a Bitmap.
            byte[] photoData = picdata.getByteArrayExtra("bitmap");
            Bitmap bitmap = BitmapFactory.decodeByteArray(photoData, 0,
                    photoData.length);
            // The file name is the current epoch milliseconds plus ".JPEG", for example
            // 1234567890123.JPEG, so successive crops do not overwrite each other.
            localImg = System.currentTimeMillis() + ".JPEG";
            // If decoding fails, nothing is saved or uploaded, and avatar keeps its previous
            // value.
            if (bitmap != null) {
                FileUtils.saveBitmap(bitmap, localImg);//保存头像到本地
                // saveBitmapReturnFile writes the bitmap under the same name and returns the File
                // that is uploaded.
                uploadHeadPic(bitmap, FileUtils.saveBitmapReturnFile(bitmap, localImg));
                setImageUrl(ivPersonDataPortrait, "file:/" + FileUtils.getCachePath() + localImg, R.drawable.icon_user_head_potrait);
            }
        }
    }

    /**
     * Uploads the cropped portrait. On success the server's returned string becomes avatar, which
     * the next save sends. On failure avatar is left unchanged and the message is shown as a
     * toast.
     */
    private void uploadHeadPic(Bitmap bitmap, File file) {
        loadingProgress.show();
        CommonBiz.dpUploadHeadPortrait(file, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                loadingProgress.close();
                avatar = result;
                XLog.i("uploadHeadPic:" + result);
            }

            @Override
            public void onFailed(String msg) {
                loadingProgress.close();
                XLog.i("uploadHeadPic:" + msg);
                ToastUtils.showCenter(getContext(), msg);
            }
        });
    }
}
