/*
 * Hosts a search screen built around a SearchViewList2 widget. onPre copies two parcelable lists
 * out of the launching intent's extras. onCreate sets the layout, styles the status bar, binds the
 * view through ButterKnife and then hands the plugin list to the widget. The widget's back
 * callback closes the activity.
 */
package com.fenvilio.extend.ui.im;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.ChatListBean;
import com.fenvilio.extend.bean.ChatPluginEntity;
import com.fenvilio.extend.searchview.ICallBack;
import com.fenvilio.extend.searchview.SearchViewList2;
import com.fenvilio.extend.searchview.bCallBack;

import java.util.ArrayList;

public class MessageSearchActivity extends BaseActivity {

    @BindView(R.id.search_view)
    SearchViewList2 searchView;

    /**
     * These start as empty lists and stay so when the intent has no extras bundle. If a bundle
     * exists but lacks a key, the field is replaced by the null that getParcelableArrayList
     * returns for it.
     */
    ArrayList<ChatListBean> chatList = new ArrayList<>();
    ArrayList<ChatPluginEntity> chatPluginEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_search);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();

        // Binding must come before initView, because searchView is only assigned by the binding.
        ButterKnife.bind(this);

        initView();

        setListener();
    }


    @Override
    protected void onPre() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chatList = bundle.getParcelableArrayList("chatList");
            chatPluginEntities = bundle.getParcelableArrayList("chatPluginEntities");
        }
    }

    private void initView() {

        searchView.setChatPluginEntities(chatPluginEntities);

    }

    private void setListener() {
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
            }
        });
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar setup made for this activity in onCreate.
        ImmersionBar.with(this).destroy();
    }
}
