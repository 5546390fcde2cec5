package app.auth.session;

import android.view.MotionEvent;
import android.view.View;

public class LoginTouchListener implements View.OnTouchListener {
    public final LoginFragment fragment;

    public LoginTouchListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        LoginFragment.getLoginLayout(this.fragment).setVisibility(0);
        this.fragment.updateLoginViews();
        return false;
    }
}
