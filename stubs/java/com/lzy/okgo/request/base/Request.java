/*
 * Stand-in for OkGo 3's Request (com.lzy.okgo.request.base.Request), the base of GetRequest.
 * It collects the parameters and, on execute, sends the request through one shared okhttp3
 * client on a worker thread:
 * - the parameters go URL-encoded into the query string;
 * - when the system property kn.backend is set (e.g. http://127.0.0.1:8080), the scheme, host
 *   and port of the url are replaced by it, path and query are kept; unset, the url is used as
 *   written;
 * - onStart runs on the main thread before the call; then onSuccess or onError, then onFinish,
 *   on the main thread. convertResponse runs on the worker thread and its result becomes
 *   Response.body(). A failed connection, HTTP 404 and HTTP >= 500 go to onError.
 * As on a device, the reply body is a network stream: getRawResponse() is the response that
 * convertResponse was handed, its body can be read once, and reading it on the main thread
 * throws NetworkOnMainThreadException.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

public abstract class Request<T, R extends Request> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "OkGo");
            thread.setDaemon(true);
            return thread;
        }
    });

    protected final String url;
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
        }
        return (R) this;
    }

    public void execute(final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(Request.this);
                }
            });
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = call(callback);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getException() == null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }

    /** Sends the request on the current (worker) thread. */
    private Response<T> call(Callback<T> callback) {
        okhttp3.Response raw = null;
        try {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IOException("Invalid url: " + url);
            }
            HttpUrl.Builder builder = parsed.newBuilder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            String backend = System.getProperty("kn.backend");
            if (backend != null && !backend.trim().isEmpty()) {
                HttpUrl target = HttpUrl.parse(backend.trim());
                if (target == null) {
                    throw new IOException("Invalid kn.backend: " + backend);
                }
                builder.scheme(target.scheme()).host(target.host()).port(target.port());
            }
            okhttp3.Request request = new okhttp3.Request.Builder().url(builder.build()).get().build();

            okhttp3.Response received = CLIENT.newCall(request).execute();
            MediaType mediaType;
            byte[] bytes;
            try (ResponseBody body = received.body()) {
                mediaType = body.contentType();
                bytes = body.bytes();
            }
            raw = withBody(received, mediaType, bytes);
            if (received.code() == 404 || received.code() >= 500) {
                return new Response<>(null, raw,
                        new IOException("HTTP " + received.code() + " " + received.message()));
            }
            T converted = callback.convertResponse(raw);
            return new Response<>(converted, raw, null);
        } catch (Throwable e) {
            return new Response<>(null, raw, e);
        }
    }

    private static okhttp3.Response withBody(okhttp3.Response response, MediaType mediaType, byte[] bytes) {
        ForwardingSource stream = new ForwardingSource(new Buffer().write(bytes)) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new NetworkOnMainThreadException();
                }
                return super.read(sink, byteCount);
            }
        };
        return response.newBuilder().body(ResponseBody.create(mediaType, bytes.length, Okio.buffer(stream))).build();
    }
}
