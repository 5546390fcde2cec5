// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback.FileCallback), written from the app's
// callers: writes the answer body to destFileDir/destFileName (name from the URL's last path
// segment when null), reporting Progress.fraction on the main thread through downloadProgress.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes a 2xx body to destFileDir/destFileName, taking the name from the URL's last path segment
 * when no name is given, and posts a Progress with only fraction set. It posts at most once per
 * whole percent. When the length is unknown, or 100 is never reached, it posts a single 1 at the
 * end.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        String name = destFileName;
        if (name == null) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.get(segments.size() - 1);
        }
        File dir = destFileDir != null ? new File(destFileDir) : null;
        if (dir != null) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        long total = response.body().contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress((float) done / total);
                    }
                }
            }
        }
        if (lastPercent != 100) {
            postProgress(1f);
        }
        return file;
    }

    private void postProgress(float fraction) {
        Progress progress = new Progress();
        progress.fraction = fraction;
        new Handler(Looper.getMainLooper()).post(() -> downloadProgress(progress));
    }
}
