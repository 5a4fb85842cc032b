/*
 * Shows a panel anchored to the bottom of the screen, half the screen tall and full width, that
 * lists four placeholder text rows through ChooseCarTypeAdapter and closes from a close icon.
 * initView sizes and positions the window, stores the theme's activity-close animations through
 * initAnim, and looks up the views. initListener then wires the icon, and doBusiness fills the
 * list. finish replays the stored close animations so the panel leaves the way the theme defines.
 */
package com.rallevio.dms.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.rallevio.dms.R;
import com.rallevio.dms.ui.adapter.ChooseCarTypeAdapter;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HalfChooseCarTypeActivity extends BaseActivity {

    private ListView lv_choose_car_type;

    private ImageView iv_close;

    /**
     * Animation resource ids read from the theme in initAnim; each stays 0 when the theme defines
     * none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_car_type_half;
    }

    @Override
    public void initParam(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        // Height is half the screen in integer pixels, e.g. 1920 / 2 = 960; width fills the
        // screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, UIUtils.getScreentHeight(this) / 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // initAnim also sets bottom gravity and full width through the window attributes.
        initAnim();
        lv_choose_car_type = (ListView) findViewById(R.id.lv_choose_car_type);
        iv_close = (ImageView) findViewById(R.id.iv_close);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
        // Relies on initView having found iv_close; called earlier, this would throw on a null
        // view.
        iv_close.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        List<String> reasons = new ArrayList<>();
        // The loop runs for i = 1 to 4, giving four rows from "1条原因" to "4条原因".
        for (int i = 1; i < 5; i++) {
            reasons.add(i + "条原因");
        }
        lv_choose_car_type.setAdapter(new ChooseCarTypeAdapter(this, reasons));
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the theme's close pair is used for this exit; an id
        // of 0 means no animation for that side.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * 获取theme属性,读取默认的关闭动画
     */
    private void initAnim() {
        int[] attrs = new int[]{android.R.attr.windowAnimationStyle};
        // The close animations sit inside the style that windowAnimationStyle points to, so that
        // style id is read first.
        TypedArray typedArray = getTheme().obtainStyledAttributes(attrs);
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        // Second lookup reads both close attributes from that style, in the order the indices 0
        // and 1 below depend on.
        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{
                        android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation
                });

        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();

        getWindow().setGravity(Gravity.BOTTOM);
        //让窗口宽度填充屏幕
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wlp);
    }
}
