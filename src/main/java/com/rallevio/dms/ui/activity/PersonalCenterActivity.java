/*
 * Shows the signed-in user's profile and lets the user replace the avatar or open the WeChat
 * binding screens. Each onStart asks the presenter for the login detail, and
 * postLoginDetailBackSuccess fills the views and caches the fields in SPUtils and the wxInfo
 * preferences. An avatar pick runs camera or gallery, then onActivityResult, then uploadImage,
 * which shrinks and re-encodes the image as a JPEG under PATH and hands it to presenter.postFile;
 * postFileSuccess stores the returned URL and calls changeHeaderIcon. The loading dialog shown
 * before each request is closed in the matching success or fail callback, or when uploadImage
 * stops early.
 */
package com.rallevio.dms.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.UploadFileBean;
import com.rallevio.dms.presenter.IPersionalCenterPresenter;
import com.rallevio.dms.presenter.impl.PersonalCenterPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ImageLoaderUtils;
import com.galnovex.sh.common.utils.SPUtils;
import com.galnovex.sh.common.widget.BtnOperation;
import com.galnovex.sh.common.widget.CameraSelectDailog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PersonalCenterActivity extends BaseActivity<PersonalCenterPresentImp> implements IPersionalCenterPresenter.IPersionalCenterView {

    private ImageView iv_header_icon;
    private TextView tv_username;
    private TextView tv_user_role;
    private TextView tv_company_name;
    private TextView tv_address;
    private TextView tv_moblie_phone;
    private LinearLayout ll_mobile_phone;
    private LinearLayout ll_setting_wechat;
    private Intent intent;
    private TextView tv_setting_wechat,tv_user_num;
    /**
     * Request code whose result carries a wechatNum extra; onActivityResult checks it first and
     * sends the number to changeWeChat.
     */
    private final int EDIT_WECHAT = 0;
    /**
     * The wxInfo preferences; its openid value decides which WeChat screen a tap opens, and every
     * profile load rewrites it.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor et;

    @Override
    protected PersonalCenterPresentImp getPresenter() {
        return new PersonalCenterPresentImp(this);
    }

    @Override
    public void initView(View view) {
        initTitleBar("个人信息");
        findViewById(R.id.view).setVisibility(View.GONE);
        tv_setting_wechat = (TextView) findViewById(R.id.tv_setting_wechat);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_user_role = (TextView) findViewById(R.id.tv_user_role);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_moblie_phone = (TextView) findViewById(R.id.tv_moblie_phone);
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
        ll_mobile_phone = (LinearLayout) findViewById(R.id.ll_mobile_phone);
        ll_setting_wechat = (LinearLayout) findViewById(R.id.ll_setting_wechat);
        tv_user_num = (TextView) findViewById(R.id.tv_user_num);
        sp = getSharedPreferences("wxInfo", Context.MODE_PRIVATE);
        et = sp.edit();
        // Creates the avatar folder up front so the camera output file and the compressed JPEG
        // both have an existing parent directory.
        File file = new File(PATH);
        if (!(file.exists() || file.isDirectory())) {
            file.mkdirs();
        }
        initPermisson();
    }
    /**
     * Only CAMERA is checked; when it is missing, storage read, storage write and camera are
     * requested together under request code 1, and both branches send that same request. When
     * camera is already granted, nothing is asked for here.
     */
    private void initPermisson(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initParam(Bundle bundle) {

    }


    @Override
    public void doBusiness() {

    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // If camera permission is still missing, this tap only requests it again; the chooser
        // opens on a later tap once it is granted.
        if (id == R.id.iv_header_icon) {
            if (ContextCompat.checkSelfPermission(PersonalCenterActivity.this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                }
            } else {
                new CameraSelectDailog(PersonalCenterActivity.this, "拍照", "从相册获取", new BtnOperation() {
                    @Override
                    public void onBtnClick() {
                        // Set before leaving, because onStart runs again on return and its profile
                        // reload would otherwise put the server avatar back over the picked one in
                        // postLoginDetailBackSuccess.
                        isChangeHeaderPic = true;
                        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Each capture gets a new millisecond-stamped .png name under PATH, kept
                        // in path so the camera result branch can load and upload that same file.
                        path = PATH + System.currentTimeMillis() + ".png";
                        File file = new File(path);
                        // The camera app writes the photo through a FileProvider content URI whose
                        // authority is the package name plus ".provider"; the result branch reads
                        // the file from path, not from data.
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(PersonalCenterActivity.this,
                                getApplicationContext().getPackageName() + ".provider", file));
                        startActivityForResult(intent2,REQUEST_CODE_CAMERA);
                    }
                }, new BtnOperation() {
                    @Override
                    public void onBtnClick() {
                        isChangeHeaderPic = true;
                        // The gallery returns a content URI in data, which the image branch
                        // resolves to a file path.
                        Intent intent1 = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent1,REQUEST_CODE_IMAGE);
                    }
                }).show();
            }
        } else if (id == R.id.ll_setting_wechat) {
            //未绑定微信时进入未绑定界面，已绑定则进入更换界面
            if (TextUtils.isEmpty(sp.getString("openid",""))) {
                intent = new Intent(this,WXNoBindMobilePhoneActivity.class);
                startActivity(intent);
            } else {
                intent = new Intent(this,WXChangeMobilePhoneActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void initListener() {
        iv_header_icon.setOnClickListener(this);
        ll_setting_wechat.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the camera, the gallery or the WeChat
        // screens, so the profile is refreshed each time.
        presenter.postLoginDetailBack();
    }

    /**
     * Request codes for the gallery and camera results, distinct from EDIT_WECHAT (0) so
     * onActivityResult can tell the three apart.
     */
    private final int REQUEST_CODE_IMAGE = 100;
    private final int REQUEST_CODE_CAMERA = 101;
    /**
     * Avatar folder on external storage; camera photos and compressed uploads both go here.
     */
    private static final String PATH = Environment.getExternalStorageDirectory() + "/jetta/headerIcon/";
    private String path = "";
    /**
     * Once a pick starts it stays true for the rest of this activity's life, even if the pick is
     * cancelled.
     */
    private boolean isChangeHeaderPic = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the avatar stays as it was and no dialog is
        // shown.
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_WECHAT) {
                String wechatNum = data.getStringExtra("wechatNum");
                tv_setting_wechat.setText(wechatNum);
                showLoadDialog(this);
                presenter.changeWeChat(wechatNum);
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMAGE) {
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                // Queries the picked URI for the MediaStore DATA column and takes it as a file
                // path that setImage1 and uploadImage read directly.
                Cursor cursor = cr.query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String document_id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    ImageLoaderUtils.setImage1(iv_header_icon,document_id,R.mipmap.icon_jetta_moren);
                    Log.d("=====",document_id);
                    showLoadDialog(this);
                    uploadImage(document_id);
                }
                // Closed whether or not a row was found; with no row, no dialog is shown and
                // nothing is uploaded.
                if (cursor != null) {
                    cursor.close();
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
                ImageLoaderUtils.setImage1(iv_header_icon,path,R.mipmap.icon_jetta_moren);
                showLoadDialog(this);
                uploadImage(path);
            }
        }
    }
    /**
     * Decodes the file, and if that yields null, closes the dialog and stops. Otherwise it shrinks
     * the bitmap, writes it as a quality-100 JPEG to a new timestamped file under PATH and posts
     * that file; the outcome arrives in postFileSuccess or postFileFail. FileNotFoundException
     * closes the dialog and returns, while other IO errors are only printed and the file is still
     * posted.
     */
    private void uploadImage(String path) {
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            closeLoadingDialog();
            return;
        }
        bitmap.getByteCount();
        File f = new File(PATH+System.currentTimeMillis()+".jpg");
        final Bitmap bitmap1 = ImageCompressL(bitmap);
        try {
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(f));
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos .flush();
                bos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                closeLoadingDialog();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("====bitmap",""+bitmap.getByteCount());
        Log.d("====bitmap1",""+bitmap1.getByteCount());
        presenter.postFile(f);
    }

    /**
     * Caps the sides near sqrt(100000), about 316.2 px. When either side is larger, both sides are
     * scaled by the larger of 316.2/width and 316.2/height, which keeps the aspect ratio. Example:
     * 1000 × 500 gives ratios 0.316 and 0.632, so the scale is 0.632 and the result is about 632 ×
     * 316. A bitmap with both sides at or under 316 comes back unchanged, as the same object.
     */
    private Bitmap ImageCompressL(Bitmap b) {
        final int MAX_SIZE = 100000;
        double sqrt = Math.sqrt(MAX_SIZE);
        boolean large = (double) b.getWidth() > sqrt || (double) b.getHeight() > sqrt;
        if (large) {
            Matrix matrix = new Matrix();
            float scale = (float) Math.max(sqrt / b.getWidth(), sqrt / b.getHeight());
            matrix.postScale(scale, scale);
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        }
        return b;
    }

    @Override
    public void postFileSuccess(UploadFileBean bean) {
        closeLoadingDialog();
        String picUrl = bean.getData();
        // Caches the upload URL under the same key the profile load uses, then sends it to
        // changeHeaderIcon; a null URL stops here with the dialog already closed.
        if (picUrl != null) {
            SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_header_pic",picUrl);
            presenter.changeHeaderIcon(picUrl);
        }
    }

    @Override
    public void postFileFail() {
        closeLoadingDialog();
    }

    @Override
    public void changeHeaderIconSuccess() {
        closeLoadingDialog();
    }

    @Override
    public void changeHeaderIconFail() {
        closeLoadingDialog();
    }

    @Override
    public void postLoginDetailBackSuccess(LoginDetailBean loginDetailBean) {
        LoginDetailBean.DataBean dataBean = loginDetailBean.getData();
        if (dataBean != null) {
            LoginDetailBean.DataBean.DetailBean detailBean = dataBean.getDetail();
            if (detailBean != null) {
                // Caches the profile fields under their SP keys for other screens. The role count
                // comes from getRoles().size(), 0 when there is no role list.
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_header_pic",loginDetailBean.getData().getDetail().getHeaderPic());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_personName",loginDetailBean.getData().getDetail().getUserName());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerName",loginDetailBean.getData().getDetail().getDealerName());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerAddress",loginDetailBean.getData().getDetail().getDealerAddress());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_phone",loginDetailBean.getData().getDetail().getMobile());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_we_chat",loginDetailBean.getData().getDetail().getWechatNO());
                SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_role_size",loginDetailBean.getData().getRoles() == null ? 0 : loginDetailBean.getData().getRoles().size());
                SPUtils.keepContent(ContextHelper.getContext(), "nike_name",loginDetailBean.getData().getDetail().getNickname());
                // openid in wxInfo receives the WeChat number; an empty value here sends the next
                // WeChat tap to the no-bind screen.
                et.putString("nickname",loginDetailBean.getData().getDetail().getNickname());
                et.putString("openid",loginDetailBean.getData().getDetail().getWechatNO());
                et.commit();
                // Shows the server avatar only while no local pick has started, as tracked by
                // isChangeHeaderPic.
                if (detailBean.getHeaderPic() != null && !isChangeHeaderPic) ImageLoaderUtils.setImage1(iv_header_icon,detailBean.getHeaderPic(),R.mipmap.icon_jetta_moren);
                // Each view is set only for a non-null field, so a null value leaves the text the
                // view already shows.
                if (detailBean.getUserName() != null) tv_username.setText(detailBean.getUserName());
                if (detailBean.getAppRoleName() != null) tv_user_role.setText(detailBean.getAppRoleName());
                if (detailBean.getDealerName() != null) tv_company_name.setText(detailBean.getDealerName());
                if (detailBean.getDealerAddress() != null) tv_address.setText(detailBean.getDealerAddress());
                if (detailBean.getMobile() != null) tv_moblie_phone.setText(detailBean.getMobile());
                detailBean.getWechatNO();
                if (detailBean.getUserAccount() != null) tv_user_num.setText(detailBean.getUserAccount());
            }
        }
    }

    @Override
    public void changeWeChatSuccess() {
        closeLoadingDialog();
    }

    @Override
    public void changeWeChatFail() {
        closeLoadingDialog();
    }

    @Override
    public int getTitleBarBg() {
        // White title bar background, matching the white title bar layout that getTitleBarId
        // returns.
        return R.color.common_color_white;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }
}
