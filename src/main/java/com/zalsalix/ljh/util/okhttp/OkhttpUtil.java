/*
 * Sends each request as a URL-encoded form POST on one static OkHttpClient and turns OkHttp's
 * background callbacks into main-thread calls of CallBackString. okHttpPost builds the body,
 * target picks the host, and the enqueued Callback posts onFailure for a transport error or
 * non-2xx status, or onResponse with the body text.
 */
package com.zalsalix.ljh.util.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POST with one shared client. The callbacks are posted to the main thread.
 * When the system property "app.server" (e.g. http://127.0.0.1:8090) is set, every request goes to
 * that scheme, host and port, keeping the URL's own path and query.
 */
public class OkhttpUtil {

    /**
     * Shared by all calls so connections and the dispatcher are reused; AppTestBase reads this
     * field by reflection to wait on its dispatcher, so it must keep the name client.
     */
    private static OkHttpClient client = new OkHttpClient();

    public static void okHttpPost(String url, Map<String, String> params, final CallBackUtil.CallBackString callBack) {
        // Bound to the main looper, so the posted Runnables run on the UI thread whatever thread
        // delivers OkHttp's callback.
        final Handler handler = new Handler(Looper.getMainLooper());
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                // null 值按 "" 发送，不丢弃
                body.add(String.valueOf(key), value == null ? "" : String.valueOf(value));
            }
        }
        // HttpUrl.get throws IllegalArgumentException for a malformed url, so that case reaches
        // the caller directly, not onFailure.
        Request request = new Request.Builder().url(target(url)).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final String text;
                try {
                    // A non-2xx status becomes an IOException such as "HTTP 500" so it reaches
                    // onFailure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    text = response.body().string();
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(call, e);
                        }
                    });
                    return;
                } finally {
                    // Runs on both paths, including the early return, releasing the response after
                    // the body has been read.
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(text);
                    }
                });
            }
        });
    }

    /**
     * The URL as written, or moved to the server named by "app.server" (read on every request).
     */
    private static HttpUrl target(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("app.server");
        if (server == null || server.trim().length() == 0) {
            return httpUrl;
        }
        HttpUrl base = HttpUrl.get(server.trim());
        return httpUrl.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
    }
}
