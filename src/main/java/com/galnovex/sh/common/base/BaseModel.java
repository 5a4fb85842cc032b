/*
 * Base for request models: each helper takes a path relative to the subclass's getBaseUrl(), logs
 * only that relative path, then forwards the joined URL with the params or files, the view stored
 * at construction and the callback to the HttpHelper instance. Subclasses supply getBaseUrl() from
 * IModel and call these helpers, and results come back only through the HttpCallback. cancle lets
 * a presenter drop a view's pending work through the same HttpHelper.
 */
package com.galnovex.sh.common.base;

import com.galnovex.sh.common.http.HttpCallback;
import com.galnovex.sh.common.http.HttpHelper;
import com.galnovex.sh.common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public abstract class BaseModel implements IModel {
    protected HttpHelper httpHelper;
    protected IBaseView view;

    public BaseModel(IBaseView view) {
        this.view = view;
        httpHelper = HttpHelper.getInstance();
    }

    /**
     * 拼接baseUrl后发起GET请求
     */
    protected void get(String url, Map<String, Object> params, HttpCallback httpCallback) {
        LogUtils.e("url", url);
        httpHelper.get(getBaseUrl() + url, params, view, httpCallback);
    }

    public void postJson(String url, Map<String, Object> params, HttpCallback httpCallback) {
        LogUtils.e("url", url);
        httpHelper.postJson(getBaseUrl() + url, params, view, httpCallback);
    }

    public void putJson(String url, Map<String, Object> params, HttpCallback httpCallback) {
        LogUtils.e("url", url);
        httpHelper.putJson(getBaseUrl() + url, params, view, httpCallback);
    }

    public void postForm(String url, Map<String, Object> params, HttpCallback httpCallback) {
        LogUtils.e("url", url);
        httpHelper.postForm(getBaseUrl() + url, params, view, httpCallback);
    }

    public void postFile(String url, File file, HttpCallback httpCallback) {
        LogUtils.e("url", url);
        httpHelper.postFile(getBaseUrl() + url, file, view, httpCallback);
    }

    public void postFiles(String url, ArrayList<String> filesName, HttpCallback httpCallback) {
        LogUtils.e("url", url);
        httpHelper.postFiles(getBaseUrl() + url, filesName, view, httpCallback);
    }


    /**
     * 取消该view所发出的请求和结果回调
     */
    @Override
    public void cancle(IBaseView activity) {
        // Cancels for the view passed in, which need not be the view field used when the requests
        // were sent.
        httpHelper.cancel(activity);
    }
}
