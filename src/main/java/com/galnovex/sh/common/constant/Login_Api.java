/*
 * Retrofit GET to a caller-supplied full URL, parsed as a Gson JsonObject.
 */
package com.galnovex.sh.common.constant;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface Login_Api {

    @GET
    Call<JsonObject> getWXToken(@Url String url);
}
