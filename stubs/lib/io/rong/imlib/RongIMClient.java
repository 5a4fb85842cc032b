// Stand-in for the RongCloud IM client (io.rong.imlib.RongIMClient). No RongCloud service is reachable here: the
// client keeps conversations and messages on the stand-in IM server whose base URL is the system property
// "rong.server" (e.g. http://127.0.0.1:8080), paths /rong/..., authorised by the token from connect. While connected,
// a background thread polls the server for incoming messages. Every callback runs on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RongIMClient {

    /**
     * Only these six codes exist in this stub, and any server code not among them becomes UNKNOWN
     * through of. The SDK's ErrorCode lists many more.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        RC_NET_UNAVAILABLE(30002, "the IM server cannot be reached"),
        RC_CONN_NOT_CONNECTED(30003, "not connected"),
        RC_CONN_SERVER_NOT_SET(30004, "no IM server is set (system property rong.server)"),
        RC_CONN_TOKEN_INCORRECT(31004, "token incorrect"),
        RC_RECALL_NOT_ALLOWED(32002, "the message can't be recalled");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }

        static ErrorCode of(int value) {
            for (ErrorCode c : values()) {
                if (c.value == value) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        /**
         * This stub has three statuses. The SDK's ConnectionStatus also has others, such as
         * CONNECTING and KICKED_OFFLINE_BY_OTHER_CLIENT, which are never reported here.
         */
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, NETWORK_UNAVAILABLE
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface OnReceiveMessageListener {
        /** left: how many messages of the same batch are still to come. */
        boolean onReceived(Message message, int left);
    }

    private static final class ImException extends Exception {
        final ErrorCode code;

        ImException(ErrorCode code) {
            super(code.getMessage());
            this.code = code;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rong-io");
        t.setDaemon(true);
        return t;
    });
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final long POLL_MS = 1000;
    private static File cacheDir = new File(System.getProperty("java.io.tmpdir"));
    private static volatile ConnectionStatusListener statusListener;
    private static volatile OnReceiveMessageListener receiveListener;
    private static volatile String token;
    private static volatile Thread poller;

    static {
        for (Class<? extends MessageContent> c : new Class[]{TextMessage.class, VoiceMessage.class, ImageMessage.class,
                FileMessage.class, RecallNotificationMessage.class}) {
            TYPES.put(c.getAnnotation(MessageTag.class).value(), c);
        }
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The app key is not checked; the context gives the folder for received recordings. */
    public static void init(Context context, String appKey) {
        cacheDir = context.getCacheDir();
    }

    public static File cacheDir() {
        return cacheDir;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        TYPES.put(tag.value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** Connects with the token from the IM server's getusertoken; a connection that was open is closed first. */
    public static void connect(final String newToken, final ConnectCallback callback) {
        stop(null);
        IO.execute(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("token", newToken);
                String userId = call("connect", newToken, body).getAsJsonObject().get("userId").getAsString();
                token = newToken;
                Thread t = new Thread(RongIMClient::poll, "rong-poll");
                t.setDaemon(true);
                poller = t;
                t.start();
                status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                main(() -> callback.onSuccess(userId));
            } catch (ImException e) {
                if (e.code == ErrorCode.RC_NET_UNAVAILABLE) {
                    status(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                }
                main(() -> {
                    if (e.code == ErrorCode.RC_CONN_TOKEN_INCORRECT) {
                        callback.onTokenIncorrect();
                    } else {
                        callback.onError(e.code);
                    }
                });
            }
        });
    }

    public void disconnect() {
        stop(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Like disconnect; the stand-in server keeps no push registration to drop. */
    public void logout() {
        stop(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here. In the SDK they set the push notification
        // that a receiver who is offline gets.
        callback.onAttached(message);
        JsonObject body = new JsonObject();
        body.addProperty("targetId", message.getTargetId());
        body.addProperty("objectName", message.getObjectName());
        body.addProperty("content", message.getContent() == null ? "{}"
                : new String(message.getContent().encode(), StandardCharsets.UTF_8));
        request("send", body, d -> {
            JsonObject o = d.getAsJsonObject();
            message.setUId(o.get("uid").getAsString());
            message.setSentTime(o.get("sentTime").getAsLong());
            return message;
        }, new ResultCallback<Message>() {
            @Override
            public void onSuccess(Message m) {
                callback.onSuccess(m);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
    }

    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        JsonObject body = new JsonObject();
        // pushContent is ignored here, as in sendMessage.
        body.addProperty("uid", message.getUId());
        request("recall", body, d -> new RecallNotificationMessage(d.toString().getBytes(StandardCharsets.UTF_8)),
                callback);
    }

    /** Up to count messages older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        // The conversation type is never sent, so conversations of different types with one
        // targetId are not told apart, unlike the SDK. The history also comes from the server over
        // HTTP, while the SDK's getHistoryMessages reads the local store.
        JsonObject body = new JsonObject();
        body.addProperty("targetId", targetId);
        body.addProperty("oldestMessageId", oldestMessageId);
        body.addProperty("count", count);
        request("history", body, d -> {
            List<Message> list = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray()) {
                list.add(message(e.getAsJsonObject()));
            }
            return list;
        }, callback);
    }

    /** The conversations, latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        request("conversations", new JsonObject(), d -> {
            List<Conversation> list = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Message latest = message(o.getAsJsonObject("latest"));
                list.add(new Conversation(o.get("targetId").getAsString(), latest.getContent(), latest.getSentTime(),
                        o.get("unread").getAsInt()));
            }
            return list;
        }, callback);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        request("unread", new JsonObject(), JsonElement::getAsInt, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        JsonObject body = new JsonObject();
        // The conversation type is dropped here too, unlike the SDK.
        body.addProperty("targetId", targetId);
        request("clearUnread", body, d -> true, callback);
    }

    /** Takes the conversation off the list (until a newer message comes); its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   ResultCallback<Boolean> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("targetId", targetId);
        request("removeConversation", body, d -> true, callback);
    }

    // ---- plumbing ----

    private static <T> void request(String path, JsonObject body, Function<JsonElement, T> parse,
                                    ResultCallback<T> callback) {
        final String t = token;
        IO.execute(() -> {
            try {
                if (t == null) {
                    throw new ImException(ErrorCode.RC_CONN_NOT_CONNECTED);
                }
                T result = parse.apply(call(path, t, body));
                if (callback != null) {
                    main(() -> callback.onSuccess(result));
                }
            } catch (ImException e) {
                if (callback != null) {
                    main(() -> callback.onError(e.code));
                }
            }
        });
    }

    /** POSTs body to rong.server + /rong/path and returns the envelope's data. */
    private static JsonElement call(String path, String t, JsonObject body) throws ImException {
        String base = System.getProperty("rong.server");
        if (base == null || base.isEmpty()) {
            throw new ImException(ErrorCode.RC_CONN_SERVER_NOT_SET);
        }
        Request req = new Request.Builder().url(base.replaceAll("/+$", "") + "/rong/" + path)
                .header("rc-token", t == null ? "" : t)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        try (Response res = HTTP.newCall(req).execute()) {
            JsonObject o = new JsonParser().parse(res.body().string()).getAsJsonObject();
            int code = o.get("resultCode").getAsInt();
            if (code != 200) {
                throw new ImException(ErrorCode.of(code));
            }
            return o.get("data");
        } catch (IOException | RuntimeException e) {
            throw new ImException(ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    /** A message as the server gives it: {uid, targetId (the other side), direction 1/2, objectName, content, sentTime}. */
    private static Message message(JsonObject o) {
        String objectName = o.get("objectName").getAsString();
        MessageContent content = null;
        // An objectName with no registered type, or a class without a byte[] constructor, leaves
        // the content null. The SDK gives an UnknownMessage in that case.
        Class<? extends MessageContent> type = TYPES.get(objectName);
        if (type != null) {
            try {
                content = type.getConstructor(byte[].class)
                        .newInstance((Object) o.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                     | InvocationTargetException e) {
                content = null;
            }
        }
        // Every message is built as PRIVATE whatever it belongs to, whereas the SDK keeps each
        // message's own conversation type.
        Message m = Message.obtain(o.get("targetId").getAsString(), Conversation.ConversationType.PRIVATE, content);
        m.setObjectName(objectName);
        m.setUId(o.get("uid").getAsString());
        m.setSentTime(o.get("sentTime").getAsLong());
        m.setMessageDirection(o.get("direction").getAsInt() == 1
                ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        return m;
    }

    /** The poll thread: hands each new incoming message to the receive listener until the connection ends. */
    private static void poll() {
        boolean reachable = true;
        while (poller == Thread.currentThread()) {
            try {
                // Incoming messages arrive by asking the server once every POLL_MS. The SDK
                // instead has them pushed over its long-lived connection to RongCloud.
                JsonArray batch = call("poll", token, new JsonObject()).getAsJsonArray();
                if (!reachable) {
                    reachable = true;
                    status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                for (int i = 0; i < batch.size(); i++) {
                    Message m = message(batch.get(i).getAsJsonObject());
                    int left = batch.size() - 1 - i;
                    main(() -> {
                        OnReceiveMessageListener l = receiveListener;
                        if (l != null) {
                            l.onReceived(m, left);
                        }
                    });
                }
            } catch (ImException e) {
                if (e.code == ErrorCode.RC_NET_UNAVAILABLE && reachable) {
                    reachable = false;
                    status(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                } else if (e.code == ErrorCode.RC_CONN_TOKEN_INCORRECT && poller == Thread.currentThread()) {
                    stop(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                }
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void stop(ConnectionStatusListener.ConnectionStatus status) {
        Thread t = poller;
        poller = null;
        token = null;
        if (t != null) {
            t.interrupt();
            if (status != null) {
                status(status);
            }
        }
    }

    private static void status(ConnectionStatusListener.ConnectionStatus s) {
        main(() -> {
            ConnectionStatusListener l = statusListener;
            if (l != null) {
                l.onChanged(s);
            }
        });
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
