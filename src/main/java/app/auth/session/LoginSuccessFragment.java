/*
 * Shows the signed-in account's details (service, user name, status, expiry and provider contact
 * lines) from the shared AuthManager.authInfo, and handles sign-out. onCreateView binds the views
 * and hides parts by AuthConfig flags, and onShow sets the ready flag that showUserInfo checks, so
 * the details are filled only after the fragment has been shown. The logout click clears caches,
 * stored preferences and auth state, moves the pager back to the login page, resets the server
 * settings to the first server entry, saves them and ends the process. restoreSession is the
 * static counterpart that loads the saved server settings or falls back to that first entry. Key
 * handling moves D-pad focus between the logout button and the activity's user tab.
 */
package app.auth.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.player.AuthConfig;
import app.player.PrefKeys;
import app.player.StringDecoder;
import app.channel.data.AuthManager;
import app.channel.data.ChannelGroupBuilder;
import app.menu.BaseFragment;
import app.menu.MainMenu;
import app.resources.ProviderIcon;
import app.util.PrefUtils;

import com.lzy.okgo.db.CacheManager;
import com.rp.dlplayv1.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.sopcast.android.SopCast;

public class LoginSuccessFragment extends BaseFragment implements View.OnKeyListener, View.OnClickListener {

    public Button logoutButton;
    public TextView serviceNameView, resellerView, usernameView, userStatusView, expireTimeView, expireNoticeView, phoneView, websiteView;
    public ImageView providerIconView;
    public LinearLayout supportOptionLayout;
    public RelativeLayout servicePeriodPanel;
    /**
     * False until onShow runs; showUserInfo returns at once while it is false, so calls that come
     * before the fragment is shown change nothing.
     */
    public boolean ready = false;
	
    @Override
    public void onShow() {
        super.onShow();
        // Set before showUserInfo so that its ready guard passes.
        this.ready = true;
        StringDecoder.decode("CQ4FCAtrEA9N");
        StringDecoder.decode("Cg8wBBZMDgY=");
        showUserInfo();
    }

    /**
     * Does nothing unless authInfo and its service are both non-null; with a null user only the
     * service-level lines (demo notice, contact texts, icon) are filled.
     */
    public void showUserInfo() {
        StringDecoder.decode("KQ4FCAtrEA9N");
        StringDecoder.decode("FgkNFjBKBhFwDFBdTR8f");
        if (!this.ready) {
            StringDecoder.decode("KQ4FCAtrEA9N");
            StringDecoder.decode("DA8LFQBdQwVYDkVXQ0NURxNDWw==");
            return;
        }

        if (AuthManager.authInfo != null) {
            if (AuthManager.authInfo.service != null) {
                String name = AuthManager.authInfo.service.name;
                String reseller = AuthManager.authInfo.service.reseller;
                // Reset to the normal colour on every call, so the red set for a disabled account
                // does not stick once the status changes.
                userStatusView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.user_center_txt_color));
                if (AuthManager.authInfo.user != null) {
                    String username = null;
                    if (AuthManager.authInfo.user.user_name != null) {
                        // String.replace removes every occurrence of the suffix, not just a
                        // trailing one; when user_name is null the view keeps its earlier text.
                        username = AuthManager.authInfo.user.user_name.replace(AuthConfig.usernameSuffix, "");
                        usernameView.setText(username);
                    }
					usernameView.setSelected(true);
					// Defaults to enabled: -1 maps to registered, 0 to disabled (shown in red),
					// and any other value stays enabled.
					String userStatus = getResources().getString(R.string.user_status_enabled);

                    if (AuthManager.authInfo.user.user_status == -1) {
                        userStatus = getResources().getString(R.string.user_status_registered);
                    } else if (AuthManager.authInfo.user.user_status == 0) {
                        userStatus = getResources().getString(R.string.user_status_disabled);
                        userStatusView.setTextColor(Color.RED);
                    }
                    userStatusView.setText(userStatus);
            		
                    // EndTime is epoch milliseconds, since SimpleDateFormat.format treats a Number
                    // as millis; zero or less means the service has no end date.
                    if (AuthManager.authInfo.user.EndTime > 0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault());
                        this.expireTimeView.setText(sdf.format(AuthManager.authInfo.user.EndTime));

                        // Whole hours left, using the local clock moved by PrefUtils.timeOffset
                        // and integer division; e.g. 180,000,000 ms left gives 180000000 / 3600 /
                        // 1000 = 50 hours, so 2 days and 2 hours.
                        long remain = (AuthManager.authInfo.user.EndTime - (System.currentTimeMillis() + PrefUtils.timeOffset)) / 3600L / 1000L;
                        int remainDays = (int) (remain / 24L);
                        int remainHours = (int) (remain % 24L);

                        // After expiry the difference is negative and Java division truncates
                        // toward zero, so -30 hours gives days -1 and hours -6; both are clamped
                        // to 0.
                        if (remainDays < 0) {
                            remainDays = 0;
                        }
                        if (remainHours < 0) {
                            remainHours = 0;
                        }
                        // Under one full day left the notice shows hours, otherwise it shows whole
                        // days only.
                        if (remainDays == 0) {
                            this.expireNoticeView.setText(String.format(this.getString(R.string.service_expire_info_hours), remainHours));
                        } else {
                            this.expireNoticeView.setText(String.format(this.getString(R.string.service_expire_info), remainDays));
                        }
                    } else {
                        this.expireTimeView.setText(getResources().getString(R.string.nolimit));
                    }
                }

                // Runs after the expiry text is set, so for service type 1 the demo notice
                // replaces it and the view is forced visible.
                if (AuthManager.authInfo.service.type == 1) {
                    this.expireNoticeView.setVisibility(View.VISIBLE);
                    this.expireNoticeView.setText(getResources().getString(R.string.demo_service));
                }
            	serviceNameView.setVisibility(View.VISIBLE);
            	// Each text comes from under(), which joins the two pieces and decodes the result
            	// twice.
            	serviceNameView.setText(under("U", "kV3Z1VFeEJXUT09"));
            	resellerView.setVisibility(View.VISIBLE);
            	resellerView.setText(under("VUdGamIzUmxJRU52", "YlhCc1pYUnY="));
            	phoneView.setVisibility(View.VISIBLE);
            	phoneView.setText(under("UTI5dWRHRjBaU", "0J2SUhObGRRPT0="));
            	websiteView.setVisibility(View.VISIBLE);
            	websiteView.setText(under("Vm1WdVp", "HVmtiM0k9"));
            	providerIconView.setVisibility(View.VISIBLE);
            	// BitmapFactory.decodeByteArray returns null for bytes that are not an image, and
            	// setImageBitmap(null) leaves the view empty.
            	byte[] par = Base64.decode(ProviderIcon.getEncodedImage(), Base64.DEFAULT);
		        Bitmap renderBitmap = BitmapFactory.decodeByteArray(par, 0, par.length);
            	providerIconView.setImageBitmap(renderBitmap);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle outState) {
        // Inflated with no parent, so the layout root's layout_ attributes are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.userviewpager_loginsuccess, null);
        this.logoutButton = (Button) view.findViewById(R.id.logout);
        this.logoutButton.setOnClickListener(this);
        this.logoutButton.setOnKeyListener(this);

        this.serviceNameView = (TextView) view.findViewById(R.id.service_name);
        this.providerIconView = (ImageView) view.findViewById(R.id.provider_icon_up);
        this.resellerView = (TextView) view.findViewById(R.id.reseller);
        this.usernameView = (TextView) view.findViewById(R.id.username);
        this.userStatusView = (TextView) view.findViewById(R.id.user_status);
        this.expireTimeView = (TextView) view.findViewById(R.id.expire_time);
        this.expireNoticeView = (TextView) view.findViewById(R.id.expire_notice);
        this.phoneView = (TextView) view.findViewById(R.id.phone);
        this.websiteView = (TextView) view.findViewById(R.id.website);
        this.supportOptionLayout = (LinearLayout) view.findViewById(R.id.supoption);

        this.servicePeriodPanel = (RelativeLayout) view.findViewById(R.id.servie_period_panel);
        if (!AuthConfig.syncEnabled) {
            this.servicePeriodPanel.setVisibility(View.GONE);
        }

        // Without the TLS flag the logout button is hidden, so the service name view is made
        // focusable and given this key listener to act as the D-pad focus target.
        if (!AuthConfig.useTls) {
            logoutButton.setVisibility(View.GONE);
            serviceNameView.setFocusable(true);
            serviceNameView.setOnKeyListener(this);
        }
        return view;
    }

    /**
     * Acts only when the TLS flag is on and the button exists (it is null before onCreateView),
     * and only changes visibility when it differs from the requested state.
     */
    public void setLogoutVisible(boolean visible) {
        if (AuthConfig.useTls && this.logoutButton != null && this.logoutButton.getVisibility() != View.VISIBLE && visible) {
            this.logoutButton.setVisibility(View.VISIBLE);
        }
        if (AuthConfig.useTls && this.logoutButton != null && this.logoutButton.getVisibility() == View.VISIBLE && !visible) {
            this.logoutButton.setVisibility(View.GONE);
        }
    }
	
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.logout) {
            // Shared state goes first: HTTP cache, EPG schedule, channel groups and auth info,
            // then the stored session, user, password and other preference keys.
            CacheManager.getInstance().clear();
            SopCast.epgScheduleManager.clear();
            ChannelGroupBuilder.groupsById = null;
            AuthManager.authInfo = null;
            PrefUtils.clear(PrefKeys.SESSION);
            PrefUtils.clear(PrefKeys.USER);
            PrefUtils.clear(PrefKeys.PASSWORD);
            PrefUtils.clear(PrefKeys.PSP);
            PrefUtils.clear(PrefKeys.CACHE);
            PrefUtils.clearAll();
            // Assumes the host activity is that activity class and that the fragment current after
            // switching to the login page is a MainMenu; either cast throws ClassCastException
            // otherwise.
            SopCast sopCast = (SopCast) this.getActivity();
            SopCast.handler.sendEmptyMessage(83);
            sopCast.mainPager.setCurrentItem(PrefKeys.LOGIN_PAGE);
            MainMenu mainMenu = (MainMenu) sopCast.mainPager.currentFragment;
            mainMenu.successFragment.setLogoutVisible(false);
            mainMenu.innerPager.setCurrentItem(0);
            mainMenu.loginFragment.updateLoginViews();
            mainMenu.loginFragment.passwordEdit.setText("");

            // Each of the four server settings (entries 0 to 3) is reset to the first server entry
            // and saved under its key, so restoreSession reads these values at the next start.
            AuthConfig.primaryEndpoint = LoginFragment.firstServerEntry(0);
            LoginFragment.savePref("Y21WbmFYTjBaWEp3TW5BPQ==", AuthConfig.primaryEndpoint);
            AuthConfig.secondaryEndpoint = LoginFragment.firstServerEntry(1);
            LoginFragment.savePref("WVhWMGFIQXljQT09", AuthConfig.secondaryEndpoint);
            AuthConfig.usernameSuffix = LoginFragment.firstServerEntry(2);
            LoginFragment.savePref("WVhKeWIySmhjREp3", AuthConfig.usernameSuffix);
            AuthConfig.endpointTag = LoginFragment.firstServerEntry(3);
            LoginFragment.savePref("Y0hOd2NESnc=", AuthConfig.endpointTag);
            // Ends the whole process; static state such as AuthConfig is rebuilt at the next
            // launch from the values just saved.
            System.exit(0);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        final int id = v.getId();
        boolean actionDown = (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN);
        if (actionDown) {
            if (id == R.id.logout && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
                this.logoutButton.requestFocus();
                this.logoutButton.setSelected(true);
                handled = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                SopCast sopCast = (SopCast) this.getActivity();
                sopCast.userTab.requestFocus();
                sopCast.userTab.setChecked(true);
                handled = true;
            } else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                handled = true;
            }
        }

        // Keys not handled here fall through to BaseFragment's onKey.
        return handled || super.onKey(v, keyCode, event);
    }

    // Decodes a string that was Base64-encoded twice.
    public static String u(final String encoded) {
        // Base64.decode throws IllegalArgumentException on bad input; e.g. "WVE9PQ==" decodes to
        // "YQ==" and then to "a", with the bytes read in the platform default charset.
        byte[] decodeBytes = Base64.decode(encoded, Base64.DEFAULT);
        String decodedString = new String(Base64.decode(new String(decodeBytes), Base64.DEFAULT));
        return decodedString;
    }

    // Joins the two parts and decodes them.
    public static String under(String part1, String part2) {
        // Only the joined string matters, so the split point is free; under("WVE9", "PQ==") gives
        // "a".
        String encoded = part1.concat(part2);
        return LoginSuccessFragment.u(encoded);
    }

    public static void restoreSession() {
        String saved = LoginFragment.loadPrimaryEndpoint();
        // An empty saved value counts as nothing saved, the same as null.
        if (saved != null && !"".equals(saved)) {
            AuthConfig.primaryEndpoint = LoginFragment.loadPrimaryEndpoint();
            AuthConfig.secondaryEndpoint = LoginFragment.loadSecondaryEndpoint();
            AuthConfig.usernameSuffix = LoginFragment.loadUsernameSuffix();
            AuthConfig.endpointTag = LoginFragment.loadEndpointTag();
        } else {
            // nothing saved (a first start): the first server set, as log out leaves it
            AuthConfig.primaryEndpoint = LoginFragment.firstServerEntry(0);
            AuthConfig.secondaryEndpoint = LoginFragment.firstServerEntry(1);
            AuthConfig.usernameSuffix = LoginFragment.firstServerEntry(2);
            AuthConfig.endpointTag = LoginFragment.firstServerEntry(3);
        }
    }
}
