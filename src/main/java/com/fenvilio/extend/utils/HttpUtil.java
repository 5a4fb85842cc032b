package com.fenvilio.extend.utils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a form to the IM provider's server API (user token), signed with the app key and secret
 * as that API asks: Signature = SHA1(secret + nonce + timestamp).
 */
public class HttpUtil {
    /** The provider's token endpoint; a setting. */
    public static String TOKEN_URL = "";

    public interface OnResponse {
        void onResponse(String result);

        void onFailed(String error);
    }

    private OnResponse onResponse;

    public void setOnResponse(OnResponse onResponse) {
        this.onResponse = onResponse;
    }

    public void post(String appKey, String appSecret, String body, OnResponse response) {
        if (response != null) {
            onResponse = response;
        }
        final OnResponse listener = response;
        String nonce = String.valueOf(new Random().nextInt(1000000));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Request request = new Request.Builder().url(TOKEN_URL)
                .addHeader("App-Key", appKey)
                .addHeader("Nonce", nonce)
                .addHeader("Timestamp", timestamp)
                .addHeader("Signature", sha1(appSecret + nonce + timestamp))
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), body))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OnResponse l = listener != null ? listener : onResponse;
                if (l != null) l.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                String text = res.body() == null ? "" : res.body().string();
                OnResponse l = listener != null ? listener : onResponse;
                if (l == null) return;
                if (res.isSuccessful()) l.onResponse(text);
                else l.onFailed(res.code() + " " + text);
            }
        });
    }

    private static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
