/*
 * Keeps one shared connection to the RongIM client. connect stores the token, then opens the
 * connection and registers a connection-status listener and a message-receive listener. The status
 * listener records "RongYunSuccess" as "1" or "0" and reports online state through
 * sumitLineStatus. The receive listener logs each incoming message by type and looks up sender
 * details through getWeChatInfor for text and voice messages. It then posts MessageArrivedEvent
 * and the total unread count. The token lives in the singleton, so connectRongIm always uses
 * whatever connect stored last.
 */
package com.fenvilio.extend.ui.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galnovex.sh.common.bean.MessageEvent;
import com.fenvilio.extend.bean.ChatUserInfoDataEntity;
import com.fenvilio.extend.bean.IMUserInforEntity;
import com.fenvilio.extend.bean.SendMessage;
import com.fenvilio.extend.event.MessageArrivedEvent;
import com.fenvilio.extend.event.RefreshTokenEvent;
import com.fenvilio.extend.event.RongYunSuccessEvent;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 融云im 启动连接 及 消息回调
 */
public class RongYunUtil {
    private static RongYunUtil instance;
    /**
     * Last token passed to connect; connectRongIm reads it, so connect must set it before the
     * connection is opened.
     */
    private String rongToken;

    /**
     * Synchronized so two threads calling at once cannot both see null and build separate
     * instances.
     */
    public static synchronized RongYunUtil getInstance() {
        if (instance == null) {
            instance = new RongYunUtil();
        }
        return instance;
    }

    public void connect(String token) {
        rongToken = token;
        connectRongIm();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    private void connectRongIm() {
        XLog.i("RongYunClient -------------------- 连接 -------------------- 请求连接");
        // The result arrives later in one of three callbacks. A rejected token only posts
        // RefreshTokenEvent; this class does not fetch a new token or call connect again by
        // itself.
        RongIMClient.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                //重新获取令牌
                RefreshTokenEvent.post();
                XLog.i("RongYunClient -------------------- 连接 -------------------- onTokenIncorrect");
            }

            @Override
            public void onSuccess(String userId) {
                XLog.i("RongYunClient -------------------- 连接 -------------------- 成功+userID:" + userId);
                RongYunSuccessEvent.post();

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Other connection errors are only logged, and nothing here retries.
                XLog.i("RongYunClient -------------------- 连接 -------------------- " + errorCode.getMessage());
            }
        });
        //连接状态监听 以获取连接相关状态
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                // Only three statuses are handled; any other status leaves the stored flag
                // unchanged and reports nothing.
                switch (connectionStatus) {
                    case CONNECTED://连接成功。
                        SPUtils.save("RongYunSuccess", "1");
                        XLog.i("RongYunClient -------------------- 监听 -------------------- 成功");
                        // Online state is sent as "0" on connect and "1" on disconnect, so a drop
                        // followed by a reconnect sends "1" and then "0".
                        sumitLineStatus("0");
                        break;
                    case DISCONNECTED://断开连接。
                        SPUtils.save("RongYunSuccess", "0");
                        XLog.i("RongYunClient -------------------- 监听 -------------------- 断开");
                        sumitLineStatus("1");
                        break;
                    // Loss of network clears the flag but, unlike DISCONNECTED, sends no line
                    // status.
                    case NETWORK_UNAVAILABLE://网络不可用。
                        SPUtils.save("RongYunSuccess", "0");
                        XLog.i("RongYunClient -------------------- 监听 -------------------- 网络不可用");
                        break;
                }
            }
        });
        // 接收消息监听
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            //接收消息的监听器
            @Override
            public boolean onReceived(Message message, int i) {
                // Text and voice extras carry a JSON SendMessage. Its imChannel, together with the
                // sender's targetId, is used to fetch sender details. Any exception from parsing
                // or starting the lookup is logged, and handling carries on below.
                if (message.getContent() instanceof TextMessage) {//文本消息
                    XLog.i("收到文本消息: " + ((TextMessage) message.getContent()).getContent());
                    XLog.i("收到文本消息的附加信息: " + ((TextMessage) message.getContent()).getExtra() + "\n");
                    try {
                        SendMessage sendMessage = JSONObject.parseObject(((TextMessage) message.getContent()).getExtra(), SendMessage.class);
                        getWeChatInfor(message.getTargetId(), sendMessage.getImChannel());
                    } catch (Exception e) {
                        XLog.i(e.getMessage());
                    }

                } else if (message.getContent() instanceof ImageMessage) {//图片消息
                    // Image, file and CustomizeMessage contents are only logged, with no sender
                    // lookup.
                    XLog.i("收到图片消息, Uri --> " + ((ImageMessage) message.getContent()).getThumUri() + "\n");
                } else if (message.getContent() instanceof VoiceMessage) {
                    //语音消息
                    XLog.i("收到语音消息,Uri --> " + ((VoiceMessage) message.getContent()).getUri());
                    XLog.i("收到语音消息时长: " + ((VoiceMessage) message.getContent()).getDuration() + "\n");
                    try {
                        SendMessage sendMessage = JSONObject.parseObject(((VoiceMessage) message.getContent()).getExtra(), SendMessage.class);
                        getWeChatInfor(message.getTargetId(), sendMessage.getImChannel());
                    } catch (Exception e) {
                        XLog.i(e.getMessage());
                    }
                } else if (message.getContent() instanceof FileMessage) {
                    XLog.i("服务端 Uri --> " + ((FileMessage) message.getContent()).getFileUrl() + "\n");
                } else if (message.getContent() instanceof CustomizeMessage) {
                    XLog.i("发送成功发送自定义消息，它的时间戳: " + ((CustomizeMessage) message.getContent()).getSendTime());
                    XLog.i("发送自定义消息的内容: " + ((CustomizeMessage) message.getContent()).getContent() + "\n");

                }
                // Runs for every message, including types not matched above, so arrival is
                // announced before the unread count is known.
                MessageArrivedEvent.post("");
                // The unread count comes back asynchronously and is posted on the default EventBus
                // inside a MessageEvent; an error is only logged.
                RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        XLog.i("getTotalUnreadCount:" + integer, "onSuccess");
                        EventBus.getDefault().post(new MessageEvent(integer));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        XLog.i("getTotalUnreadCount:" + e, "onError");
                    }
                });
                return false;
            }
        });
    }


    /**
     * 提交 用户在线状态接口
     */
    private void sumitLineStatus(String status) {
        // Exceptions thrown while starting the request are caught, so the status listener never
        // throws from here; the server's reply is only logged.
        try {
            CommonBiz.doUserLineStatus(status, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    XLog.i("" + t);
                }

                @Override
                public void onFailed(String message) {
                    XLog.i("" + message);
                }
            });
        } catch (Exception e) {
            XLog.i(e.toString());
        }
    }

    /**
     * 获取微信 用户信息（并添加数据库中）
     *
     * @param targetId
     * @param imChannel
     */
    private void getWeChatInfor(String targetId, String imChannel) {
        try {
            CommonBiz.getChatUserInfo(targetId, imChannel, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    // An empty reply is ignored entirely: no nickname is saved, no row is written
                    // and no second arrival event is posted.
                    if (!Judge.isEmpty(t)) {
                        ChatUserInfoDataEntity chatUserInfoDataEntity = JSON.parseObject(t, ChatUserInfoDataEntity.class);
                        // openName is overwritten with the nickname of whichever sender was looked
                        // up last.
                        SPUtils.save("openName", chatUserInfoDataEntity.getNickname());
                        List<IMUserInforEntity> list = IMUserInforEntity.where("targetId=?", targetId).find(IMUserInforEntity.class);
                        // A row is inserted only when none exists for this targetId, so a sender
                        // already stored keeps its first saved info even if later lookups return a
                        // new nickname.
                        if (Judge.isEmpty(list)) {
                            IMUserInforEntity mIMUserInforEntity = new IMUserInforEntity(targetId, JSONObject.toJSONString(chatUserInfoDataEntity));
                            mIMUserInforEntity.save();
                        }
                        // Posted again after the lookup so views can refresh with the sender info;
                        // onReceived already posted once for the same message.
                        MessageArrivedEvent.post("");
                        XLog.i("getChatUserInfo:" + chatUserInfoDataEntity);
                    }
                }

                @Override
                public void onFailed(String message) {
                    XLog.i("getUserChatInfo:" + message);

                }
            });
        } catch (Exception e) {
            XLog.i("getWeChatInfor:" + e.getMessage());
        }
    }


}
