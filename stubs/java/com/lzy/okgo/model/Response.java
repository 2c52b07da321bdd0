/*
 * Stand-in for OkGo 3's Response (com.lzy.okgo.model.Response): what a Callback gets in
 * onSuccess/onError. getRawResponse() is the okhttp3 response (null when no reply came);
 * body() is what Callback.convertResponse returned.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final okhttp3.Response rawResponse;
    private final Throwable exception;

    public Response(T body, okhttp3.Response rawResponse, Throwable exception) {
        this.body = body;
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Throwable getException() {
        return exception;
    }

    /** The HTTP status message, or null when no reply came. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }
}
