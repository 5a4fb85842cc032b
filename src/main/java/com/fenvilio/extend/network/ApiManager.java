/*
 * Declares the Retrofit HTTP interface: a GET, a streamed download, three POST shapes (multipart
 * part, url-encoded form, raw body) and two PUT shapes. Every method takes its address through
 * @Url, so one proxy serves any path, full or relative to the base URL. All methods but the
 * download also take query parameters and extra headers as maps. The JSON calls yield a Gson
 * JsonObject, and the download yields the raw ResponseBody.
 */
package com.fenvilio.extend.network;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiManager {
    @GET()
    Call<JsonObject> GetRequest(@Url String url,
                                @QueryMap Map<String, Object> queryMap,
                                @HeaderMap Map<String, String> headerMap);

    @GET()
    @Streaming
    Call<ResponseBody> DownloadFile(@Url String url);

    /**
     * Sends one multipart part; the three PostRequest overloads differ only in the body
     * parameter's type, which picks the overload at compile time.
     */
    @Multipart
    @POST()
    Call<JsonObject> PostRequest(@Url String url,
                                 @QueryMap Map<String, Object> queryMap,
                                 @Part MultipartBody.Part file,
                                 @HeaderMap Map<String, String> headerMap);


    @FormUrlEncoded
    @POST()
    Call<JsonObject> PostRequest(@Url String url,
                                 @QueryMap Map<String, Object> queryMap,
                                 @FieldMap Map<String, Object> formMap,
                                 @HeaderMap Map<String, String> headerMap);


    /**
     * Sends the given RequestBody as is, with its own media type; RequstManager uses this overload
     * for JSON.
     */
    @POST()
    Call<JsonObject> PostRequest(@Url String url,
                                 @QueryMap Map<String, Object> queryMap,
                                 @Body RequestBody body,
                                 @HeaderMap Map<String, String> headerMap);


    /**
     * PUT counterpart of the url-encoded form POST.
     */
    @FormUrlEncoded
    @PUT()
    Call<JsonObject> PUTRequest(@Url String url,
                                @QueryMap Map<String, Object> queryMap,
                                @FieldMap Map<String, Object> formMap,
                                @HeaderMap Map<String, String> headerMap);

    /**
     * PUT counterpart of the raw-body POST.
     */
    @PUT()
    Call<JsonObject> PUTRequest(@Url String url,
                                @QueryMap Map<String, Object> queryMap,
                                @Body RequestBody body,
                                @HeaderMap Map<String, String> headerMap);
}
