// Stand-in for OkGo 3's com.lzy.okgo.model.Response (library not served here); written from the app's calls.
package com.lzy.okgo.model;

/** What a callback receives: the converted body on success, null on an error. */
public final class Response<T> {
    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    public T body() {
        return body;
    }
}
