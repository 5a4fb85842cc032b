/*
 * Shows a bottom-anchored panel, two-thirds of the screen tall, holding a text field with a clear
 * icon that is visible only while the field has text. initView sizes the window, reads the theme's
 * close animations and wires the watcher, and the click on the icon empties the field. finish
 * replays the close animations read in initAnim.
 */
package com.rallevio.dms.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.UIUtils;

public class ThreadRecordFollowActivity extends BaseActivity {

    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    private EditText et_thread_record_follow;

    @Override
    public int bindLayout() {
        return R.layout.activity_thread_record_follow;
    }

    @Override
    public void initView(View view) {
        // The height divides before multiplying, so a 1920 px screen gives 1920 / 3 = 640, then
        // 1280; a 2000 px screen gives 666, then 1332.
        getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, UIUtils.getScreentHeight(this) / 3 * 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Must run before finish can be called, because it fills the two animation fields that
        // finish passes to overridePendingTransition.
        initAnim();
        et_thread_record_follow = (EditText)findViewById(R.id.et_thread_record_follow);
        iv_edit_delete = (ImageView)findViewById(R.id.iv_edit_delete);

        et_thread_record_follow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, so typing, pasting and clearing all keep the icon in
                // step with the field.
                if (et_thread_record_follow.getText().toString().length() == 0){
                    iv_edit_delete.setVisibility(View.GONE);
                }else {
                    iv_edit_delete.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void doBusiness() {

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
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_edit_delete){
            // setText also fires the watcher, which hides the icon on the now empty text as well.
            et_thread_record_follow.setText("");
            iv_edit_delete.setVisibility(View.GONE);
        }

    }

    @Override
    public void initParam(Bundle params) {

    }

    @Override
    public void initListener() {
        // The activity itself is registered as the click listener for the clear icon.
        iv_edit_delete.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish() to replace the exit transition. If the theme defines no
        // close animations, both ids are 0, which means no animation.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Clear icon, assigned in initView and toggled by the watcher and by onViewClick.
     */
    private ImageView iv_edit_delete;
    private void initAnim() {
        // 获取退出动画
        TypedArray windowAnimationStyle = getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowAnimationStyle });
        // First read the resource id of the theme's window animation style, then read the two
        // close animations out of that style. The getResourceId(…, 0) default leaves 0 wherever an
        // attribute is absent.
        int windowAnimationStyleResId = windowAnimationStyle.getResourceId(0, 0);
        windowAnimationStyle.recycle();
        windowAnimationStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[] {
                android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation });
        activityCloseEnterAnimation = windowAnimationStyle.getResourceId(0, 0);
        activityCloseExitAnimation = windowAnimationStyle.getResourceId(1, 0);
        windowAnimationStyle.recycle();
        // Repeats the bottom gravity and sets the width to MATCH_PARENT, so the window stays full
        // width and bottom-anchored after initView's setLayout.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }
}
