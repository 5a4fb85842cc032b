// Stand-in for XFrame (com.youth.xframe.utils.http): the engine the app registers with XFrame.initXHttp; XHttp hands it
// every request. An engine does the HTTP call, parses the body into the callback's type argument (for the app's anonymous
// callbacks: ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0]) and calls
// onSuccess or onFailed on the main thread.
package com.youth.xframe.utils.http;

import java.util.Map;

public interface IHttpEngine {
    /** GET url with params as the query. */
    <T> void get(String url, Map<String, Object> params, HttpCallBack<T> callBack);

    /** POST url with params as the form (a File value is a file part). */
    <T> void post(String url, Map<String, Object> params, HttpCallBack<T> callBack);

    /** POST url with json as the body. */
    <T> void post(String url, String json, HttpCallBack<T> callBack);
}
