package com.fenvilio.extend.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class SSLSocketFactoryUtils {

    /** A client builder that keeps OkHttp's certificate and host name checks. */
    public static OkHttpClient.Builder getVerifyClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }
}
