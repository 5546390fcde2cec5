// Stand-in for OkGo's download progress (com.lzy.okgo.model.Progress), written from the app's callers:
// fraction is the part of the file received so far, 0..1.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
}
