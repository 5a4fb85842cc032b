/*
 * Base for FragmentActivity screens with a fixed setup order: title bar removed, layout from
 * setLayoutId inflated, status bar made transparent with dark icons, views bound by ButterKnife,
 * then init and setListener. Subclasses supply only these three hooks; onDestroy releases the
 * ImmersionBar state.
 */
package com.fenvilio.extend.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.widget.DialogCenterLoading;

@SuppressWarnings("AliDeprecation")
public abstract class BaseActivityTwo extends FragmentActivity {
    public Context mContext;
    protected ProgressDialog mProgressDialog;
    public ImmersionBar immersionBar;

    public abstract int setLayoutId();
    public abstract void init();
    public abstract void setListener();
    protected BroadcastReceiver receiver;
    protected DialogCenterLoading loadingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        immersionBar =ImmersionBar.with(this);
        // 状态栏深色字体，透明背景
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.transparent).init();
        mContext = this;

        loadingProgress = new DialogCenterLoading(this);
        // Binding needs the inflated layout, and init and setListener run after it so bound views
        // are already available to them.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }


    public void intentToClass(Class<?> cls ){
        Intent intent = new Intent(BaseActivityTwo.this, cls);
        startActivity(intent);
    }

    public void intentToClass(Class<?> cls ,Bundle bundle ){
        Intent intent = new Intent(BaseActivityTwo.this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
