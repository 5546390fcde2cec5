// Stand-in for OkGo's POST request (com.lzy.okgo.request.PostRequest), written from the app's callers:
// the params are sent as an application/x-www-form-urlencoded body (empty when none);
// see BaseRequest for the other fluent setters and execute.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    private final HttpParams params = new HttpParams();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(HttpParams more) {
        if (more != null) {
            params.values.putAll(more.values);
        }
        return this;
    }

    /**
     * Ignores isReplace; OkGo appends the value when it is false.
     */
    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return this;
    }

    @Override
    protected RequestBody body() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.values.entrySet()) {
            form.add(p.getKey(), p.getValue());
        }
        return form.build();
    }
}
