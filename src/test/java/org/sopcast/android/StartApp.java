package org.sopcast.android;

import static org.sopcast.android.AppHarness.screen;
import static org.sopcast.android.AppHarness.waitFor;

import android.view.View;
import app.channel.data.AuthManager;
import com.rp.dlplayv1.R;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the stand-in server, then SopCast under Robolectric pointed at it; prints
 * what the screen shows at the splash, on the user page, and after logging in by device id.
 * Not one of the tests: run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHarness.startServer(Files.createTempDirectory("stub-data").toFile());
        SopCast app = Robolectric.buildActivity(SopCast.class).setup().get();
        View root = app.findViewById(R.id.root);
        System.out.println("== splash\n" + screen(app.splashView));
        waitFor(() -> app.splashView.getVisibility() == View.GONE);
        System.out.println("== user page\n" + screen(root));
        app.findViewById(R.id.deviceId_login_btn).performClick();
        waitFor(() -> AuthManager.authInfo != null && app.splashView.getVisibility() == View.GONE);
        System.out.println("== logged in by device id\n" + screen(root));
        AppHarness.server.stop();
    }
}
