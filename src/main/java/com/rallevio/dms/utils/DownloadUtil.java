/*
 * Uses one shared OkHttp client. download builds the request on the caller's thread, OkHttp
 * performs it on its own worker thread, and every listener call is posted to the main looper
 * through one handler, so calls arrive in the order posted. A successful copy yields onDownloading
 * then onDownloadSuccess; a failure during the copy yields onDownloading then onDownloadFailed.
 */
package com.rallevio.dms.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into a file. The listener is called on the main thread.
 */
public class DownloadUtil {
    /**
     * Created lazily under the class lock, so all callers share one client and its connection
     * pool.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Saves url as destDir/fileName, replacing a file already there.
     */
    public void download(String url, String destDir, String fileName, final OnDownloadListener listener) {
        final File file = new File(destDir, fileName);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) { // a null or malformed url
            failed(listener, e);
            return;
        }
        // enqueue returns at once; the callbacks below run off the main thread, which is why they
        // go through mainHandler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException so it takes the same failure path;
                    // e.g. a 404 reports "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    // Posted once, before the first byte is copied, not once per chunk.
                    mainHandler.post(listener::onDownloading);
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                    }
                    mainHandler.post(() -> listener.onDownloadSuccess(file));
                } catch (Exception e) {
                    failed(listener, e);
                } finally {
                    // Closes the response on every path, including the error ones, which releases
                    // its connection.
                    response.close();
                }
            }
        });
    }

    private void failed(OnDownloadListener listener, Exception e) {
        mainHandler.post(() -> listener.onDownloadFailed(e));
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading();

        void onDownloadFailed(Exception e);
    }
}
