/*
 * Shows searchable message-log results in one of two modes, chosen by the "type" intent extra: one
 * mode lists customer entries and the other lists chat entries. onPre reads the extras. onCreate
 * builds a MsgLogListAdapter over the matching list, requests results with empty query text, and
 * queries again on each Enter press in the search box. Each response clears the adapter and
 * refills it from the matching MsgLogEntity list. Tapping a row opens ConversationActivity with
 * that row's target id and channel.
 */
package com.fenvilio.extend.ui.im;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.MsgLogListAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.ChatPluginEntity;
import com.fenvilio.extend.bean.MsgLogEntity;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.searchview.EditText_Clear;
import com.fenvilio.extend.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class MoreMsgLogActivity extends BaseActivity {

    EditText_Clear et_search;
    TextView tv_type;
    RecyclerView rv_list;

    /**
     * Must be non-null by the time onCreate compares it. Only the two literal values tested below
     * select a list and an adapter.
     */
    String type;
    private MsgLogListAdapter listAdapter;


    List<MsgLogEntity.ChatListBean> chatList = new ArrayList<MsgLogEntity.ChatListBean>();
    List<MsgLogEntity.CustomerListBean> customerList = new ArrayList<MsgLogEntity.CustomerListBean>();
    ArrayList<ChatPluginEntity> chatPluginEntities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_msg_log);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.white)
                .init();
        tv_type = findViewById(R.id.tv_type);
        tv_type.setText(type);
        rv_list = findViewById(R.id.rv_list);
        if (type.equals("客户")) {
            //自定义adapter
            listAdapter = new MsgLogListAdapter<MsgLogEntity.CustomerListBean>(rv_list, customerList);
        } else if (type.equals("聊天记录")) {
            //自定义adapter
            listAdapter = new MsgLogListAdapter<MsgLogEntity.ChatListBean>(rv_list, chatList);
        }

        rv_list.setAdapter(listAdapter);

        // This first request is sent with empty query text, before the user has typed anything.
        getMsgLog("");

        et_search = findViewById(R.id.et_search);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a query, so one press sends one
                // request. Returning false leaves the key to the EditText's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 点击搜索要做的事情
                    getMsgLog(et_search.getText().toString().trim());
                }
                return false;
            }
        });
        rv_list.addItemDecoration(new DividerDecoration(Color.parseColor("#f3f3f3"), 1, 20, 0));
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));

        setListener();
    }

    private void setListener() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This needs listAdapter to exist, so setListener must run after the adapter is created in
        // onCreate.
        listAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle mBundle = new Bundle();

                // Reads the list field as it is at click time. getMsgLog replaces that field on
                // each response, so position indexes the rows last added to the adapter.
                if (type.equals("客户")) {
                    mBundle.putString("targetId", customerList.get(position).getCustomerId());
                    mBundle.putString("imChanel", customerList.get(position).getImChannel());
                } else if (type.equals("聊天记录")) {
                    mBundle.putString("targetId", chatList.get(position).getToUserId());
                    mBundle.putString("imChanel", chatList.get(position).getImChannel());
                }
                intentToClass(ConversationActivity.class, mBundle);
            }
        });
    }


    @Override
    protected void onPre() {
        chatPluginEntities = getIntent().getParcelableArrayListExtra("chatPluginEntities");
        type = getIntent().getStringExtra("type");
    }


    /**
     * Results replace the shown rows rather than being appended to them, because the adapter is
     * cleared before being refilled.
     */
    private void getMsgLog(String text) {
        CommonBiz.getMsglog(text, new HttpCallBack<MsgLogEntity>() {
            @Override
            public void onSuccess(MsgLogEntity msgLogEntity) {
                listAdapter.clear();
                if (type.equals("客户")) {
                    // A fresh copy of the response list becomes the field, so later clicks index
                    // into the same data the adapter was filled with.
                    customerList = new ArrayList<MsgLogEntity.CustomerListBean>(msgLogEntity.getCustomerList());
                    listAdapter.addAll(customerList);
                } else if (type.equals("聊天记录")) {
                    chatList = new ArrayList<MsgLogEntity.ChatListBean>(msgLogEntity.getChatList());
                    listAdapter.addAll(chatList);
                }
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                // On failure the current rows are left as they are and the message appears as a
                // centred toast.
                ToastUtils.showCenter(getContext(), msg);
            }


        });
    }

}
