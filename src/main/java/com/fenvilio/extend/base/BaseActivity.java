/*
 * Base for plain activities: onCreate records the display size, creates an empty String map and
 * two loading dialogs, then hands control to the subclass through onPre. A BaseFragment attached
 * to this activity reuses these dialogs instead of building its own. onDestroy releases the
 * ImmersionBar state tied to the activity.
 */
package com.fenvilio.extend.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.utils.SystemUtil;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.DialogCenterLoading;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends Activity {
    protected SharedPreferences sp;
    protected SharedPreferences.Editor userInfo_editor;
    protected Map<String, String> params;
    protected int nowwidth;
    protected int nowheight;
    protected CustomDialogUtils loading;
    protected DialogCenterLoading loadingProgress;
    /**
     * 在onCreate末尾调用
     */
    protected abstract void onPre();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nowwidth = SystemUtil.getDisplayWidth(this);
        nowheight = SystemUtil.getDisplayHeight(this);
        params = new HashMap<>();
        loading = new CustomDialogUtils(this);
        loadingProgress = new DialogCenterLoading(this);
        // onPre runs last, so subclasses can rely on the sizes, params and both dialogs already
        // being set.
        onPre();
    }

    public void intentToClass(Class<?> cls ){
        startActivity(new Intent(this,cls));
    }
    /**
     * Copies the bundle's entries into the Intent's extras before starting cls.
     */
    public void intentToClass(Class<?> cls ,Bundle bundle ){
        Intent intent = new Intent(this,cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    public Context getContext() {
        return this;
    }

}
