/*
 * Sends requests through one shared OkHttp client and routes every answer back through a
 * main-thread handler. The public methods only build a URL or body and hand it to send, which adds
 * the account headers, records the call with its tag in calls and enqueues it. The background
 * callback classifies the answer with failureOf, then deliver posts to the main thread, where a
 * call still in calls is removed and its callback run. cancel takes a tag's calls out of the map,
 * so their later answers are dropped. Every access to calls is synchronised on the map, since the
 * caller's thread, OkHttp's threads and the main thread all touch it.
 */
package com.galnovex.sh.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The main server's client. Every request carries the signed-in account's headers, and every
 * answer reaches its HttpCallback on the main thread.
 * <p>
 * A call succeeds when the HTTP status is 2xx and the body's envelope does not say
 * "success": false; HttpCallback.onSucc then gets the whole body, whatever its resultCode (the
 * screens read codes such as 490, 502 and 503 there). Anything else goes to onFailure: the
 * envelope's resultCode and errMsg (such as 900 or 505 from login), else the HTTP status, or -1
 * when no answer came; its errMsg is also shown as a toast.
 * <p>
 * Params maps are raw so that both Map&lt;String, Object&gt; and Map&lt;String, String&gt; are
 * taken; null values are left out.
 */
public class HttpHelper implements IHttpProcessor {
    /**
     * Content type of the bodies that json builds for postJson and putJson.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Volatile so that the double-checked getInstance below sees a fully built instance from any
     * thread.
     */
    private static volatile HttpHelper instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread the answer
     * arrived on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Calls whose answer has not been delivered yet, with their tags. Only a call still in here
     * gets its callback.
     */
    private final Map<Call, Object> calls = new HashMap<>();

    private HttpHelper() {
    }

    public static HttpHelper getInstance() {
        // The unlocked check keeps later calls cheap; the second check inside the lock stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void get(String url, Map params, Object tag, HttpCallback callback) {
        // When the URL cannot be parsed the params are skipped and send reports the address error.
        // Example: params {page=1, name=null} on ".../list" give ".../list?page=1", since entries
        // drops the null.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (Map.Entry<?, ?> e : entries(params)) {
                builder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            url = builder.build().toString();
        }
        send(url, "GET", null, tag, callback);
    }

    @Override
    public void postForm(String url, Map params, Object tag, HttpCallback callback) {
        // Values go through String.valueOf, so an Integer 3 is sent as "3".
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<?, ?> e : entries(params)) {
            body.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        send(url, "POST", body.build(), tag, callback);
    }

    @Override
    public void postJson(String url, Map params, Object tag, HttpCallback callback) {
        send(url, "POST", json(params), tag, callback);
    }

    @Override
    public void putJson(String url, Map params, Object tag, HttpCallback callback) {
        send(url, "PUT", json(params), tag, callback);
    }

    @Override
    public void postFile(String url, File file, Object tag, HttpCallback callback) {
        // A single file reuses the multipart path, so it is also sent as a part named "file".
        ArrayList<String> files = new ArrayList<>();
        files.add(file.getPath());
        postFiles(url, files, tag, callback);
    }

    /**
     * Each file goes as a multipart part named "file".
     */
    @Override
    public void postFiles(String url, ArrayList<String> fileList, Object tag, HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : fileList) {
            File file = new File(path);
            // The type is guessed from the file name; when none is known the part goes as
            // application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            body.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        }
        send(url, "POST", body.build(), tag, callback);
    }

    /**
     * Cancels the calls made with this tag; answers already on their way are dropped too.
     */
    @Override
    public void cancel(Object tag) {
        synchronized (calls) {
            Iterator<Map.Entry<Call, Object>> it = calls.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Call, Object> e = it.next();
                // A null tag matches calls sent with a null tag, otherwise equals decides.
                // Removing the entry is what silences the answer: deliver finds the call gone and
                // returns, also for the onFailure that OkHttp raises for the cancelled call.
                if (tag == null ? e.getValue() == null : tag.equals(e.getValue())) {
                    e.getKey().cancel();
                    it.remove();
                }
            }
        }
    }

    /**
     * Copies the entries into a list without null values, and gives an empty list for a null map,
     * so callers can loop without checks.
     */
    private static Iterable<Map.Entry<?, ?>> entries(Map<?, ?> params) {
        ArrayList<Map.Entry<?, ?>> list = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                if (e.getValue() != null) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    private RequestBody json(Map params) {
        // A null map is sent as an empty JSON object.
        return RequestBody.create(JSON, gson.toJson(params == null ? new HashMap<>() : params));
    }

    private void send(String url, String method, RequestBody body, Object tag, final HttpCallback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A URL OkHttp cannot parse is answered with -1 at once; deliver gets no call, so cancel
        // cannot stop this failure.
        if (httpUrl == null) {
            deliver(null, callback, null, new HttpResponse(-1, "请求地址错误"));
            return;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).method(method, body);
        Context context = ContextHelper.getContext();
        // Before ContextHelper.init has run there is no context and the request goes without the
        // account headers; otherwise each value comes from SPUtils and is "" for a key never
        // stored.
        if (context != null) {
            builder.header("Authorization", AccountUtils.getJwt())
                    .header("dealerCode", AccountUtils.getDealerCode())
                    .header("userId", AccountUtils.getUserId())
                    .header("appType", "10051003")
                    .header("appVersion", Util.getVerName(context));
        }
        Call call = client.newCall(builder.tag(tag).build());
        // The call is registered before enqueue so that its answer, however quick, finds it in
        // calls and is delivered.
        synchronized (calls) {
            calls.put(call, tag);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, null, new HttpResponse(-1, "网络连接失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here on OkHttp's thread, and the response is closed in
                    // finally whether the read worked or not.
                    String body = response.body().string();
                    deliver(call, callback, body, failureOf(response, body));
                } catch (IOException e) {
                    // A failure while reading the body is reported like a lost connection, with
                    // -1.
                    deliver(call, callback, null, new HttpResponse(-1, "网络连接失败，请稍后重试"));
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * The failure an answer stands for, or null when it is a success.
     */
    private static HttpResponse failureOf(Response response, String body) {
        // envelope stays null when the body is not a JSON object, so such a body is judged by the
        // HTTP status alone.
        JsonObject envelope = null;
        try {
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonObject()) {
                envelope = element.getAsJsonObject();
            }
        } catch (JsonParseException ignored) {
        }
        // Example: status 200 with {"success":false,"resultCode":900,"errMsg":"x"} is refused and
        // gives (900, "x"); status 200 with {"resultCode":502} and no success field is a success,
        // and onSucc gets the body.
        boolean refused = envelope != null && envelope.has("success") && envelope.get("success").isJsonPrimitive()
                && !envelope.get("success").getAsBoolean();
        if (response.isSuccessful() && !refused) {
            return null;
        }
        // A resultCode that is not a number throws NumberFormatException and falls through to the
        // status. An errMsg that is an object or array is passed as its JSON text, a missing or
        // null one as "".
        if (envelope != null && envelope.has("resultCode") && envelope.get("resultCode").isJsonPrimitive()) {
            JsonElement msg = envelope.get("errMsg");
            try {
                return new HttpResponse(envelope.get("resultCode").getAsInt(),
                        msg == null || msg.isJsonNull() ? "" : msg.isJsonPrimitive() ? msg.getAsString() : msg.toString());
            } catch (NumberFormatException ignored) {
            }
        }
        // Example: status 500 with an HTML body gives (500, "请求失败(500)").
        return new HttpResponse(response.code(), "请求失败(" + response.code() + ")");
    }

    private void deliver(final Call call, final HttpCallback callback, final String body, final HttpResponse failure) {
        handler.post(() -> {
            // A null call comes only from the address error in send, and is delivered without the
            // check.
            if (call != null) {
                synchronized (calls) {
                    // Removing the call here delivers each call at most once, and a call already
                    // taken out by cancel is dropped silently.
                    if (!calls.containsKey(call)) {
                        return;
                    }
                    calls.remove(call);
                }
            }
            if (callback == null) {
                return;
            }
            if (failure == null) {
                try {
                    callback.onSucc(body);
                    return;
                } catch (JsonParseException e) {
                    fail(callback, new HttpResponse(-2, "数据解析失败"));
                    return;
                }
            }
            fail(callback, failure);
        });
    }

    private static void fail(HttpCallback callback, HttpResponse failure) {
        // The toast is skipped for an empty errMsg, but onFailure is called either way.
        if (!TextUtils.isEmpty(failure.getErrMsg())) {
            ToastUtils.showShort(ContextHelper.getContext(), failure.getErrMsg());
        }
        callback.onFailure(failure);
    }
}
