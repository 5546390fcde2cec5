package app.player;

import android.view.View;
import android.widget.RelativeLayout;

import app.util.PrefUtils;
import app.common.Logger;

import com.rp.dlplayv1.R;

import org.sopcast.android.SopCast;

public class FocusChangeHandler implements View.OnFocusChangeListener {

    public final SopCast sopCast;

    public FocusChangeHandler(SopCast sopCast) {
        this.sopCast = sopCast;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Logger.builder("JzIvAAxX")
                .append(StringDecoder.decode("Cg8kDgZMECBRA1hVBgsRXgNfQGQFVVtad0ZNEF1aThINABEnCloWEBk="))
                .append(hasFocus)
                .append(StringDecoder.decode("RQYQDhBJNxpJBww="))
                .append(SopCast.focusArea)
                .toString();
        if (hasFocus) {
            if (!SopCast.sidePanelOpen)
                SopCast.openSidePanel(sopCast);
            sopCast.liveButton.setBackgroundResource(R.mipmap.menu_on_bg);
            SopCast.focusArea = 100;
            if (!((PrefUtils.getInt(PrefKeys.PREF_KEY, Integer.valueOf(-65535))) == 0)) {
                sopCast.userTab.requestFocus();
            } else {
                sopCast.mainPager.setCurrentItem(PrefKeys.PAGE_CHANNELS);
                sopCast.channelPanel.loadGroups();
                RelativeLayout listLayout = sopCast.channelPanel.liveMenuLayout;
                int visiblity = listLayout != null ? listLayout.getVisibility() : View.VISIBLE;
                if (visiblity != View.VISIBLE)
                    sopCast.channelPanel.setMenuVisibility(0);

            }
        } else {
            sopCast.liveButton.setBackgroundResource(R.mipmap.menu_off_bg);
        }
    }
}
