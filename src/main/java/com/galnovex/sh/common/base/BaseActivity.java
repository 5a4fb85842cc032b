/*
 * Gives each screen a fixed start-up sequence in onCreate, an optional title bar stacked above the
 * content in a weighted LinearLayout, and the IBaseView progress, toast and error handlers. The
 * loading dialog lives in two static fields shared by every activity and by BaseFragment, so at
 * most one shows at a time and each show replaces the one before. onDestroy closes that dialog
 * only when this activity opened it. Subclasses supply the presenter, the layout and the hooks;
 * the presenter is created after the content view is set but before initView, and is told
 * onDestroy when the screen goes.
 */
package com.galnovex.sh.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.sh.common.R;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.CarLoadingViewDialog;

/**
 * Base of the app's screens. onCreate runs initParam(intent extras), lays the title bar
 * (getTitleBarId, 0 for none) over bindLayout(), then getPresenter(), initView(content),
 * initListener() and doBusiness(). Views given this as click listener reach onViewClick.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity
        implements IBaseView, IBaseViewControl, View.OnClickListener {

    /**
     * One loading dialog for the whole app, and the screen that opened it.
     */
    private static CarLoadingViewDialog loadingDialog;
    /**
     * Lets onDestroy tell whether the shared dialog belongs to this screen; it is cleared together
     * with loadingDialog in closeLoadingDialog.
     */
    private static Activity loadingOwner;

    protected final String TAG = getClass().getSimpleName();
    protected P presenter;
    protected Activity mContext;
    protected View titleBarView;
    protected TextView tvTitle;
    protected TextView tvRight;
    private ImageView ivLeft;
    private ImageView ivRight;

    /**
     * Called once in onCreate, after setContentView and before initView, so presenter is still
     * null while initParam runs.
     */
    protected abstract P getPresenter();

    /**
     * Layout of the title bar, laid above the content; 0 for none.
     */
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    /**
     * Colour resource for the status bar and the title bar; 0 leaves both as they are.
     */
    public int getTitleBarBg() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; the title comes from the bar laid in below instead of
        // the window title.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        // getExtras returns null when the intent carries no extras, so initParam must accept null.
        initParam(getIntent().getExtras());
        // Inflated without a parent, so the root's own layout_ attributes are dropped; the
        // weighted params below size it instead.
        View contentView = LayoutInflater.from(this).inflate(bindLayout(), null);
        if (getTitleBarId() != 0) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBarView = LayoutInflater.from(this).inflate(getTitleBarId(), root, false);
            root.addView(titleBarView);
            // A height of 0 with weight 1 gives the content all the space left under the title
            // bar.
            root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
            ivLeft = titleBarView.findViewById(R.id.base_title_left);
            tvTitle = titleBarView.findViewById(R.id.base_title_text);
            tvRight = titleBarView.findViewById(R.id.base_title_right_text);
            ivRight = titleBarView.findViewById(R.id.base_title_right_icon);
            // The left icon acts like the system back key.
            ivLeft.setOnClickListener(v -> onBackPressed());
        } else {
            setContentView(contentView);
        }
        // The colour resource is resolved once and used for both bars; the status bar is coloured
        // only from API 21, where Window.setStatusBarColor exists.
        if (getTitleBarBg() != 0) {
            int color = ContextCompat.getColor(this, getTitleBarBg());
            if (titleBarView != null) {
                titleBarView.setBackgroundColor(color);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(color);
            }
        }
        presenter = getPresenter();
        initView(contentView);
        initListener();
        doBusiness();
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    @Override
    protected void onDestroy() {
        // Only the screen that opened the shared dialog closes it here, so a dialog opened later
        // by another screen stays up.
        if (loadingOwner == this) {
            closeLoadingDialog();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public void initTitleBar(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Title with an icon on the right.
     */
    public void initTitleBar(String title, int rightIcon, final OnRightClickListener listener) {
        initTitleBar(title);
        // ivRight stays null when getTitleBarId returns 0, and then the icon and listener are
        // skipped; the method reference on the next lines needs a non-null listener, or it throws
        // as it is made.
        if (ivRight != null) {
            ivRight.setImageResource(rightIcon);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(listener::onRightClick);
        }
    }

    /**
     * Title with a text button on the right.
     */
    public void initTitleBar(String title, String rightText, final OnRightClickListener listener) {
        initTitleBar(title);
        // tvRight is null without a title bar, so the text and listener are skipped.
        if (tvRight != null) {
            tvRight.setText(rightText);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(listener::onRightClick);
        }
    }

    public void initLeftIcon(int icon) {
        if (ivLeft != null) {
            ivLeft.setImageResource(icon);
        }
    }

    /**
     * Makes the title, which then shows a date, a button to pick another.
     */
    public void initTitleDate(final OnTitleDateClickListener listener) {
        if (tvTitle != null) {
            // The listener must not be null, since the method reference is built at once.
            tvTitle.setOnClickListener(listener::onTitleDateClick);
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the loading dialog over this activity, closing any other first.
     */
    public static void showLoadDialog(Activity activity) {
        // Closing first keeps an earlier dialog from being left open; a null or finishing activity
        // gets no new dialog, yet the old one is still closed.
        closeLoadingDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        loadingDialog = new CarLoadingViewDialog(activity);
        loadingOwner = activity;
        loadingDialog.show();
    }

    public static void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
            loadingOwner = null;
        }
    }

    /**
     * Whether a touch at this event falls outside the focused EditText v.
     */
    public boolean isShouldHideKeyBord(View v, MotionEvent event) {
        // Only an EditText can trigger hiding, so any other focused view keeps the keyboard as it
        // is.
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        // Compares the event point with the view's bounds in the window: an EditText at (100, 200)
        // sized 300x80 counts as hit for x from 100 to 400 and y from 200 to 280, and any point
        // outside those ranges returns true.
        return event.getX() < location[0] || event.getX() > location[0] + v.getWidth()
                || event.getY() < location[1] || event.getY() > location[1] + v.getHeight();
    }

    public void hideSoftInput(IBinder token) {
        // Without a window token there is nothing to hide from, so the call is skipped.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A Base64 image (without the "data:...;base64," prefix) as a Bitmap; null when unreadable.
     */
    public Bitmap stringtoBitmap(String string) {
        try {
            // Base64.decode throws on malformed input and decodeByteArray returns null for bytes
            // that aren't an image, so both cases end in null.
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void showProgress() {
        showLoadDialog(this);
    }

    @Override
    public void showProgress(String msg) {
        showProgress(msg, false);
    }

    @Override
    public void showProgress(String msg, boolean isTouch) {
        showLoadDialog(this);
        // Null when the activity was finishing and no dialog was made; otherwise the text and the
        // touch-outside setting apply to the dialog just created.
        if (loadingDialog != null) {
            loadingDialog.setLoadingText(msg);
            loadingDialog.setCanceledOnTouchOutside(isTouch);
        }
    }

    @Override
    public void dismissProgress() {
        closeLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showErrorView(HttpResponse httpResponse) {
        // Only the message is shown; the result code is not used here.
        showToast(httpResponse.getErrMsg());
    }

    @Override
    public void showEmptyView(int viewType) {
    }

    /**
     * Screens with nothing to load on start keep this empty hook.
     */
    @Override
    public void doBusiness() {
    }

    public interface OnRightClickListener {
        void onRightClick(View v);
    }

    public interface OnTitleDateClickListener {
        void onTitleDateClick(View v);
    }
}
