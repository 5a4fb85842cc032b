/*
 * Builds requests that carry six headers drawn from stored preferences, because both constructors
 * call addHeader; with no arguments the base URL defaults to API.IM_BASE_URL.
 */
package com.fenvilio.extend.bean;

import com.fenvilio.extend.network.http.API;
import com.fenvilio.extend.utils.SPUtils;

import java.util.Map;

public class RequestParams<M> extends RequestEntity<M> {
    public RequestParams() {
        baseUrl = API.IM_BASE_URL;
        addHeader();
    }

    /**
     * The headers map passed in receives the six stored headers, so it must be non-null and
     * mutable, and any entries it already has under those keys are overwritten.
     */
    public RequestParams(String url, String baseUrl, String method, Map query, Map data, String requestType, Map headers) {
        super(url,baseUrl,method,query,data,requestType, headers);
        addHeader();
    }

    /**
     * Reads the stored values at call time, so calling it again after they change refreshes jwt
     * and the rest; it returns this for chaining.
     */
    public RequestParams addHeader() {
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("userAgent", "android");
        headers.put("userClient", "app");
        headers.put("appId", SPUtils.get("appSource"));
        headers.put("jwt", SPUtils.get("jwt"));
        headers.put("dealerId",SPUtils.get("dealerId",""));
        return this;

    }
    public static String Token ;

}
