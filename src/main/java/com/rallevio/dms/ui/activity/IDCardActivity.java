/*
 * Lets the user pick one ID card image, either from the camera into a timestamped file under a
 * fixed external folder or from the media store, then previews it and returns it. onActivityResult
 * sets the path field and the confirm click reads it, so confirm refuses until an image has been
 * picked.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.ImageLoaderUtils;
import com.galnovex.sh.common.widget.BtnOperation;
import com.galnovex.sh.common.widget.CameraSelectDailog;
import com.rallevio.dms.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One side of an ID card for a test drive ("isFront"). Without an OCR kernel the card is
 * photographed or taken from the album and the front's number is typed in. The result holds
 * "path", the image file, and "resultStr", whose last entry is the number ("" for the back).
 */
public class IDCardActivity extends BaseActivity {
    /**
     * These request codes let onActivityResult tell a camera return from an album pick.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    /**
     * Ends with a slash so a timestamp and ".jpg" can be appended directly; initView creates the
     * folder.
     */
    private static final String PATH = Environment.getExternalStorageDirectory() + "/jetta/idCard/";
    /**
     * False when the caller passes no bundle or no isFront flag, which selects the back side: no
     * number field and an empty number in the result.
     */
    private boolean isFront;
    /**
     * Starts empty, so confirm refuses until onActivityResult fills it.
     */
    private String path = "";
    /**
     * Set just before the camera starts and copied into path only when the camera returns
     * RESULT_OK, so a cancelled shot keeps the earlier path.
     */
    private String cameraPath;
    private ImageView ivPhoto;
    private EditText etNum;
    private TextView tvChoose;
    private TextView tvConfirm;

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_id_card;
    }

    @Override
    public void initParam(Bundle bundle) {
        isFront = bundle != null && bundle.getBoolean("isFront");
    }

    @Override
    public void initView(View view) {
        initTitleBar(isFront ? "身份证正面" : "身份证反面");
        ivPhoto = view.findViewById(R.id.iv_id_card_photo);
        etNum = view.findViewById(R.id.et_id_card_number);
        tvChoose = view.findViewById(R.id.tv_id_card_choose);
        tvConfirm = view.findViewById(R.id.tv_id_card_confirm);
        // On the back side the field is gone, and the result carries an empty string regardless of
        // its text.
        etNum.setVisibility(isFront ? View.VISIBLE : View.GONE);
        // mkdirs also creates any missing parent folders and does nothing when the folder already
        // exists.
        new File(PATH).mkdirs();
    }

    @Override
    public void initListener() {
        tvChoose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_id_card_choose) {
            // The first action is the camera and the second the album, in the same order as the
            // two labels.
            new CameraSelectDailog(this, "拍照", "从相册获取", new BtnOperation() {
                @Override
                public void onBtnClick() {
                    // A millisecond timestamp names each shot, so a new shot gets a new file name
                    // instead of overwriting an earlier one.
                    cameraPath = PATH + System.currentTimeMillis() + ".jpg";
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera app writes the full image to this file. getUriForFile throws if
                    // no provider with the authority packageName + ".provider" covers this folder.
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(IDCardActivity.this,
                            getApplicationContext().getPackageName() + ".provider", new File(cameraPath)));
                    startActivityForResult(camera, REQUEST_CAMERA);
                }
            }, new BtnOperation() {
                @Override
                public void onBtnClick() {
                    // ACTION_PICK on the external images collection returns a content URI, which
                    // onActivityResult resolves to a file path.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
                }
            }).show();
        } else if (view.getId() == R.id.tv_id_card_confirm) {
            // Trimmed, so a number made only of spaces counts as empty.
            String number = etNum.getText().toString().trim();
            // The image check comes first, so when there is neither an image nor a number the user
            // is asked for the photo.
            if (TextUtils.isEmpty(path)) {
                showToast("请先拍摄身份证");
            } else if (isFront && TextUtils.isEmpty(number)) {
                showToast("请输入身份证号");
            } else {
                ArrayList<String> resultStr = new ArrayList<>();
                // A one-entry list: the front sends the typed number and the back sends an empty
                // string.
                resultStr.add(isFront ? number : "");
                // path is a local file path: PATH plus the timestamp name for a camera shot, or
                // the media store's DATA column for an album pick.
                setResult(RESULT_OK, new Intent().putExtra("path", path).putStringArrayListExtra("resultStr", resultStr));
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album leaves both path and the preview unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The camera returns no data here because the image is already in the file given as
            // EXTRA_OUTPUT.
            path = cameraPath;
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // A null projection asks for all columns, including DATA, which holds the file path.
            Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            if (cursor != null) {
                // An empty cursor leaves path as it was.
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no
                    // DATA column.
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        // Reloads the preview from path after each OK result, even when an album pick left path
        // unchanged.
        ImageLoaderUtils.setImage1(ivPhoto, path, R.mipmap.icon_add);
    }
}
