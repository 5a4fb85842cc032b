/*
 * Screen for composing a post: the user toggles topic labels in a grid, types a remark of up to
 * 1500 characters with no emoji, and attaches pictures from the camera or the gallery. initView
 * wires the label grid, the text field with its filters and counter, and a three-column picture
 * grid whose adapter callbacks start the capture or pick flows. onActivityResult turns each
 * returned picture into a file path appended to mSDImageList. The camera path is generated before
 * the camera starts and kept in path, which is saved and restored across recreation so the result
 * still matches its file. The activity supplies no presenter.
 */
package com.rallevio.dms.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.IssueReleaseLebleBean;
import com.rallevio.dms.ui.adapter.ImageAdapter;
import com.rallevio.dms.ui.adapter.IssueReleaseAdapter;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.widget.BtnOperation;
import com.galnovex.sh.common.widget.CameraSelectDailog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：干货发布类
 */
public class IssueReleaseActivity extends BaseActivity {

    /**
     * Label grid; each cell's selected state lives in its bean in list, and the tapped view is
     * restyled directly.
     */
    private GridView gridView;
    private IssueReleaseAdapter mAdapter;
    private List<IssueReleaseLebleBean> list = new ArrayList<>();
    private EditText etRemark;
    private TextView tv_length;
    private TextView tv_right;

    private RecyclerView mRlvImage;
    private ImageAdapter mImageAdapter;
    /**
     * File paths of attached pictures, given to ImageAdapter; added in onActivityResult and
     * removed on a long press.
     */
    private List<String> mSDImageList = new ArrayList<>();
    private boolean isChangeHeaderPic = false;

    /**
     * Target file of the pending camera capture, written into the saved state so it survives the
     * activity being recreated while the camera is open.
     */
    private String path = "";
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private final int REQUEST_CODE_IMAGE = 100;
    private final int REQUEST_CODE_CAMERA = 101;
    /**
     * Capture directory on external storage, created in initView and again before each capture.
     */
    private static final String PATH = Environment.getExternalStorageDirectory() + "/jetta/headerIcon/";

    @Override
    public int bindLayout() {
        return R.layout.activity_issue_release;
    }

    @Override
    public void initView(View view) {
        // The base title bar is hidden, and the publish label comes from this screen's own layout.
        titleBarView.setVisibility(View.GONE);
        tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("发布");
        gridView = (GridView) view.findViewById(R.id.gridView);
        mAdapter = new IssueReleaseAdapter(IssueReleaseActivity.this, list);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinearLayout lable = (LinearLayout) view.findViewById(R.id.lable);
                TextView name = (TextView) view.findViewById(R.id.name);
                // Toggles the label: an unselected label gets the blue background and blue text,
                // and a second tap restores the white background and dark text.
                if (!list.get(position).isClecked()) {
                    list.get(position).setClecked(true);
                    lable.setBackgroundResource(R.drawable.bg_issue_label_blue);
                    name.setTextColor(getResources().getColor(R.color.ask_light_blue));
                } else {
                    list.get(position).setClecked(false);
                    lable.setBackgroundResource(R.drawable.bg_issue_label_white);
                    name.setTextColor(getResources().getColor(R.color.ask_light_black));
                }
            }
        });
        // Runs after mAdapter is set because initData notifies it.
        initData();
        etRemark = (EditText) findViewById(R.id.et_remark);
        tv_length = (TextView) findViewById(R.id.tv_length);
        // The emoji filter runs before the length filter, so a rejected insertion never counts
        // toward the 1500 limit.
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(1500)});
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows characters left, e.g. 1200 typed gives "剩余300".
                int remark_length = 1500 - etRemark.getText().toString().length();
                tv_length.setText("剩余" + remark_length);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRlvImage = view.findViewById(R.id.recycler);
        // Three pictures per row; nested scrolling is off so the grid moves with the page.
        mRlvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mRlvImage.setNestedScrollingEnabled(false);
        mImageAdapter = new ImageAdapter(mSDImageList);
        mImageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onTakePhotoClick() {
                // Without camera permission a tap only requests read, write and camera
                // permissions, and the user has to tap again once they are granted.
                if (ContextCompat.checkSelfPermission(IssueReleaseActivity.this,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 权限还没有授予，需要在这里写申请权限的代码
                    if (ActivityCompat.shouldShowRequestPermissionRationale(IssueReleaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(IssueReleaseActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                    } else {
                        ActivityCompat.requestPermissions(IssueReleaseActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                    }
                } else {// 已经获取到摄像头权限
                    new CameraSelectDailog(IssueReleaseActivity.this, "拍照", "从相册获取", new BtnOperation() {
                        @Override
                        public void onBtnClick() {
                            isChangeHeaderPic = true;
                            //跳转到调用系统相机
                            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // A millisecond timestamp gives each capture its own file name.
                            path = PATH + System.currentTimeMillis() + ".png";
                            new File(PATH).mkdirs();
                            File file = new File(path);
                            // The camera writes through a content URI from the FileProvider whose
                            // authority is the package name plus ".provider".
                            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(IssueReleaseActivity.this, getApplicationContext().getPackageName() + ".provider", file));
                            startActivityForResult(getImageByCamera, REQUEST_CODE_CAMERA);
                        }
                    }, new BtnOperation() {
                        @Override
                        public void onBtnClick() {
                            isChangeHeaderPic = true;
                            //跳转到调用系统图库
                            Intent getImage = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // The returned gallery URI is resolved to a file path in
                            // onActivityResult.
                            startActivityForResult(getImage, REQUEST_CODE_IMAGE);
                        }
                    }).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int pos) {
                // Removes the picture at the pressed position and redraws the grid.
                mSDImageList.remove(pos);
                mImageAdapter.notifyDataSetChanged();
            }
        });
        mRlvImage.setAdapter(mImageAdapter);
        // Makes sure the capture directory exists when the screen opens.
        File file = new File(PATH);
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }
        // Requests storage and camera permissions up front, with request code 1, when camera
        // permission is not yet granted.
        initPermisson();
    }

    private void initPermisson() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 权限还没有授予，需要在这里写申请权限的代码
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            }
        }

    }

    /**
     * Builds the eight fixed labels with ids "1" to "8", all unselected, then refreshes the grid.
     */
    private void initData() {
        IssueReleaseLebleBean bean1 = new IssueReleaseLebleBean();
        bean1.setId("1");
        bean1.setClecked(false);
        bean1.setLebleName("厂家政策");
        list.add(bean1);
        IssueReleaseLebleBean bean2 = new IssueReleaseLebleBean();
        bean2.setId("2");
        bean2.setClecked(false);
        bean2.setLebleName("会员权益");
        list.add(bean2);
        IssueReleaseLebleBean bean3 = new IssueReleaseLebleBean();
        bean3.setId("3");
        bean3.setClecked(false);
        bean3.setLebleName("会员积分");
        list.add(bean3);
        IssueReleaseLebleBean bean4 = new IssueReleaseLebleBean();
        bean4.setId("4");
        bean4.setClecked(false);
        bean4.setLebleName("维修保养");
        list.add(bean4);
        IssueReleaseLebleBean bean5 = new IssueReleaseLebleBean();
        bean5.setId("5");
        bean5.setClecked(false);
        bean5.setLebleName("车辆使用");
        list.add(bean5);
        IssueReleaseLebleBean bean6 = new IssueReleaseLebleBean();
        bean6.setId("6");
        bean6.setClecked(false);
        bean6.setLebleName("APP使用");
        list.add(bean6);
        IssueReleaseLebleBean bean7 = new IssueReleaseLebleBean();
        bean7.setId("7");
        bean7.setClecked(false);
        bean7.setLebleName("4S店");
        list.add(bean7);
        IssueReleaseLebleBean bean8 = new IssueReleaseLebleBean();
        bean8.setId("8");
        bean8.setClecked(false);
        bean8.setLebleName("其他");
        list.add(bean8);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initParam(Bundle param) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture path when the activity is destroyed while the camera is in
        // front.
        outState.putString("path", path);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The default keeps the current value when the key is absent.
        path = savedInstanceState.getString("path", path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results add nothing.
        if (resultCode == RESULT_OK) {
            // 用户成功从相册中选择了一张照片或拍摄了一张照片
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMAGE) {
                // 从相册中选择了照片，获取照片的Uri
                Uri selectedImageUri = data.getData();

                // Queries the returned content URI and reads its DATA column to get a local file
                // path; if the cursor is null or empty, nothing is added.
                Cursor cursor = getContentResolver().query(selectedImageUri, null, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        // 在这里使用 imagePath 获取图片的本地路径
                        mSDImageList.add(imagePath);
                        mImageAdapter.notifyDataSetChanged();
                    }
                } finally {
                    // The cursor is closed in finally, even when the column lookup throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
                // 从相机中拍摄了照片
                mSDImageList.add(path);
                // For a capture, the path chosen before launching the camera is added as it
                // stands, since the camera wrote to that file.
                mImageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected IBasePresenter getPresenter() {
        // No presenter; the base class receives null.
        return null;
    }

    @Override
    public int getTitleBarBg() {
        return 0;
    }

    /**
     * Rejects any insertion containing a character in the pattern's ranges: returning "" drops the
     * whole inserted text and shows a toast, while returning null keeps it unchanged, e.g. pasting
     * "ok" followed by an emoji drops all three characters.
     */
    InputFilter inputFilter = new InputFilter() {

        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = enjoy.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }

    };
}
