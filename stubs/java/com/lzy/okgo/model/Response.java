/*
 * Stand-in for OkGo 3's Response (com.lzy.okgo.model.Response): what a Callback gets in
 * onSuccess/onError. getRawResponse() is the okhttp3 response with its body already buffered,
 * so it can be read on the main thread; body() is what Callback.convertResponse returned.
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

    /** The HTTP status message, or, when no reply came, what went wrong. */
    public String message() {
        if (rawResponse != null) {
            return rawResponse.message();
        }
        if (exception == null) {
            return "";
        }
        return exception.getMessage() != null ? exception.getMessage() : exception.toString();
    }
}
