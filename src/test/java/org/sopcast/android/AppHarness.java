package org.sopcast.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.Window;
import android.widget.TextView;
import app.auth.session.LoginFragment;
import app.channel.data.AuthManager;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import server.StubServer;

/** Runs the app under Robolectric against the stand-in server, pointed at it by the saved endpoint preferences. */
public class AppHarness {
    public static StubServer server;

    /** Starts the server on a copy of its shipped data and saves the endpoints as LoginFragment does; no one is logged in. */
    public static StubServer startServer(File dir) throws IOException {
        // Static login and settings are cleared so that waits on them see only this run's login,
        // not one left by an earlier test.
        AuthManager.authInfo = null;
        AuthManager.settings.clear();
        dir.mkdirs();
        for (File f : new File("stubs/server/data").listFiles()) {
            // The server works on a copy, so tests that rewrite accounts.json leave the shipped
            // data as it was.
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        server = StubServer.start(0, dir);
        // The address comes from server.port(), not from the 0 passed to start.
        String base = "http://127.0.0.1:" + server.port();
        LoginFragment.savePref("Y21WbmFYTjBaWEp3TW5BPQ==", base + "/register");
        LoginFragment.savePref("WVhWMGFIQXljQT09", base + "/auth");
        LoginFragment.savePref("WVhKeWIySmhjREp3", "@stub");
        LoginFragment.savePref("Y0hOd2NESnc=", "psp.127.0.0.1");
        // the device's id, as a device has one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "tvbox42");
        return server;
    }

    /** Runs the main looper, its clock going with the real one so that the network threads answer, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The limit is 10 seconds of wall time, whatever the looper's clock shows.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each round runs 20 ms of looper time and then sleeps 20 ms of real time, so replies
            // from other threads can reach the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Presses and releases a key of the remote: through the window, which moves the focus when no view takes the key. */
    public static void press(Activity activity, int keyCode) {
        press(activity.getWindow(), keyCode);
    }

    /** The same, in a window of its own such as a dialog's. */
    public static void press(Window window, int keyCode) {
        ViewRootImpl root = window.getDecorView().getViewRootImpl();
        ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
        long now = SystemClock.uptimeMillis();
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        // Work posted by the down event runs before the up event arrives.
        shadowOf(Looper.getMainLooper()).idle();
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        // Runs work posted up to 200 ms ahead, such as delayed focus moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The focused view's id. */
    public static int focusedId(Activity activity) {
        View focused = activity.getWindow().getDecorView().findFocus();
        // When nothing has focus this gives NO_ID, so comparing it with a real id fails rather
        // than throwing.
        return focused == null ? View.NO_ID : focused.getId();
    }

    /** The texts of the views shown on screen, one line each. */
    public static String screen(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Both INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text give no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
