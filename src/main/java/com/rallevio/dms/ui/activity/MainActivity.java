package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvilio.extend.ui.card.FragmentWe;
import com.fenvilio.extend.ui.im.FragmentMessageList;
import com.fenvilio.extend.ui.init.FenviLioIMExtend;
import com.fenvilio.extend.ui.spread.FragmentSpread;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.AccountUtils;
import com.rallevio.dms.R;
import com.rallevio.dms.ui.fragment.HomeFragment;
import com.rallevio.dms.ui.fragment.MineFragment;
import com.rallevio.dms.ui.fragment.ReceptionistFragment;
import com.rallevio.dms.ui.fragment.SpreadFragment;

/**
 * The shell after login: the home of the stored role, then messages, marketing, the card page and mine, switched
 * by the tab row. It is singleTask, so screens that start it again come back to it: the home tab
 * shows, type "5" (a follow-up done from the home's lists) reloads the home, and a changed role
 * rebuilds the tabs.
 */
public class MainActivity extends BaseActivity {
    /**
     * The app's id on the IM server, the appId its token request sends.
     */
    private static final String APP_SOURCE = "JDMC";
    private static final String TAB = "main_tab_";
    private TextView[] tabs;
    private String role;
    private String type;

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initParam(Bundle bundle) {
        type = bundle == null ? null : bundle.getString("type");
    }

    @Override
    public void initView(View view) {
        tabs = new TextView[]{view.findViewById(R.id.tv_main_home), view.findViewById(R.id.tv_main_message),
                view.findViewById(R.id.tv_main_spread), view.findViewById(R.id.tv_main_we), view.findViewById(R.id.tv_main_mine)};
        role = AccountUtils.getRole();
    }

    @Override
    public void initListener() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void doBusiness() {
        // Connects the messages tab: the IM token is asked for this employee, and the extend screens
        // send the app id and the jwt with their requests. The application context: the image
        // loader it sets up outlives this screen.
        FenviLioIMExtend.init(getApplicationContext(), AccountUtils.getUserId(), APP_SOURCE, AccountUtils.getJwt());
        showTab(0);
    }

    @Override
    public void onViewClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                showTab(i);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initParam(intent.getExtras());
        if (!TextUtils.equals(role, AccountUtils.getRole())) {
            role = AccountUtils.getRole();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                Fragment fragment = fm.findFragmentByTag(TAB + i);
                if (fragment != null) {
                    ft.remove(fragment);
                }
            }
            ft.commitNowAllowingStateLoss();
        } else if ("5".equals(type)) {
            Intent refresh = new Intent("android.intent.action.CART_BROADCAST");
            refresh.putExtra("data", "refresh");
            LocalBroadcastManager.getInstance(this).sendBroadcast(refresh);
        }
        showTab(0);
    }

    /**
     * Shows the tab's fragment, made on its first show and kept (hidden) afterwards.
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAB + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.fl_main_content, newTab(i), TAB + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.base_blue : R.color.black_666666));
        }
        ft.commitNowAllowingStateLoss();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                if ("SALRECEPTION".equals(role)) {
                    return new ReceptionistFragment();
                } else if ("SALMANAGER".equals(role) || "MATDIRECTOR".equals(role)) {
                    return new HomeFragment();
                }
                // SALER and TELSALER
                return new SpreadFragment();
            case 1:
                return FragmentMessageList.newInstance();
            case 2:
                return FragmentSpread.newInstance();
            case 3:
                return new FragmentWe();
            default:
                return new MineFragment();
        }
    }
}
