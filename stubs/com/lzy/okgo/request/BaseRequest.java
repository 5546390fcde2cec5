// Shared part of the OkGo request stand-ins (GetRequest, PostRequest), written from the app's callers:
// fluent setters, then execute(callback) sends the request through OkHttp off the main thread and
// delivers onSuccess (2xx) or onError (non-2xx, I/O failure, bad URL) on Android's main thread.
// cacheKey/cacheMode are kept but not acted on (no cache; callers use NO_CACHE); tag is only kept.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return self();
    }

    public R removeHeader(String key) {
        headers.remove(key);
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /** The body to send, or null for a GET. */
    protected abstract RequestBody body();

    public void execute(AbsCallback<T> callback) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                builder.header(h.getKey(), h.getValue());
            }
            RequestBody body = body();
            if (body != null) {
                builder.post(body);
            }
            request = builder.build();
        } catch (RuntimeException e) { // null or malformed URL, bad header
            post(() -> callback.onError(new Response<>(null, null, false)));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> callback.onError(new Response<>(null, null, false)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response answer) {
                Headers h = answer.headers();
                try {
                    if (!answer.isSuccessful()) {
                        post(() -> callback.onError(new Response<>(null, h, false)));
                        return;
                    }
                    T converted = callback.convertResponse(answer);
                    post(() -> callback.onSuccess(new Response<>(converted, h, true)));
                } catch (IOException | RuntimeException e) {
                    post(() -> callback.onError(new Response<>(null, h, false)));
                } finally {
                    answer.close();
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
