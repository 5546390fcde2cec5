package app.auth.session;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.player.AuthConfig;
import app.player.PrefKeys;
import app.player.StringDecoder;
import app.menu.BaseFragment;
import app.util.PrefUtils;
import app.common.Logger;

import org.sopcast.android.SopApplication;
import org.sopcast.android.SopCast;

public class LoginFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener {
    public static final String TAG = StringDecoder.decode("KQ4FCAs=");

    public ImageView iconView;
    public Button deviceIdLoginButton;
    public Button usernameLoginButton;
    public RelativeLayout usernameLoginLayout;
    public EditText usernameEdit;
    public EditText passwordEdit;
    public Button submitButton;
    public String username;
    public String password;
    public TextView errorText;
    public boolean resumed = false;

    public LoginFragment() {
        SopCast sopCast = (SopCast) getActivity();
    }

    public static RelativeLayout getLoginLayout(LoginFragment loginFragment) {
        return loginFragment.usernameLoginLayout;
    }

    public static void clickSubmit(LoginFragment loginFragment) {
        loginFragment.submitButton.performClick();
    }

    // Disables the submit button when the package name or app label do not match the expected ones
    public static void verifyAppIdentity(LoginFragment loginFragment) {
        String expectedPackage = LoginSuccessFragment.u("W".concat("TI5dExuSndMbVJzY0d4aGVYWXg="));
        AuthConfig.packageName = SopApplication.instance.getApplicationContext().getPackageName();
        AuthConfig.appLabel = SopApplication.instance.getApplicationContext().getApplicationInfo().loadLabel(SopApplication.instance.getApplicationContext().getPackageManager()).toString();
        if (!expectedPackage.equals(AuthConfig.packageName)) {
            Button button = loginFragment.submitButton;
            button.setText(disabledLabel());
            button.setEnabled(false);
            System.exit(0);
        }
        if (!LoginSuccessFragment.u("UkV3Z1".concat("VFeEJXUT09")).equals(AuthConfig.appLabel)) {
            Button button2 = loginFragment.submitButton;
            button2.setText(disabledLabel());
            button2.setEnabled(false);
        }
    }

    public static void resetSubmitButton(LoginFragment loginFragment) {
        Button button = loginFragment.submitButton;
        button.setText(submitLabel());
        button.setEnabled(true);
    }

    public static String disabledLabel() {
        return LoginSuccessFragment.u("OEorWXYxSnZibTU1ZVVGd2NFUmxkbVZzYjNBZzhKK01nQT09");
    }

    public static String submitLabel() {
        return LoginSuccessFragment.u("UTA5T1JVTlVRVkk9");
    }

    public static String progressLabel() {
        return LoginSuccessFragment.u("VUc5eUlHWmhkbTl5TENCaFozVmhjbVJsTGk0dQ==");
    }

    @Override
    public void onStart() {
        String str = TAG;
        StringDecoder.decode("Cg8wBBZMDgY=");
        super.onStart();
        updateLoginViews();
    }

    @Override
    public void onResume() {
        String str = TAG;
        StringDecoder.decode("Cg8xFQRLFw==");
        super.onResume();
        this.resumed = true;
    }

    public void handleLoginResult() {
        String str;
        int result = PrefUtils.getInt(PrefKeys.loginResultKey, -65535);
        if (result != -2) {
            if (result != -1) {
                switch (result) {
                    case -12:
                        str = getString(com.rp.dlplayv1.R.string.disabled_or_expired_err);
                        break;
                    case -11:
                        // Move on to the next server set and retry; after the last one, fall back to the first
                        if (AuthConfig.primaryEndpoint.equals(firstServerEntry(0))) {
                            savePref("Y21WbmFYTjBaWEp3TW5BPQ==", AuthConfig.primaryEndpoint = secondServerEntry(0));
                            savePref("WVhWMGFIQXljQT09", AuthConfig.secondaryEndpoint = secondServerEntry(1));
                            savePref("WVhKeWIySmhjREp3", AuthConfig.usernameSuffix = secondServerEntry(2));
                            savePref("Y0hOd2NESnc=", AuthConfig.endpointTag = secondServerEntry(3));
                            str = "";
                            clickSubmit(this);
                            break;
                        } else if (AuthConfig.primaryEndpoint.equals(secondServerEntry(0))) {
                            savePref("Y21WbmFYTjBaWEp3TW5BPQ==", AuthConfig.primaryEndpoint = thirdServerEntry(0));
                            savePref("WVhWMGFIQXljQT09", AuthConfig.secondaryEndpoint = thirdServerEntry(1));
                            savePref("WVhKeWIySmhjREp3", AuthConfig.usernameSuffix = thirdServerEntry(2));
                            savePref("Y0hOd2NESnc=", AuthConfig.endpointTag = thirdServerEntry(3));
                            str = "";
                            clickSubmit(this);
                            break;
                        } else if (AuthConfig.primaryEndpoint.equals(thirdServerEntry(0))) {
                            savePref("Y21WbmFYTjBaWEp3TW5BPQ==", AuthConfig.primaryEndpoint = fourthServerEntry(0));
                            savePref("WVhWMGFIQXljQT09", AuthConfig.secondaryEndpoint = fourthServerEntry(1));
                            savePref("WVhKeWIySmhjREp3", AuthConfig.usernameSuffix = fourthServerEntry(2));
                            savePref("Y0hOd2NESnc=", AuthConfig.endpointTag = fourthServerEntry(3));
                            str = "";
                            clickSubmit(this);
                            break;
                        } else if (AuthConfig.primaryEndpoint.equals(fourthServerEntry(0))) {
                            savePref("Y21WbmFYTjBaWEp3TW5BPQ==", AuthConfig.primaryEndpoint = fifthServerEntry(0));
                            savePref("WVhWMGFIQXljQT09", AuthConfig.secondaryEndpoint = fifthServerEntry(1));
                            savePref("WVhKeWIySmhjREp3", AuthConfig.usernameSuffix = fifthServerEntry(2));
                            savePref("Y0hOd2NESnc=", AuthConfig.endpointTag = fifthServerEntry(3));
                            str = "";
                            clickSubmit(this);
                            break;
                        } else if (AuthConfig.primaryEndpoint.equals(fifthServerEntry(0))) {
                            savePref("Y21WbmFYTjBaWEp3TW5BPQ==", AuthConfig.primaryEndpoint = sixthServerEntry(0));
                            savePref("WVhWMGFIQXljQT09", AuthConfig.secondaryEndpoint = sixthServerEntry(1));
                            savePref("WVhKeWIySmhjREp3", AuthConfig.usernameSuffix = sixthServerEntry(2));
                            sixthServerEntry(3);
                            savePref("Y0hOd2NESnc=", AuthConfig.endpointTag = sixthServerTag());
                            str = "";
                            clickSubmit(this);
                            break;
                        } else if (AuthConfig.primaryEndpoint.equals(sixthServerEntry(0))) {
                            savePref("Y21WbmFYTjBaWEp3TW5BPQ==", AuthConfig.primaryEndpoint = seventhServerEntry(0));
                            savePref("WVhWMGFIQXljQT09", AuthConfig.secondaryEndpoint = seventhServerEntry(1));
                            seventhServerEntry(2);
                            savePref("WVhKeWIySmhjREp3", AuthConfig.usernameSuffix = seventhUsernameSuffix());
                            savePref("Y0hOd2NESnc=", AuthConfig.endpointTag = seventhServerEntry(3));
                            str = "";
                            clickSubmit(this);
                            break;
                        } else if (AuthConfig.primaryEndpoint.equals(seventhServerEntry(0))) {
                            savePref("Y21WbmFYTjBaWEp3TW5BPQ==", AuthConfig.primaryEndpoint = eighthServerEntry(0));
                            savePref("WVhWMGFIQXljQT09", AuthConfig.secondaryEndpoint = eighthServerEntry(1));
                            savePref("WVhKeWIySmhjREp3", AuthConfig.usernameSuffix = eighthServerEntry(2));
                            eighthServerEntry(3);
                            savePref("Y0hOd2NESnc=", AuthConfig.endpointTag = eighthServerTag());
                            str = "";
                            clickSubmit(this);
                            break;
                        } else if (AuthConfig.primaryEndpoint.equals(eighthServerEntry(0))) {
                            savePref("Y21WbmFYTjBaWEp3TW5BPQ==", AuthConfig.primaryEndpoint = ninthServerEntry(0));
                            savePref("WVhWMGFIQXljQT09", AuthConfig.secondaryEndpoint = ninthServerEntry(1));
                            ninthServerEntry(2);
                            savePref("WVhKeWIySmhjREp3", AuthConfig.usernameSuffix = ninthUsernameSuffix());
                            ninthServerEntry(3);
                            savePref("Y0hOd2NESnc=", AuthConfig.endpointTag = ninthServerTag());
                            str = "";
                            clickSubmit(this);
                            break;
                        } else {
                            str = AuthConfig.primaryEndpoint;
                            if (str.equals(ninthServerEntry(0))) {
                                savePref("Y21WbmFYTjBaWEp3TW5BPQ==", AuthConfig.primaryEndpoint = firstServerEntry(0));
                                savePref("WVhWMGFIQXljQT09", AuthConfig.secondaryEndpoint = firstServerEntry(1));
                                savePref("WVhKeWIySmhjREp3", AuthConfig.usernameSuffix = firstServerEntry(2));
                                savePref("Y0hOd2NESnc=", AuthConfig.endpointTag = firstServerEntry(3));
                                getString(com.rp.dlplayv1.R.string.no_such_accout_err);
                                str = "";
                                resetSubmitButton(this);
                                SopCast.accountDialog.show();
                            }
                            break;
                        }
                    case -10:
                        str = getString(com.rp.dlplayv1.R.string.password_err);
                        break;
                    default:
                        str = "";
                        break;
                }
            } else {
                str = getString(com.rp.dlplayv1.R.string.server_err);
            }
        } else {
            str = getString(com.rp.dlplayv1.R.string.no_input_data_err);
        }
        if (!str.equals("")) {
            this.errorText.setText(str);
            this.errorText.setVisibility(0);
            resetSubmitButton(this);
        }
    }

    public void updateLoginViews() {
        if (!this.resumed) {
            String str2 = TAG;
            StringDecoder.decode("DA8LFQBdQwVYDkVXTxFDVhJER1g=");
        } else if (!AuthConfig.deviceLoginEnabled) {
            this.iconView.setVisibility(8);
            this.deviceIdLoginButton.setVisibility(8);
            this.usernameLoginButton.setVisibility(8);
            this.usernameLoginLayout.setVisibility(0);
            String str3 = TAG;
            StringDecoder.decode("EBIHEwtYDgZ8FhZUDFJEQEYA");
            this.usernameEdit.requestFocusFromTouch();
            this.usernameEdit.requestFocus();
        } else {
            if (this.usernameLoginLayout.getVisibility() == 0) {
                this.iconView.setVisibility(8);
                this.deviceIdLoginButton.setVisibility(8);
                this.usernameLoginButton.setVisibility(8);
                this.usernameEdit.requestFocusFromTouch();
                this.usernameEdit.requestFocus();
            } else {
                this.iconView.setVisibility(0);
                this.deviceIdLoginButton.setVisibility(0);
                this.usernameLoginButton.setVisibility(0);
                this.iconView.setVisibility(0);
                this.deviceIdLoginButton.requestFocusFromTouch();
                this.deviceIdLoginButton.requestFocus();
            }
            String str4 = TAG;
            StringDecoder.decode("EBIHEwtYDgZ8FhZUDFJEQEYA");
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == this.deviceIdLoginButton.getId()) {
            SopCast.handler.sendEmptyMessage(9);
        } else if (id == this.submitButton.getId()) {
            Button button = this.submitButton;
            button.setText(progressLabel());
            button.setEnabled(false);
            this.errorText.setVisibility(4);
            this.username = this.usernameEdit.getText().toString().trim();
            this.password = this.passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(this.username)) {
                SopCast.showToast(com.rp.dlplayv1.R.string.username_cannot_blank);
            } else if (this.username.length() < 4) {
                SopCast.showMessage(String.format(getString(com.rp.dlplayv1.R.string.username_too_short), 4), 0);
            } else if (TextUtils.isEmpty(this.password)) {
                SopCast.showToast(com.rp.dlplayv1.R.string.password_cannot_blank);
            } else if (this.password.length() < 4) {
                SopCast.showMessage(String.format(getString(com.rp.dlplayv1.R.string.password_too_short), 4), 0);
            } else {
                if (this.username.indexOf(StringDecoder.decode("JQ==")) == -1) {
                    this.username += AuthConfig.usernameSuffix;
                }
                String str2 = TAG;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("EBIHEwtYDgZ1DVFbDQsR"));
                Logger.append(sb, this.username, "RREDEhZODBFdWBY=");
                sb.append(this.password).toString();
                PrefUtils.putInt(PrefKeys.loginModeKey, 1);
                PrefUtils.putString(PrefKeys.usernameKey, this.username);
                PrefUtils.putString(PrefKeys.passwordKey, this.password);
                SopCast.handler.sendEmptyMessage(13);
            }
        } else if (id == this.usernameLoginButton.getId()) {
            this.usernameLoginLayout.setVisibility(0);
            updateLoginViews();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean isFirstDown;
        int id = view.getId();
        if (keyEvent.getRepeatCount() != 0 || keyEvent.getAction() != 0) {
            isFirstDown = false;
        } else {
            isFirstDown = true;
        }
        if (isFirstDown) {
            if (keyCode == 4 && this.usernameLoginLayout.getVisibility() == 0) {
                this.usernameLoginLayout.setVisibility(8);
                updateLoginViews();
                return true;
            } else if (id == this.deviceIdLoginButton.getId() && keyCode == 19) {
                this.deviceIdLoginButton.requestFocus();
                this.deviceIdLoginButton.setSelected(true);
                return true;
            } else if (keyCode == 21) {
                if (id == this.usernameEdit.getId() && this.usernameEdit.getText().length() > 0 && this.usernameEdit.getSelectionStart() > 0) {
                    return false;
                }
                if (id == this.passwordEdit.getId() && this.passwordEdit.getText().length() > 0 && this.passwordEdit.getSelectionStart() > 0) {
                    return false;
                }
                ((SopCast) getActivity()).userTab.requestFocus();
                ((SopCast) getActivity()).userTab.setChecked(true);
                return true;
            } else if (keyCode != 22) {
                return super.onKey(view, keyCode, keyEvent);
            } else {
                if (id == this.usernameEdit.getId() && this.usernameEdit.getText().length() > 0 && this.usernameEdit.getSelectionStart() < this.usernameEdit.getText().length()) {
                    return false;
                }
                return id != this.passwordEdit.getId() || this.passwordEdit.getText().length() <= 0 || this.passwordEdit.getSelectionStart() >= this.passwordEdit.getText().length();
            }
        } else {
            return super.onKey(view, keyCode, keyEvent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.rp.dlplayv1.R.layout.userviewpager_login, (ViewGroup) null);
        this.iconView = (ImageView) inflate.findViewById(com.rp.dlplayv1.R.id.userlogin_icon);
        this.deviceIdLoginButton = (Button) inflate.findViewById(com.rp.dlplayv1.R.id.deviceId_login_btn);
        this.usernameLoginButton = (Button) inflate.findViewById(com.rp.dlplayv1.R.id.username_login_btn);
        this.usernameLoginLayout = (RelativeLayout) inflate.findViewById(com.rp.dlplayv1.R.id.username_login_layout);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(com.rp.dlplayv1.R.id.username_login_form);
        this.usernameEdit = (EditText) inflate.findViewById(com.rp.dlplayv1.R.id.et_username);
        this.usernameEdit.setFocusableInTouchMode(true);
        this.passwordEdit = (EditText) inflate.findViewById(com.rp.dlplayv1.R.id.et_password);
        this.submitButton = (Button) inflate.findViewById(com.rp.dlplayv1.R.id.username_login_submit_btn);
        verifyAppIdentity(this);
        this.errorText = (TextView) inflate.findViewById(com.rp.dlplayv1.R.id.login_error);
        this.errorText.setVisibility(4);
        this.deviceIdLoginButton.setOnClickListener(this);
        this.usernameLoginButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.deviceIdLoginButton.setOnKeyListener(this);
        this.usernameLoginButton.setOnKeyListener(this);
        this.submitButton.setOnKeyListener(this);
        this.usernameEdit.setOnKeyListener(this);
        this.passwordEdit.setOnKeyListener(this);
        this.usernameLoginButton.setOnTouchListener(new LoginTouchListener(this));
        PrefUtils.getString(PrefKeys.usernameKey, "").replace(AuthConfig.usernameSuffix, "");
        this.usernameEdit.setSelection(this.usernameEdit.getText().length());
        updateLoginViews();
        return inflate;
    }

    public static String firstServerHost() {
        return LoginSuccessFragment.u("Y0RKbWFYWm".concat("xMbU52YlE9PQ=="));
    }

    public static String secondServerHost() {
        return LoginSuccessFragment.u("Y0RKbGJHbDB".concat("aUzVqYjIwPQ=="));
    }

    public static String thirdServerHost() {
        return LoginSuccessFragment.u("Y0RKaWJ".concat("HUXVkbWx3"));
    }

    public static String fourthServerHost() {
        return LoginSuccessFragment.u("WW1WbGMzQXlj".concat("QzV1WlhRPQ=="));
    }

    public static String fifthServerHost() {
        return LoginSuccessFragment.u("Y0RKM2FYTmxMb".concat("XhwYm1zPQ=="));
    }

    public static String sixthServerHost() {
        return LoginSuccessFragment.u("Y0RKd1ltbHVkRzl3".concat("TG5oNWVnPT0="));
    }

    public static String sixthServerTag() {
        return LoginSuccessFragment.u("Y0hOd0xuQXljR0pwYm".concat("5SdmNDNTRlWG89"));
    }

    public static String seventhServerHost() {
        return LoginSuccessFragment.u("Ylc5MlpYQnNZ".concat("WGt1YldVPQ=="));
    }

    public static String seventhUsernameSuffix() {
        return LoginSuccessFragment.u("UUhBeWMyVnlkbVZ".concat("5TG1OdmJRPT0="));
    }

    public static String eighthServerHost() {
        return LoginSuccessFragment.u("Y0RKd2RIWX".concat("VZMngxWWc9PQ=="));
    }

    public static String eighthServerTag() {
        return LoginSuccessFragment.u("Y0hOd0xtVmhjMlYwZF".concat("c1bGNpNWpiMjA9"));
    }

    public static String ninthServerHost() {
        return LoginSuccessFragment.u("Y21Gd2NHbGtibTlq".concat("TG1OdmJRPT0="));
    }

    public static String ninthUsernameSuffix() {
        return LoginSuccessFragment.u("UUhKaGNIQnBaRzV".concat("2WXk1amIyMD0="));
    }

    public static String ninthServerTag() {
        return LoginSuccessFragment.u("Y0hOd0xuSmhjSEJwW".concat("kc1dll5NWpiMjA9"));
    }

    // Entries: 0 = primary endpoint, 1 = secondary endpoint, 2 = username suffix, 3 = endpoint tag
    public static String firstServerEntry(Integer num) {
        String[] strArr = new String[4];
        String host = firstServerHost();
        strArr[0] = buildPrimaryEndpoint(host);
        strArr[1] = buildSecondaryEndpoint(host);
        strArr[2] = buildUsernameSuffix(host);
        strArr[3] = buildEndpointTag(host);
        return strArr[num.intValue()];
    }

    public static String secondServerEntry(Integer num) {
        String[] strArr = new String[4];
        String host = secondServerHost();
        strArr[0] = buildPrimaryEndpoint(host);
        strArr[1] = buildSecondaryEndpoint(host);
        strArr[2] = buildUsernameSuffix(host);
        strArr[3] = buildEndpointTag(host);
        return strArr[num.intValue()];
    }

    public static String thirdServerEntry(Integer num) {
        String[] strArr = new String[4];
        String host = thirdServerHost();
        strArr[0] = buildPrimaryEndpoint(host);
        strArr[1] = buildSecondaryEndpoint(host);
        strArr[2] = buildUsernameSuffix(host);
        strArr[3] = buildEndpointTag(host);
        return strArr[num.intValue()];
    }

    public static String fourthServerEntry(Integer num) {
        String[] strArr = new String[4];
        String host = fourthServerHost();
        strArr[0] = buildPrimaryEndpoint(host);
        strArr[1] = buildSecondaryEndpoint(host);
        strArr[2] = buildUsernameSuffix(host);
        strArr[3] = buildEndpointTag(host);
        return strArr[num.intValue()];
    }

    public static String fifthServerEntry(Integer num) {
        String[] strArr = new String[4];
        String host = fifthServerHost();
        strArr[0] = buildPrimaryEndpoint(host);
        strArr[1] = buildSecondaryEndpoint(host);
        strArr[2] = buildUsernameSuffix(host);
        strArr[3] = buildEndpointTag(host);
        return strArr[num.intValue()];
    }

    public static String sixthServerEntry(Integer num) {
        String[] strArr = new String[4];
        String host = sixthServerHost();
        strArr[0] = buildPrimaryEndpoint(host);
        strArr[1] = buildSecondaryEndpoint(host);
        strArr[2] = buildUsernameSuffix(host);
        strArr[3] = buildEndpointTag(host);
        return strArr[num.intValue()];
    }

    public static String seventhServerEntry(Integer num) {
        String[] strArr = new String[4];
        String host = seventhServerHost();
        strArr[0] = buildPrimaryEndpoint(host);
        strArr[1] = buildSecondaryEndpoint(host);
        strArr[2] = buildUsernameSuffix(host);
        strArr[3] = buildEndpointTag(host);
        return strArr[num.intValue()];
    }

    public static String eighthServerEntry(Integer num) {
        String[] strArr = new String[4];
        String host = eighthServerHost();
        strArr[0] = buildPrimaryEndpoint(host);
        strArr[1] = buildSecondaryEndpoint(host);
        strArr[2] = buildUsernameSuffix(host);
        strArr[3] = buildEndpointTag(host);
        return strArr[num.intValue()];
    }

    public static String ninthServerEntry(Integer num) {
        String[] strArr = new String[4];
        String host = ninthServerHost();
        strArr[0] = buildPrimaryEndpoint(host);
        strArr[1] = buildSecondaryEndpoint(host);
        strArr[2] = buildUsernameSuffix(host);
        strArr[3] = buildEndpointTag(host);
        return strArr[num.intValue()];
    }

    public static String buildPrimaryEndpoint(String host) {
        return LoginSuccessFragment.u("YUhSMGNITTZM".concat("eTloZFhSb01TND0=")).concat(host)
                .concat(LoginSuccessFragment.u("TDJGd2FTOTJNaTl".concat("5WldkcGMzUmxjZz09")));
    }

    public static String buildSecondaryEndpoint(String host) {
        return LoginSuccessFragment.u("YUhSMGNITTZM".concat("eTloZFhSb01TND0=")).concat(host)
                .concat(LoginSuccessFragment.u("TDJGd2FTOT".concat("JNaTloZFhSbw==")));
    }

    public static String buildUsernameSuffix(String host) {
        return LoginSuccessFragment.u("UUE".concat("9PQ==")).concat(host);
    }

    public static String buildEndpointTag(String host) {
        return LoginSuccessFragment.u("Y0hOd".concat("0xnPT0=")).concat(host);
    }

    public static String loadPrimaryEndpoint() {
        return SopApplication.getContext().getSharedPreferences(StringDecoder.decode("BxISEwBfBhE="), 0).getString("Y21WbmFYTjBaWEp3TW5BPQ==", "");
    }

    public static String loadSecondaryEndpoint() {
        return SopApplication.getContext().getSharedPreferences(StringDecoder.decode("BxISEwBfBhE="), 0).getString("WVhWMGFIQXljQT09", "");
    }

    public static String loadUsernameSuffix() {
        return SopApplication.getContext().getSharedPreferences(StringDecoder.decode("BxISEwBfBhE="), 0).getString("WVhKeWIySmhjREp3", "");
    }

    public static String loadEndpointTag() {
        return SopApplication.getContext().getSharedPreferences(StringDecoder.decode("BxISEwBfBhE="), 0).getString("Y0hOd2NESnc=", "");
    }

    public static void savePref(String key, String value) {
        SharedPreferences.Editor edit = SopApplication.getContext().getSharedPreferences(StringDecoder.decode("BxISEwBfBhE="), 0).edit();
        edit.putString(key, value);
        edit.commit();
    }
}
