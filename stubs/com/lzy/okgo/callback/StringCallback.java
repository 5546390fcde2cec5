// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback.StringCallback), written from the
// app's callers: the answer body as a String.
package com.lzy.okgo.callback;

import java.io.IOException;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws IOException {
        return response.body() != null ? response.body().string() : null;
    }
}
