/*
 * Builds a Retrofit proxy of ApiManager for a base URL, on an OkHttp client from
 * SSLSocketFactoryUtils, with Gson converting bodies.
 */
package com.fenvilio.extend.network;

import com.fenvilio.extend.network.http.API;
import com.fenvilio.extend.utils.SSLSocketFactoryUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkManager {

    public static ApiManager getApiManager() {
        return getApiManager(API.IM_BASE_URL);
    }

    /**
     * Each call builds a new Retrofit instance and a new client from the builder, so callers get a
     * fresh proxy every time.
     */
    public static ApiManager getApiManager(String url) {
        OkHttpClient.Builder client = SSLSocketFactoryUtils.getVerifyClient();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client.build())
                .baseUrl(url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The returned proxy turns each ApiManager method's annotations into an HTTP call.
        return retrofit.create(ApiManager.class);
    }
}
