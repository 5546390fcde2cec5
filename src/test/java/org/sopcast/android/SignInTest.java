package org.sopcast.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.sopcast.android.AppHarness.waitFor;

import android.view.View;
import android.widget.TextView;
import app.auth.session.LoginFragment;
import app.channel.data.AuthManager;
import app.player.AuthConfig;
import app.player.PrefKeys;
import app.util.PrefUtils;
import com.rp.dlplayv1.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-4: start, log in with a user name, log in by device id, the account page and log out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private File data;
    private SopCast app;

    @Before
    public void setUp() throws Exception {
        data = Files.createTempDirectory("stub-data").toFile();
        AppHarness.startServer(data);
    }

    @After
    public void tearDown() {
        AppHarness.server.stop();
    }

    private SopCast start() {
        ActivityController<SopCast> controller = Robolectric.buildActivity(SopCast.class).setup();
        app = controller.get();
        return app;
    }

    private LoginFragment login() {
        return app.mainMenu.loginFragment;
    }

    /** Logs in with a typed account from message 13 on, as the submit button does. */
    private int logInAs(String user, String password) {
        PrefUtils.putInt(PrefKeys.loginModeKey, 1);
        PrefUtils.putString(PrefKeys.usernameKey, user);
        PrefUtils.putString(PrefKeys.passwordKey, password);
        PrefUtils.putInt(PrefKeys.loginResultKey, -65535);
        SopCast.handler.sendEmptyMessage(13);
        waitFor(() -> PrefUtils.getInt(PrefKeys.loginResultKey, -65535) != -65535 && (AuthManager.authInfo == null || app.mainMenu.innerPager.currentFragment == app.mainMenu.successFragment));
        return PrefUtils.getInt(PrefKeys.loginResultKey, -65535);
    }

    @Test
    public void startShowsTheSplashThenTheUserPageWithBothLogInChoices() {
        start();
        assertEquals(View.VISIBLE, app.splashView.getVisibility());
        assertTrue(waitFor(() -> app.splashView.getVisibility() == View.GONE));
        assertSame(app.mainMenu, app.mainPager.currentFragment);
        assertSame(login(), app.mainMenu.innerPager.currentFragment);
        assertTrue(login().deviceIdLoginButton.isShown());
        assertTrue(login().usernameLoginButton.isShown());
        // the identity check keeps the user-name form's submit disabled (the label is not the hidden one)
        assertFalse(login().submitButton.isEnabled());
    }

    @Test
    public void deviceLogInRegistersTheDeviceSavesTheAccountAndLogsIn() {
        start();
        login().deviceIdLoginButton.performClick();
        assertTrue(waitFor(() -> AuthManager.authInfo != null));
        String user = "tvbox42@device";
        assertEquals(user, PrefUtils.getString(PrefKeys.usernameKey, ""));
        assertEquals(2, PrefUtils.getInt(PrefKeys.loginModeKey, 0));
        assertEquals(0, PrefUtils.getInt(PrefKeys.loginResultKey, -65535));
        assertEquals(user, AuthManager.authInfo.user.user_name);
        // a second start logs in again with the saved account, without registering
        AuthManager.authInfo = null;
        start();
        assertTrue(waitFor(() -> AuthManager.authInfo != null));
        assertEquals(user, AuthManager.authInfo.user.user_name);
    }

    @Test
    public void theAccountPageShowsTheDemoServiceAndLogOutClearsTheAccount() {
        start();
        login().deviceIdLoginButton.performClick();
        assertTrue(waitFor(() -> ((TextView) app.findViewById(R.id.username)).getText().length() > 0));
        assertEquals("tvbox42@device", ((TextView) app.findViewById(R.id.username)).getText().toString());
        assertEquals(app.getString(R.string.demo_service), ((TextView) app.findViewById(R.id.expire_notice)).getText().toString());
        View logout = app.findViewById(R.id.logout);
        assertTrue(waitFor(logout::isShown));
        // log out ends the app with System.exit: stop it there
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            logout.performClick();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertNull(AuthManager.authInfo);
        assertEquals("", PrefUtils.getString(PrefKeys.usernameKey, ""));
        assertEquals(LoginFragment.firstServerEntry(0), AuthConfig.primaryEndpoint);
        assertEquals(LoginFragment.firstServerEntry(0), LoginFragment.loadPrimaryEndpoint());
        assertSame(login(), app.mainMenu.innerPager.currentFragment);
    }

    @Test
    public void userNameLogInFromMessage13ShowsTheAccountPage() {
        start();
        assertEquals(0, logInAs("tester@stub", "secret123"));
        assertTrue(waitFor(() -> app.mainMenu.innerPager.currentFragment == app.mainMenu.successFragment));
        TextView name = app.findViewById(R.id.username);
        assertTrue(waitFor(() -> name.getText().toString().startsWith("tester")));
        assertEquals(app.getString(R.string.user_status_enabled), ((TextView) app.findViewById(R.id.user_status)).getText().toString());
        assertTrue(((TextView) app.findViewById(R.id.expire_time)).getText().length() > 0);
    }

    @Test
    public void logInErrorsAreShownOnTheForm() {
        start();
        assertEquals(-10, logInAs("tester@stub", "wrong"));
        assertTrue(waitFor(() -> app.getString(R.string.password_err).equals(login().errorText.getText().toString())));
        assertEquals(-12, logInAs("expired@stub", "secret123"));
        assertTrue(waitFor(() -> app.mainMenu.innerPager.currentFragment == app.mainMenu.successFragment));
        assertNull(AuthManager.authInfo);
    }

    @Test
    public void noSuchAccountMovesToTheNextServerAndAfterTheLastShowsTheAccountDialog() {
        // the log-in goes to the stand-in; the register endpoint names which of the nine servers is in use
        LoginFragment.savePref("Y21WbmFYTjBaWEp3TW5BPQ==", LoginFragment.firstServerEntry(0));
        start();
        assertEquals(-11, logInAs("nobody@stub", "secret123"));
        // the next server set is saved and the form submitted again (empty here, so no request is made)
        assertTrue(waitFor(() -> LoginFragment.secondServerEntry(0).equals(AuthConfig.primaryEndpoint)));
        assertEquals(LoginFragment.secondServerEntry(1), LoginFragment.loadSecondaryEndpoint());
        assertEquals(app.getString(R.string.username_cannot_blank), ShadowToast.getTextOfLatestToast());
        AuthConfig.primaryEndpoint = LoginFragment.ninthServerEntry(0);
        PrefUtils.putInt(PrefKeys.loginResultKey, -11);
        login().handleLoginResult();
        assertTrue(SopCast.accountDialog.isShowing());
        assertEquals(LoginFragment.firstServerEntry(0), LoginFragment.loadPrimaryEndpoint());
    }

    @Test
    public void noAnswerWithoutACachedOneToastsAndGoesBackToTheLogInPage() throws Exception {
        start();
        AppHarness.server.stop();
        logInAs("tester@stub", "secret123");
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertSame(login(), app.mainMenu.innerPager.currentFragment);
        assertNull(AuthManager.authInfo);
        AppHarness.server = server.StubServer.start(0, data);
    }

    @Test
    public void noAnswerAfterALogInUsesTheCachedAnswer() throws Exception {
        start();
        assertEquals(0, logInAs("tester@stub", "secret123"));
        AppHarness.server.stop();
        // the cached answer comes back as the hidden-strings placeholder: read as a server error
        assertEquals(-1, logInAs("tester@stub", "secret123"));
        assertTrue(waitFor(() -> app.getString(R.string.server_err).equals(login().errorText.getText().toString())));
        AppHarness.server = server.StubServer.start(0, data);
    }

    @Test
    public void theFormChecksItsInputBeforeAnyRequest() {
        start();
        login().usernameEdit.setText("ab");
        login().passwordEdit.setText("secret123");
        login().submitButton.performClick();
        assertEquals(String.format(app.getString(R.string.username_too_short), 4), ShadowToast.getTextOfLatestToast());
        login().usernameEdit.setText("");
        login().submitButton.performClick();
        assertEquals(app.getString(R.string.username_cannot_blank), ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefUtils.getString(PrefKeys.usernameKey, ""));
    }
}
