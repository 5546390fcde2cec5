/*
 * Robolectric tests of the update offer. Message 60 makes the app show UpdateFragment's dialog
 * when the offered release is newer than DeviceInfo.versionCode. offer() sets UpdateManager.info
 * and the installed version directly, sends 60, and returns the dialog found by the fragment's
 * tag, or null. Whether cancelling is allowed depends on the installed version compared with
 * incompatibleVersion. Pressing update disables cancel during the download, and a failed download
 * turns cancel back on only where it was allowed.
 */
package app.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.sopcast.android.AppHarness.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.channel.data.UpdateManager;
import app.player.DeviceInfo;
import app.player.StringDecoder;
import com.rp.dlplayv1.R;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.sopcast.android.AppHarness;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.UpdateInfo;

/** Job 15: the update check's answer (message 60) offers a newer release, downloads and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private SopCast app;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer(Files.createTempDirectory("stub-data").toFile());
        app = Robolectric.buildActivity(SopCast.class).setup().get();
    }

    @After
    public void tearDown() {
        AppHarness.server.stop();
    }

    private Dialog dialog() {
        // Framework fragment manager; no fragment is found, and null returned, until an offer has
        // been shown.
        UpdateFragment fragment = (UpdateFragment) app.getFragmentManager().findFragmentByTag(UpdateFragment.TAG);
        return fragment == null ? null : fragment.dialog;
    }

    /** Message 60 with this answer (its APK on a closed port) and this installed version: the dialog, if any. */
    private Dialog offer(int version, int incompatibleVersion, int installed) {
        UpdateManager.info = new UpdateInfo();
        UpdateManager.info.incompatibleVersion = incompatibleVersion;
        UpdateManager.info.release = new UpdateInfo.ReleaseBean();
        UpdateManager.info.release.version = version;
        // The download from this URL fails, which gives the second test its failure toast.
        UpdateManager.info.release.url = "http://127.0.0.1:1/app.apk";
        DeviceInfo.versionCode = installed;
        SopCast.handler.sendEmptyMessage(60);
        waitFor(() -> true);
        return dialog();
    }

    @Test
    public void afterLogInANewerReleaseIsOfferedDownloadedAndInstalled() {
        DeviceInfo.versionCode = 0; // the manifest names none; the stand-in offers 2, incompatible with 1 and older
        app.mainMenu.loginFragment.deviceIdLoginButton.performClick();
        assertTrue(waitFor(() -> dialog() != null && dialog().isShowing()));
        Dialog dialog = dialog();
        assertEquals(app.getString(R.string.update_message, 2), ((TextView) dialog.findViewById(R.id.update_message)).getText().toString());
        // Installed 0 is at or below the incompatible version, so the dialog can be neither
        // cancelled nor dismissed.
        assertFalse(dialog.findViewById(R.id.cancel_button).isClickable());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.update_button).performClick();
        // Update disables itself once clicked, so a second click cannot start another download.
        assertFalse(dialog.findViewById(R.id.update_button).isClickable());
        // A completed download starts an install activity, an ACTION_VIEW on the APK MIME type,
        // and the dialog closes.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType()); // its file name is the placeholder's
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_progress).getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelIsOfferedOnlyToACompatibleVersionAndAFailedDownloadGivesItBack() {
        // Installed 3 equals the offered 3, so nothing is newer and offer returns null.
        assertNull(offer(3, 1, 3)); // no newer version, no dialog
        // Installed 2 is above incompatibleVersion 1, so cancel is offered. Installed 1 is not, so
        // cancel stays off throughout.
        for (int installed : new int[] {2, 1}) {
            Dialog dialog = offer(3, 1, installed);
            View cancel = dialog.findViewById(R.id.cancel_button);
            assertEquals(installed > 1, cancel.isClickable() && shadowOf(dialog).isCancelable());
            ShadowToast.reset();
            dialog.findViewById(R.id.update_button).performClick();
            assertFalse(cancel.isClickable());
            assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
            // The failure toast must match the decoded expected text.
            assertEquals(StringDecoder.decode("IQ4VDwlWAgcZB0RADEMdExRUQUQdEV5UQVZLRQ=="), ShadowToast.getTextOfLatestToast());
            assertEquals(installed > 1, cancel.isClickable());
            cancel.performClick();
            // Cancel closes the dialog only where it was clickable; the dismiss below closes it in
            // the other case before the next round.
            assertEquals(installed > 1, !dialog.isShowing());
            dialog.dismiss();
        }
    }
}
