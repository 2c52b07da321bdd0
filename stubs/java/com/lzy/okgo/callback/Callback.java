/*
 * Stand-in for OkGo 3's Callback (com.lzy.okgo.callback.Callback): the listener a request
 * reports to. onStart, onSuccess/onError and onFinish run on the main thread; convertResponse
 * runs on the worker thread and its result becomes Response.body(). The cache and progress
 * methods are part of the interface the app implements but this stand-in never calls them
 * (no cache, no progress reports).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);

    T convertResponse(okhttp3.Response response) throws Throwable;
}
