// Stand-in for the TVBus P2P engine (com.tvbus.engine), written from the app's callers; no P2P.
// Use: core = new TVCore(); core.setTVListener(l); core.init(context); core.start(channelUrl);
// core.stop(); core.quit(). Every callback is delivered on Android's main thread, each with a
// JSON object:
//   init(ctx)   -> onInited   {"tvcore":0}
//   start(url)  -> onStart    {"tvcore":0}
//                  onInfo     {"buffer":100,"download_rate":0,"upload_rate":0}
//                  onPrepared {"http":"<address>","hls":"<address>"}
//   stop()      -> onStop     {"errno":0}
//   quit()      -> onQuit     {"tvcore":0}
// Playable address: the channel address itself when it is http:// or https:// (same in both keys).
// Any other address (a P2P one) can't be served without the engine: start then reports
// onStart {"tvcore":0} and onStop {"errno":-1}, and no onPrepared.
package com.tvbus.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

public class TVCore {
    private TVListener listener;

    public void setTVListener(TVListener listener) {
        this.listener = listener;
    }

    public void init(Context context) {
        post(l -> l.onInited("{\"tvcore\":0}"));
    }

    public void start(String url) {
        post(l -> l.onStart("{\"tvcore\":0}"));
        String lower = url == null ? "" : url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            JSONObject prepared = new JSONObject(true);
            prepared.put("http", url);
            prepared.put("hls", url);
            String info = prepared.toJSONString();
            post(l -> l.onInfo("{\"buffer\":100,\"download_rate\":0,\"upload_rate\":0}"));
            post(l -> l.onPrepared(info));
        } else {
            post(l -> l.onStop("{\"errno\":-1}"));
        }
    }

    public void stop() {
        post(l -> l.onStop("{\"errno\":0}"));
    }

    public void quit() {
        post(l -> l.onQuit("{\"tvcore\":0}"));
    }

    private interface Event {
        void send(TVListener l);
    }

    private void post(Event event) {
        TVListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> event.send(l));
        }
    }
}
