// Stand-in for XFrame (com.youth.xframe.utils.http.XHttp): hands each request to the engine set by XFrame.initXHttp.
package com.youth.xframe.utils.http;

import java.util.Map;

public class XHttp {
    private static IHttpEngine engine;
    private static final XHttp INSTANCE = new XHttp();

    public static void init(IHttpEngine httpEngine) {
        engine = httpEngine;
    }

    public static XHttp obtain() {
        if (engine == null) throw new IllegalStateException("XFrame.initXHttp was not called");
        return INSTANCE;
    }

    public <T> void get(String url, Map<String, Object> params, HttpCallBack<T> callBack) {
        engine.get(url, params, callBack);
    }

    public <T> void post(String url, Map<String, Object> params, HttpCallBack<T> callBack) {
        engine.post(url, params, callBack);
    }

    /** The app always passes 0 as the third argument; it does not reach the engine. */
    public <T> void post(String url, String json, int flag, HttpCallBack<T> callBack) {
        engine.post(url, json, callBack);
    }
}
