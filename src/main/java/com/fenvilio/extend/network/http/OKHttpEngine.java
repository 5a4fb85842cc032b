/*
 * Sends every request through one shared OkHttp client. get and both public post methods only
 * build a Request; all of them end in enqueue, which adds the IM headers when needed, tags the
 * call with its owner and sends it. On a response, deliver unwraps the body and picks the result's
 * shape on OkHttp's worker thread; deliver and fail then post the callback to the main-thread
 * handler and check there whether the call was cancelled. cancelTag works on the same client and
 * relies on the tags that enqueue sets.
 */
package com.fenvilio.extend.network.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.SSLSocketFactoryUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.IHttpEngine;
import com.youth.xframe.utils.log.XLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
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
 * XHttp's engine: real HTTP with OkHttp, answers on the main thread.
 * A body with "resultCode" is the IM server's envelope (NetEntity): codes 0, 200 and 201 succeed
 * and its data is what is parsed, any other code fails with errMsg. Any other body (the speech
 * service) is parsed whole. The text is handed over as is to a HttpCallBack<String>; for a bean
 * type, a JSON array goes to onSuccess(List), an object to onSuccess(bean), no data to
 * onSuccess(null). Requests to the IM server carry the same headers as RequestParams.
 * Each call is tagged with the activity its callback belongs to, for cancelTag.
 */
public class OKHttpEngine implements IHttpEngine {
    /**
     * Every constructor call overwrites it, so getInstance returns the most recently built engine;
     * it creates one only when none exists yet.
     */
    private static OKHttpEngine instance;
    /**
     * cancelTag searches this client's dispatcher, so only requests made through this engine can
     * be cancelled by it.
     */
    private final OkHttpClient client = SSLSocketFactoryUtils.getVerifyClient().build();
    /**
     * All callbacks go through this handler, so onSuccess and onFailed run on the UI thread even
     * though OkHttp answers on its worker threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OKHttpEngine() {
        instance = this;
    }

    public static synchronized OKHttpEngine getInstance() {
        if (instance == null) {
            instance = new OKHttpEngine();
        }
        return instance;
    }

    @Override
    public <T> void get(String url, Map<String, Object> params, HttpCallBack<T> callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a malformed or non-http(s) address; the failure is still
        // delivered, with a null call, which fail always reports.
        if (httpUrl == null) {
            fail(callBack, null, "无效的地址:" + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Null values are sent as empty strings rather than "null". For example, {page=2,
                // q=null} gives the query page=2&q=, in the map's iteration order.
                builder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()), url, callBack);
    }

    @Override
    public <T> void post(String url, Map<String, Object> params, HttpCallBack<T> callBack) {
        boolean hasFile = false;
        if (params != null) {
            // All values are scanned first, and |= keeps true once set, so a single File anywhere
            // makes the whole body multipart.
            for (Object v : params.values()) hasFile |= v instanceof File;
        }
        RequestBody body;
        if (hasFile) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof File) {
                    File file = (File) e.getValue();
                    // Each file is sent as application/octet-stream, with its own file name as the
                    // part's filename.
                    multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                } else {
                    multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            body = multipart.build();
        } else {
            // Without files the body is URL-encoded; null or empty params still produce a POST
            // with an empty form.
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            body = form.build();
        }
        post(url, body, callBack);
    }

    @Override
    public <T> void post(String url, String json, HttpCallBack<T> callBack) {
        // A null json is sent as an empty body rather than failing.
        post(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json == null ? "" : json), callBack);
    }

    private <T> void post(String url, RequestBody body, HttpCallBack<T> callBack) {
        // The address is checked before building, because Request.Builder.url(String) throws
        // IllegalArgumentException on an invalid address instead of returning null.
        if (HttpUrl.parse(url) == null) {
            fail(callBack, null, "无效的地址:" + url);
            return;
        }
        enqueue(new Request.Builder().url(url).post(body), url, callBack);
    }

    /** Cancels the unfinished requests whose callbacks belong to tag (an activity); their callbacks are not called. */
    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            // Compared by identity, and a null tag matches nothing, so calls whose callback had no
            // Activity owner cannot be cancelled here.
            if (tag != null && tag == call.request().tag()) {
                call.cancel();
            }
        }
    }

    private <T> void enqueue(Request.Builder builder, String url, final HttpCallBack<T> callBack) {
        String base = API.IM_BASE_URL;
        // Only addresses that start with IM_BASE_URL get the headers; while the base is empty (its
        // default), no request gets them.
        if (base != null && base.length() > 0 && url.startsWith(base)) {
            // header() replaces any earlier value with the same name, so each of these headers is
            // sent once.
            builder.header("userAgent", "android")
                    .header("userClient", "app")
                    .header("appId", SPUtils.get("appSource"))
                    .header("jwt", SPUtils.get("jwt"))
                    .header("dealerId", SPUtils.get("dealerId", ""));
        }
        // The tag is the Activity found by ownerOf, or null when none is found.
        client.newCall(builder.tag(ownerOf(callBack)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers connection errors, timeouts and cancellation; for a cancelled call, fail
                // sees isCanceled and stays silent.
                fail(callBack, call, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status is checked; string() also closes the
                // body.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx status fails with its code and message, e.g. "404 Not Found".
                    fail(callBack, call, response.code() + " " + response.message());
                    return;
                }
                deliver(callBack, call, body);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(final HttpCallBack<T> callBack, final Call call, String body) {
        final Object result;
        final boolean isList;
        try {
            String data = body;
            // Only text whose first non-space character is "{" is parsed here; arrays and plain
            // text skip the envelope check and are used whole.
            Object json = body.trim().startsWith("{") ? JSON.parse(body) : null;
            // The presence of the key, not its value, decides that the body is an envelope.
            if (json instanceof JSONObject && ((JSONObject) json).containsKey("resultCode")) {
                NetEntity entity = JSON.parseObject(body, NetEntity.class);
                int code = entity.getResultCode();
                if (code != 0 && code != 200 && code != 201) {
                    // For example, resultCode 500 with no errMsg reaches onFailed as
                    // "resultCode:500".
                    fail(callBack, call, entity.getErrMsg() != null ? entity.getErrMsg() : "resultCode:" + code);
                    return;
                }
                data = entity.getData();
            }
            Type type = resultType(callBack);
            // A generic argument such as List<UserTokenEntity> is not a Class, so, like String and
            // Object, it gets the raw text, with null turned into "".
            if (!(type instanceof Class) || type == String.class || type == Object.class) {
                result = data == null ? "" : data;
                isList = false;
            } else if (data == null || data.trim().isEmpty()) {
                result = null;
                isList = false;
            } else if (data.trim().startsWith("[")) {
                // For example, "[{...},{...}]" with UserTokenEntity as the type gives a list of
                // two beans passed to onSuccess(List).
                result = JSON.parseArray(data, (Class<T>) type);
                isList = true;
            } else {
                result = JSON.parseObject(data, type);
                isList = false;
            }
        } catch (Exception e) {
            // Any parse or cast error while building the result becomes the fixed parse-error
            // failure instead of reaching the callback.
            XLog.e("OKHttpEngine:" + e.getMessage());
            fail(callBack, call, "数据解析错误");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the callback runs, so a cancel that lands between the response and
                // the main-thread run still suppresses it.
                if (call.isCanceled()) return;
                if (isList) {
                    callBack.onSuccess((List<T>) result);
                } else {
                    callBack.onSuccess((T) result);
                }
            }
        });
    }

    private void fail(final HttpCallBack<?> callBack, final Call call, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null call means the request was never sent, for instance because of a bad
                // address, so it is always reported.
                if (call == null || !call.isCanceled()) {
                    callBack.onFailed(msg);
                }
            }
        });
    }

    /** The callback's type argument, e.g. UserTokenEntity for new HttpCallBack<UserTokenEntity>(){}. */
    private static Type resultType(Object callBack) {
        // Only a subclass such as new HttpCallBack<X>(){} exposes its type argument; a callback
        // without one falls back to String and gets the raw text.
        Type type = callBack.getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : String.class;
    }

    /** The activity an anonymous callback was written in, following the enclosing instances. */
    private static Object ownerOf(Object callBack) {
        Object o = callBack;
        // At most five objects are checked: the callback, its enclosing instance, that object's
        // enclosing instance, and so on.
        for (int depth = 0; o != null && depth < 5; depth++) {
            // Checked before the field search, so a callback that is itself an Activity is
            // returned directly.
            if (o instanceof Activity) return o;
            Object outer = null;
            for (Field f : o.getClass().getDeclaredFields()) {
                // Java names an inner class's hidden reference to its enclosing instance this$0,
                // this$1 and so on.
                if (f.getName().startsWith("this$")) {
                    try {
                        f.setAccessible(true);
                        outer = f.get(o);
                    } catch (Exception e) {
                        // A reflection failure ends the search with no owner, which leaves the
                        // call untagged.
                        return null;
                    }
                    // Only the first matching field is followed.
                    break;
                }
            }
            // With no enclosing-instance field, outer stays null and the loop ends, so static
            // nested callbacks and lambdas return no owner.
            o = outer;
        }
        return null;
    }
}
