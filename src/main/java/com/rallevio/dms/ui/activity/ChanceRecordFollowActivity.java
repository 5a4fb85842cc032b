/*
 * Shows a note entry window anchored to the bottom of the screen, with a text field, a clear icon
 * and a close icon. initView sets the window to full width and two thirds of the screen height. It
 * also reads the theme's close animations, finds the views and ties the clear icon's visibility to
 * whether the field holds text. Once initListener has registered the two icons, their clicks
 * arrive in onViewClick, and finish replays the close animations that initAnim stored.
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

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.UIUtils;

/**
 * 线索记录跟进
 */
public class ChanceRecordFollowActivity extends BaseActivity {
    private EditText et_chance_record_follow;
    private ImageView iv_edit_delete,
            iv_close;
    /**
     * Animation resource ids that initAnim reads from the theme's window animation style. Both
     * stay 0 when the theme defines none, and finish passes them on unchanged.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @Override
    public void initView(View view) {
        // Integer division runs before the multiply, so a 1000 px screen gives 1000/3 = 333 and
        // then 666 px, not 667.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, UIUtils.getScreentHeight(this)/3*2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initAnim();
        et_chance_record_follow = (EditText) findViewById(R.id.et_chance_record_follow);
        iv_edit_delete = (ImageView) findViewById(R.id.iv_edit_delete);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        et_chance_record_follow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") from the clear icon, so the
                // icon hides whenever the field is empty and shows for any text.
                if (et_chance_record_follow.getText().toString().length() == 0) {
                    iv_edit_delete.setVisibility(View.GONE);
                } else {
                    iv_edit_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_delete:
                et_chance_record_follow.setText("");
                iv_edit_delete.setVisibility(View.GONE);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
        iv_edit_delete.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void finish() {
        // The transition is overridden right after super.finish, so the close animations read in
        // initAnim are the ones used as this screen leaves.
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    private void initAnim() {
        // Two-step lookup: first the theme's windowAnimationStyle resource id (0 if unset), then
        // that style's close enter and exit animations.
        final TypedArray array = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle,});
        final int windowAnimationStyleResId = array.getResourceId(0, 0);
        array.recycle();
        final TypedArray array1 = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = array1.getResourceId(0, 0);
        activityCloseExitAnimation = array1.getResourceId(1, 0);
        array1.recycle();
        // Repeats the bottom gravity and full width set in initView, applied through setAttributes
        // so the window picks up the change.
        getWindow().setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_chance_record_follow;
    }

    @Override
    public void initParam(Bundle parms) {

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
}
