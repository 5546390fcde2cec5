// Stand-in for OkGo's callback base, written from the app's callers: a request calls
// convertResponse off the main thread, then onSuccess or onError on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;

public abstract class AbsCallback<T> {

    /** Turns a 2xx OkHttp answer into the body handed to onSuccess; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws IOException;

    public abstract void onSuccess(Response<T> response);

    /** Non-2xx answer, I/O failure or a body that could not be read. */
    public void onError(Response<T> response) {
    }

    /** Never called: the stand-in keeps no cache. */
    public void onCacheSuccess(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }
}
