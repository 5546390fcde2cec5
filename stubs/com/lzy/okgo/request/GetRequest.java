// Stand-in for OkGo's GET request (com.lzy.okgo.request.GetRequest), written from the app's callers;
// see BaseRequest for the fluent setters and execute.
package com.lzy.okgo.request;

import okhttp3.RequestBody;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
