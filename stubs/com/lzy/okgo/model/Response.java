// Stand-in for OkGo's answer (com.lzy.okgo.model.Response), written from the app's callers:
// the converted body (null on an error), whether the HTTP answer was 2xx, and its headers
// (empty when no answer arrived).
package com.lzy.okgo.model;

import okhttp3.Headers;

public class Response<T> {
    private final T body;
    private final Headers headers;
    private final boolean successful;

    public Response(T body, Headers headers, boolean successful) {
        this.body = body;
        this.headers = headers != null ? headers : Headers.of();
        this.successful = successful;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Headers headers() {
        return headers;
    }
}
