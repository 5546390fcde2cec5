package app.player;

import android.view.View;

import app.channel.data.AuthManager;

import com.rp.dlplayv1.R;

import org.sopcast.android.SopCast;

/** The user, VOD and history tabs show their pages when focused (the live tab has FocusChangeHandler). */
public class TabFocusListener implements View.OnFocusChangeListener {

    public final SopCast sopCast;

    public TabFocusListener(SopCast sopCast) {
        this.sopCast = sopCast;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing the focus changes nothing; only gaining it switches pages.
        if (!hasFocus) {
            return;
        }
        // Any id not tested below, the live tab's included, is ignored.
        int id = v.getId();
        if (id == R.id.user_tab) {
            // the account page once an account has answered (active, or disabled or expired), else the log-in page
            sopCast.mainPager.setCurrentItem(PrefKeys.LOGIN_PAGE);
            sopCast.mainMenu.innerPager.setCurrentItem(AuthManager.authInfo != null ? 1 : 0);
        } else if (id == R.id.vod_button) {
            // Only the main pager moves here; the inner pager keeps its page.
            sopCast.mainPager.setCurrentItem(PrefKeys.PAGE_VOD);
        } else if (id == R.id.optional_tab) {
            // optional_tab leads to PAGE_HISTORY, position 3.
            sopCast.mainPager.setCurrentItem(PrefKeys.PAGE_HISTORY);
        }
    }
}
