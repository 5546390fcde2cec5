/*
 * Drives the SopCast activity under Robolectric against a StubServer that setUp starts in a new
 * temp directory for each test, and checks the splash, the two log-in choices, device-id log-in,
 * the account page and log out. Each test builds the activity through start(), which also stores
 * it in app, the field that login() and the assertions read. Network answers come on other
 * threads, so the tests poll with waitFor instead of asserting at once. writeDeviceAccount edits
 * the server's accounts file to set up disabled or expired accounts before the app asks for them.
 */
package org.sopcast.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.sopcast.android.AppHarness.focusedId;
import static org.sopcast.android.AppHarness.press;
import static org.sopcast.android.AppHarness.waitFor;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import app.auth.session.LoginFragment;
import app.channel.data.AuthManager;
import app.player.AuthConfig;
import app.player.PrefKeys;
import app.util.PrefUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rp.dlplayv1.R;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1-4: start, the user-name form behind the identity check, log in by device id, the account page and log out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The server's data directory for this test; writeDeviceAccount rewrites accounts.json inside
     * it.
     */
    private File data;
    /**
     * The last activity built by start(); a second start() replaces it, so later reads see the new
     * one.
     */
    private SopCast app;

    @Before
    public void setUp() throws Exception {
        // A new directory per test keeps accounts written by one test out of the next; startServer
        // also clears AuthManager and sets the device id to tvbox42.
        data = Files.createTempDirectory("stub-data").toFile();
        AppHarness.startServer(data);
    }

    @After
    public void tearDown() {
        // AppHarness.server is static and holds the server that this test's setUp started.
        AppHarness.server.stop();
    }

    private SopCast start() {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        ActivityController<SopCast> controller = Robolectric.buildActivity(SopCast.class).setup();
        app = controller.get();
        return app;
    }

    private LoginFragment login() {
        return app.mainMenu.loginFragment;
    }

    @Test
    public void startShowsTheSplashThenTheUserPageWithBothLogInChoices() {
        start();
        assertEquals(View.VISIBLE, app.splashView.getVisibility());
        // waitFor gives up after ten seconds of real time and returns false, so the assertion
        // fails if the splash never hides.
        assertTrue(waitFor(() -> app.splashView.getVisibility() == View.GONE));
        assertSame(app.mainMenu, app.mainPager.currentFragment);
        assertSame(login(), app.mainMenu.innerPager.currentFragment);
        assertTrue(login().deviceIdLoginButton.isShown());
        assertTrue(login().usernameLoginButton.isShown());
        // the user-name form, filled: the identity check keeps its submit disabled (the label is not the hidden one)
        login().usernameLoginButton.performClick();
        login().usernameEdit.setText("tester");
        login().passwordEdit.setText("secret123");
        assertTrue(login().submitButton.isShown());
        assertFalse(login().submitButton.isEnabled());
    }

    @Test
    public void deviceLogInRegistersTheDeviceSavesTheAccountAndLogsIn() {
        start();
        login().deviceIdLoginButton.performClick();
        // Device log-in finishes only after the server answers, and authInfo stays null until
        // then.
        assertTrue(waitFor(() -> AuthManager.authInfo != null));
        // The account name is the device id that startServer sets, followed by @device.
        String user = "tvbox42@device";
        assertEquals(user, PrefUtils.getString(PrefKeys.usernameKey, ""));
        assertEquals(2, PrefUtils.getInt(PrefKeys.loginModeKey, 0));
        // The default -65535 keeps a missing value from passing as the expected 0.
        assertEquals(0, PrefUtils.getInt(PrefKeys.loginResultKey, -65535));
        assertEquals(user, AuthManager.authInfo.user.user_name);
        // a second start logs in again with the saved account, without registering
        AuthManager.authInfo = null;
        start();
        assertTrue(waitFor(() -> AuthManager.authInfo != null));
        assertEquals(user, AuthManager.authInfo.user.user_name);
    }

    @Test
    public void theUserTabShowsTheAccountPageWithTheDemoServiceAndLogOutClearsTheAccount() {
        start();
        assertTrue(waitFor(() -> focusedId(app) == R.id.user_tab));
        // RIGHT moves the focus from the User tab to the device log-in button, which CENTER then
        // presses.
        press(app, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(app, KeyEvent.KEYCODE_DPAD_CENTER); // log in with this device
        // the lists load, then the live tab takes the focus
        assertTrue(waitFor(() -> focusedId(app) == R.id.live_button && app.mainPager.currentFragment == app.channelPanel));
        // UP from the Live tab goes back to the User tab, whose page is now the account page.
        press(app, KeyEvent.KEYCODE_DPAD_UP);
        assertSame(app.mainMenu.successFragment, app.mainMenu.innerPager.currentFragment);
        assertTrue(app.mainMenu.successFragment.getView().isShown());
        assertEquals("tvbox42@device", ((TextView) app.findViewById(R.id.username)).getText().toString());
        assertEquals(app.getString(R.string.demo_service), ((TextView) app.findViewById(R.id.expire_notice)).getText().toString());
        press(app, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.id.logout, focusedId(app));
        // log out ends the app with System.exit: stop it there
        System.setSecurityManager(new SecurityManager() {
            // Left empty so installing this manager and the test's other permission checks go
            // through; only exit is refused.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch can check that the exit code was
                // 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // If the app does not exit, nothing is caught and the test goes on to the asserts
            // below.
            press(app, KeyEvent.KEYCODE_DPAD_CENTER);
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Removing the manager lets the JVM exit normally again once the tests are done.
            System.setSecurityManager(null);
        }
        assertNull(AuthManager.authInfo);
        assertEquals("", PrefUtils.getString(PrefKeys.usernameKey, ""));
        // After log out, the primary endpoint goes back to the first server entry, both in memory
        // and in the saved preferences.
        assertEquals(LoginFragment.firstServerEntry(0), AuthConfig.primaryEndpoint);
        assertEquals(LoginFragment.firstServerEntry(0), LoginFragment.loadPrimaryEndpoint());
        assertSame(login(), app.mainMenu.innerPager.currentFragment);
    }

    /** Writes the device's account into the server's data: a 2-type service, the given status and expiry. */
    private void writeDeviceAccount(int status, long expiry) throws Exception {
        File file = new File(data, "accounts.json");
        JSONObject store = JSON.parseObject(Files.readString(file.toPath()));
        JSONArray accounts = store.getJSONArray("accounts");
        // Removing any earlier entry for this device means a second call replaces the account
        // instead of adding another one.
        accounts.removeIf(a -> "tvbox42".equals(((JSONObject) a).getString("device_id")));
        // The service is copied from the first remaining account, so the file must still hold at
        // least one account after the removal.
        JSONObject account = JSON.parseObject("{'user_name':'tvbox42@device','device_id':'tvbox42','service':"
                + accounts.getJSONObject(0).getJSONObject("service") + "}");
        account.put("status", status);
        account.put("expiry", expiry);
        accounts.add(account);
        // The whole store is written back, with the device's account now last in the list.
        Files.writeString(file.toPath(), store.toJSONString());
    }

    @Test
    public void aDisabledOrExpiredDeviceAccountSeesItsStatusAndExpiryOnTheAccountPage() throws Exception {
        // 365 days of milliseconds from now, which is 31,536,000,000 ms.
        long inAYear = System.currentTimeMillis() + 365L * 24 * 3600 * 1000;
        writeDeviceAccount(0, inAYear);
        start();
        assertTrue(waitFor(() -> focusedId(app) == R.id.user_tab));
        press(app, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(app, KeyEvent.KEYCODE_DPAD_CENTER); // log in with this device
        assertTrue(waitFor(() -> app.mainMenu.innerPager.currentFragment == app.mainMenu.successFragment));
        // the hidden log-in page leaves the focus on the User tab, from which RIGHT reaches Log out
        assertTrue(waitFor(() -> focusedId(app) == R.id.user_tab));
        press(app, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.id.logout, focusedId(app));
        // The default 0 keeps a missing value from passing as the expected -12.
        assertEquals(-12, PrefUtils.getInt(PrefKeys.loginResultKey, 0));
        TextView status = app.findViewById(R.id.user_status);
        assertEquals("tvbox42@device", ((TextView) app.findViewById(R.id.username)).getText().toString());
        assertEquals(app.getString(R.string.user_status_disabled), status.getText().toString());
        assertEquals(Color.RED, status.getCurrentTextColor());
        // The milliseconds that pass between computing inAYear and showing the page leave just
        // under 365 days, and the page shows this as 364.
        assertEquals(String.format(app.getString(R.string.service_expire_info), 364), ((TextView) app.findViewById(R.id.expire_notice)).getText().toString());
        // no settings are fetched for a refused account: the lists stay unloaded
        assertTrue(AuthManager.settings.isEmpty());

        // the same device's account expired yesterday: the next start logs in with the saved account
        long yesterday = System.currentTimeMillis() - 24L * 3600 * 1000;
        // Status 1 shows as enabled, and the expiry of yesterday makes the account expired.
        writeDeviceAccount(1, yesterday);
        start();
        // An EndTime equal to yesterday shows that this start read the account written on the line
        // above, not the state left by the first start.
        assertTrue(waitFor(() -> AuthManager.authInfo.user.EndTime == yesterday
                && app.mainMenu.innerPager.currentFragment == app.mainMenu.successFragment));
        status = app.findViewById(R.id.user_status);
        assertEquals(app.getString(R.string.user_status_enabled), status.getText().toString());
        // The expiry date is shown as day, full month name and year in the default locale.
        assertEquals(new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault()).format(yesterday),
                ((TextView) app.findViewById(R.id.expire_time)).getText().toString());
        // For an expired account the notice uses the hours form, with 0 hours.
        assertEquals(String.format(app.getString(R.string.service_expire_info_hours), 0), ((TextView) app.findViewById(R.id.expire_notice)).getText().toString());
    }

    @Test
    public void aFirstStartWithNothingSavedTakesTheFirstServerSet() {
        // Blanks the entry that startServer filled with the register URL, so the start finds none
        // saved.
        LoginFragment.savePref("Y21WbmFYTjBaWEp3TW5BPQ==", "");
        start();
        // The four AuthConfig values are taken in order from entries 0 to 3 of the first server
        // set.
        assertEquals(LoginFragment.firstServerEntry(0), AuthConfig.primaryEndpoint);
        assertEquals(LoginFragment.firstServerEntry(1), AuthConfig.secondaryEndpoint);
        assertEquals(LoginFragment.firstServerEntry(2), AuthConfig.usernameSuffix);
        assertEquals(LoginFragment.firstServerEntry(3), AuthConfig.endpointTag);
    }
}
