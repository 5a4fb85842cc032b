package com.fenvilio.extend.ui.im;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.galnovex.sh.common.bean.MessageEvent;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.MessageListAdapter2;
import com.fenvilio.extend.base.BaseFragment;
import com.fenvilio.extend.bean.ChatListBean;
import com.fenvilio.extend.bean.ChatPluginEntity;
import com.fenvilio.extend.bean.ChatUserInfoDataEntity;
import com.fenvilio.extend.bean.IMUserInforEntity;
import com.fenvilio.extend.bean.RequestParams;
import com.fenvilio.extend.bean.SendMessage;
import com.fenvilio.extend.event.MessageArrivedEvent;
import com.fenvilio.extend.event.RongYunSuccessEvent;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.network.NetListener;
import com.fenvilio.extend.network.NetPaths;
import com.fenvilio.extend.network.RequstManager;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.ui.init.FenviLioIMExtend;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class FragmentMessageList extends BaseFragment {
    private LinearLayoutManager layoutManager;
    @BindView(R.id.spread_lib_recyclerView)
    SwipeMenuRecyclerView recyclerView;//消息列表
    MessageListAdapter2 mAdapter;
    Unbinder unbinder;
    @BindView(R.id.tv_search)
    TextView tv_search;//搜索框
    @BindView(R.id.spread_lib_network_error)
    LinearLayout spread_lib_network_error;//网络接触失败布局
    @BindView(R.id.spread_tv_error_toast)
    TextView spread_tv_error_toast;//错误占位文字
    private int currentpage = 1;
    ArrayList<ChatPluginEntity> chatPluginEntities = new ArrayList<>();//聊天界面插件数据
    private ArrayList<ChatListBean> mList = new ArrayList<>();

    private FragmentMessageList fragment;

    public static FragmentMessageList newInstance() {
        return new FragmentMessageList();
    }

    public FragmentMessageList() {
        fragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        getPluginInfor();
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeItemClickListener(mItemClickListener);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);


        mAdapter = new MessageListAdapter2(mcontext);
        layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

    }

    private void getPluginInfor() {
        CommonBiz.getPLuginInfor(new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    chatPluginEntities.clear();
                    JSONArray jsonArray = new JSONArray(t);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ChatPluginEntity chatPluginEntity = JSON.parseObject(jsonArray.getString(i), ChatPluginEntity.class);
                        chatPluginEntities.add(chatPluginEntity);
                    }
                    XLog.i("getPLuginInfor:" + t);
                } catch (JSONException e) {
                    XLog.i("getPLuginInfor:" + e.toString());
                }
            }

            @Override
            public void onFailed(String strMsg) {
                XLog.i("getPLuginInfor:" + strMsg);
            }
        });
    }

    private void setListener() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("chatList", mList);
                bundle.putParcelableArrayList("chatPluginEntities", chatPluginEntities);
                intentToClass(MessageSearchActivity.class, bundle);
            }
        });
        spread_lib_network_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongYunUtil.getInstance().connect(SPUtils.get("rongToken"));
                FenviLioIMExtend.getRongYunInfor(getContext(), SPUtils.get("employee_name"));
                initData("");
            }
        });
    }


    @Override
    protected void onFragmentFirstVisible() {
        currentpage = 1;

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        currentpage = 1;

    }

    @Override
    protected void onPre() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageArrive(MessageArrivedEvent event) {
        initData(event.getToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageArrive(RongYunSuccessEvent event) {
        initData("");
    }

    private void initData(String token) {
        if ("1".equals(SPUtils.get("RongYunSuccess"))) {
            RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    if (spread_lib_network_error == null) return; // the list's view is gone
                    mList.clear();
                    if (!Judge.isEmpty(conversations)) {


                        for (Conversation conversation : conversations) {
                            ChatListBean chatListBean = new ChatListBean();
                            XLog.i("targetId:" + conversation.getTargetId());
                            List<IMUserInforEntity> imUserInforEntities = IMUserInforEntity.where("targetId=?", conversation.getTargetId()).find(IMUserInforEntity.class);
                            if (!Judge.isEmpty(imUserInforEntities)) {
                                if (!Judge.isEmpty(imUserInforEntities.get(0).getUser())) {
                                    ChatUserInfoDataEntity chatUserInfoDataEntity = JSONObject.parseObject(imUserInforEntities.get(0).getUser(), ChatUserInfoDataEntity.class);
                                    try {
                                        chatListBean.setName(chatUserInfoDataEntity.getNickname());
                                        chatListBean.setImg(chatUserInfoDataEntity.getHeadimgurl());
                                        chatListBean.setLabelName(chatUserInfoDataEntity.getLabelName());
                                    } catch (Exception e) {
                                        XLog.i("getConversationList:" + e.getMessage());
                                    }
                                } else {
                                    chatListBean.setName("");
                                    chatListBean.setImg("");
                                }

                            } else {
                                chatListBean.setName("访客");
                                chatListBean.setImg("");
                            }
                            if (conversation.getLatestMessage() instanceof TextMessage) {
                                SendMessage sendMessage =
                                        JSONObject.parseObject(((TextMessage) conversation.getLatestMessage()).getExtra(),
                                                SendMessage.class);
                                if (sendMessage == null) {
                                    chatListBean.setContent("");
                                } else if ("13".equals(sendMessage.getLinkType())
                                        ) {
                                    chatListBean.setContent("");
                                } else if ("16".equals(sendMessage.getLinkType())
                                        ) {
                                    chatListBean.setContent("");
                                } else {
                                    chatListBean.setContent(sendMessage.getContent());
                                }
                                if (sendMessage != null) {
                                    chatListBean.setImChanel(sendMessage.getImChannel());
                                    chatListBean.setLinkType(sendMessage.getLinkType());
                                }
                            } else if (conversation.getLatestMessage() instanceof VoiceMessage) {
                                SendMessage sendMessage =
                                        JSONObject.parseObject(((VoiceMessage) conversation.getLatestMessage()).getExtra(),
                                                SendMessage.class);
                                if (sendMessage == null) {
                                    chatListBean.setContent("");
                                } else if ("13".equals(sendMessage.getLinkType())
                                        ) {
                                    chatListBean.setContent("");
                                } else if ("16".equals(sendMessage.getLinkType())
                                        ) {
                                    chatListBean.setContent("");
                                } else {
                                    chatListBean.setContent(sendMessage.getContent());
                                }
                                if (sendMessage != null) {
                                    chatListBean.setImChanel(sendMessage.getImChannel());
                                    chatListBean.setLinkType(sendMessage.getLinkType());
                                }
                            } else {
                                chatListBean.setContent("");
                            }
                            chatListBean.setTime(conversation.getSentTime());
                            chatListBean.setTargetId(conversation.getTargetId());
                            chatListBean.setNum(conversation.getUnreadMessageCount());
                            mList.add(chatListBean);
                        }
                    }
                    if (Judge.isEmpty(mList)) {
                        spread_lib_network_error.setVisibility(View.VISIBLE);
                        spread_lib_network_error.setClickable(false);
                        spread_tv_error_toast.setText("暂无消息");
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        spread_lib_network_error.setVisibility(View.GONE);
                        spread_lib_network_error.setClickable(false);
                        recyclerView.setVisibility(View.VISIBLE);
                        mAdapter.setListBean(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                    RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            EventBus.getDefault().post(new MessageEvent(integer));
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        } else {
            FenviLioIMExtend.getRongYunInfor(getContext(), SPUtils.get("employee_name"));
            spread_lib_network_error.setClickable(true);
            spread_lib_network_error.setVisibility(View.VISIBLE);
            spread_tv_error_toast.setText("暂无消息");
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 列表项点击监听
     */
    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("targetId", mList.get(position).getTargetId());
                bundle.putString("imChanel", mList.get(position).getImChanel());
                bundle.putString("headImgUrl", mList.get(position).getImg());
                bundle.putParcelableArrayList("chatPluginEntities", chatPluginEntities);
                intentToClass(ConversationActivity.class, bundle);
                if (!Judge.isEmpty(mList)) {
                    RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, mList.get(position).getTargetId(),
                            new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    XLog.i("clearMessagesUnreadStatus:" + aBoolean);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    XLog.i("clearMessagesUnreadStatus:" + errorCode);
                                }
                            });

                }
            } catch (Exception e) {
                XLog.i("SwipeItemClickListener:" + e.getMessage());
            }

        }
    };

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_64);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.color.red_ff4452)
                    .setText("删除")
                    .setTextSize(17)
                    .setTextColor(getResources().getColor(R.color.white_ffffff))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };


    /**
     * 菜单项点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
            menuBridge.closeMenu(); // 先关闭菜单
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // -1 为右侧菜单
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                final String clickedTargetId = mList.get(position).getTargetId();
                new CustomDialogUtils(getContext()).ShowCustomAlertDialog("", "是否删除会话?",
                        "删除", "不了", true, new DlgInterface() {
                            @Override
                            public void sure(Object o) {
                                try {
                                    final String delTargetId = clickedTargetId;
                                    RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, delTargetId, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            XLog.i("移除会话列表成功----------------");
                                            RequestParams requestParams = new RequestParams();
                                            requestParams.url = NetPaths.postDestroyChat;
                                            requestParams.method = "POST";
                                            requestParams.requestType = "json";
                                            requestParams.data.put("userId", delTargetId);
                                            RequstManager.request(requestParams, new NetListener<String>() {
                                                @Override
                                                public void onSuccess(String s) {
                                                    XLog.i("移除会话通知后台----------------" + s);
                                                }

                                                @Override
                                                public void onFail(int errorno, String strMsg) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                            for (int i = 0; i < mList.size(); i++) {
                                                if (delTargetId.equals(mList.get(i).getTargetId())) {
                                                    mList.remove(i);
                                                    break;
                                                }
                                            }
                                            if (Judge.isEmpty(mList)) {
                                                spread_tv_error_toast.setText("暂无消息");
                                                spread_lib_network_error.setClickable(false);
                                                spread_lib_network_error.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.GONE);
                                                EventBus.getDefault().post(new MessageEvent(0));
                                            }
                                            mAdapter.notifyDataSetChanged();

                                            List<IMUserInforEntity> imUserInforEntities = IMUserInforEntity.where("targetId=?", delTargetId).find(IMUserInforEntity.class);

                                            //刷新主页消息红点数
                                            RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                                                @Override
                                                public void onSuccess(Integer integer) {
                                                    EventBus.getDefault().post(new MessageEvent(integer));
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {

                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            XLog.i("移除会话列表失败----------------" + errorCode);
                                        }
                                    });

                                } catch (Exception e) {
                                    XLog.i("removeConversation:" + e.getMessage());
                                }
                            }

                            @Override
                            public void cancel(Object o) {

                            }
                        });

            }
        }
    };
}
