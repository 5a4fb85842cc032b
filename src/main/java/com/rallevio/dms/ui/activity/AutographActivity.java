/*
 * Captures a handwritten signature on a LinePathView in landscape and saves it as a PNG under the
 * jetta/qm folder of external storage. Commit saves only if the view reports it was touched, then
 * returns the file path to the caller in the path extra with RESULT_OK and closes. Reset clears
 * the drawing and reapplies the pen settings. Back closes without setting a result.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.views.LinePathView;

import java.io.File;
import java.io.IOException;

/**
 * 签名界面
 */
public class AutographActivity extends BaseActivity {
    private LinePathView view_autograph;
    private TextView tv_autograph_back,tv_autograph_reset,tv_autograph_commit;

    /**
     * Folder for saved signatures; initView creates it if it is absent.
     */
    private String path = Environment.getExternalStorageDirectory() + "/jetta/qm";

    @Override
    public int bindLayout() {
        return R.layout.activity_autograph;
    }

    @Override
    public void initView(View view) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        view_autograph = findViewById(R.id.view_autograph);
        tv_autograph_back = findViewById(R.id.tv_autograph_back);
        tv_autograph_reset = findViewById(R.id.tv_autograph_reset);
        tv_autograph_commit = findViewById(R.id.tv_autograph_commit);

        File file = new File(path);
        // mkdirs also creates any missing parent folders on the way to path.
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }

    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initListener() {
        tv_autograph_back.setOnClickListener(this);
        tv_autograph_reset.setOnClickListener(this);
        tv_autograph_commit.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.tv_autograph_back:
                finish();
                break;
            case R.id.tv_autograph_reset:
                // clear wipes the strokes; the background, width 10 and black pen are then set
                // again on the view.
                view_autograph.clear();
                view_autograph.setBackColor(getResources().getColor(R.color.main_bg));
                view_autograph.setPaintWidth(10);
                view_autograph.setPenColor(Color.BLACK);
                break;
            case R.id.tv_autograph_commit:

                if (view_autograph.getTouched()) {
                    try {
                        // The file is named by the current time in milliseconds, so each save gets
                        // a fresh name and earlier signatures are not overwritten in normal use.
                        String fileName = "/" + System.currentTimeMillis() + ".png";
                        view_autograph.save(path + fileName, true, 10);
                        Intent intent = new Intent();
                        intent.putExtra("path", path + fileName);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("签名保存失败，请重试~");
                    }
                }else {
                    showToast("您没有签名~");
                }

                break;
        }
    }
}
